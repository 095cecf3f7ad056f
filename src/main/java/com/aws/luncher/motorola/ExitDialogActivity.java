/*
 * Builds the exit prompt from its layout and wires its two buttons. Both handlers end by finishing
 * this screen, and only the no handler first starts a fresh home screen, so start comes before
 * finish there.
 */
package com.aws.luncher.motorola;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.aws.luncher.motorola.motoe.MainAcitivty_Moto_e;
import com.aws.luncher.motorola.motoe.R;

/**
 * Opened by back on the home screen, which has finished itself. Yes finishes this screen, the last
 * one left, so the app closes. No starts the home screen again.
 */
public class ExitDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_dialog_moto_e_new);

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainAcitivty_Moto_e.class));
                // Finishing after the start leaves the new home screen as the only one, and
                // HomeTest checks both that the intent was sent and that this screen is finishing.
                finish();
            }
        });
    }
}
