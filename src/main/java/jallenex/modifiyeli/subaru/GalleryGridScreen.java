package jallenex.modifiyeli.subaru;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A gallery's grid of thumbnails: a tap opens the photo screen at that photo, a long press offers
 * it as the wallpaper.
 */
abstract class GalleryGridScreen extends GalleryScreen {

    /**
     * Cells in a row; the cell size follows from the screen's width.
     */
    private static final int COLUMNS = 3;

    /**
     * The side of a square cell, in pixels.
     */
    int thumbnailSize;

    GalleryGridScreen( String galleryId, int photoFilesRes ) {
        super( galleryId, photoFilesRes );
    }

    abstract ListAdapter createAdapter();

    abstract AdapterView.OnItemClickListener createItemClickListener();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );
        setContentView( R.layout.gallery );

        thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

        GridView grid = (GridView)findViewById( R.id.grid );
        grid.setNumColumns( COLUMNS );
        grid.setAdapter( createAdapter() );
        grid.setOnItemClickListener( createItemClickListener() );
        registerForContextMenu( grid );
    }

    @Override
    int getWallpaperPosition( MenuItem item ) {
        return ( (AdapterView.AdapterContextMenuInfo)item.getMenuInfo() ).position;
    }
}
