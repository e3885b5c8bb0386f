/*
 * Supplies gallery 75269's id, photo list and three collaborators to GalleryGridScreen, which
 * builds them in onCreate: first the wallpaper receiver, through GalleryScreen, then the grid's
 * adapter and tap listener.
 */
package jallenex.modifiyeli.subaru;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Gallery 75269: its grid of thumbnails.
 */
public final class Gallery75269 extends GalleryGridScreen {

    public Gallery75269() {
        // A long press on a grid cell sets the file at that cell's index in this array as the
        // wallpaper.
        super( "75269", R.array.Gallery75269_photo_files );
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery75269GridAdapter( this, this );
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery75269ItemClickListener( this );
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery75269WallpaperReceiver( this );
    }
}
