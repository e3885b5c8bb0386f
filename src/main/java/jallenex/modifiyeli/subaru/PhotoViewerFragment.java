package jallenex.modifiyeli.subaru;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A page of a photo screen: the photo, zoomable, with its title and caption.
 */
public final class PhotoViewerFragment extends Fragment {

    private TextView title;

    private TextView caption;

    /**
     * @param key the photo's asset key
     * @param visible whether the title and caption show
     * @param preloadedVisibleFragment the screen's viewer setup result; a page needs nothing of
     *        it
     */
    public static PhotoViewerFragment newInstance( String key, String title, 
            String caption, boolean visible, boolean preloadedVisibleFragment ) {

        Bundle args = new Bundle();
        args.putString( "key", key );
        args.putString( "title", title );
        args.putString( "caption", caption );
        args.putBoolean( "visible", visible );

        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, 
            Bundle savedInstanceState ) {

        Bundle args = getArguments();
        View view = inflater.inflate( R.layout.photo_viewer, container, false );

        title = (TextView)view.findViewById( R.id.title );
        title.setText( args.getString( "title" ) );
        caption = (TextView)view.findViewById( R.id.caption );
        caption.setText( args.getString( "caption" ) );
        setTextVisible( args.getBoolean( "visible" ) );

        ImageViewTouch photo = (ImageViewTouch)view.findViewById( R.id.photo );
        String key = args.getString( "key" );
        photo.setTag( key );
        BitmapDrawable drawable = ImageLoader.getInstance( getActivity() ).loadDrawable( 
                key, new ImageViewLoadCallback( photo, key ) );
        if ( drawable != null ) {
            photo.setImageDrawable( drawable );
            photo.setTag( null );
        }

        photo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                ( (GalleryPhotoScreen)getActivity() ).toggleVisible();
            }
        } );
        // The screen's context menu offers the photo shown as the wallpaper.
        getActivity().registerForContextMenu( photo );

        return view;
    }

    void setTextVisible( boolean visible ) {

        int visibility = visible ? View.VISIBLE : View.GONE;
        title.setVisibility( visibility );
        caption.setVisibility( visibility );
    }
}
