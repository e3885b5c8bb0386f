/*
 * Fills a grid with square thumbnails, one per entry of the gallery's photo index files array,
 * which is read once in the constructor. getView inflates a cell only when no recycled view is
 * given, keeps a holder in its tag, and sizes the image to the gallery's thumbnailSize. Each image
 * is requested from the shared ImageLoader under its asset path. The ImageView's tag is set to
 * that path, so ImageViewLoadCallback applies a late bitmap only while the view still expects it.
 * A result returned at once is shown immediately and the tag cleared.
 */
package jallenex.modifiyeli.subaru;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** 
 * Photo Gallery Activity thumbnail adapter
 */
public final class Gallery75273ThumbnailAdapter extends BaseAdapter {

    /**
     * Source of the resources and of thumbnailSize, the side length of every cell.
     */
    final Gallery75273 gallery;
   
    private Context context = null;
    
    private ImageLoader imageLoader = null;
    
    int indexResId = R.array.Gallery75273_photo_index_files;
    
    Resources resources;
    
    String[] entries;
    
    private final LayoutInflater inflater;
    
    public Gallery75273ThumbnailAdapter( 
            Gallery75273 gallery, Context context ) {
        
        super();
        
        this.gallery = gallery;
        
        this.resources = gallery.getResources();
        
        // Read once, so getCount and the asset names reflect the array as it was at construction.
        this.entries = resources.getStringArray( indexResId );
        
        this.context = context;

        this.inflater = LayoutInflater.from( this.context );   

        //Get instance of an ImageLoader to utilize
        this.imageLoader = ImageLoader.getInstance( context );   
    }
    
    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {

        return entries.length;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem( int position ) {

        // Items are not exposed as objects; callers work with positions, which getItemId returns
        // unchanged.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId( int position ) {

        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView( final int position, final View convertView, 
            final ViewGroup parent ) {
        
        // A negative position yields no view.
        if ( position < 0 ) 
            return null;
        
        View view = convertView;
        
        // Only a freshly inflated cell gets a holder; a recycled view is expected to carry the
        // holder set here earlier.
        if ( view == null ) {

            if ( inflater != null ) {

                view = inflater.inflate( 
                        R.layout.index_grid_entry, parent, false );

                if ( view != null ) {
                    
                    // Setup the holder contents
                    Gallery75273ThumbnailHolder holder =
                            new Gallery75273ThumbnailHolder();

                    holder.thumbnail = (ImageView)view.findViewById( 
                            R.id.thumbnail );
                    // Width and height both use thumbnailSize, making every cell square.
                    holder.thumbnail.setLayoutParams(
                            new LinearLayout.LayoutParams(
                                    gallery.thumbnailSize,
                                    gallery.thumbnailSize ) ); // square

                    // Set the holder as the view's tag
                    view.setTag( holder );
                }
            }
        }
        
        // Reached when there is no inflater or inflation returned null.
        if ( view == null ) 
            return null;

        // Get the holder we previously created!
        Gallery75273ThumbnailHolder holder = 
                (Gallery75273ThumbnailHolder)view.getTag();
        if ( ( holder != null ) && ( holder.thumbnail != null ) ) {
            
            String gallerySkuId = "Gallery75273";
            String assetFolder = 
                    "gallery_540741_182190_75273";
            // For an entry "a.jpg" the key becomes
            // "Gallery75273/gallery_540741_182190_75273/a.jpg".
            String assetFile = entries[ position ];

            String classAndFilename = gallerySkuId +
                "/" + 
                assetFolder +
                "/" + 
                assetFile;

            // Attempt to load the image
            ImageViewLoadCallback imageViewCallback =
                    new ImageViewLoadCallback(
                            holder.thumbnail,
                            classAndFilename );
            // Set before the request, so the callback's key check can match. If this view is later
            // reused for another position, the tag changes and the earlier request's bitmap is not
            // applied.
            holder.thumbnail.setTag( classAndFilename );
            
            //Get the bitmap
            BitmapDrawable drawable = imageLoader.loadDrawable( 
                    classAndFilename,
                    imageViewCallback );
            
            // A non-null result means the loader had the bitmap ready; with null, showing the
            // image is left to the callback.
            if ( drawable != null ) {
                
                holder.thumbnail.setImageDrawable( drawable );
                    
                // Clear the callback tag (now redundant)
                holder.thumbnail.setTag( null );
            }
        }

        // all done
        return view;
    }
}
