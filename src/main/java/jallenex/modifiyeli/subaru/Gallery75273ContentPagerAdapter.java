/*
 * Supplies one PhotoViewerFragment per entry of the gallery's photo files array, building each
 * page from parallel file, title and caption arrays plus the content activity's current visible
 * and preloadedVisibleFragment values. instantiateItem records each live page under its position
 * as a weak reference, getCachedFragment reads it, and destroyItem clears it. This lets the
 * activity reach shown pages without keeping them from being collected.
 */
package jallenex.modifiyeli.subaru;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** 
 * Photo Gallery Activity content pager adapter
 */
public final class Gallery75273ContentPagerAdapter extends FragmentStatePagerAdapter {
           
    /**
     * Activity whose resources supply the arrays and whose visible and preloadedVisibleFragment
     * values are read each time getItem builds a page.
     */
    final Gallery75273_Content content;
    
    // Cache fragments for easier access
    private Map<Integer, WeakReference<PhotoViewerFragment>> fragmentRefs = 
            new HashMap<Integer, WeakReference<PhotoViewerFragment>>();
    
    public Gallery75273ContentPagerAdapter( 
            Gallery75273_Content content, FragmentManager fm ) {
        super( fm );
        this.content = content;
    }
    
    /**
     * Return a cached fragment, if it exists.
     *
     * @param i - the position of the requested fragment
     * @return the fragment's reference, or null if not available
     */
    public Fragment getCachedFragment( int i ) {
        
        // A missing entry means the position was never instantiated; an entry cleared by
        // destroyItem or by collection also yields null.
        WeakReference<PhotoViewerFragment> ref = fragmentRefs.get( i );
        
        return ref != null 
                ? ref.get() 
                : null;
    }
    
    @Override
    public void destroyItem( ViewGroup container, int position, Object object ) {
        
        super.destroyItem( container, position, object );
        
        WeakReference<PhotoViewerFragment> ref = fragmentRefs.get( position );
        // The map entry stays with an empty reference, so getCachedFragment returns null for this
        // position until instantiateItem runs for it again.
        if ( ref != null )
            ref.clear();
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    @Override
    public int getCount() {
        
        // Return number of photo files.
        return content.getResources().getStringArray( 
                R.array.Gallery75273_photo_files ).length;
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.app.FragmentStatePagerAdapter#getItem(int)
     */
    @Override
    public Fragment getItem( int i ) {
        
        Fragment fragment = null;
        
        Resources resources = content.getResources();
        // Without resources no page is built and null is returned to the pager.
        if ( resources != null ) {
            
            String gallerySkuId = "Gallery75273";
            String assetFolder = 
                    "gallery_540741_182190_75273";
            
            String[] files = resources.getStringArray( 
                    R.array.Gallery75273_photo_files );
            String[] titles = resources.getStringArray( 
                    R.array.Gallery75273_photo_titles );
            String[] captions = resources.getStringArray( 
                    R.array.Gallery75273_photo_captions );

            // Make sure we have valid image list and title/caption lists.
            if ( files != null && 
                    titles != null && 
                    captions != null ) {
                
                // For a files[i] of "a.jpg" this gives
                // "Gallery75273/gallery_540741_182190_75273/a.jpg", the same key
                // Gallery75273ThumbnailAdapter builds for its thumbnails.
                String classAndFilename = gallerySkuId +
                        "/" + assetFolder +
                        "/" + files[ i ];

                // Titles and captions use the same i as files, so all three arrays must stay
                // aligned and be at least as long as files, whose length getCount reports.
                fragment = PhotoViewerFragment.newInstance( 
                        classAndFilename, 
                        titles[ i ],
                        captions[ i ],
                        content.visible,
                        content.preloadedVisibleFragment );
            }
        }

        return fragment;
    }
    
    @Override
    public Object instantiateItem( ViewGroup container, int position ) {
        Object obj = super.instantiateItem( container, position );
        if ( obj != null ) {

            // The cast holds because getItem only creates PhotoViewerFragment instances, including
            // any the superclass restores for this position.
            PhotoViewerFragment fragment = (PhotoViewerFragment)obj;

            // remove any existing reference to the same fragment index
            WeakReference<PhotoViewerFragment> ref = fragmentRefs.get( position );
            // Clearing the old reference first means a fragment replaced at this position can no
            // longer be reached through getCachedFragment.
            if ( ref != null )
                ref.clear();
            
            // cache the fragment
            fragmentRefs.put( 
                    position, 
                    new WeakReference<PhotoViewerFragment>( fragment ) );
        }
        
        return obj;
    }
}
