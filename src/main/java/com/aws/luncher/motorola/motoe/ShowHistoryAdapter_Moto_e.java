/*
 * Binds the step history to a RecyclerView with one row per index, showing the count and the date
 * stored at that index of the two parallel lists. Row clicks only write a log line.
 */
package com.aws.luncher.motorola.motoe;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ShowHistoryAdapter_Moto_e extends RecyclerView.Adapter<ShowHistoryAdapter_Moto_e.ViewHolder> {
    /**
     * Parallel lists: the entries at index i of each belong to the same row.
     */
    List listSteps, listDate;
    Context mContext;

    public ShowHistoryAdapter_Moto_e(Context context, List listSteps, List listDate) {
        this.listSteps = listSteps;
        this.listDate = listDate;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row_moto_e_new, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.e("TAG", "" + listSteps.get(position));
        // Example: the entry "250" shows as "Steps: 250".
        holder.tvSteps.setText("Steps: " + listSteps.get(position));
        holder.tvDate.setText("Date: " + listDate.get(position));
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG", "layout clicked");
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows listSteps alone, so listDate must be at least as long, or get()
        // throws IndexOutOfBoundsException while binding.
        return listSteps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSteps, tvDate;
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once when the row is inflated and reused whenever it is rebound.
            tvSteps = itemView.findViewById(R.id.tvSteps);
            tvDate = itemView.findViewById(R.id.tvDate);
            linearLayout = itemView.findViewById(R.id.layoutmain);

        }
    }
}
