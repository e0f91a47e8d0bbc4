/*
 * Shows a list of duration choices, each a string map with "name", "hour" and "selected" keys, and
 * marks selected entries with a highlight text color and a check icon. addItem only appends and
 * does not notify RecyclerView, so the caller triggers redraws. Tapping a row passes that row's
 * "hour" string to DurationSelectListener. The adapter never changes "selected" itself, so the
 * caller must update the maps and refresh to move the highlight.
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

public class DurationAdapter extends RecyclerView.Adapter<DurationAdapter.DurationHolder> {

    public interface DurationSelectListener {
        void onDurationSelected(String hour);
    }

    /**
     * Each map is read by key: "name" is the shown text, "hour" is passed on when the row is
     * clicked, and "selected" is parsed as a boolean.
     */
    public final List<Map<String, String>> items = new ArrayList<>();
    public DurationSelectListener listener;

    public void addItem(Map<String, String> item) {
        items.add(item);
    }

    @NonNull
    @Override
    public DurationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DurationHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_duration, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull DurationHolder holder, int position) {
        Map<String, String> item = items.get(position);
        String name = item.get("name");
        String hour = item.get("hour");
        // Boolean.parseBoolean is true only for "true", ignoring case. A missing key gives null,
        // which, like any other value, counts as not selected.
        boolean selected = Boolean.parseBoolean(item.get("selected"));

        DurationHolder.getNameView(holder).setText(name);
        // Both branches set both the color and the icon, so a recycled holder never keeps the
        // previous row's highlight.
        if (selected) {
            DurationHolder.getNameView(holder).setTextColor(Color.parseColor("#F9873A"));
            DurationHolder.getSelectedIcon(holder).setVisibility(View.VISIBLE);
        } else {
            DurationHolder.getNameView(holder).setTextColor(Color.parseColor("#333333"));
            DurationHolder.getSelectedIcon(holder).setVisibility(View.GONE);
        }

        // The captured hour is null if the map lacks that key, and it is passed on to the listener
        // unchanged.
        holder.itemView.setOnClickListener(v -> {
            onDurationClicked(hour, v);
        });

    }

    public void setListener(DurationSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener without a check, so setListener must come before any row can be tapped.
     */
    public final void onDurationClicked(String hour, View v) {
        listener.onDurationSelected(hour);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DurationHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView selectedIcon;

        public static TextView getNameView(DurationHolder holder) {
            return holder.nameView;
        }

        public static ImageView getSelectedIcon(DurationHolder holder) {
            return holder.selectedIcon;
        }

        public DurationHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_duration);
            selectedIcon = itemView.findViewById(R.id.img_selected);
        }
    }

}
