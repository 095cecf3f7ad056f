/*
 * Shows the saved step history as rows that pair the count and the date at the same index of the
 * two stored lists. If the lists differ in length, both are deleted from storage and the row view
 * is hidden; an empty step list shows a toast instead. Back, from the button or the system,
 * reopens the step counter screen.
 */
package com.aws.luncher.motorola.motoe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShowHistoryActivity_Moto_e extends AppCompatActivity {
    /**
     * Start empty so the size checks below work when nothing is stored.
     */
    List listSteps = new ArrayList<>();
    List listDate = new ArrayList<>();
    LinearLayout linearalayout;
    RecyclerView rvShowHistory;

    Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_history_moto_e_new);
        rvShowHistory = findViewById(R.id.rv_show_history);


        setupClickListeners();


        linearalayout = findViewById(R.id.layad);

        if (SharedPreff_Moto_e.getStepsList(getBaseContext()) != null) {
            listSteps = SharedPreff_Moto_e.getStepsList(getBaseContext());
        }
        if (SharedPreff_Moto_e.getStepsList(getBaseContext()) != null) {
            listDate = SharedPreff_Moto_e.getDateList(getBaseContext());
        }
        // Counts and dates are paired only by index, so lists of unequal length cannot be shown
        // and both stored lists are removed.
        if (listSteps.size() != listDate.size()) {
            SharedPreff_Moto_e.removeLists(getBaseContext());
            rvShowHistory.setVisibility(View.GONE);
        }
        Log.e("TAG", "listSteps in show history: " + listSteps.toString());
        Log.e("TAG", "list date in show history: " + listDate.toString());
        if (listSteps != null && listDate != null) {
            // Rows appear only when at least one count exists; the adapter takes its item count
            // from listSteps.
            if (listSteps.size() != 0) {
                rvShowHistory.setLayoutManager(new LinearLayoutManager(ShowHistoryActivity_Moto_e.this));
                ShowHistoryAdapter_Moto_e showHistoryAdapter = new ShowHistoryAdapter_Moto_e(mContext, listSteps, listDate);
                rvShowHistory.setHasFixedSize(false);
                rvShowHistory.setAdapter(showHistoryAdapter);
            } else Toast.makeText(this, "No history Found", Toast.LENGTH_SHORT).show();
        }

    }


    private void setupClickListeners() {
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.btnClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes both stored lists; the step counter writes new one-entry lists the next
                // time it saves them.
                SharedPreff_Moto_e.removeLists(getBaseContext());
                rvShowHistory.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The default handling finishes this screen; the step counter is then started explicitly,
        // since it finished itself when this screen opened.
        super.onBackPressed();
        startActivity(new Intent(getBaseContext(), StepCounterActivity_Moto_e.class));
        finish();
    }


}
