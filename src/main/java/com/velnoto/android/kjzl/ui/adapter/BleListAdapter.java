/*
 * Shows Bluetooth devices in a RecyclerView, one BleDevice per row, each row showing the device
 * name through a view-binding layout. Callers append rows with addItem or empty the list with
 * clearItems, and both redraw the whole list at once. A tap on a row hands that row's BleDevice to
 * the registered OnBleItemClickListener. onItemClicked calls that listener without a check, so it
 * must be set before the first tap.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.databinding.ListBleListBinding;

import data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class BleListAdapter extends RecyclerView.Adapter<BleListAdapter.BleListHolder> {

    public interface OnBleItemClickListener {
        void onItemSelected(BleDevice item);
    }

    /**
     * Backing list read by getItemCount and onBindViewHolder. It is public, so editing it directly
     * skips the redraw that addItem and clearItems trigger.
     */
    public List<BleDevice> items = new ArrayList<>();
    public OnBleItemClickListener listener;

    @SuppressLint("NotifyDataSetChanged")
    public void addItem(BleDevice item) {
        items.add(item);
        notifyDataSetChanged();

    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BleListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListBleListBinding binding = ListBleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BleListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BleListHolder holder, int position) {
        BleDevice item = items.get(position);
        holder.bind(item);
        // The lambda captures this row's item at bind time, so a recycled holder gets a fresh
        // listener on every bind.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(item, v);
        });
    }

    public void setListener(OnBleItemClickListener listener) {
        this.listener = listener;
    }

    public final void onItemClicked(BleDevice item, View v) {
        listener.onItemSelected(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BleListHolder extends RecyclerView.ViewHolder {

        public final ListBleListBinding binding;

        public BleListHolder(ListBleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BleDevice item) {
            // Any exception from reading the name or setting it is printed and swallowed, and the
            // row keeps whatever text it showed before.
            try {
                this.binding.bleNameText.setText(item.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
