/*
 * Runs the app from its launcher entry point and prints what the user would first see: the class
 * of the front screen, every visible text in its view tree, and then those of the latest dialog.
 * It asserts nothing, and its output is meant for reading.
 */
package com.aws.luncher.motorola.motoe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as its host would (the README's start command runs it; the suite does not): the
 * package manager's launch intent, 2.5 s of the splash, then the screen in front and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this follows whatever
        // screen the manifest names rather than a fixed class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Activity front = start(shadowOf(app).getNextStartedActivity());
        System.out.println("In front: " + front.getClass().getName());
        print(front.getWindow().getDecorView());
        System.out.println("Dialog:");
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, and asSubclass fails fast if it
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // isShown excludes texts inside gone or invisible ancestors, so only what is on screen
        // gets printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Recurses depth first, printing texts in the tree's child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
