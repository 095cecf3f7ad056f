/*
 * Checks start-up timing on the paused main looper. The splash starts home only once 2.5 s of
 * clock time have passed, and home's wait dialog closes within a further 3 s.
 */
package com.aws.luncher.motorola.motoe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterTwoAndAHalfSecondsAndHomeClosesItsWaitDialog() {
        SplashActivity_Moto_e splash = Screens.open(SplashActivity_Moto_e.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Nothing has started at 2000 ms, which pins the delay between 2000 and 2500 ms.
        assertNull(Screens.started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MainAcitivty_Moto_e home = Screens.follow(MainAcitivty_Moto_e.class);
        assertTrue(splash.isFinishing());

        // At this point the latest dialog is the wait dialog home showed during setup.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(wait.isShowing());
        assertTrue(home.getSupportActionBar() != null);
    }
}
