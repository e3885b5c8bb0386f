/*
 * Robolectric tests of the photo pager screens. A screen is opened at the position in its
 * index_position extra, and each check compares the shown page's title, caption and photo colour
 * with the gallery's string arrays. Pages are made by the pager and photos load in the background,
 * so photoOn waits for the drawable. The tests also cover swipes, taps that hide captions on every
 * made page, Up navigation and the long-press wallpaper menu.
 */
package jallenex.modifiyeli.subaru;

import static jallenex.modifiyeli.subaru.TestSupport.chooseSetAsWallpaper;
import static jallenex.modifiyeli.subaru.TestSupport.colourOf;
import static jallenex.modifiyeli.subaru.TestSupport.colourShown;
import static jallenex.modifiyeli.subaru.TestSupport.drag;
import static jallenex.modifiyeli.subaru.TestSupport.settle;
import static jallenex.modifiyeli.subaru.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest {

    /**
     * The position is an Integer rather than an int so that null can mean the extra is left out
     * entirely.
     */
    static <T extends GalleryPhotoScreen> T open(Class<T> type, Integer position) {
        Intent intent = new Intent();
        if (position != null)
            intent.putExtra("index_position", position);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ViewPager pagerOf(Activity screen) {
        return (ViewPager) screen.findViewById(R.id.pager);
    }

    /**
     * Only pages the pager has already made have a view, so callers ask only for the shown page
     * and its neighbours.
     */
    static View page(GalleryPhotoScreen screen, int position) {
        return screen.getPage(position).getView();
    }

    static ImageView photoOn(GalleryPhotoScreen screen, int position) throws InterruptedException {
        ImageView photo = (ImageView) page(screen, position).findViewById(R.id.photo);
        waitFor(() -> photo.getDrawable() != null);
        return photo;
    }

    private static String text(GalleryPhotoScreen screen, int position, int id) {
        return ((TextView) page(screen, position).findViewById(id)).getText().toString();
    }

    private static int titleVisibility(GalleryPhotoScreen screen, int position) {
        return page(screen, position).findViewById(R.id.title).getVisibility();
    }

    /**
     * The array name is built from galleryId: for a galleryId of 75270 and the name titles, the
     * array looked up is Gallery75270_photo_titles.
     */
    private static String[] array(GalleryPhotoScreen screen, String name) {
        return screen.getResources().getStringArray(screen.getResources().getIdentifier(
                "Gallery" + screen.galleryId + "_photo_" + name, "array", screen.getPackageName()));
    }

    /**
     * The position must match in four places: the pager's current item, the page's title, its
     * caption, and the photo's colour against the file listed at that position.
     */
    private static void assertShows(GalleryPhotoScreen screen, int position) throws Exception {
        assertEquals(position, pagerOf(screen).getCurrentItem());
        assertEquals(array(screen, "titles")[position], text(screen, position, R.id.title));
        assertEquals(array(screen, "captions")[position], text(screen, position, R.id.caption));
        assertEquals(colourOf(screen.getAssetKey(array(screen, "files")[position])),
                colourShown(photoOn(screen, position)));
    }

    /** Each pager adapter of the first commit, under its screen. */
    private static final List<Class<? extends GalleryPhotoScreen>> SCREENS = Arrays.asList(
            Gallery75270_Content.class, Gallery75268_Content.class);

    @Test
    public void opensAtTheTappedPhotoAndASwipeShowsTheNext() throws Exception {
        for (Class<? extends GalleryPhotoScreen> type : SCREENS) {
            GalleryPhotoScreen screen = open(type, 2);
            assertShows(screen, 2);

            // A finger moving right, on a photo at scale 1, turns back a page.
            drag(pagerOf(screen), 50, 250, 200, 100);
            // settle lets delayed messages run and finishes the pager's scroll before the current
            // item is read.
            settle(pagerOf(screen));
            assertShows(screen, 1);
        }
    }

    @Test
    public void opensAtTheFirstPhotoWithoutAPosition() throws Exception {
        // Without the extra, the screen starts at position 0.
        assertShows(open(Gallery75270_Content.class, null), 0);
    }

    @Test
    public void aTapHidesTitlesAndCaptionsAndPagesMadeLaterFollow() throws Exception {
        for (Class<? extends GalleryPhotoScreen> type : SCREENS) {
            GalleryPhotoScreen screen = open(type, 0);
            TestSupport.tap(photoOn(screen, 0), 160, 200);
            // A tap counts as single only once the double-tap timeout has gone by, so the clock is
            // moved past it before the views are checked.
            TestSupport.pass(ViewConfiguration.getDoubleTapTimeout() + 10);
            assertEquals(View.GONE, titleVisibility(screen, 0));
            assertEquals(View.GONE, page(screen, 0).findViewById(R.id.caption).getVisibility());
            // Page 1 was already made as the neighbour of page 0, and it hides its title too.
            assertEquals(View.GONE, titleVisibility(screen, 1));

            // Page 2 is made once page 1 shows.
            pagerOf(screen).setCurrentItem(1);
            // Page 2 was made after the tap, and it starts out hidden as well.
            assertEquals(View.GONE, titleVisibility(screen, 2));

            TestSupport.tap(photoOn(screen, 1), 160, 200);
            TestSupport.pass(ViewConfiguration.getDoubleTapTimeout() + 10);
            // A second tap, now on page 1, shows the titles again on every page made so far.
            assertEquals(View.VISIBLE, titleVisibility(screen, 1));
            assertEquals(View.VISIBLE, titleVisibility(screen, 2));
        }
    }

    @Test
    public void upGoesBackToTheGalleryWhichShowsNoUp() {
        // Each photo screen's Up leads to its own gallery. The grid screen itself shows no Up.
        assertUpGoesTo(open(Gallery75270_Content.class, 1), Gallery75270.class);
        assertUpGoesTo(open(Gallery75268_Content.class, 1), Gallery75268.class);

        Gallery75270 gallery = Robolectric.buildActivity(Gallery75270.class).setup().get();
        assertEquals(0, gallery.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    /**
     * Up must be enabled on the action bar, must start the gallery, and must finish the photo
     * screen.
     */
    private static void assertUpGoesTo(GalleryPhotoScreen screen, Class<?> gallery) {
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(gallery.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLongPressOnThePhotoSetsItAsTheWallpaper() throws Exception {
        Gallery75268_Content screen = open(Gallery75268_Content.class, 2);
        ImageView photo = photoOn(screen, 2);
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(TestSupport.touch(t, 0, MotionEvent.ACTION_DOWN, 160, 200));
        // A finger put down and held past the long-press timeout, with no up event, fires the long
        // press on the photo.
        TestSupport.pass(ViewConfiguration.getLongPressTimeout() + 10);
        chooseSetAsWallpaper();

        // Waits until the screen clears wallpaperRequested before reading the system wallpaper.
        waitFor(() -> !screen.wallpaperRequested);
        // Position 2 of this gallery is photo_3.png, so the wallpaper must have its colour.
        assertEquals(colourOf(screen.getAssetKey("photo_3.png")),
                shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals("wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    }
}
