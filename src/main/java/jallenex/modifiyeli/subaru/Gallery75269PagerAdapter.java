/*
 * Supplies one photo-viewer fragment for each entry in the gallery's photo file array to a
 * fragment-state pager, with the title and caption taken from parallel arrays at the same
 * position. It also keeps a weak reference to each fragment it instantiates, keyed by position.
 * getFragment can then hand back the live fragment for a page without keeping it in memory after
 * the pager destroys it.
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

public final class Gallery75269PagerAdapter extends FragmentStatePagerAdapter {
	private Map<Integer, WeakReference<PhotoViewerFragment>> fragmentRefs =
			new HashMap<Integer, WeakReference<PhotoViewerFragment>>();
	final Gallery75269_Content content;

	public Gallery75269PagerAdapter(Gallery75269_Content galleryContent, FragmentManager fragmentManager) {
		super(fragmentManager);
		content = galleryContent;
	}
	
	/**
	 * Returns null when no fragment was instantiated for the position, or when it was destroyed or
	 * garbage collected.
	 */
	public final Fragment getFragment(int position) {
		Fragment fragment;
		WeakReference<PhotoViewerFragment> reference = fragmentRefs.get(position);
		if (reference != null)
			fragment = reference.get();
		else
			fragment = null;
		return fragment;
	}

	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		WeakReference<PhotoViewerFragment> reference = fragmentRefs.get(position);
		// Clearing rather than removing the reference leaves the map entry in place, but
		// getFragment then returns null for it.
		if (reference != null)
			reference.clear();
	}

	public final int getCount() {
		// The count re-reads the file array on each call.
		return content.getResources().getStringArray(R.array.Gallery75269_photo_files).length;
	}

	public final Fragment getItem(int position) {
		Fragment photoViewerFragment = null;
		Resources resources = content.getResources();
		if (resources != null) {
		String[] photoFilenames = resources.getStringArray(R.array.Gallery75269_photo_files);
		String[] photoTitles = resources.getStringArray(R.array.Gallery75269_photo_titles);
		String[] photoCaptions = resources.getStringArray(R.array.Gallery75269_photo_captions);
			// The fragment also receives the content screen's visible and preloadedVisibleFragment
			// values as they stand at creation time.
			if ((photoFilenames != null) && (photoTitles != null) && (photoCaptions != null))
				photoViewerFragment =
						PhotoViewerFragment.newInstance("Gallery75269" + "/gallery_540741_182190_75269" + "/" + photoFilenames[position],
						photoTitles[position], photoCaptions[position], content.visible, content.preloadedVisibleFragment);
		}
		return photoViewerFragment;
	}
	
	public final Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		if (item != null) {
			PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) item;
			// Any older reference for this position is cleared before the new one replaces it.
			WeakReference<PhotoViewerFragment> reference = fragmentRefs.get(position);
			if (reference != null)
				reference.clear();
			fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(photoViewerFragment));
		}
		return item;
	}
}
