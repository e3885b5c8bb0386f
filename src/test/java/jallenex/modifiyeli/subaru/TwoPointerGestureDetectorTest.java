/*
 * Feeds hand-made touch events to the two-pointer detector. At each callback the listener records
 * the previous span, the current span and the focus x, and returns whatever accept holds. The
 * tests show that one finger gives no callbacks and that a rejected step leaves the span that
 * later steps are measured from unchanged.
 */
package jallenex.modifiyeli.subaru;

import static jallenex.modifiyeli.subaru.TestSupport.SECOND_DOWN;
import static jallenex.modifiyeli.subaru.TestSupport.SECOND_UP;
import static jallenex.modifiyeli.subaru.TestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TwoPointerGestureDetectorTest {

    private final List<float[]> steps = new ArrayList<>();
    /**
     * The listener's answer for each step: true makes the detector take the current span as the
     * base for the next step.
     */
    private boolean accept;

    private final TwoPointerGestureDetector detector = new TwoPointerGestureDetector(
            RuntimeEnvironment.getApplication(), new TwoPointerListener() {
                @Override
                public boolean onTwoPointerEvent(TwoPointerGestureDetector d) {
                    steps.add(new float[] { d.getPrevSpan(), d.getSpan(), d.focusX });
                    return accept;
                }
            });

    @Test
    public void oneFingerIsNoGesture() {
        detector.onTouchEvent(touch(0, 0, MotionEvent.ACTION_DOWN, 100, 100));
        detector.onTouchEvent(touch(0, 10, MotionEvent.ACTION_MOVE, 150, 100));
        assertFalse(detector.isInProgress());
        assertTrue(steps.isEmpty());
    }

    @Test
    public void eachMoveIsMeasuredFromTheLastAcceptedOneUntilAPointerGoesUp() {
        detector.onTouchEvent(touch(0, 0, MotionEvent.ACTION_DOWN, 100, 100));
        // The second pointer at x 200 makes a span of 100 and starts the gesture.
        detector.onTouchEvent(touch(0, 10, SECOND_DOWN, 100, 200, 100));
        assertTrue(detector.isInProgress());

        accept = true;
        detector.onTouchEvent(touch(0, 20, MotionEvent.ACTION_MOVE, 100, 300, 100));
        accept = false;
        detector.onTouchEvent(touch(0, 30, MotionEvent.ACTION_MOVE, 100, 400, 100));
        detector.onTouchEvent(touch(0, 40, MotionEvent.ACTION_MOVE, 100, 500, 100));

        // Traced: pointers at 100 and 300 give span 200 and focus 200, which is accepted. At 100
        // and 400 they give span 300 and focus 250, which is rejected. At 100 and 500 they give
        // span 400 and focus 300.
        assertEquals(3, steps.size());
        assertStep(100, 200, 200, steps.get(0));
        assertStep(200, 300, 250, steps.get(1));
        // The step before was not accepted: still measured from the span of 200.
        assertStep(200, 400, 300, steps.get(2));

        // Lifting the second pointer ends the gesture, and a later one-finger move adds no step.
        detector.onTouchEvent(touch(0, 50, SECOND_UP, 100, 500, 100));
        assertFalse(detector.isInProgress());
        detector.onTouchEvent(touch(0, 60, MotionEvent.ACTION_MOVE, 120, 100));
        assertEquals(3, steps.size());
    }

    private static void assertStep(float prevSpan, float span, float focusX, float[] step) {
        assertEquals(prevSpan, step[0], 0.01);
        assertEquals(span, step[1], 0.01);
        assertEquals(focusX, step[2], 0.01);
    }
}
