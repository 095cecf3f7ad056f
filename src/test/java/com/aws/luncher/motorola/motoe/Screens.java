/*
 * Helpers used by every test. Robolectric never launches the screens the app starts, so follow
 * takes the recorded intent and builds that activity itself. The shadow application's queue of
 * started intents is shared state, consumed one intent per started or follow call.
 */
package com.aws.luncher.motorola.motoe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part in the tests: opening the screens that the app starts, and the network's state.
 */
final class Screens {

    static <T extends Activity> T open(Class<T> type) {
        // setup runs create, start, post-create, resume and visible, so the returned screens are
        // fully shown.
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Checks that the screen the app started last is of the given type, and opens it.
     */
    static <T extends Activity> T follow(Class<T> type) {
        Intent intent = started();
        // If nothing was started, intent is null and this line throws a NullPointerException
        // rather than failing the assertion.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Helper.isNetworkAvailable return false.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
