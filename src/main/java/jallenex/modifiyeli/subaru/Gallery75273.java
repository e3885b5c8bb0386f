/*
 * Supplies gallery 75273's id, photo list and three collaborators to GalleryGridScreen, which
 * builds them in onCreate: first the wallpaper receiver, through GalleryScreen, then the grid's
 * thumbnail adapter and tap listener.
 */
package jallenex.modifiyeli.subaru;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Gallery 75273: its grid of thumbnails.
 */
public final class Gallery75273 extends GalleryGridScreen {

    public Gallery75273() {
        // A long press on a grid cell sets the file at that cell's index in this array as the
        // wallpaper.
        super( "75273", R.array.Gallery75273_photo_files );
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery75273ThumbnailAdapter( this, this );
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery75273ItemClickListener( this );
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery75273WallpaperReceiver( this );
    }
}
