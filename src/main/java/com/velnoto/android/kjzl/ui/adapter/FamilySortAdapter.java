/*
 * Shows families by name, each row a map with a "familyName" entry, with a divider line between
 * rows. addItem appends without notifying RecyclerView, while clearItems redraws everything. A tap
 * passes the row's map to FamilySortClickListener.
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

public class FamilySortAdapter extends RecyclerView.Adapter<FamilySortAdapter.FamilySortHolder> {

    public interface FamilySortClickListener {
        void onSortSelected(Map<String, Object> item);
    }

    public final List<Map<String, Object>> items = new ArrayList<>();
    public FamilySortClickListener listener;

    public void addItem(Map<String, Object> item) {
        items.add(item);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FamilySortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FamilySortHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_family_sort, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull FamilySortHolder holder, int position) {
        Map<String, Object> item = items.get(position);
        // String.valueOf shows the text "null" when the key is missing.
        String name = String.valueOf(item.get("familyName"));
        FamilySortHolder.getNameView(holder).setText(name);

        // A divider shows on every row once there are two or more items, and is then hidden on the
        // last one. For example, with 3 items rows 0 and 1 show it and row 2 does not, and a
        // single item shows none.
        if (items.size() > 1) {
            FamilySortHolder.getDividerView(holder).setVisibility(View.VISIBLE);
        } else {
            FamilySortHolder.getDividerView(holder).setVisibility(View.GONE);
        }

        // The last-row check depends on the list size at bind time. After addItem, the row that
        // used to be last keeps its hidden divider until the caller refreshes.
        if (items.size() - 1 == position) {
            FamilySortHolder.getDividerView(holder).setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            onSortClicked(item, v);
        });

    }

    public void setListener(FamilySortClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reached only through row clicks, and calls the listener without a check, so set it before
     * any tap.
     */
    private void onSortClicked(Map item, View v) {
        listener.onSortSelected(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FamilySortHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View dividerView;

        public static TextView getNameView(FamilySortHolder holder) {
            return holder.nameView;
        }

        public static View getDividerView(FamilySortHolder holder) {
            return holder.dividerView;
        }

        public FamilySortHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_family_name);
            dividerView = itemView.findViewById(R.id.view_line_between);
        }
    }

}
