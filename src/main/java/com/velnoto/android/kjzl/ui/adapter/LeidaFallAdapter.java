/*
 * Lists options as selectable rows, built from string maps with "name", "seconds" and "selected"
 * keys. A row shows its "name" text, but a tap reports only its "seconds" value to the
 * OnFallClickListener, so the label shown and the value delivered come from different keys. Rows
 * are added one by one through addItem, which leaves the refresh to the caller.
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

public class LeidaFallAdapter extends RecyclerView.Adapter<LeidaFallAdapter.FallHolder> {

    public final List<Map<String, String>> items = new ArrayList<>();

    public OnFallClickListener listener;

    @NonNull
    @Override
    public FallHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int viewType) {
        return new FallHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_leida_fall, viewGroup, false));
    }

    /**
     * Appends without notifying. The caller must call a notify method after adding, or the new
     * rows may not appear.
     */
    public void addItem(Map<String, String> items) {
        this.items.add(items);
    }

    @Override
    public void onBindViewHolder(@NonNull LeidaFallAdapter.FallHolder holder,
                                 int position) {
        Map<String, String> mapItem = items.get(position);
        String name = mapItem.get("name");
        String seconds = mapItem.get("seconds");
        // Only "true", ignoring case, marks the row selected. A missing key counts as false.
        boolean isSelected =  Boolean.parseBoolean( mapItem.get("selected"));

        // The view shows the "name" entry, not "seconds"; the seconds value is used only when the
        // row is tapped.
        FallHolder.getSecondsView(holder).setText(name);
        if (isSelected) {
            FallHolder.getSecondsView(holder).setTextColor(Color.parseColor("#F9873A"));
            FallHolder.getSelectedView(holder).setVisibility(View.VISIBLE);
        }else{
            FallHolder.getSecondsView(holder).setTextColor(Color.parseColor("#333333"));
            FallHolder.getSelectedView(holder).setVisibility(View.GONE);
        }

        // The seconds string is captured per bind, so a recycled holder reports the row it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onItemClick(seconds,view));
    }


    /**
     * The listener is dereferenced directly, so setListener must be called before any tap.
     */
    private void onItemClick(String seconds, View view) {
        listener.onFallSelected(seconds);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnFallClickListener {
        void onFallSelected(String seconds);
    }

    public void setListener(OnFallClickListener listener) {
        this.listener = listener;
    }

    public static class FallHolder extends RecyclerView.ViewHolder {

        public TextView secondsView;
        public ImageView selectedView;


        public FallHolder(@NonNull View itemView) {
            super(itemView);

            secondsView = itemView.findViewById(R.id.tv_fall_seconds);
            selectedView = itemView.findViewById(R.id.img_selected);
        }

        public static TextView getSecondsView(FallHolder holder) {
            return holder.secondsView;
        }

        public static ImageView getSelectedView(FallHolder holder) {
            return holder.selectedView;
        }
    }
}
