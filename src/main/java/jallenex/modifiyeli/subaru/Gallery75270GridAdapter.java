/*
 * Feeds a gallery's thumbnail grid. The cell count is the length of an index-file string array
 * read once in the constructor. Each cell loads the thumbnail found at a fixed folder prefix plus
 * that index's file name. Cells are inflated once and reused through a view holder kept in the
 * cell's tag, and a shared image loader either returns a drawable at once or finishes later
 * through a callback.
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

public final class Gallery75270GridAdapter extends BaseAdapter {
	final Gallery75270 gallery;
	
	int indexFilesRes = R.array.Gallery75270_photo_index_files;
	Resources resources = null;
	String[] indexFiles = null;

	private final LayoutInflater inflater;
	private Context context = null;
	private ImageLoader imageLoader = null;

	public Gallery75270GridAdapter(Gallery75270 gal, Context context) {
		gallery = gal;
		this.context = context;
		resources = gallery.getResources();
		
		indexFiles = resources.getStringArray(indexFilesRes);
		this.inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance(context);
	}

	public final int getCount() {
		return indexFiles.length;
	}

	/**
	 * No item object is exposed; the position itself is the id.
	 */
	public final Object getItem(int index) {
		return null;
	}

	public final long getItemId(int index) {
		return index;
	}

	public final View getView(int index, View cellView, ViewGroup parent) {
		if (index >= 0) {
			View v = cellView;
			if (v == null) {
				if (inflater != null) {
					v = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (v != null) {
						final Gallery75270ViewHolder holder = new Gallery75270ViewHolder();
						holder.thumbnail = (ImageView)v.findViewById(R.id.thumbnail);
						// Each thumbnail is a square whose side is the gallery's thumbnailSize.
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						v.setTag(holder);
					}
				}
			}
			if (v != null) {
				Object tag = v.getTag();
				if (tag != null) {
					Gallery75270ViewHolder holder = (Gallery75270ViewHolder)tag;
					if (holder.thumbnail != null) {
						final String filename = "Gallery75270/gallery_540741_182190_75270" + "/" + indexFiles[index];
						final ImageViewLoadCallback callback = new ImageViewLoadCallback(holder.thumbnail, filename);
						// The tag holds the path while a load is pending and is cleared when the
						// loader returns a drawable at once.
						holder.thumbnail.setTag(filename);
						BitmapDrawable thumbDrawable = imageLoader.loadDrawable(filename, callback);
						if (thumbDrawable != null) {
							holder.thumbnail.setImageDrawable(thumbDrawable);
							holder.thumbnail.setTag(null);
						}
					}
				}
			}
			return v;
		}
		return null;
	}
}
