package jallenex.modifiyeli.subaru;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Waits for the app's background work, and touches screens as a finger would.
 */
final class TestSupport {

    /** The second pointer going down, and going up. */
    static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /** Runs the main thread's messages until done holds, while background tasks finish. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets time pass on the main thread: delayed messages, such as a tap's confirmation, run. */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Nothing draws under Robolectric, so the pager's scrolling is finished by hand. */
    static void settle(ViewPager pager) {
        pass(1000);
        pager.computeScroll();
        pager.computeScroll();
    }

    static MotionEvent touch(long downTime, long offset, int action, float x, float y) {
        return MotionEvent.obtain(downTime, downTime + offset, action, x, y, 0);
    }

    /** Two pointers, at (x0, y) and (x1, y). */
    static MotionEvent touch(long downTime, long offset, int action, float x0, float x1, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = y;
            coords[i].pressure = 1;
        }
        return MotionEvent.obtain(downTime, downTime + offset, action, 2, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A finger moving from x0 to x1 over the given time, in ten steps. */
    static void drag(View view, float x0, float x1, float y, long ms) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(t, 0, MotionEvent.ACTION_DOWN, x0, y));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(touch(t, ms * i / 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y));
        view.dispatchTouchEvent(touch(t, ms + 10, MotionEvent.ACTION_UP, x1, y));
    }

    /** Two fingers going from span0 to span1 apart around x, y, then up. */
    static void pinch(View view, float x, float y, float span0, float span1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(t, 0, MotionEvent.ACTION_DOWN, x - span0 / 2, y));
        view.dispatchTouchEvent(touch(t, 10, SECOND_DOWN, x - span0 / 2, x + span0 / 2, y));
        view.dispatchTouchEvent(touch(t, 20, MotionEvent.ACTION_MOVE, x - span1 / 2, x + span1 / 2, y));
        view.dispatchTouchEvent(touch(t, 30, SECOND_UP, x - span1 / 2, x + span1 / 2, y));
        view.dispatchTouchEvent(touch(t, 40, MotionEvent.ACTION_UP, x - span1 / 2, y));
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(t, 0, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(t, 50, MotionEvent.ACTION_UP, x, y));
    }

    static void doubleTap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(t, 0, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(t, 50, MotionEvent.ACTION_UP, x, y));
        view.dispatchTouchEvent(touch(t + 150, 0, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(t + 150, 50, MotionEvent.ACTION_UP, x, y));
    }

    /** Picks "Set as wallpaper" in the context menu that a long press opened. */
    static void chooseSetAsWallpaper() {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
    }

    /** The colour of an asset's image: each placeholder photo is one colour. */
    static int colourOf(String key) throws Exception {
        try (InputStream input = RuntimeEnvironment.getApplication().getAssets().open(key)) {
            return BitmapFactory.decodeStream(input).getPixel(0, 0);
        }
    }

    static int colourShown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private TestSupport() {
    }
}
