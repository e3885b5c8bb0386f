/*
 * Opens the gallery's content activity at the tapped grid position whenever a thumbnail cell is
 * clicked.
 */
package jallenex.modifiyeli.subaru;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** 
 * Photo Gallery Activity grid item click listener
 */
final class Gallery75273ItemClickListener implements AdapterView.OnItemClickListener {
           
    final Gallery75273 gallery;
        
    Gallery75273ItemClickListener( Gallery75273 gallery ) {
        this.gallery = gallery;
    }
    
    @Override
    public void onItemClick( AdapterView <?> parent, 
            View view, int position, long id ) {

          // The target class is looked up by name at run time; if it cannot be found, the
          // exception is swallowed and the click does nothing.
          try {
            // When clicked, open the content activity at the chosen photo
            Class<?> clazz = Class.forName( 
                    "jallenex.modifiyeli.subaru.Gallery75273" + "_Content" );

            Intent intent = new Intent( gallery, clazz );
            // If the content activity already runs in this task, the activities above it are
            // closed and the intent goes to that instance instead of stacking a new one.
            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            // Zero-based position of the clicked cell within the grid.
            intent.putExtra( "index_position", position );
            IntentHelper.startActivity( gallery, intent );
        }
        catch ( ClassNotFoundException e ) {
        }
    }
}
