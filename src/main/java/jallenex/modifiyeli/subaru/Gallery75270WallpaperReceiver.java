/*
 * Receives a broadcast for the thumbnail grid screen and, only when its wallpaperRequested flag is
 * set, shows a long success toast and notifies that screen.
 */
package jallenex.modifiyeli.subaru;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery75270WallpaperReceiver extends BroadcastReceiver {
	final Gallery75270 gallery;
	
	Gallery75270WallpaperReceiver(Gallery75270 gallery) {
		this.gallery = gallery;
	}
	
	public final void onReceive(Context context, Intent intent) {
		if (gallery.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}
	}
}
