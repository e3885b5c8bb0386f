/*
 * Supplies gallery 75270's photo screen with its pager adapter and wallpaper receiver.
 * GalleryPhotoScreen calls createAdapter during onCreate, and only after that can toggleVisible
 * look up pages through getPage.
 */
package jallenex.modifiyeli.subaru;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Gallery 75270: its photos, one a page.
 */
public final class Gallery75270_Content extends GalleryPhotoScreen {

    /**
     * Set only by createAdapter, so getPage depends on onCreate having run.
     */
    private Gallery75270ContentPagerAdapter adapter;

    public Gallery75270_Content() {
        super( "75270", R.array.Gallery75270_photo_files );
    }

    @Override
    PagerAdapter createAdapter() {
        adapter = new Gallery75270ContentPagerAdapter( this, getSupportFragmentManager() );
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
        return new Gallery75270ContentWallpaperReceiver( this );
    }
}
