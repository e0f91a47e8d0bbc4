/*
 * Lists family members, one FamilyUser per row, with a nickname, a contact line and an avatar. The
 * list is supplied whole through setUsers, which keeps the caller's list and does not notify
 * RecyclerView, so the caller must refresh after setting or editing it. A tap hands the row's user
 * to FamilyMemberClickListener, which must be set beforehand.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ListFamilyMemberBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.FamilyMemberHolder> {
    public static class FamilyMemberHolder extends RecyclerView.ViewHolder {
        public final ListFamilyMemberBinding binding;

        public FamilyMemberHolder(ListFamilyMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills one row. The contact line falls back from phone, to email, to a hint string.
         */
        public void bind(Context context, FamilyUser user) {
            this.binding.nameText.setText(user.getNickName());
            // For example, country code "44", an empty area code and phone "7000" give "+44 7000".
            // Null parts appear as "null".
            String phoneNumber = "+" + user.getCountryCode() + user.getAreaCode() + " " + user.getPhone();
            this.binding.phoneText.setText(phoneNumber);
            // Here an empty email counts as absent. A missing phone together with a missing or
            // empty email shows the to-be-set hint.
            if (user.getPhone() == null || user.getPhone().isEmpty()) {
                if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                    this.binding.phoneText.setText(user.getEmail());
                } else {
                    this.binding.phoneText.setText(context.getString(R.string.to_be_set_hint));
                }
            }
            Glide.with(this.binding.getRoot())
                    .load(user.getAvatarUrl())
                    .signature(new ObjectKey(10))
                    .placeholder(R.drawable.img_default_avatar)
                    .into(binding.headImage);
        }
    }


    public Context context;

    /**
     * Starts with an empty list so getItemCount works before setUsers is called.
     */
    public FamilyMemberAdapter(Context context) {
        this.users = new ArrayList<>();
        this.context = context;
    }

    /**
     * Leaves both users and context null. setUsers must run before RecyclerView asks for the item
     * count, and a context is needed whenever a row falls back to the hint text.
     */
    public FamilyMemberAdapter() {

    }

    public List<FamilyUser> users;

    public void setUsers(List<FamilyUser> users) {
        this.users = users;
    }

    @NonNull
    @Override
    public FamilyMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListFamilyMemberBinding binding = ListFamilyMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FamilyMemberHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyMemberHolder holder, int position) {
        FamilyUser user = users.get(position);
        // Passes the adapter's stored context rather than the row's own, and bind uses it for the
        // hint string.
        holder.bind(context, user);
        holder.itemView.setOnClickListener(v -> {
            onUserClicked(user, v);
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public FamilyMemberClickListener listener;

    public void setListener(FamilyMemberClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reached only through row clicks, and calls the listener without a check.
     */
    private void onUserClicked(FamilyUser user, View v) {
        listener.onMemberClicked(user);
    }

    public interface FamilyMemberClickListener {
        void onMemberClicked(FamilyUser user);
    }
}
