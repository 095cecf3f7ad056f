/*
 * Tests the step counter screen by feeding fake accelerometer readings through the shadow
 * SensorManager, then checking the shown count and what SharedPreff_Moto_e stores. Each test
 * registers a fresh accelerometer in @Before. read sends one event carrying only a z value to
 * every registered listener. Dates are compared as LocalDate strings, and today's entry is at the
 * head of the lists.
 */
package com.aws.luncher.motorola.motoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form, and the tests expect the stored dates to
     * use it.
     */
    private final String today = LocalDate.now().toString();
    private Sensor accelerometer;

    @Before
    public void addAccelerometer() {
        // Registered before each test so the screen finds an accelerometer when it opens.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
    }

    private void read(float z) {
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, z}).build());
    }

    private static StepCounterActivity_Moto_e openFromHome() {
        Screens.open(MainAcitivty_Moto_e.class).findViewById(R.id.stepCounter).performClick();
        return Screens.follow(StepCounterActivity_Moto_e.class);
    }

    private static String shown(StepCounterActivity_Moto_e screen) {
        return ((TextView) screen.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void risesOfMoreThanFourCountStepsThatAreSavedForTheDay() {
        StepCounterActivity_Moto_e screen = openFromHome();
        // The history test shows that a first reading of 9.8 on its own counts one step. Of the
        // later rises, only 9.0 to 13.5 (4.5) is above 4, while 9.8 to 13.0 (3.2) is not, which
        // gives the expected 2.
        read(9.8f);
        read(13.0f);
        read(9.0f);
        read(13.5f);
        assertEquals("2", shown(screen));
        // The count is saved as it changes, before the screen is left.
        assertEquals(2, SharedPreff_Moto_e.getSteps(context));
        screen.onBackPressed();
        Screens.follow(MainAcitivty_Moto_e.class);

        assertEquals("2", shown(openFromHome()));
    }

    @Test
    public void aNewDayStartsANewEntryAndKeepsYesterdays() {
        String yesterday = LocalDate.now().minusDays(1).toString();
        String dayBefore = LocalDate.now().minusDays(2).toString();
        // Seeds a state in which the last saved day is yesterday with 5 steps, plus two days of
        // history.
        SharedPreff_Moto_e.setDate(yesterday, context);
        SharedPreff_Moto_e.setSteps(5, context);
        SharedPreff_Moto_e.setStepsList(Arrays.asList("5", "5"), context);
        SharedPreff_Moto_e.setDateList(Arrays.asList(yesterday, dayBefore), context);
        openFromHome();
        assertEquals(today, SharedPreff_Moto_e.getDate(context));
        assertEquals(0, SharedPreff_Moto_e.getSteps(context));
        // Opening on a new day resets today's count to 0 and puts today at the head of both lists,
        // keeping the older entries behind it in the same order.
        assertEquals(Arrays.asList("0", "5", "5"), SharedPreff_Moto_e.getStepsList(context));
        assertEquals(Arrays.asList(today, yesterday, dayBefore), SharedPreff_Moto_e.getDateList(context));
    }

    @Test
    public void historyListsTheDaysStepsAndClearWipesThem() {
        // Built through a controller so the test can drive the pause, stop and destroy steps
        // itself.
        ActivityController<StepCounterActivity_Moto_e> counter = Robolectric.buildActivity(StepCounterActivity_Moto_e.class).setup();
        read(9.8f);
        counter.get().findViewById(R.id.showHistory).performClick();
        // After destroy the screen must have stopped listening, since the reading of 20 that
        // follows leaves the saved count at 1.
        counter.pause().stop().destroy();
        Screens.idle();
        read(20f);
        assertEquals(1, SharedPreff_Moto_e.getSteps(context));
        ShowHistoryActivity_Moto_e history = Screens.follow(ShowHistoryActivity_Moto_e.class);
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.rv_show_history);
        View decor = history.getWindow().getDecorView();
        // RecyclerView creates rows only once it is measured and laid out, so the decor view is
        // given a 480 by 800 frame before the first row is read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        assertEquals("Steps: 1", ((TextView) row.findViewById(R.id.tvSteps)).getText().toString());
        assertEquals("Date: " + today, ((TextView) row.findViewById(R.id.tvDate)).getText().toString());

        history.findViewById(R.id.btnClear).performClick();
        // Clearing removes the saved lists entirely, so they read back as null rather than empty.
        assertNull(SharedPreff_Moto_e.getStepsList(context));
        assertNull(SharedPreff_Moto_e.getDateList(context));
        assertEquals(View.GONE, rows.getVisibility());
        // Moving the saved date back a day makes the next step counter open start a new day on
        // empty lists, which leaves a single entry for today with 0 steps.
        SharedPreff_Moto_e.setDate(LocalDate.now().minusDays(1).toString(), context);
        history.onBackPressed();
        Screens.follow(StepCounterActivity_Moto_e.class);
        assertEquals(Collections.singletonList("0"), SharedPreff_Moto_e.getStepsList(context));
        assertEquals(Collections.singletonList(today), SharedPreff_Moto_e.getDateList(context));
    }

    @Test
    public void withNothingSavedHistorySaysSo() {
        Screens.open(ShowHistoryActivity_Moto_e.class);
        assertEquals("No history Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheBannersPlaceIsGone() {
        Screens.offline();
        assertEquals(View.GONE, openFromHome().findViewById(R.id.layad).getVisibility());
    }
}
