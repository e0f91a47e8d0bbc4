/*
 * Shows a selectable list of device models, each row backed by a string map with "deviceModel" and
 * "selected" keys. setItems replaces the whole list and redraws it. onBindViewHolder turns each
 * model into a localized title through getDeviceTypeTitle, colours a selected row and shows its
 * selection image, then sends a tap through onItemClick to the registered
 * OnDeviceTypeClickListener with both title and model. The adapter keeps no selection state of its
 * own: to move the highlight, the caller changes the "selected" values and calls setItems again.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackDeviceTypeAdapter extends RecyclerView.Adapter<FeedbackDeviceTypeAdapter.DeviceTypeHolder> {

    /**
     * The list is final, so setItems refills this same instance rather than swapping it, and every
     * bind reads the latest contents.
     */
    public final List<Map<String, String>> items = new ArrayList<>();
    public Context context;

    /**
     * Must be set through setListener before any row is tapped, because onItemClick calls it
     * without a null check.
     */
    public OnDeviceTypeClickListener listener;

    public FeedbackDeviceTypeAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<Map<String, String>> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Compares the model string with each ChildDeviceType model in turn and returns the string
     * resource of the first match. A model that matches none gets an empty title. deviceType must
     * not be null, because equals is called on it.
     */
    public final String getDeviceTypeTitle(Context context, String deviceType) {
        if (deviceType.equals(ChildDeviceType.ZDS16.getDeviceModel())) {
          return   context.getString(R.string.device_series_mc_title);
        } else if (deviceType.equals(ChildDeviceType.ZWS16.getDeviceModel())) {
          return   context.getString(R.string.device_series_sj_title);
        } else if (deviceType.equals(ChildDeviceType.EB01.getDeviceModel())) {
          return   context.getString(R.string.device_series_sh_title);
        } else if (deviceType.equals(ChildDeviceType.TS0601.getDeviceModel())) {
          return   context.getString(R.string.device_series_yg_title);
        } else if (deviceType.equals(ChildDeviceType.TS0602.getDeviceModel())) {
          return   context.getString(R.string.device_series_rq_title);
        }  else if (deviceType.equals(ChildDeviceType.FD08_L.getDeviceModel())) {
          return   context.getString(R.string.device_series_leida_4g_title);
        }  else if (deviceType.equals(ChildDeviceType.FD08_W.getDeviceModel())) {
          return   context.getString(R.string.device_series_leida_wifi_title);
        }  else if (deviceType.equals(ChildDeviceType.SM08_L.getDeviceModel())) {
          return   context.getString(R.string.device_series_leida_sleep_4g_title);
        }  else if (deviceType.equals(ChildDeviceType.SM08_W.getDeviceModel())) {
          return   context.getString(R.string.device_series_leida_sleep_wifi_title);
        }  else if (deviceType.equals(ChildDeviceType.SC01.getDeviceModel())) {
          return   context.getString(R.string.device_series_sc01_title);
        } else {
            return "";
        }
    }


    @NonNull
    @Override
    public FeedbackDeviceTypeAdapter.DeviceTypeHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int viewType) {
        return new FeedbackDeviceTypeAdapter.DeviceTypeHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_feedback_device_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackDeviceTypeAdapter.DeviceTypeHolder holder,
                                 int position) {

        Map<String, String> mapItem = items.get(position);
        String deviceModel = mapItem.get("deviceModel");
        String deviceTypeTitle =getDeviceTypeTitle(context,deviceModel);
        // Boolean.parseBoolean returns true only for "true" in any letter case, so a missing key
        // or any other value shows the row as unselected.
        boolean isSelected = Boolean.parseBoolean(mapItem.get("selected"));

        DeviceTypeHolder.getTitleView(holder).setText(deviceTypeTitle);
        // Both branches set the colour and the visibility, because a recycled holder may still
        // carry the other state from the row it showed before.
        if (isSelected) {
            DeviceTypeHolder.getTitleView(holder).setTextColor(Color.parseColor("#F9873A"));
            DeviceTypeHolder.getSelectedView(holder).setVisibility(View.VISIBLE);
        } else {
            DeviceTypeHolder.getTitleView(holder).setTextColor(Color.parseColor("#333333"));
            DeviceTypeHolder.getSelectedView(holder).setVisibility(View.GONE);
        }

        // The lambda captures this row's title and model at bind time, so a reused holder always
        // reports the row it was last bound to.
        holder.itemView.setOnClickListener(view -> onItemClick(deviceTypeTitle,deviceModel,view));
    }


    public final void onItemClick(String deviceTypeTitle, String deviceModel, View view) {
        listener.onDeviceTypeSelected(deviceTypeTitle,deviceModel);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnDeviceTypeClickListener {
        void onDeviceTypeSelected(String deviceTypeTitle, String deviceModel);
    }

    public void setListener(OnDeviceTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the title text and the selection image from list_feedback_device_type once, so
     * binding does not search the view tree again.
     */
    public static class DeviceTypeHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView selectedView;


        public DeviceTypeHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            selectedView = itemView.findViewById(R.id.img_selected);
        }

        public static TextView getTitleView(DeviceTypeHolder holder) {
            return holder.titleView;
        }

        public static ImageView getSelectedView(DeviceTypeHolder holder) {
            return holder.selectedView;
        }
    }
}
