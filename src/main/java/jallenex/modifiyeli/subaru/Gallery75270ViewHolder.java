/*
 * Holds the thumbnail view of one grid cell, kept in the cell's tag for reuse.
 */
package jallenex.modifiyeli.subaru;

import android.widget.ImageView;

final class Gallery75270ViewHolder {
	ImageView thumbnail = null;
}
