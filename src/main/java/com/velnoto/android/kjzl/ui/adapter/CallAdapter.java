/*
 * Lists family users as call rows, each with a nickname, a role label, an avatar and an action
 * icon. addUser and clearUsers only change the list and do not notify RecyclerView, so the caller
 * must request a redraw afterwards. Binding picks the role label from the user type and the
 * manager flag, and loads the avatar with Glide. It wires two separate click targets: the avatar
 * reports to OnUserClickListener and the icon reports to OnUserActionListener. Both listeners are
 * called without a null check, so each must be set before its view can be tapped.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CallAdapter extends RecyclerView.Adapter<CallAdapter.UserViewHolder> {

    public List<FamilyUser> users = new ArrayList<>();
    /**
     * Context used during binding to resolve the role label strings.
     */
    public Context context;

    public CallAdapter(Context context) {
        this.context = context;
    }

    public void addUser(FamilyUser user) {
        this.users.add(user);
    }

    public void clearUsers() {
        this.users.clear();
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_call, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        FamilyUser user = users.get(position);
        UserViewHolder.getNameView(holder).setText(user.getNickName());
        // User types 1 and 2 map to two different labels. Any other value sets no text here, so a
        // recycled row keeps the label from its previous bind unless the manager check below
        // replaces it.
        if (user.getUserType() == 1) {
            UserViewHolder.getUserTypeView(holder).setText(context.getString(R.string.member_type2));
        } else if (user.getUserType() == 2) {
            UserViewHolder.getUserTypeView(holder).setText(context.getString(R.string.member_type3));
        }
        // Checked after the type, so manager status overrides it. For example, a manager with
        // userType 1 ends up showing member_type1 rather than member_type2.
        if (user.isManager()) {
            UserViewHolder.getUserTypeView(holder).setText(context.getString(R.string.member_type1));
        }
        // Every load uses the same ObjectKey(10) signature, so the cache key varies only with the
        // avatar URL. The placeholder shows until the image arrives.
        Glide.with(holder.itemView)
                .load(user.getAvatarUrl())
                .signature(new ObjectKey(10))
                .placeholder(R.drawable.img_default_avatar)
                .into(UserViewHolder.getHeadView(holder));
        // The avatar and the icon report to different listeners, so a tap on one never fires the
        // other's callback.
        UserViewHolder.getHeadView(holder).setOnClickListener(v -> onUserClicked(user, v));
        UserViewHolder.getIconView(holder).setOnClickListener(v -> onActionClicked(user, v));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }


    /**
     * Holds the row's views, looked up once by id when the row layout is inflated and then reused
     * on every rebind.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {

        public final TextView userTypeView;
        public final CircleImageView headView;
        public final TextView nameView;
        public final ImageView iconView;
        public final LinearLayout deleteLayout;

        public static TextView getNameView(UserViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getUserTypeView(UserViewHolder holder) {
            return holder.userTypeView;
        }

        public static CircleImageView getHeadView(UserViewHolder holder) {
            return holder.headView;
        }

        public static ImageView getIconView(UserViewHolder holder) {
            return holder.iconView;
        }

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            userTypeView = itemView.findViewById(R.id.tv_user_type);
            headView = itemView.findViewById(R.id.civ_head);
            nameView = itemView.findViewById(R.id.tv_user_name);
            iconView = itemView.findViewById(R.id.icon_jieting);
            deleteLayout = itemView.findViewById(R.id.layout_delete);
        }
    }

    /**
     * Receives the user whose avatar was tapped.
     */
    public OnUserClickListener userClickListener;


    public interface OnUserClickListener {
        void onUserClicked(FamilyUser user);
    }

    public void setUserClickListener(OnUserClickListener listener) {
        this.userClickListener = listener;
    }

    public final void onUserClicked(FamilyUser user, View v) {
        userClickListener.onUserClicked(user);
    }


    /**
     * Receives the user whose action icon was tapped.
     */
    public OnUserActionListener actionListener;


    public interface OnUserActionListener {
        void onUserAction(FamilyUser user);
    }

    public void setActionListener(OnUserActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public final void onActionClicked(FamilyUser user, View v) {
        actionListener.onUserAction(user);
    }
}
