/*
 * A viewer helper that turns every feature off: setup always reports failure, auto-scroll is off,
 * no view is skipped, and the default position is zero.
 */
package jallenex.modifiyeli.subaru;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledViewerHelper extends BaseViewerHelper {
	protected final boolean isAutoScrollEnabled() {
		return false;
	}

	protected final boolean shouldSkipView(Activity activity, View v) {
		return false;
	}
	
	public final boolean setupViewer(Activity activity, ViewGroup container, ViewerCallback listener) {
		return false;
	}

	protected final int getDefaultPosition() {
		return 0;
	}
}
