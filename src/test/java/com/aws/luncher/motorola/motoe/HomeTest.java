/*
 * Tests the home screen's tiles, menu, back handling and ad placeholders through Robolectric
 * shadows. Each test opens a fresh MainAcitivty_Moto_e, clicks a view and reads the intent it
 * started with Screens.started. assertPolicyShownThenClosed is shared with ApplyThemeTest for the
 * privacy dialog.
 */
package com.aws.luncher.motorola.motoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.aws.luncher.motorola.ExitDialogActivity;
import com.aws.luncher.motorola.motoe.gallery.SetAsWallpaper_Moto_e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The web store page for this app's package, expected both as the rate fallback and as the
     * shared text.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.aws.luncher.motorola.motoe";

    @Test
    public void rateOpensThisAppsStorePageAndTheHttpsPageWhenNoStoreAppIsThere() {
        MainAcitivty_Moto_e home = Screens.open(MainAcitivty_Moto_e.class);
        home.findViewById(R.id.rate).performClick();
        // By default the shadow does not check that a handler exists, so the market: intent is
        // simply recorded as started.
        assertEquals("market://details?id=com.aws.luncher.motorola.motoe", Screens.started().getDataString());

        // From here on, a start with no matching handler throws ActivityNotFoundException. The
        // market: intent therefore fails, and only the https intent, matched to a fake browser,
        // can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent https = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The resolve info is matched against this exact intent, so STORE must equal the URL the
        // app builds.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(https, browser);
        home.findViewById(R.id.rate).performClick();
        assertEquals(STORE, Screens.started().getDataString());
    }

    @Test
    public void moreAppsOpensThePublishersStoreSearch() {
        Screens.open(MainAcitivty_Moto_e.class).findViewById(R.id.more_apps).performClick();
        assertEquals("market://search?q=pub:launcherthemes", Screens.started().getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        Screens.open(MainAcitivty_Moto_e.class).findViewById(R.id.share).performClick();
        Intent sent = Screens.started();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(STORE, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyFromTheTileAndTheMenuShowsThePolicyUntilGotIt() {
        MainAcitivty_Moto_e home = Screens.open(MainAcitivty_Moto_e.class);
        home.findViewById(R.id.privacy_policy).performClick();
        assertPolicyShownThenClosed();
        shadowOf(home).clickMenuItem(R.id.Privacy);
        assertPolicyShownThenClosed();
    }

    static void assertPolicyShownThenClosed() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
        // The text is passed as the failure message, so a failing run shows what the dialog
        // actually held.
        assertTrue(text, text.startsWith("Privacy Policy"));
        assertTrue(dialog.isShowing());
        // Dismissal is expected to happen at once, since the next assert runs without draining the
        // looper.
        dialog.findViewById(R.id.gotIt).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOpensTheExitScreenWhoseNoReturnsHomeAndYesCloses() {
        MainAcitivty_Moto_e home = Screens.open(MainAcitivty_Moto_e.class);
        home.onBackPressed();
        // Home finishes itself when it opens the exit screen.
        assertTrue(home.isFinishing());
        ExitDialogActivity exit = Screens.follow(ExitDialogActivity.class);
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        // Following no gives a fresh home screen, and its back must open the exit screen again.
        Screens.follow(MainAcitivty_Moto_e.class).onBackPressed();

        exit = Screens.follow(ExitDialogActivity.class);
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
        // Yes starts nothing and only finishes, leaving no further screen queued.
        assertNull(Screens.started());
    }

    @Test
    public void offlineTheNativeAdsPlaceIsGoneAndWallpapersOpenAtOnce() {
        // Called before open so the home screen sees no network from the start.
        Screens.offline();
        MainAcitivty_Moto_e home = Screens.open(MainAcitivty_Moto_e.class);
        assertEquals(View.GONE, home.findViewById(R.id.nativeLayout).getVisibility());
        // Offline, the wallpapers tile starts its screen at once, without a looper turn.
        home.findViewById(R.id.wallpapers).performClick();
        Screens.follow(SetAsWallpaper_Moto_e.class);
    }

    @Test
    public void onlineFailedAdLoadsHideTheNativeAdAndStillOpenWallpapers() {
        MainAcitivty_Moto_e home = Screens.open(MainAcitivty_Moto_e.class);
        home.findViewById(R.id.wallpapers).performClick();
        // Online, nothing has started at click time; the start waits for queued work, which idle
        // then runs.
        assertNull(Screens.started());
        Screens.idle();
        // Per the test's name the ad loads fail here, and the failure path leaves nativeLayout
        // GONE.
        assertEquals(View.GONE, home.findViewById(R.id.nativeLayout).getVisibility());
        Screens.follow(SetAsWallpaper_Moto_e.class);
        assertTrue(home.isFinishing());
    }
}
