/*
 * Robolectric tests of the gallery grid screens. Each of the five galleries is built, its
 * thumbnails are awaited, and each thumbnail is matched by colour against its index file. The
 * tests then check the thumbnail cache, the sampled decode, opening a photo with a tap and setting
 * the wallpaper with a long press. Thumbnails load off the main thread, so each check goes through
 * waitFor, which idles the main looper until its condition holds.
 */
package jallenex.modifiyeli.subaru;

import static jallenex.modifiyeli.subaru.TestSupport.chooseSetAsWallpaper;
import static jallenex.modifiyeli.subaru.TestSupport.colourOf;
import static jallenex.modifiyeli.subaru.TestSupport.colourShown;
import static jallenex.modifiyeli.subaru.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryGridTest {

    /**
     * The five grid screens checked by the first test. Each needs a string array named after its
     * simple class name followed by _photo_index_files.
     */
    private static final List<Class<? extends GalleryGridScreen>> GALLERIES = Arrays.asList(
            Gallery75268.class, Gallery75269.class, Gallery75270.class, Gallery75273.class, Gallery75274.class);

    private static GridView gridOf(GalleryGridScreen gallery) {
        return (GridView) gallery.findViewById(R.id.grid);
    }

    /**
     * getChildAt returns null for positions the grid has not laid out, so this only reaches cells
     * that are on screen.
     */
    private static ImageView thumbnail(GridView grid, int position) {
        return (ImageView) grid.getChildAt(position).findViewById(R.id.thumbnail);
    }

    @Test
    public void eachGalleryShowsTheThumbnailOfEachIndexFile() throws Exception {
        for (Class<? extends GalleryGridScreen> type : GALLERIES) {
            GalleryGridScreen gallery = Robolectric.buildActivity(type).setup().get();
            GridView grid = gridOf(gallery);
            // The array is looked up by name at run time. If a gallery lacks it, getIdentifier
            // gives 0 and getStringArray fails with a resource error.
            String[] indexFiles = gallery.getResources().getStringArray(
                    gallery.getResources().getIdentifier(type.getSimpleName() + "_photo_index_files", "array", gallery.getPackageName()));
            assertEquals(indexFiles.length, grid.getChildCount());

            // Every cell must have a drawable before the check goes on, since thumbnails arrive
            // from the background loader.
            waitFor(() -> {
                for (int i = 0; i < grid.getChildCount(); i++)
                    if (thumbnail(grid, i).getDrawable() == null)
                        return false;
                return true;
            });
            for (int i = 0; i < indexFiles.length; i++) {
                assertEquals(gallery.thumbnailSize, thumbnail(grid, i).getLayoutParams().width);
                // Colour stands for identity here: each placeholder photo is one colour, so a
                // matching top-left pixel shows the right file reached the right cell.
                assertEquals(colourOf(gallery.getAssetKey(indexFiles[i])), colourShown(thumbnail(grid, i)));
            }
        }
    }

    @Test
    public void aCachedThumbnailIsSetAtOnce() throws Exception {
        GridView first = gridOf(Robolectric.buildActivity(Gallery75269.class).setup().get());
        // The first screen loads thumbnail 2, which puts it in the loader's cache.
        waitFor(() -> thumbnail(first, 2).getDrawable() != null);

        // A second screen of the same gallery must get the cached thumbnail with no wait. The cell
        // also carries no tag, which it would have while a load is awaited.
        GridView again = gridOf(Robolectric.buildActivity(Gallery75269.class).setup().get());
        assertNotNull(thumbnail(again, 2).getDrawable());
        assertNull(thumbnail(again, 2).getTag());
    }

    @Test
    public void aPhotoLargerThan1024PixelsIsLoadedSampledDown() throws Exception {
        AtomicReference<BitmapDrawable> loaded = new AtomicReference<>();
        // Calls the shared loader directly with an asset path; the callback stores the drawable it
        // receives.
        ImageLoader.getInstance(RuntimeEnvironment.getApplication()).loadDrawable(
                "Gallery75274/gallery_540741_182190_75274/photo_1.png", loaded::set);
        waitFor(() -> loaded.get() != null);
        // 1280 x 960 needs a sample size of 2 to fit 1024.
        assertEquals(640, loaded.get().getBitmap().getWidth());
        // Both sides are halved by the same sample size: 960 / 2 = 480.
        assertEquals(480, loaded.get().getBitmap().getHeight());
    }

    @Test
    public void aPhotoIsDecodedWholeFromAStreamThatCannotBeReset() throws Exception {
        String key = "Gallery75274/gallery_540741_182190_75274/photo_1.png";
        // Opens the asset as a plain FileInputStream from the source tree. Such a stream does not
        // support mark and reset, so decodeSampledBitmap has to work without rewinding it.
        try (InputStream file = new FileInputStream("src/main/assets/" + key)) {
            Bitmap bitmap = ImageUtils.decodeSampledBitmap(file);
            // 640 is the sampled width of the 1280-pixel photo, and the pixel colour matches the
            // asset.
            assertEquals(640, bitmap.getWidth());
            assertEquals(colourOf(key), bitmap.getPixel(0, 0));
        }
    }

    @Test
    public void tappingACellOpensItsPhotoScreenAtThatPosition() {
        Gallery75274 gallery = Robolectric.buildActivity(Gallery75274.class).setup().get();
        GridView grid = gridOf(gallery);
        // Clicking position 2 must start the photo screen with that position in the index_position
        // extra.
        grid.performItemClick(grid.getChildAt(2), 2, 2);

        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery75274_Content.class.getName(), started.getComponent().getClassName());
        // -1 is returned when the extra is absent, so a start without the position fails here.
        assertEquals(2, started.getIntExtra("index_position", -1));
    }

    @Test
    public void aLongPressSetsThatPhotoAsTheWallpaperAndOnlyTheScreenThatAskedIsTold() throws Exception {
        // A second gallery is started first, so two screens are alive when the broadcast goes out.
        Robolectric.buildActivity(Gallery75274.class).setup();
        Gallery75273 gallery = Robolectric.buildActivity(Gallery75273.class).setup().get();
        // The long press on cell 1 opens the context menu; cell 1 holds photo_2.png.
        gridOf(gallery).getChildAt(1).performLongClick();
        chooseSetAsWallpaper();

        // Waits until the asking screen clears wallpaperRequested; only then are the wallpaper and
        // the toasts read.
        waitFor(() -> !gallery.wallpaperRequested);
        // Reads the system wallpaper from Robolectric's shadow of WallpaperManager.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The whole photo, not the thumbnail nor a sampled copy.
        assertEquals(1280, wallpaper.getWidth());
        assertEquals(colourOf(gallery.getAssetKey("photo_2.png")), wallpaper.getPixel(0, 0));
        assertEquals("wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // The bystander did not ask: its receiver shows nothing.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
