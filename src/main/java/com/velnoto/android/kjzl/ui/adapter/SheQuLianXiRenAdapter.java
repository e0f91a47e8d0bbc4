/*
 * Lists FamilyUser contacts with an avatar, nickname and phone number, separated by divider lines.
 * Users are added one at a time or cleared, and each change refreshes the whole list. Tapping a
 * row hands that FamilyUser to the UserClickListener. The Context constructor creates the list and
 * stores the context that binding needs for the hint text.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SheQuLianXiRenAdapter extends RecyclerView.Adapter<SheQuLianXiRenAdapter.SheQuLianXiRenHolder> {
    public List<FamilyUser> users;
    public Context context;
    public UserClickListener listener;

    /**
     * Leaves users and context null. Only the Context constructor creates the list and stores the
     * context.
     */
    public SheQuLianXiRenAdapter() {
    }

    public SheQuLianXiRenAdapter(Context context) {
        this.context = context;
        this.users = new ArrayList<>();
    }

    public void addUser(FamilyUser familyUser){
        this.users.add(familyUser);
        notifyDataSetChanged();
    }
    public void clear(){
        this.users.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SheQuLianXiRenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SheQuLianXiRenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_she_qu_lian_xi_ren, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SheQuLianXiRenHolder holder, int position) {
        FamilyUser user = users.get(position);

        // Glide loads the avatar into the circular view and shows the default avatar until it
        // arrives. Every load adds the same constant ObjectKey(10) signature to Glide's cache key.
        Glide.with(holder.itemView).load(user.getAvatarUrl()).signature(new ObjectKey(10)).placeholder(R.drawable.img_default_avatar).into(holder.headView);
        holder.nameView.setText(user.getNickName());
        // Joins "+", country code, area code, a space, then the number. For example, 86, 10 and
        // 12345678 give "+8610 12345678".
        String phone = "+"+user.getCountryCode()+user.getAreaCode()+" "+user.getPhone();
        holder.phoneView.setText(phone);
        // When the phone is empty, the composed text is replaced by the to-be-set hint. getPhone
        // must return non-null here, because isEmpty is called on it.
        if(user.getPhone().isEmpty()) holder.phoneView.setText(context.getString(R.string.to_be_set_hint));
        holder.itemView.setOnClickListener(v -> onUserClick(user,v));

       // Only the last row hides its divider. The else branch is needed because a recycled view
       // may come from a row that used to be last.
       if(position == users.size()-1){
           holder.lineView.setVisibility(View.GONE);
       }else {
           holder.lineView.setVisibility(View.VISIBLE);
       }
    }


    @Override
    public int getItemCount() {
        return users.size();
    }



    /**
     * 接口部分
     * */
    public interface UserClickListener {
        void onUserClick(FamilyUser item);
    }
    public void setOnUserClickListener(UserClickListener listener) {
        this.listener = listener;
    }
    private void onUserClick(FamilyUser user,View view) {
        this.listener.onUserClick(user);
    }



    /**
     * 窗口持有者部分
     * */
    public static class SheQuLianXiRenHolder extends RecyclerView.ViewHolder {
        public CircleImageView headView;
        public TextView nameView,phoneView;
        public View lineView;

        public SheQuLianXiRenHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.head_civ);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone_number);
            lineView = itemView.findViewById(R.id.view_line_between);
        }
    }
}
