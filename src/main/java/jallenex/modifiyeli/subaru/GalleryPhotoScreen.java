package jallenex.modifiyeli.subaru;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

/**
 * A gallery's photo screen: the photos, one a page, opening at the "index_position" extra. A tap
 * on a photo shows or hides the titles and captions; a long press offers the photo as the
 * wallpaper; Up goes back to the gallery.
 */
abstract class GalleryPhotoScreen extends GalleryScreen implements ViewerCallback {

    /**
     * Whether titles and captions show; new pages open in this state.
     */
    boolean visible = true;

    /**
     * The viewer helper's setup result, handed to each new page.
     */
    boolean preloadedVisibleFragment = false;

    private ViewPager pager;

    GalleryPhotoScreen( String galleryId, int photoFilesRes ) {
        super( galleryId, photoFilesRes );
    }

    abstract PagerAdapter createAdapter();

    /**
     * The page that the adapter holds at this position, or null.
     */
    abstract Fragment getPage( int position );

    @Override
    protected void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );
        setContentView( R.layout.gallery_content );

        pager = (ViewPager)findViewById( R.id.pager );
        BaseViewerHelper viewerHelper = new DisabledViewerHelper();
        preloadedVisibleFragment = viewerHelper.setupViewer( this, pager, this );
        pager.setAdapter( createAdapter() );
        pager.setCurrentItem( getIntent().getIntExtra( 
                "index_position", viewerHelper.getDefaultPosition() ) );
    }

    /**
     * Shows or hides the titles and captions, on the pages there are and those to come.
     */
    void toggleVisible() {

        visible = !visible;
        for ( int i = 0; i < pager.getAdapter().getCount(); i++ ) {
            PhotoViewerFragment page = (PhotoViewerFragment)getPage( i );
            if ( page != null )
                page.setTextVisible( visible );
        }
    }

    @Override
    int getWallpaperPosition( MenuItem item ) {
        return pager.getCurrentItem();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {

        if ( item.getItemId() == android.R.id.home ) {
            NavUtils.navigateUpFromSameTask( this );
            return true;
        }
        return super.onOptionsItemSelected( item );
    }
}
