/*
 * Supplies gallery 75274's photo screen with its pager adapter and wallpaper receiver.
 * GalleryPhotoScreen calls createAdapter during onCreate, and only after that can toggleVisible
 * look up pages through getPage.
 */
package jallenex.modifiyeli.subaru;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Gallery 75274: its photos, one a page.
 */
public final class Gallery75274_Content extends GalleryPhotoScreen {

    /**
     * Set only by createAdapter, so getPage depends on onCreate having run.
     */
    private Gallery75274ContentPagerAdapter adapter;

    public Gallery75274_Content() {
        super( "75274", R.array.Gallery75274_photo_files );
    }

    @Override
    PagerAdapter createAdapter() {
        adapter = new Gallery75274ContentPagerAdapter( this, getSupportFragmentManager() );
        return adapter;
    }

    @Override
    Fragment getPage( int position ) {
        // May return null for a position the adapter holds no cached page for; toggleVisible skips
        // those.
        return adapter.getCachedFragment( position );
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery75274ContentWallpaperReceiver( this );
    }
}
