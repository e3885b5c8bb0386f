package jallenex.modifiyeli.subaru;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

/**
 * What a gallery's grid and photo screens share: the action bar's Up, and a long press that offers
 * a photo as the wallpaper, with the screen's own receiver told when it is set.
 */
abstract class GalleryScreen extends FragmentActivity {

    /**
     * Sent by WallpaperTask once the wallpaper is set.
     */
    static final String ACTION_WALLPAPER_SET = "jallenex.modifiyeli.subaru.WALLPAPER_SET";

    /**
     * The app sets no home action of its own, so Up shows where the manifest names a parent.
     */
    private static final String HOME_ACTION = "none";

    final String galleryId;

    final int photoFilesRes;

    /**
     * Set while a wallpaper that this screen asked for is being set; the receiver reacts only
     * then.
     */
    boolean wallpaperRequested = false;

    private BroadcastReceiver wallpaperReceiver;

    GalleryScreen( String galleryId, int photoFilesRes ) {
        this.galleryId = galleryId;
        this.photoFilesRes = photoFilesRes;
    }

    abstract BroadcastReceiver createWallpaperReceiver();

    /**
     * The position of the photo that a chosen context menu item is for.
     */
    abstract int getWallpaperPosition( MenuItem item );

    /**
     * The asset key of a file of this gallery: "a.jpg" gives
     * "Gallery75268/gallery_540741_182190_75268/a.jpg".
     */
    final String getAssetKey( String file ) {
        return "Gallery" + galleryId + "/gallery_540741_182190_" + galleryId + "/" + file;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );

        ActionBar actionBar = getActionBar();
        if ( actionBar != null )
            actionBar.setDisplayHomeAsUpEnabled( 
                    new HomeUpPolicy().shouldUseHomeAsUp( this, HOME_ACTION ) );

        wallpaperReceiver = createWallpaperReceiver();
        LocalBroadcastManager.getInstance( this ).registerReceiver( 
                wallpaperReceiver, new IntentFilter( ACTION_WALLPAPER_SET ) );
    }

    @Override
    protected void onDestroy() {

        LocalBroadcastManager.getInstance( this ).unregisterReceiver( wallpaperReceiver );
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu( ContextMenu menu, View v, 
            ContextMenu.ContextMenuInfo menuInfo ) {

        super.onCreateContextMenu( menu, v, menuInfo );
        menu.add( R.string.set_as_wallpaper );
    }

    /**
     * "Set as wallpaper": sets the full photo at the item's position in the background.
     */
    @Override
    public boolean onContextItemSelected( MenuItem item ) {

        String file = getResources().getStringArray( photoFilesRes )[ 
                getWallpaperPosition( item ) ];
        wallpaperRequested = true;
        new WallpaperTask( this ).executeOnExecutor( 
                AsyncTask.THREAD_POOL_EXECUTOR, getAssetKey( file ) );
        return true;
    }

    /**
     * Called back by this screen's receiver once the wallpaper it asked for is set.
     */
    void onWallpaperSet() {
        wallpaperRequested = false;
    }
}
