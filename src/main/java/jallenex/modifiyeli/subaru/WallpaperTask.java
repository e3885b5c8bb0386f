/*
 * Opens the asset named by the first key, decodes it at full size and passes it to
 * WallpaperManager on a background thread. The result then returns to the main thread, where a
 * success is broadcast and a failure is only logged.
 */
package jallenex.modifiyeli.subaru;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a whole photo from the assets and sets it as the wallpaper, off the main thread; then
 * tells the running screens by the broadcast GalleryScreen.ACTION_WALLPAPER_SET.
 */
final class WallpaperTask extends AsyncTask<String, Void, Boolean> {

    private final Context context;

    WallpaperTask( Context context ) {
        // Keeps the application context rather than the one passed in, so the running task holds
        // no reference to the screen that started it.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground( String... keys ) {

        try {
            // Only the first key is read, as a path inside the app's assets.
            InputStream input = context.getAssets().open( keys[ 0 ] );
            try {
                WallpaperManager.getInstance( context ).setBitmap( 
                        BitmapFactory.decodeStream( input ) );
            }
            finally {
                // Closes the asset stream whether or not setBitmap throws.
                input.close();
            }
            return true;
        }
        catch ( IOException e ) {
            Log.w( "WallpaperTask", "Could not set " + keys[ 0 ] + ": " + e );
            // When opening or setting fails, the result is false, so onPostExecute sends no
            // broadcast.
            return false;
        }
    }

    @Override
    protected void onPostExecute( Boolean set ) {

        // Runs on the main thread after doInBackground. Only a true result is broadcast, and
        // LocalBroadcastManager keeps the broadcast within this app.
        if ( set )
            LocalBroadcastManager.getInstance( context ).sendBroadcast( 
                    new Intent( GalleryScreen.ACTION_WALLPAPER_SET ) );
    }
}
