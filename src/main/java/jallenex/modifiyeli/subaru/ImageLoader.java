package jallenex.modifiyeli.subaru;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the gallery images from the assets in the background and keeps them in a memory cache.
 * The key of an image is its asset path, "Gallery75268/gallery_540741_182190_75268/a.jpg".
 */
public final class ImageLoader {

    private static ImageLoader instance = null;

    private final Context context;

    /**
     * Holds up to an eighth of the heap, counted in bitmap bytes; the least recently used image
     * goes first.
     */
    private final LruCache<String, BitmapDrawable> cache =
            new LruCache<String, BitmapDrawable>( 
                    (int)( Runtime.getRuntime().maxMemory() / 8 ) ) {
        @Override
        protected int sizeOf( String key, BitmapDrawable drawable ) {
            return drawable.getBitmap().getByteCount();
        }
    };

    private ImageLoader( Context context ) {
        this.context = context.getApplicationContext();
    }

    /**
     * The app's one loader.
     */
    public static synchronized ImageLoader getInstance( Context context ) {

        if ( instance == null )
            instance = new ImageLoader( context );
        return instance;
    }

    /**
     * Returns the image at once when it is cached. Otherwise returns null, decodes it off the main
     * thread, caches it and hands it to the callback on the main thread.
     */
    public BitmapDrawable loadDrawable( final String key, 
            final BitmapLoadCallback callback ) {

        BitmapDrawable cached = cache.get( key );
        if ( cached != null )
            return cached;

        new AsyncTask<Void, Void, BitmapDrawable>() {

            @Override
            protected BitmapDrawable doInBackground( Void... params ) {
                try {
                    InputStream input = context.getAssets().open( key );
                    try {
                        Bitmap bitmap = ImageUtils.decodeSampledBitmap( input );
                        return bitmap != null 
                                ? new BitmapDrawable( context.getResources(), bitmap ) 
                                : null;
                    }
                    finally {
                        input.close();
                    }
                }
                catch ( IOException e ) {
                    Log.w( "ImageLoader", "Could not load " + key + ": " + e );
                    return null;
                }
            }

            @Override
            protected void onPostExecute( BitmapDrawable drawable ) {
                if ( drawable != null ) {
                    cache.put( key, drawable );
                    callback.onBitmapLoaded( drawable );
                }
            }
        }.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );

        return null;
    }
}
