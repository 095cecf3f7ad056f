/*
 * Estimates steps from accelerometer readings, shows the running count in a text view and a
 * circular progress bar, and saves it after every reading. On start it compares the saved date
 * with today. On the same day it restores the count and overwrites the head of the history lists;
 * on a new day it resets the count and prepends a fresh entry; with no saved date it saves today
 * and starts one-entry lists. Both history lists keep the newest day at index 0 and stay
 * index-aligned. A banner ad is requested only when the network is available.
 */
package com.aws.luncher.motorola.motoe;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepCounterActivity_Moto_e extends AppCompatActivity {
    String currentDate;
    LinearLayout linearalayout;
    /**
     * Working copies of the stored step and date history; index 0 is today.
     */
    List<String> list;
    List<String> listDate;
    private CircularProgressBar progress;
    private Button showHistory;
    /**
     * Magnitude of the previous reading. It starts at 0, so the first reading's delta is its full
     * magnitude, about 9.8 at rest from gravity, and that reading counts as a step.
     */
    private double MagnitudePrevious = 0;

    /**
     * Today's count: loaded from storage in onResume, raised by the sensor callback and saved
     * after each reading.
     */
    private int stepCount;
    private static boolean isSameDate;
    private TextView textView;
    private AdView mAdView;
    private SensorEventListener sensorListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_counter_moto_e_new);
        initializeViews();
        // Runs after initializeViews because it writes textView and its sensor callback uses
        // progress.
        stepCounterSettings();

        linearalayout = findViewById(R.id.layad);
        mAdView = findViewById(R.id.adview);
        if (Helper.isNetworkAvailable(this)) {
            initAdView();

        } else {
            // Offline, the whole ad container is hidden and no request is made.
            linearalayout.setVisibility(View.GONE);
        }
        clickListeners();
    }

    private void initAdView() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner stays hidden until onAdLoaded shows it, and it remains hidden if loading
        // fails.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void clickListeners() {
        showHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), ShowHistoryActivity_Moto_e.class));
                // This screen finishes, and the history screen's Back starts it again, so onCreate
                // repeats the date check.
                finish();

            }
        });
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initializeViews() {
        progress = findViewById(R.id.circularProgressBar);
        showHistory = findViewById(R.id.showHistory);
        textView = findViewById(R.id.textView);
    }

    private void stepCounterSettings() {
        if (SharedPreff_Moto_e.getDate(getBaseContext()) != null) {
            LocalDate currentDate = LocalDate.now();
            // yyyy-MM-dd is the form LocalDate.toString produces, which is how the date is saved,
            // so the stored string parses.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date dateFirst = sdf.parse(SharedPreff_Moto_e.getDate(getBaseContext()));
                Date dateSec = sdf.parse(currentDate.toString());
                // Both values parse to midnight of their day, so compareTo returns 0 only for the
                // same calendar date.
                if (dateFirst.compareTo(dateSec) == 0) {

                    Log.e("TAG", "Both dates are same");

                    // getSteps returns 0 both for a saved zero and for no saved count, so either
                    // branch leaves stepCount at 0 then.
                    if (SharedPreff_Moto_e.getSteps(getBaseContext()) != 0) {
                        stepCount = SharedPreff_Moto_e.getSteps(StepCounterActivity_Moto_e.this);
                    } else {
                        stepCount = 0;
                        Log.e("TAG", "null in step count");
                    }

                    textView.setText(stepCount + "");
                    Log.e("TAG", "Steps in memory are: " + stepCount + "");
                    setDateSteps();
                } else {
                    Log.e("TAG", "New day is here");
                    SharedPreff_Moto_e.setDate(currentDate.toString(), getBaseContext());
                    SharedPreff_Moto_e.removeData(getBaseContext());
                    Log.e("TAG", "set New data is called when dates aren't same ");
                    // stepCount still holds its default 0 here, since onResume has not run yet, so
                    // the new day's entry starts at 0. Example: steps ["250"] with dates
                    // [yesterday] become ["0", "250"] and [today, yesterday].
                    setNewDayData();
                }
            } catch (ParseException e) {
                // A date that fails to parse skips all list updates, but the sensor is still
                // registered below.
                e.printStackTrace();
            }
        } else {
            LocalDate currentDate = LocalDate.now();
            SharedPreff_Moto_e.setDate(currentDate.toString(), getBaseContext());
            setDateSteps();
            Log.e("TAG", "first Date is:" + currentDate.toString());
        }
        // Registered in every case, after the stored count and lists are set up.
        sensorSettings();
    }

    private void sensorSettings() {
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // A plain accelerometer, so steps are estimated from jumps in total acceleration rather
        // than read from a step sensor.
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                if (sensorEvent != null) {
                    float x_acceleration = sensorEvent.values[0];
                    float y_acceleration = sensorEvent.values[1];
                    float z_acceleration = sensorEvent.values[2];
                    double Magnitude = Math.sqrt(x_acceleration * x_acceleration + y_acceleration * y_acceleration + z_acceleration * z_acceleration);
                    double MagnitudeDelta = Magnitude - MagnitudePrevious;
                    MagnitudePrevious = Magnitude;
                    // A rise of more than 4 m/s² over the previous reading counts one step.
                    // Example: previous 9.8 and current 14.2 give a delta of 4.4 and a step; a
                    // fall gives a negative delta and no step.
                    if (MagnitudeDelta > 4) {
                        stepCount++;
                    }
                    textView.setText("" + stepCount);
                    progress.setProgress(stepCount);
                    // Saving on every reading lets onResume reload the latest count.
                    SharedPreff_Moto_e.setSteps(stepCount, StepCounterActivity_Moto_e.this);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };
        sensorManager.registerListener(sensorListener, countSensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

    /**
     * Same-day update: overwrites index 0 of both stored lists with the current count and today's
     * date, or creates one-entry lists when either list is missing. set(0, …) needs each stored
     * list to hold at least one entry.
     */
    private void setDateSteps() {
        if (SharedPreff_Moto_e.getStepsList(getBaseContext()) != null && SharedPreff_Moto_e.getDateList(getBaseContext()) != null) {
            list = SharedPreff_Moto_e.getStepsList(StepCounterActivity_Moto_e.this);
            Log.e("TAG", "steps before" + list.toString());
            list.set(0, String.valueOf(stepCount));
            Log.e("TAG", "stepcount list" + list.toString());
            SharedPreff_Moto_e.setStepsList(list, getBaseContext());
            listDate = SharedPreff_Moto_e.getDateList(StepCounterActivity_Moto_e.this);
            Log.e("TAG", "Date list old" + listDate.toString());
            listDate.set(0, LocalDate.now().toString());
            Log.e("TAG", "Date list" + listDate.toString());
            SharedPreff_Moto_e.setDateList(listDate, getBaseContext());
        } else {
            Log.e("TAG", "New list is created ");
            List list = new ArrayList();
            list.add(0, String.valueOf(stepCount));
            SharedPreff_Moto_e.setStepsList(list, getBaseContext());
            Log.e("TAG", "stepcount new list" + list.toString());
            List listDate = new ArrayList();
            listDate.add(0, LocalDate.now().toString());
            SharedPreff_Moto_e.setDateList(listDate, getBaseContext());
            Log.e("TAG", "Date new list" + listDate.toString());
        }
    }

    /**
     * A list that is not saved (getStepsList and getDateList return null then, as after Clear)
     * starts empty.
     */
    private void setNewDayData() {
        Log.e("TAG", "Not same date");
        list = SharedPreff_Moto_e.getStepsList(StepCounterActivity_Moto_e.this);
        if (list == null) list = new ArrayList<>();
        // Prepending keeps the newest day at index 0 and shifts earlier days up by one, matching
        // the date list.
        list.add(0, String.valueOf(stepCount));
        Log.e("TAG", "stepcount list" + list.toString());
        SharedPreff_Moto_e.setStepsList(list, getBaseContext());
        listDate = SharedPreff_Moto_e.getDateList(StepCounterActivity_Moto_e.this);
        if (listDate == null) listDate = new ArrayList<>();
        listDate.add(0, LocalDate.now().toString());
        Log.e("TAG", "Date list" + listDate.toString());
        SharedPreff_Moto_e.setDateList(listDate, getBaseContext());
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Rewrites only the head of the step list; the Integer put at index 0 is stored as its
        // digits by the join.
        List l = SharedPreff_Moto_e.getStepsList(getBaseContext());
        if (l != null) {
            l.set(0, stepCount);
            Log.e("TAG", "paused" + l);
            SharedPreff_Moto_e.setStepsList(l, getBaseContext());
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e("TAG", "StepCount: " + stepCount);
        // Recreates both lists only when neither is stored, writing one-entry lists with the
        // current count and today's date.
        if (SharedPreff_Moto_e.getStepsList(getBaseContext()) == null && SharedPreff_Moto_e.getDateList(getBaseContext()) == null) {
            List list = new ArrayList();
            list.add(stepCount);
            SharedPreff_Moto_e.setStepsList(list, getBaseContext());
            // Clearing and reusing the list does not alter the saved steps, because setStepsList
            // has already joined them into a string.
            list.clear();
            list.add(LocalDate.now().toString());
            SharedPreff_Moto_e.setDateList(list, getBaseContext());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the count saved by the sensor callback, so progress shows the stored value when
        // the screen returns.
        stepCount = SharedPreff_Moto_e.getSteps(getBaseContext());

        Log.e("TAG", "Step counts in resume" + stepCount);
        progress.setProgress(stepCount);
    }

    /**
     * The sensor listener counts while this screen lives, in the background too, and is released
     * here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(sensorListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back leads to the main screen, which is started explicitly after this screen finishes.
        startActivity(new Intent(getBaseContext(), MainAcitivty_Moto_e.class));
        finish();
    }
}
