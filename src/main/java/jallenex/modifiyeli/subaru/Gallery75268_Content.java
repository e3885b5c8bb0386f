/*
 * Supplies gallery 75268's photo screen with its pager adapter and wallpaper receiver.
 * GalleryPhotoScreen calls createAdapter during onCreate, and only after that can toggleVisible
 * look up pages through getPage.
 */
package jallenex.modifiyeli.subaru;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Gallery 75268: its photos, one a page.
 */
public final class Gallery75268_Content extends GalleryPhotoScreen {

    /**
     * Set only by createAdapter, so getPage depends on onCreate having run.
     */
    private Gallery75268PagerAdapter adapter;

    public Gallery75268_Content() {
        super( "75268", R.array.Gallery75268_photo_files );
    }

    @Override
    PagerAdapter createAdapter() {
        adapter = new Gallery75268PagerAdapter( this, getSupportFragmentManager() );
        return adapter;
    }

    @Override
    Fragment getPage( int position ) {
        // May return null for a position the adapter holds no page for; toggleVisible skips those.
        return adapter.getFragment( position );
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery75268ContentWallpaperReceiver( this );
    }
}
