package jallenex.modifiyeli.subaru;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host: launches each launcher screen that the manifest
 * declares and prints its title and how many thumbnails it holds. Run it with
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        System.out.print(launchEachLauncherScreen());
    }

    static String launchEachLauncherScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        StringBuilder shown = new StringBuilder();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, new Intent(launcher).setClassName(app, type.getName())).setup().get();
            GridView grid = (GridView) screen.findViewById(R.id.grid);
            shown.append(screen.getTitle()).append(": ").append(grid.getChildCount()).append(" thumbnails\n");
        }
        return shown.toString();
    }
}
