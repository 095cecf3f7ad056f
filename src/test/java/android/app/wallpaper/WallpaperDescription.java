package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its methods; SDK 35
 * has none, so WallpaperManager could not load under the test host. This empty class lets it load.
 */
public final class WallpaperDescription {
}
