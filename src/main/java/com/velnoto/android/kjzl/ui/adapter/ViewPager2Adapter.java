/*
 * Supplies guide pages from a list of Guide objects and inflates the fragment_guide layout for
 * each one. The page count follows the guides list, which starts empty. Binding fetches the page's
 * Guide but sets nothing on the view.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.Guide;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导提示
 * */

public class ViewPager2Adapter extends RecyclerView.Adapter<ViewPager2Adapter.GuideViewHolder> {
    public List<Guide> guides;

    public ViewPager2Adapter() {
        // The capacity of 4 only sizes the backing array. The list still starts with zero pages.
        guides = new ArrayList<>(4);
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_guide,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
        Guide guide = guides.get(position);

    }

    @Override
    public int getItemCount() {
        return guides.size();
    }

    public static class GuideViewHolder extends RecyclerView.ViewHolder {

        public GuideViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
