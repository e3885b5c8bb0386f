/*
 * Receives a broadcast for the photo content screen and reports that a requested wallpaper has
 * been set.
 */
package jallenex.modifiyeli.subaru;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery75268ContentWallpaperReceiver extends BroadcastReceiver {
	final Gallery75268_Content content;

	Gallery75268ContentWallpaperReceiver(Gallery75268_Content content) {
		this.content = content;
	}
	
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts that arrive while the wallpaperRequested flag is unset are ignored, so no
		// toast appears.
		if (content.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}
	}
}
