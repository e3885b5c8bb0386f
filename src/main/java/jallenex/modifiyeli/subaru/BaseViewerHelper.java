package jallenex.modifiyeli.subaru;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets up a photo screen's viewer: whether it turns the pages by itself, which views it passes
 * over, and the page that a screen opens at when it is given none.
 */
public abstract class BaseViewerHelper {

    protected abstract boolean isAutoScrollEnabled();

    protected abstract boolean shouldSkipView( Activity activity, View v );

    /**
     * Sets up the viewer in the container that holds the pages; the result is handed to each new
     * page.
     */
    public abstract boolean setupViewer( Activity activity, ViewGroup container, 
            ViewerCallback listener );

    protected abstract int getDefaultPosition();
}
