/*
 * Shows a strip of member avatars from MoreCallInfo entries, with the first position handled
 * differently from the rest. Position 0 shows a fixed image chosen by its device model, after
 * cancelling any pending image load on the recycled view. Other positions load avatarUrl with a
 * placeholder and show or hide their frame and inner layout according to joinStatus. setItems
 * replaces the whole list and refreshes everything, while updateAvatar changes one entry's URL and
 * redraws only that row.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.MoreCallInfo;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多成员列表
 */
public class MoreUserAdapter extends RecyclerView.Adapter<MoreUserAdapter.MoreUserViewHolder> {
    /**
     * Public list. setItems, clear and updateAvatar are the methods here that notify the
     * RecyclerView after changing it.
     */
    public List<MoreCallInfo> items = new ArrayList<>();

    @NonNull
    @Override
    public MoreUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_more_user, parent, false);
        return new MoreUserViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged", "CheckResult"})
    @Override
    public void onBindViewHolder(@SuppressLint("RecyclerView") @NonNull MoreUserViewHolder holder, int position) {
        MoreCallInfo item = items.get(position);
        String deviceModel = item.getDeviceModel();
        int joinStatus = item.getJoinStatus();
        String avatarUrl = item.getAvatarUrl();
        if(position == 0) {
            MoreUserViewHolder.getFrame(holder).setVisibility(View.VISIBLE);
            MoreUserViewHolder.getLayout(holder).setVisibility(View.GONE);

            // Clearing first stops an avatar request started while this view showed another
            // position from finishing later and overwriting the device image.
            Glide.with(holder.itemView.getContext()).clear(MoreUserViewHolder.getAvatar(holder));
            // Only an SC01 model gets img_msg_zhuji, and every other model string gets
            // img_msg_leida. A null model throws NullPointerException at this equals call.
            if (deviceModel.equals(ChildDeviceType.SC01.getDeviceModel())) {
                MoreUserViewHolder.getAvatar(holder).setImageResource(R.drawable.img_msg_zhuji);
            } else {
                MoreUserViewHolder.getAvatar(holder).setImageResource(R.drawable.img_msg_leida);
            }
        } else {
            // The frame is reset to VISIBLE first because a recycled row may have been hidden by
            // joinStatus 2. Status 0 shows the inner layout, 1 hides it and 2 hides the whole
            // frame. Any other value leaves the inner layout as the last bind set it.
            MoreUserViewHolder.getFrame(holder).setVisibility(View.VISIBLE);
            if (joinStatus == 0) {
                MoreUserViewHolder.getLayout(holder).setVisibility(View.VISIBLE);
            } else if (joinStatus == 1) {
                MoreUserViewHolder.getLayout(holder).setVisibility(View.GONE);
            } else if (joinStatus == 2) {
                MoreUserViewHolder.getFrame(holder).setVisibility(View.GONE);
            }

            // Loads avatarUrl into the circular avatar, showing img_default_avatar while the load
            // is pending.
            Glide.with(holder.itemView.getContext()).load(avatarUrl)
                    .placeholder(R.drawable.img_default_avatar).into(MoreUserViewHolder.getAvatar(holder));
        }
    }

    /**
     * Changes only the first entry whose userId equals the given id and redraws that single row.
     * If no entry matches, nothing happens. A null userId throws at equals.
     */
    public void updateAvatar(String userId, String avatarUrl) {
        for (int i = 0; i < items.size(); i++) {
            if(userId.equals(items.get(i).getUserId())) {
                items.get(i).setAvatarUrl(avatarUrl);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<MoreCallInfo> newItems) {
        // The elements are copied into the existing list, so adding to or removing from newItems
        // afterwards does not reach the adapter.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three views once per holder, so binding does not repeat findViewById.
     */
    public static class MoreUserViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;
        public final LinearLayout layoutOne;
        public final FrameLayout frameOne;

        public MoreUserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img_one);
            layoutOne = itemView.findViewById(R.id.layout_one);
            frameOne = itemView.findViewById(R.id.fra_layout_one);
        }

        public static FrameLayout getFrame(MoreUserViewHolder holder) {
            return holder.frameOne;
        }

        public static LinearLayout getLayout(MoreUserViewHolder holder) {
            return holder.layoutOne;
        }

        public static CircleImageView getAvatar(MoreUserViewHolder holder) {
            return holder.avatarView;
        }
    }
}
