/*
 * Lists devices, each a string map keyed "deviceSn", "deviceName", "deviceId" and "selected", and
 * marks selected rows with a highlight text color and a check icon. addDevice appends without
 * notifying RecyclerView. A tap passes the row's serial, name and id to DeviceSelectListener. The
 * adapter never changes "selected", so moving the highlight requires the caller to update the maps
 * and refresh.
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

public class FeedbackDeviceListAdapter extends RecyclerView.Adapter<FeedbackDeviceListAdapter.DeviceListHolder> {

    public interface DeviceSelectListener {
        void onDeviceSelected(String deviceSn, String deviceName, String deviceId);
    }

    public final List<Map<String, String>> devices = new ArrayList<>();
    public DeviceSelectListener listener;

    public void addDevice(Map<String, String> item) {
        devices.add(item);
    }

    @NonNull
    @Override
    public DeviceListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceListHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_feedback_device_type, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceListHolder holder, int position) {
        // All three values are read at bind time and captured by the click lambda, and a missing
        // key yields null for that value.
        Map<String, String> item = devices.get(position);
        String deviceSn = item.get("deviceSn");
        String deviceName = item.get("deviceName");
        String deviceId = item.get("deviceId");
        // Only "true", ignoring case, selects the row. A missing key or any other text does not.
        boolean selected = Boolean.parseBoolean(item.get("selected"));

        DeviceListHolder.getNameView(holder).setText(deviceName);
        // Both branches set both the color and the icon, so recycled rows never keep an old
        // highlight.
        if (selected) {
            DeviceListHolder.getNameView(holder).setTextColor(Color.parseColor("#F9873A"));
            DeviceListHolder.getSelectedIcon(holder).setVisibility(View.VISIBLE);
        } else {
            DeviceListHolder.getNameView(holder).setTextColor(Color.parseColor("#333333"));
            DeviceListHolder.getSelectedIcon(holder).setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            onDeviceClicked(deviceSn, deviceName, deviceId, v);
        });

    }

    public void setListener(DeviceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener without a check, so setListener must come before any row can be tapped.
     */
    public final void onDeviceClicked(String deviceSn, String deviceName, String deviceId, View v) {
        listener.onDeviceSelected(deviceSn, deviceName, deviceId);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class DeviceListHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView selectedIcon;

        public static TextView getNameView(DeviceListHolder holder) {
            return holder.nameView;
        }

        public static ImageView getSelectedIcon(DeviceListHolder holder) {
            return holder.selectedIcon;
        }

        public DeviceListHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_title);
            selectedIcon = itemView.findViewById(R.id.img_selected);
        }
    }

}
