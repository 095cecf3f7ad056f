/*
 * Tests the three gallery tiles of the home screen. openFromHome clicks a tile, drains the main
 * looper and follows the started screen. imagesOf reads back, in order, the drawable resource each
 * ImageView in the images container was created from, so screens are compared by resource ids.
 */
package com.aws.luncher.motorola.motoe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aws.luncher.motorola.motoe.gallery.AllPreviewsActivity_Moto_e;
import com.aws.luncher.motorola.motoe.gallery.SetAsWallpaper_Moto_e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Written out here because SetAsWallpaper_Moto_e.WALLPAPERS is package-private in another
     * package; the test states the expected order itself.
     */
    private static final int[] WALLPAPERS = {R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3};

    private static <T extends Activity> T openFromHome(int tile, Class<T> type) {
        Screens.open(MainAcitivty_Moto_e.class).findViewById(tile).performClick();
        // HomeTest shows that the wallpapers tile starts its screen only after the main looper
        // runs, so the looper is drained before following.
        Screens.idle();
        return Screens.follow(type);
    }

    private static int[] imagesOf(Activity screen) {
        ViewGroup images = (ViewGroup) screen.findViewById(R.id.images);
        int[] shown = new int[images.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            // Works only while every child is an ImageView whose drawable was created from a
            // resource id.
            shown[i] = shadowOf(((ImageView) images.getChildAt(i)).getDrawable()).getCreatedFromResId();
        }
        return shown;
    }

    @Test
    public void previewTilesShowTheThemePreviewsOrTheWallpapersAndBackReturnsHome() {
        AllPreviewsActivity_Moto_e themes = openFromHome(R.id.theme_preview, AllPreviewsActivity_Moto_e.class);
        assertArrayEquals(new int[]{R.drawable.theme_preview_1, R.drawable.theme_preview_2, R.drawable.theme_preview_3}, imagesOf(themes));
        themes.onBackPressed();
        Screens.follow(MainAcitivty_Moto_e.class);

        // The wallpaper preview tile reuses AllPreviewsActivity_Moto_e and must show the same
        // three wallpapers in the same order.
        assertArrayEquals(WALLPAPERS, imagesOf(openFromHome(R.id.wallpaper_preview, AllPreviewsActivity_Moto_e.class)));
    }

    @Test
    public void aChosenWallpaperBecomesTheDevicesWallpaper() {
        SetAsWallpaper_Moto_e screen = openFromHome(R.id.wallpapers, SetAsWallpaper_Moto_e.class);
        assertArrayEquals(WALLPAPERS, imagesOf(screen));
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(screen);
        // Asserted false first so that the later true can only come from the click.
        assertFalse(wallpaperManager.hasResourceWallpaper(R.drawable.wallpaper_2));
        ((ViewGroup) screen.findViewById(R.id.images)).getChildAt(1).performClick();
        assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.wallpaper_2));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        screen.onBackPressed();
        Screens.follow(MainAcitivty_Moto_e.class);
    }
}
