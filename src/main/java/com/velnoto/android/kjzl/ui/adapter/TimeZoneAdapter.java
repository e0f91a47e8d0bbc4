/*
 * Lists time zones, each a map of strings whose zone name, zone value and display name are shown
 * in three text views. setZones swaps in a new list and redraws. A tap passes the row's map to the
 * TimeZoneClickListener. The holder looks up its views once and exposes them through static
 * getters that binding uses.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.TimeZoneViewHolder> {
    /**
     * Replaced by reference in setZones. It starts empty so the list can be drawn before data is
     * set.
     */
    public List<Map<String,String>> zones;
    public TimeZoneClickListener listener;

    public TimeZoneAdapter() {
        this.zones = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setZones(List<Map<String,String>> zones){
        this.zones = zones;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimeZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeZoneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_time_zone,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeZoneAdapter.TimeZoneViewHolder holder, int position) {
        Map<String,String> map = zones.get(position);
        // The keys time_zone_name, time_zone and display_name fill the name, zone and city views.
        // A missing key yields null, which TextView shows as empty text.
        TimeZoneViewHolder.getNameView(holder).setText(map.get("time_zone_name"));
        TimeZoneViewHolder.getZoneView(holder).setText(map.get("time_zone"));
        TimeZoneViewHolder.getCityView(holder).setText(map.get("display_name"));
        // The map captured here is the same object later handed to the listener.
        holder.itemView.setOnClickListener(v -> onZoneClick(map,v));
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }



    public static class TimeZoneViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView,zoneView,cityView;
        public TimeZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_time_zone_name);
            zoneView = itemView.findViewById(R.id.tv_time_zone);
            cityView = itemView.findViewById(R.id.tv_city_name);
        }

        public static TextView getNameView(TimeZoneViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getZoneView(TimeZoneViewHolder holder) {
            return holder.zoneView;
        }

        public static TextView getCityView(TimeZoneViewHolder holder) {
            return holder.cityView;
        }
    }



    /**
     * 接口相关
     * */
    public interface TimeZoneClickListener {
        void onZoneClick(Map<String,String> map);
    }
    public void setOnZoneClickListener(TimeZoneAdapter.TimeZoneClickListener listener) {
        this.listener = listener;
    }
    /**
     * Forwards the row's map to the listener and drops the view.
     */
    private void onZoneClick(Map<String,String> map,View view) {
        this.listener.onZoneClick(map);
    }
}
