/*
 * Drives a share panel that lists ShareApp entries, each shown as a round icon and a name. How
 * much room a row takes depends on its entry's show flag: shown entries get a fixed width and
 * start margin, and hidden ones collapse to zero width and become invisible. showMoreApps reveals
 * hidden entries in batches and redraws. Tapping a row passes its package name to the
 * AppClickListener.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.bean.ShareApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 聚合分享面板
 * */

public class ShareAppAdapter extends RecyclerView.Adapter<ShareAppAdapter.ViewHolder> {
    /**
     * Stored by reference in the constructor, so showMoreApps changes the show flags on the
     * caller's own ShareApp objects.
     */
    public List<ShareApp> apps;
    public Context context;
    public String placeholder = "";
    public AppClickListener listener;
    public String mode;
    public String tag;

    public ShareAppAdapter(List<ShareApp> apps, Context context,String mode,String tag) {
        this.apps = apps;
        this.context = context;
        this.mode = mode;
        this.tag = tag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShareApp app = apps.get(position);
        holder.appName.setText(app.getName());
        holder.appIcon.setImageDrawable(app.getIcon());

        // Assumes the params are RecyclerView.LayoutParams, which RecyclerView gives its children.
        // They are changed in place and then set back so the new size is applied.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if(app.isShow()){
            DisplayMetrics metrics = holder.itemView.getResources().getDisplayMetrics();
            // 48dp width and 16dp start margin are converted to pixels using the screen density.
            // For example, at density 2.0 they become 96 px and 32 px.
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,48,metrics);
            layoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16,metrics));
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setVisibility(View.VISIBLE);
        }else {
            // Zero width and zero margin make a hidden entry take no room. INVISIBLE on its own
            // would still reserve the entry's space.
            layoutParams.width = 0;
            layoutParams.setMarginStart(0);
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(v ->onAppClick(app,v));

    }

    @SuppressLint("NotifyDataSetChanged")
    public void showMoreApps() {
        int count = 0;
        for(int i = 0; i<apps.size(); i++){
            if(!apps.get(i).isShow()){
                apps.get(i).setShow(true);
                count++;
            }
            if(count >= 5) break;
        }
        if(count == 0){
            apps.get(apps.size()-1).setShow(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public void setOnAppClickListener(AppClickListener listener) {
        this.listener = listener;
    }






    /**
     * 接口相关
     * */
    public interface AppClickListener {
        void onAppClick(String pkgName);
    }
    /**
     * Sends only the tapped entry's package name to the listener. The view is not passed on.
     */
    public final void onAppClick(ShareApp shareApp, View view) {
        this.listener.onAppClick(shareApp.getPackageName());
    }



    /**
     * ViewHolder 相关
     * */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView appName;
        public CircleImageView appIcon;
        public LinearLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            appIcon = itemView.findViewById(R.id.app_icon);
            rootLayout = itemView.findViewById(R.id.layout_root);
        }
    }


}
