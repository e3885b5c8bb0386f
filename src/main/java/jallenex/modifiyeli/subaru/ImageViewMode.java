package jallenex.modifiyeli.subaru;

/**
 * The ImageView modes.
 */
public enum ImageViewMode {
	
    /**
     * Reordering constants changes ordinal() and the order of values().
     */
    Center, Move, Zoom, Layout, Reset
}
