/*
 * Shows the splash layout, then after 2500 ms opens MainAcitivty_Moto_e and finishes itself so
 * that Back does not return to the splash.
 */
package com.aws.luncher.motorola.motoe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity_Moto_e extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_moto_e_new);

        // Handler() binds to the looper of the calling main thread, so run() executes on the UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity_Moto_e.this, MainAcitivty_Moto_e.class));
                finish();
            }
        },2500);
    }
}
