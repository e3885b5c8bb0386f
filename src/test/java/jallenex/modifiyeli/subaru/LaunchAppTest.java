/*
 * Runs the launcher walk in LaunchApp and checks its exact output: five galleries, in the order
 * the package manager returns them, each with three thumbnails.
 */
package jallenex.modifiyeli.subaru;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchAppTest {

    @Test
    public void theStartLaunchesEveryGallery() throws Exception {
        assertEquals("Gallery 75268: 3 thumbnails\nGallery 75269: 3 thumbnails\nGallery 75270: 3 thumbnails\n"
                + "Gallery 75273: 3 thumbnails\nGallery 75274: 3 thumbnails\n", LaunchApp.launchEachLauncherScreen());
    }
}
