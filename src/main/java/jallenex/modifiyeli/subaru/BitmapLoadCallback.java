package jallenex.modifiyeli.subaru;

import android.graphics.drawable.BitmapDrawable;

/**
 * Receives, on the main thread, an image that ImageLoader has loaded in the background.
 */
public interface BitmapLoadCallback {

    void onBitmapLoaded( BitmapDrawable drawable );
}
