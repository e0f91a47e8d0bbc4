/*
 * Shows selectable sites, each a map with a name, formatted address and site id, and marks the one
 * whose id equals selectedSiteId. setSites replaces the list and setSelectedSiteId moves the mark,
 * and each of these redraws every row. The holder fills each row and gives the first row a
 * different background. A tap passes the row's map to the SiteClickListener.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ListSiteBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.SiteViewHolder> {
    /**
     * Replaced by reference in setSites. It starts empty so getItemCount works before any data
     * arrives.
     */
    public List<Map<String,Object>> sites;
    /**
     * Compared with each row's siteId. Each change is followed by a full refresh, so both the old
     * and the new selected rows redraw.
     */
    public String selectedSiteId;
    public SiteClickListener listener;

    public SiteAdapter() {
        selectedSiteId = "";
        this.sites = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSites(List<Map<String,Object>> sites){
        this.sites = sites;
        notifyDataSetChanged();
    }
    public void setSelectedSiteId(String selectedSiteId){
        this.selectedSiteId = selectedSiteId;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListSiteBinding binding = ListSiteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SiteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder holder, int position) {
        Map<String,Object> site = sites.get(position);
        holder.bind(site, selectedSiteId,position);
        holder.itemView.setOnClickListener(v -> onSiteClick(site,v));
    }

    private void onSiteClick(Map<String,Object> site,View view) {
        this.listener.onSiteClick(site);
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    public void setOnSiteClickListener(SiteClickListener listener){
        this.listener = listener;
    }
    public interface SiteClickListener{
        void onSiteClick(Map<String,Object> site);
    }



    public static class SiteViewHolder extends RecyclerView.ViewHolder {
        public ListSiteBinding binding;

        public SiteViewHolder(ListSiteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Values are cast to String, so each key must hold a String or be absent. siteId must be
         * present because equals is called on it. The selected icon needs an exact id match.
         * Position 0 gets shape_site_0_layout and every other row gets shape_site_1_layout, and
         * both branches set a background because holders are recycled across positions.
         */
        public void bind(Map<String,Object> site, String selectedSiteId, int position) {
            String name = (String)site.get("name");
            String address = (String)site.get("formatAddress");
            String siteId = (String)site.get("siteId");
            binding.nameText.setText(name);
            binding.addressText.setText(address);
            if(siteId.equals(selectedSiteId)){
                binding.selectedImage.setImageResource(R.drawable.img_inspected_true);
            }else {
                binding.selectedImage.setImageResource(R.drawable.img_inspected_false);
            }

            if(position == 0){
                binding.container.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.shape_site_0_layout));
            }else {
                binding.container.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.shape_site_1_layout));
            }
        }
    }
}
