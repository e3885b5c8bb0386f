/*
 * Opens the full-screen content activity for a tapped grid cell, passing the cell's position as
 * the index_position extra and clearing any activities above an existing instance.
 */
package jallenex.modifiyeli.subaru;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery75269ItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery75269 gallery;
	
	Gallery75269ItemClickListener(Gallery75269 gallery) {
		this.gallery = gallery;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int index_position, long id) {
		try {
			// The class is looked up by name; if it cannot be loaded, the tap does nothing.
			Class<?> galleryContentClass =
					Class.forName("jallenex.modifiyeli.subaru.Gallery75269_Content");
			Intent galleryIntent = new Intent(gallery, galleryContentClass);
			galleryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			galleryIntent.putExtra("index_position", index_position);
			IntentHelper.startActivity(gallery, galleryIntent);
		} catch (ClassNotFoundException e) {}
	}
}
