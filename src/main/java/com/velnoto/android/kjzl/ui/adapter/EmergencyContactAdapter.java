/*
 * Lists emergency contacts and shows each one's name, a contact line, an avatar and a check mark.
 * Each entry is an EmergencyContact that wraps a FamilyUser plus a checked flag. addContact and
 * clear redraw the whole list, while setContactChecked changes one entry's flag and redraws only
 * that row. A tap reports the row's bound checked state, the entry and its position to
 * ContactClickListener. The adapter never toggles the flag itself, so a change appears only once
 * setContactChecked is called.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ListEmergencyContactBinding;
import com.velnoto.android.kjzl.logic.model.bean.EmergencyContact;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContactAdapter extends RecyclerView.Adapter<EmergencyContactAdapter.EmergencyContactHolder> {

    /**
     * Ordered backing list whose indices are the positions used by setContactChecked and by the
     * click callback.
     */
    public List<EmergencyContact> contacts;
    public Context context;

    public EmergencyContactAdapter(Context context) {
        this.contacts = new ArrayList<>();
        this.context = context;
    }

    /**
     * Leaves context null, in which case onBindViewHolder falls back to the row view's own
     * context.
     */
    public EmergencyContactAdapter() {
        this.contacts = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addContact(EmergencyContact contact) {
        contacts.add(contact);
        notifyDataSetChanged();
    }


    /**
     * index must be a valid position in contacts, or List.get throws IndexOutOfBoundsException
     * before any redraw.
     */
    public void setContactChecked(int index, boolean checked) {
        contacts.get(index).setChecked(checked);
        notifyItemChanged(index);
    }


    public void clear() {
        this.contacts.clear();
        notifyDataSetChanged();
    }

    public static class EmergencyContactHolder extends RecyclerView.ViewHolder {
        public final ListEmergencyContactBinding binding;

        public EmergencyContactHolder(ListEmergencyContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Context context, boolean checked, FamilyUser contact) {
            this.binding.nameText.setText(contact.getNickName());
            // Built before any check. For example, country code "44", an empty area code and phone
            // "7000" give "+44 7000". Null parts are written as "null" by string concatenation.
            String phoneNumber = "+" + contact.getCountryCode() + contact.getAreaCode() + " " + contact.getPhone();
            this.binding.phoneText.setText(phoneNumber);
            // With no phone, the line first shows the to-be-set hint, which is then replaced by
            // the email whenever the email is non-null, even if it is empty.
            if (contact.getPhone() == null || contact.getPhone().isEmpty()) {
                this.binding.phoneText.setText(context.getString(R.string.to_be_set_hint));
                if (contact.getEmail() != null) {
                    this.binding.phoneText.setText(contact.getEmail());
                }
            }
            Glide.with(this.binding.getRoot())
                    .load(contact.getAvatarUrl())
                    .signature(new ObjectKey(10))
                    .placeholder(R.drawable.img_default_avatar)
                    .into(binding.headImage);
            // Both states set the visibility explicitly, so a recycled row never keeps a stale
            // check mark.
            binding.checkedImage.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }


    @NonNull
    @Override
    public EmergencyContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListEmergencyContactBinding binding = ListEmergencyContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EmergencyContactHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EmergencyContactHolder holder, int position) {
        EmergencyContact emergencyContact = contacts.get(position);
        FamilyUser contact = emergencyContact.getFm();
        // The checked flag is read at bind time and captured in the click lambda, so a click
        // reports the state as of the last bind.
        boolean checked = emergencyContact.isChecked();
        holder.bind(context != null ? context : holder.itemView.getContext(), checked, contact);
        holder.itemView.setOnClickListener(v -> {
            // The captured position is the bind-time one. addContact and clear redraw everything,
            // and setContactChecked rebinds its row, so these rows get fresh values after those
            // calls.
            onContactClicked(checked, emergencyContact, position, v);
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public ContactClickListener listener;

    public void setListener(ContactClickListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener without a check, so it must be set before rows can be tapped.
     */
    public final void onContactClicked(boolean checked, EmergencyContact contact, int position, View v) {
        listener.onContactClicked(checked, contact, position);
    }


    public interface ContactClickListener {

        void onContactClicked(boolean checked, EmergencyContact contact, int position);
    }
}
