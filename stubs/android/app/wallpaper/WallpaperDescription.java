package android.app.wallpaper;

/**
 * Stand-in, for the Robolectric host only: Robolectric 4.18.1's ShadowWallpaperManager names this
 * Android 16 class in its fields and methods, and the Android 15 jar that the tests run on lacks
 * it, so WallpaperManager could not load. Nothing calls it on Android 15.
 */
public final class WallpaperDescription {
}
