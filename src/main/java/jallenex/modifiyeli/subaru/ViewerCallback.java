package jallenex.modifiyeli.subaru;

/**
 * The screen that hosts a photo viewer, as handed to BaseViewerHelper.setupViewer.
 */
public interface ViewerCallback {
}
