package jallenex.modifiyeli.subaru;

import android.app.Activity;
import android.support.v4.app.NavUtils;

/**
 * Reads the screens' places in the app's navigation from the manifest.
 */
public final class NavigationHelper {

    /**
     * The parent screen that the manifest names for this one (meta-data
     * android.support.PARENT_ACTIVITY), or null for a screen without one.
     */
    public static String getParentActivityName( Activity activity ) {

        return NavUtils.getParentActivityName( activity );
    }
}
