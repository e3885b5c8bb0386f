/*
 * Robolectric tests of the zoomable photo on a photo screen opened at position 1. Pinches, double
 * taps, drags and flings are sent as touch events, and then the scale and the bitmap's rectangle
 * are checked.
 */
package jallenex.modifiyeli.subaru;

import static jallenex.modifiyeli.subaru.TestSupport.drag;
import static jallenex.modifiyeli.subaru.TestSupport.pinch;
import static jallenex.modifiyeli.subaru.TestSupport.settle;
import static jallenex.modifiyeli.subaru.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

    private ViewPager pager;
    private ImageViewTouch photo;

    @Before
    public void openAPhoto() throws Exception {
        Gallery75273_Content screen = PhotoScreenTest.open(Gallery75273_Content.class, 1);
        pager = PhotoScreenTest.pagerOf(screen);
        photo = (ImageViewTouch) PhotoScreenTest.photoOn(screen, 1);
    }

    /** Runs the animation frames that the photo's handler has queued, until they end. */
    private void animate() throws InterruptedException {
        TestSupport.pass(0);
    }

    private void assertCentred() {
        RectF center = photo.getCenter();
        assertEquals(0, center.left, 0.5);
        assertEquals(0, center.top, 0.5);
    }

    @Test
    public void aPinchZoomsWithinItsLimitsAndAPhotoPinchedSmallComesBackToTheCentre() throws Exception {
        pinch(photo, 160, 200, 100, 200);
        assertTrue(photo.getScale() > 1);
        // A spread from 100 to 1000 apart asks for more zoom than the maximum, and the scale stops
        // at getMaxZoom.
        pinch(photo, 160, 200, 100, 1000);
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001);

        // Closing the fingers from 300 to 30 apart shrinks the scale to 0.9. Once the animation
        // runs, the photo is centred again.
        pinch(photo, 100, 150, 300, 30);
        assertEquals(0.9F, photo.getScale(), 0.001);
        animate();
        assertCentred();
    }

    @Test
    public void aDoubleTapZoomsInAnimatedAndTheNextZoomsBackOut() throws Exception {
        TestSupport.doubleTap(photo, 100, 150);
        // Right after the double tap the scale is still 1; it reaches 2 only as the queued
        // animation runs.
        assertEquals(1, photo.getScale(), 0.001);
        animate();
        assertEquals(2, photo.getScale(), 0.001);

        TestSupport.doubleTap(photo, 100, 150);
        animate();
        assertEquals(1, photo.getScale(), 0.001);
        // The second double tap returns the scale to 1 and centres the photo.
        assertCentred();
    }

    @Test
    public void aDragMovesAZoomedPhotoAndAFlingMovesItFurther() throws Exception {
        TestSupport.doubleTap(photo, 160, 200);
        animate();
        float left = photo.getBitmapRect().left;

        drag(photo, 150, 100, 200, 200);
        float dragged = photo.getBitmapRect().left;
        assertTrue(dragged < left);

        // The same 50-pixel leftward move, made in 20 ms instead of 200, is fast enough to fling.
        // The fling keeps moving the bitmap left once animate runs.
        drag(photo, 150, 100, 200, 20);
        float draggedAgain = photo.getBitmapRect().left;
        animate();
        assertTrue(photo.getBitmapRect().left < draggedAgain);
    }

    @Test
    public void thePagerTurnsOnlyOnceAZoomedPhotoStandsAtItsEdge() throws Exception {
        TestSupport.doubleTap(photo, 160, 200);
        animate();

        // At scale 2, the first rightward drag is taken by the photo, which stops at its left
        // edge, so the pager stays at 1. The second drag then turns the page.
        drag(pager, 50, 250, 200, 100);
        settle(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, photo.getBitmapRect().left, 0.5);

        drag(pager, 50, 250, 200, 100);
        settle(pager);
        assertEquals(0, pager.getCurrentItem());
    }
}
