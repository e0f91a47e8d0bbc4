/*
 * Lists families as selectable rows, each a string map read for "familyName", "familyId" and
 * "selected". Rows are appended one at a time with addItem, which sends no change notice, so the
 * caller must notify the adapter after adding. Binding writes the name, highlights a selected row
 * and shows its selection image. A tap hands the name and id to the OnFamilyNameClickListener set
 * through setListener.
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

public class FeedbackFamilyNameAdapter extends RecyclerView.Adapter<FeedbackFamilyNameAdapter.FamilyNameHolder> {

    public final List<Map<String, String>> items = new ArrayList<>();

    public OnFamilyNameClickListener listener;

    @NonNull
    @Override
    public FamilyNameHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int viewType) {
        return new FamilyNameHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_feedback_family_name, viewGroup, false));
    }

    /**
     * Appends without notifying, so a batch of families can be added before the caller triggers a
     * single refresh.
     */
    public void addItem(Map<String, String> items) {
        this.items.add(items);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackFamilyNameAdapter.FamilyNameHolder holder,
                                 int position) {

      Map<String, String> mapItem = items.get(position);
        String familyName = mapItem.get("familyName");
        String familyId = mapItem.get("familyId");
        // A missing value, or any value other than "true" in some letter case, counts as
        // unselected.
        boolean isSelected = Boolean.parseBoolean(mapItem.get("selected"));

        FamilyNameHolder.getTitleView(holder).setText(familyName);
        // Both branches reset the colour and the image visibility, because the holder may be
        // reused from a row in the other state.
        if (isSelected) {
            FamilyNameHolder.getTitleView(holder).setTextColor(Color.parseColor("#F9873A"));
            FamilyNameHolder.getSelectedView(holder).setVisibility(View.VISIBLE);
        } else {
            FamilyNameHolder.getTitleView(holder).setTextColor(Color.parseColor("#333333"));
            FamilyNameHolder.getSelectedView(holder).setVisibility(View.GONE);
        }

      // The name and id are captured on each bind, so a recycled holder reports the family it
      // currently shows.
      holder.itemView.setOnClickListener(view -> onItemClick(familyName,familyId,view));
    }


    /**
     * Calls the listener without a null check, so setListener must run before the first tap.
     */
    private void onItemClick(String familyName,String familyId, View view) {
        listener.onFamilyNameSelected(familyName,familyId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnFamilyNameClickListener {
        void onFamilyNameSelected(String familyName, String familyId);
    }

    public void setListener(OnFamilyNameClickListener listener) {
        this.listener = listener;
    }

    public static class FamilyNameHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView selectedView;


        public FamilyNameHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            selectedView = itemView.findViewById(R.id.img_selected);
        }

        public static TextView getTitleView(FamilyNameHolder holder) {
            return holder.titleView;
        }

        public static ImageView getSelectedView(FamilyNameHolder holder) {
            return holder.selectedView;
        }
    }
}
