/*
 * Delivers a loaded bitmap to an ImageView only if the view is still reachable and its tag still
 * equals, ignoring case, the key the load was requested for.
 */
package jallenex.modifiyeli.subaru;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * BitmapLoadCallback implementation using a soft reference to the ImageView.
 */
public final class ImageViewLoadCallback implements BitmapLoadCallback {

    private final String key;
    /**
     * A soft reference lets the view be collected while a load is pending; a cleared reference
     * makes the callback do nothing.
     */
    private final SoftReference<ImageView> viewRef;
    
    public ImageViewLoadCallback( ImageView view, String key ) {

        this.viewRef = new SoftReference<ImageView>( view );
        this.key = key;
    }
    
    @Override
    public void onBitmapLoaded( BitmapDrawable drawable ) {

        ImageView imageView = viewRef.get();// may be null
        if ( imageView != null ) {

            Object tag = imageView.getTag(); 
            if ( tag instanceof String ) {

                String stringTag = (String)tag;

                if ( stringTag.equalsIgnoreCase( key ) ) {

                    imageView.setImageDrawable( drawable );
                    // Clearing the tag marks the view as served, so a repeated callback with the
                    // same key no longer matches.
                    imageView.setTag( null ); // clear the tag
                }
            }
        }
    }
}
