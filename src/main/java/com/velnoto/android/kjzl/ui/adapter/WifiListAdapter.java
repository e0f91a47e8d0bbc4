/*
 * Shows Wi-Fi scan results as a list of rows, each with the network name and one of two signal
 * icons, and reports a tapped row to a WifiClickListener. The host hands a whole list to
 * setResults, which redraws every row. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder fills it through WifiViewHolder.bind and wires its click to onItemClicked.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.annotation.SuppressLint;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ListWifiListBinding;

import java.util.ArrayList;
import java.util.List;

/** Adapter for displaying a list of WiFi access points in a RecyclerView. */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so getItemCount and binding read whatever that
     * list contains at the time.
     */
    public List<ScanResult> results = new ArrayList<>();
    public WifiClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {
        ScanResult result = results.get(position);
        holder.bind(result);
        // The click handler is set again on every bind, so a recycled row always reports the
        // result it currently shows.
        holder.itemView.setOnClickListener(view -> onItemClicked(result, view));
    }

    @NonNull
    @Override
    public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListWifiListBinding binding =
                ListWifiListBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
        return new WifiViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setResults(List<ScanResult> results) {
        this.results = results;
        // Every row is redrawn, because the new list may differ from the old one anywhere.
        notifyDataSetChanged();
    }

    public void setClickListener(WifiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void onItemClicked(ScanResult result, View view) {
        // setClickListener must have been called before any row can be tapped, since the listener
        // is used without a null check.
        clickListener.onWifiSelected(result);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /** ViewHolder for a single WiFi item in the RecyclerView. */
    public static class WifiViewHolder extends RecyclerView.ViewHolder {
        public ListWifiListBinding binding;

        public WifiViewHolder(ListWifiListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ScanResult result) {
            binding.nameText.setText(result.SSID);
            // Turns the raw signal strength into a level from 0 to 4. Levels 0 to 2 get the first
            // icon and 3 to 4 the second, so level 3 shows img_wifi_search_1.
            int level = WifiManager.calculateSignalLevel(result.level, 5);
            if (level <= 2) {
                binding.wifiImage.setImageResource(R.drawable.img_wifi_search_0);
            } else {
                binding.wifiImage.setImageResource(R.drawable.img_wifi_search_1);
            }
        }
    }

    public interface WifiClickListener {
        void onWifiSelected(ScanResult result);
    }
}
