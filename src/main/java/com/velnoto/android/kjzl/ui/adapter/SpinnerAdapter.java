/*
 * Renders a list of options, each a map with a name and a selected flag. Selected options get an
 * accent text colour and a visible check image. addItem appends without notifying the adapter, so
 * callers refresh it themselves after adding. A tap forwards the item's map to the
 * SpinnerClickListener, and because the adapter never changes the flag itself, moving the
 * highlight means updating the maps and refreshing.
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

public class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.SpinnerViewHolder> {
    public List<Map<String,Object>> items;
    public SpinnerClickListener listener;

    public SpinnerAdapter() {
        this.items = new ArrayList<>();
    }

    public void addItem(Map<String,Object> item){
        this.items.add(item);
    }

    @NonNull
    @Override
    public SpinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpinnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpinnerViewHolder holder, int position) {
        Map<String,Object> item = this.items.get(position);
        String name = (String)item.get("name");
        // Unboxing cast, so the map must hold a Boolean under "selected". A missing key gives
        // null, and unboxing null throws.
        boolean selected = (boolean)item.get("selected");

        SpinnerViewHolder.getNameView(holder).setText(name);
        // Both branches set colour and visibility, so a recycled row that was selected does not
        // keep its highlight.
        if(selected){
            SpinnerViewHolder.getNameView(holder).setTextColor(Color.parseColor("#F9873A"));
            SpinnerViewHolder.getSelectedView(holder).setVisibility(View.VISIBLE);
        }else {
            SpinnerViewHolder.getNameView(holder).setTextColor(Color.parseColor("#333333"));
            SpinnerViewHolder.getSelectedView(holder).setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> onItemClick(item,v));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class SpinnerViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView  selectedView;

        public SpinnerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            selectedView = itemView.findViewById(R.id.tv_selected);
        }

        /**
         * Static accessors that return the holder's final view fields. Binding uses them instead
         * of reading the fields directly.
         */
        public static TextView getNameView(SpinnerViewHolder holder) {
            return holder.nameView;
        }

        public static ImageView getSelectedView(SpinnerViewHolder holder) {
            return holder.selectedView;
        }
    }


    /**
     * 接口相关
     * */
    public interface SpinnerClickListener{
        void onItemClick(Map<String,Object> item);
    }
    public void setOnItemClickListener(SpinnerClickListener listener) {
        this.listener = listener;
    }
    private void onItemClick(Map<String, Object> item, View view) {
        this.listener.onItemClick(item);
    }
}
