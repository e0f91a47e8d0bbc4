/*
 * Lists type options as selectable rows, built from string maps with "type", "code" and "selected"
 * keys. Binding shows the "type" text, colours a selected row and shows its selection image. A tap
 * passes both the "code" and the "type" of that row to the OnQuYuTypeClickListener. Rows arrive
 * through addItem, which sends no change notice, so the caller must refresh the adapter after
 * adding.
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

public class LeidaQuYuTypeAdapter extends RecyclerView.Adapter<LeidaQuYuTypeAdapter.LeidaQuYuTypeHolder> {

    public final List<Map<String, String>> items = new ArrayList<>();

    public OnQuYuTypeClickListener listener;

    @NonNull
    @Override
    public LeidaQuYuTypeHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int viewType) {
        return new LeidaQuYuTypeHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_leida_qu_yu_type, viewGroup, false));
    }

    /**
     * Appends only. The caller triggers the redraw, for example once after adding every type.
     */
    public void addItem(Map<String, String> items) {
        this.items.add(items);
    }

    @Override
    public void onBindViewHolder(@NonNull LeidaQuYuTypeAdapter.LeidaQuYuTypeHolder holder,
                                 int position) {

        Map<String, String> mapItem = items.get(position);
        String type = mapItem.get("type");
        // Boolean.parseBoolean treats a missing or non-"true" value as false, so such a row is
        // drawn unselected.
        boolean isSelected = Boolean.parseBoolean(mapItem.get("selected"));

        LeidaQuYuTypeHolder.getTitleView(holder).setText(type);
        // Both branches set the colour and the visibility, because a reused holder can still show
        // the state of the row it held before.
        if (isSelected) {
            LeidaQuYuTypeHolder.getTitleView(holder).setTextColor(Color.parseColor("#F9873A"));
            LeidaQuYuTypeHolder.getSelectedView(holder).setVisibility(View.VISIBLE);
        } else {
            LeidaQuYuTypeHolder.getTitleView(holder).setTextColor(Color.parseColor("#333333"));
            LeidaQuYuTypeHolder.getSelectedView(holder).setVisibility(View.GONE);
        }

        // The code is read here and captured with the type, so the listener receives both values
        // from the same map even after the holder is recycled.
        String code = mapItem.get("code");
        holder.itemView.setOnClickListener(view -> onItemClick(code,type,view));
    }


    /**
     * The code comes first in the callback, then the type. Calls the listener without a null
     * check, so one must be set before a tap.
     */
    private void onItemClick(String code, String type, View view) {
        listener.onQuYuTypeSelected(code, type);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnQuYuTypeClickListener {
        void onQuYuTypeSelected(String code, String type);
    }

    public void setListener(OnQuYuTypeClickListener listener) {
        this.listener = listener;
    }

    public static class LeidaQuYuTypeHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView selectedView;


        public LeidaQuYuTypeHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_type);
            selectedView = itemView.findViewById(R.id.img_selected);
        }

        public static TextView getTitleView(LeidaQuYuTypeHolder holder) {
            return holder.titleView;
        }

        public static ImageView getSelectedView(LeidaQuYuTypeHolder holder) {
            return holder.selectedView;
        }
    }
}
