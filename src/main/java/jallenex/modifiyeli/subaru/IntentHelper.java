package jallenex.modifiyeli.subaru;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the screens that the grid listeners build.
 */
public final class IntentHelper {

    public static void startActivity( Activity activity, Intent intent ) {

        activity.startActivity( intent );
    }
}
