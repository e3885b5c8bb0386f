/*
 * Checks the callback that puts a loaded image into a cell. The view's tag names the asset the
 * cell now waits for, and a result is applied only when its key matches that tag.
 */
package jallenex.modifiyeli.subaru;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewLoadCallbackTest {

    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    private final BitmapDrawable drawable = new BitmapDrawable(
            RuntimeEnvironment.getApplication().getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

    @Test
    public void aLateImageForARecycledCellIsDropped() {
        // The cell was recycled to thumb_2 before thumb_1 arrived, so the late image must not be
        // shown.
        view.setTag("Gallery75268/gallery_540741_182190_75268/thumb_2.png");
        new ImageViewLoadCallback(view, "Gallery75268/gallery_540741_182190_75268/thumb_1.png").onBitmapLoaded(drawable);
        assertNull(view.getDrawable());
    }

    @Test
    public void theImageAwaitedIsSetOnceAndTheWaitEnds() {
        view.setTag("Gallery75268/gallery_540741_182190_75268/thumb_1.png");
        new ImageViewLoadCallback(view, "Gallery75268/gallery_540741_182190_75268/thumb_1.png").onBitmapLoaded(drawable);
        assertSame(drawable, view.getDrawable());
        // A matching load sets the drawable and clears the tag, so the cell no longer waits.
        assertNull(view.getTag());
    }
}
