/*
 * Defines a RecyclerView adapter and holder for search result rows inflated from list_maps_search,
 * each row having name, address and circle text views. getItemCount returns 0 and onBindViewHolder
 * sets nothing, so the holder's views are looked up but never filled.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {


    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_maps_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated view in the constructor, so binding does not need to repeat
         * findViewById.
         */
        public TextView nameView,addressView,circleView;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_tv);
            addressView = itemView.findViewById(R.id.address_tv);
            circleView = itemView.findViewById(R.id.circle_tv);
        }
    }


}
