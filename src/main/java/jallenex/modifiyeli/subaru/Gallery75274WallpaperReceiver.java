/*
 * Reacts to a wallpaper broadcast for the gallery list. Only when the gallery has
 * wallpaperRequested set does it show the success toast and call onWallpaperSet; the intent is not
 * read.
 */
package jallenex.modifiyeli.subaru;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** 
 * Gallery Photo List Activity and async task wallpaper callback receiver
 */
final class Gallery75274WallpaperReceiver extends BroadcastReceiver {
           
    final Gallery75274 gallery;
    
    Gallery75274WallpaperReceiver( Gallery75274 gallery ) {

        super();
        
        this.gallery = gallery;
    }

    /*
     * (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive( Context context, Intent intent ) {
        
        // Checked on every broadcast, so one that arrives with no request pending shows nothing
        // and changes nothing.
        if ( gallery.wallpaperRequested ) {
            Toast.makeText( context,                     
                    R.string.wallpaper_set_successfully, 
                    Toast.LENGTH_LONG ).show();

            gallery.onWallpaperSet();
        }
    }
}
