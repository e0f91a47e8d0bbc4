/*
 * Lists families, each a map with "familyName" and "selected" entries, and marks selected ones
 * with a highlight text color and a check icon. addItem appends without notifying RecyclerView, so
 * the caller refreshes. A tap passes the row's whole map to FamilyListClickListener. The adapter
 * never changes "selected" itself.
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

public class FamilyListAdapter extends RecyclerView.Adapter<FamilyListAdapter.FamilyListHolder> {

    public interface FamilyListClickListener {
        void onItemSelected(Map<String, Object> item);
    }

    /**
     * Maps are held by reference, so changes the listener makes to a passed map show up when that
     * row is next bound.
     */
    public final List<Map<String, Object>> items = new ArrayList<>();
    public FamilyListClickListener listener;

    public void addItem(Map<String, Object> item) {
        items.add(item);
    }

    @NonNull
    @Override
    public FamilyListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FamilyListHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_family_list, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyListHolder holder, int position) {
        Map<String, Object> item = items.get(position);
        // String.valueOf turns a missing name into the text "null" instead of throwing.
        String name = String.valueOf(item.get("familyName"));

        FamilyListHolder.getNameView(holder).setText(name);
        // The value goes through String.valueOf before parsing, so either a Boolean true or the
        // string "true" in any case selects the row. A null or any other value does not.
        if (Boolean.parseBoolean(String.valueOf(item.get("selected")))) {
            FamilyListHolder.getNameView(holder).setTextColor(Color.parseColor("#F9873A"));
            FamilyListHolder.getSelectedIcon(holder).setVisibility(View.VISIBLE);
        } else {
            FamilyListHolder.getNameView(holder).setTextColor(Color.parseColor("#333333"));
            // Both branches set both the color and the icon, so a recycled holder drops the
            // previous row's highlight.
            FamilyListHolder.getSelectedIcon(holder).setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            onItemClicked(item, v);
        });
    }

    public void setListener(FamilyListClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a raw Map so the captured item can be handed to the listener unchanged. The listener
     * must be set before any tap.
     */
    public final void onItemClicked(Map item, View v) {
        listener.onItemSelected(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FamilyListHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView selectedIcon;

        public static TextView getNameView(FamilyListHolder holder) {
            return holder.nameView;
        }

        public static ImageView getSelectedIcon(FamilyListHolder holder) {
            return holder.selectedIcon;
        }

        public FamilyListHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_family_name);
            selectedIcon = itemView.findViewById(R.id.img_selected);
        }
    }

}
