/*
 * Bottom dialog that shows a family member's phone number and, on confirm, hands it to the system
 * phone app. The user comes from the constructor and is kept in a final field. The no-argument
 * constructor leaves it null, and onCreateView then closes the dialog instead of inflating. When a
 * user is present, onCreateView fills the number label and wires the cancel and call rows. onStart
 * then sizes the window to full width and a third of the screen height, anchored to the bottom.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogCallBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;

import java.util.Objects;

public class CallDialog extends DialogFragment {

    /**
     * Set in onCreateView and stays null when the dialog closes early, so the label and click
     * helpers may only run after inflation.
     */
    public DialogCallBinding binding;
    /**
     * Supplies country code, area code and phone to both the label and the call URI, so the two
     * show the same digit string.
     */
    public final FamilyUser familyUser;

    /**
     * The fragment framework re-creates dialogs through this public no-argument constructor, which
     * yields a null user.
     */
    public CallDialog() {
        this(null);
    }

    public CallDialog(FamilyUser familyUser) {
        this.familyUser = familyUser;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int displayWidth = displayMetrics.widthPixels;
            int displayHeight = displayMetrics.heightPixels;
            layoutParams.width = displayWidth;
            // Integer division: a display 2400 px tall gives an 800 px window, and any remainder
            // is dropped.
            layoutParams.height = displayHeight / 3;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showPhoneNumber() {
        // The parts are joined with no separators, e.g. country code 44, area code 20 and phone
        // 7946 give the call label followed by " +44207946".
        binding.tvPhoneNumber.setText(getString(R.string.call_action) + " +" + familyUser.getCountryCode() + familyUser.getAreaCode() + familyUser.getPhone());
        // The full label is written first and replaced here when no phone is stored, so a null or
        // empty phone shows the call label and a dash instead of a bare plus sign or the text
        // null.
        if (familyUser.getPhone() == null || familyUser.getPhone().isEmpty()) {
            binding.tvPhoneNumber.setText(getString(R.string.call_action) + "-");
        }
    }

    private void bindClickListeners() {
        binding.layoutCancel.setOnClickListener(this::onCloseClicked);
        binding.layoutCall.setOnClickListener(this::onCallClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onCallClicked(View view) {
        try {
            // With no phone, ACTION_DIAL with a bare tel: URI only opens the dialer with an empty
            // number and places no call.
            if (familyUser.getPhone() == null || familyUser.getPhone().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"));
                startActivity(intent);
            } else {
                String uri = "tel:" + "+" + familyUser.getCountryCode() + familyUser.getAreaCode() + familyUser.getPhone();
                // ACTION_CALL places the call directly, which Android allows only when the app
                // holds the CALL_PHONE permission; otherwise startActivity throws a
                // SecurityException, the catch below logs it, and dismiss is skipped so the dialog
                // stays open.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            }
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (familyUser == null) {
            // Recreated by the system without a user to call; close instead of rendering.
            dismiss();
            return null;
        }
        this.binding = DialogCallBinding.inflate(inflater, container, false);
        showPhoneNumber();
        bindClickListeners();
        return this.binding.getRoot();
    }

}
