/*
 * Reports zero items from getItemCount, so RecyclerView never asks this adapter to create or bind
 * a row, whatever the items list holds.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultiLanguageAdapter extends RecyclerView.Adapter<MultiLanguageAdapter.MultiLanguageViewHolder> {
    public List<Map<String, String>> items = new ArrayList<>();

    public MultiLanguageAdapter() {
       init();
    }

    public final void init() {

    }

    @NonNull
    @Override
    public MultiLanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull MultiLanguageViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at zero, independent of the size of items.
        return 0;
    }

    public static class MultiLanguageViewHolder extends RecyclerView.ViewHolder {

        protected MultiLanguageViewHolder() {
            super(null);
        }
    }
}
