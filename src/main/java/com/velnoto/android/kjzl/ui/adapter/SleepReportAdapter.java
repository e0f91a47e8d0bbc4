/*
 * Defines a sleep report list whose row count follows the public reports list, which starts empty.
 * Rows are inflated from list_sleep_report. Binding sets no content and only attaches a click
 * handler, and the holder keeps no view references.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SleepReportAdapter extends RecyclerView.Adapter<SleepReportAdapter.SleepReportViewHolder> {

    /**
     * Sets the row count only. Binding does not read its entries.
     */
    public List<Map<String,Object>> reports = new ArrayList<>();


    @NonNull
    @Override
    public SleepReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SleepReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sleep_report,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SleepReportViewHolder holder, int position) {

        // Attached as a method reference and set again on each bind.
        holder.itemView.setOnClickListener(this::onReportClick);
    }

    private void onReportClick(View view) {
        throw new NullPointerException();
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public static class SleepReportViewHolder extends RecyclerView.ViewHolder {


        public SleepReportViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
