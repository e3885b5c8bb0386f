package jallenex.modifiyeli.subaru;

import android.widget.ImageView;

/** 
 * Gallery photo data thumbnail holder final class
 */
final class Gallery75274ThumbnailHolder {

    /**
     * Kept in the row view's tag so recycled views skip findViewById.
     */
    ImageView thumbnail = null;
}
