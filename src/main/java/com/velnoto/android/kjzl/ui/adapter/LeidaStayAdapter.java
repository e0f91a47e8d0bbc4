/*
 * Lists options as selectable rows, built from string maps with "name", "minutes" and "selected"
 * keys. A row shows its "name" text, but a tap reports only its "minutes" value to the
 * OnStayClickListener, so what is shown and what is delivered come from different keys. Rows are
 * added through addItem, which does not notify, so the caller must refresh the adapter afterwards.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeidaStayAdapter extends RecyclerView.Adapter<LeidaStayAdapter.StayHolder> {

    public final List<Map<String, String>> items = new ArrayList<>();

    public OnStayClickListener listener;

    @NonNull
    @Override
    public StayHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int viewType) {
        return new StayHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_leida_stay, viewGroup, false));
    }

    /**
     * Appends without any change notice, so the caller controls when the list redraws.
     */
    public void addItem(Map<String, String> items) {
        this.items.add(items);
    }

    @Override
    public void onBindViewHolder(@NonNull LeidaStayAdapter.StayHolder holder,
                                 int position) {
        Map<String, String> mapItem = items.get(position);
        String name = mapItem.get("name");
        String minutes = mapItem.get("minutes");
        // Only "true", ignoring case, marks the row selected. A missing key gives false.
        boolean isSelected =  Boolean.parseBoolean( mapItem.get("selected"));

        // The view shows the "name" entry, while the minutes value is used only for the click
        // callback.
        StayHolder.getMinutesView(holder).setText(name);
        if (isSelected) {
            StayHolder.getMinutesView(holder).setTextColor(Color.parseColor("#F9873A"));
            StayHolder.getSelectedView(holder).setVisibility(View.VISIBLE);
        }else{
            StayHolder.getMinutesView(holder).setTextColor(Color.parseColor("#333333"));
            StayHolder.getSelectedView(holder).setVisibility(View.GONE);
        }

        // The minutes string is captured per bind, so a recycled holder reports its current row.
        holder.itemView.setOnClickListener(view -> onItemClick(minutes,view));
    }


    /**
     * Calls the listener directly, so setListener must run before the first tap.
     */
    private void onItemClick(String minutes, View view) {
        listener.onStaySelected(minutes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnStayClickListener {
        void onStaySelected(String minutes);
    }

    public void setListener(OnStayClickListener listener) {
        this.listener = listener;
    }

    public static class StayHolder extends RecyclerView.ViewHolder {

        public TextView minutesView;
        public ImageView selectedView;


        public StayHolder(@NonNull View itemView) {
            super(itemView);

            minutesView = itemView.findViewById(R.id.tv_stay_minutes);
            selectedView = itemView.findViewById(R.id.img_selected);
        }

        public static TextView getMinutesView(StayHolder holder) {
            return holder.minutesView;
        }

        public static ImageView getSelectedView(StayHolder holder) {
            return holder.selectedView;
        }
    }
}
