package jallenex.modifiyeli.subaru;

import android.app.Activity;

/**
 * Convenience class for detecting whether the app should use the "home as up" pattern in its
 * navigation.
 */
public final class HomeUpPolicy {
    private boolean homeAsUp;
    private boolean initialized = false;

    /**
     * Returns whether this app should use the "home as up" pattern
     */
    public final boolean shouldUseHomeAsUp( Activity activity, String action ) {
        
        // Computed on the first call only; later calls return the stored result whatever activity
        // or action they pass.
        if ( !initialized ) {

            // False only when the action is "none" and no parent activity name is found; a null
            // action counts as not "none".
            homeAsUp = !"none".equals( action ) || 
                    NavigationHelper.getParentActivityName( activity ) != null;
                    
            initialized = true;
        }
        
        return homeAsUp;
    }
}
