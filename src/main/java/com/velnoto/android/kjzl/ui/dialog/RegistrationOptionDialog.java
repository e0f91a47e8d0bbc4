/*
 * Bottom-anchored dialog that offers registration by phone or by email. Each choice closes the
 * dialog and starts RegisterPhoneActivity or RegisterEmailActivity, while cancel only closes it.
 * onCreateView binds the three listeners, and onStart sizes the window.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import com.velnoto.android.kjzl.databinding.DialogRegistrationOptionBinding;
import com.velnoto.android.kjzl.ui.activity.RegisterEmailActivity;
import com.velnoto.android.kjzl.ui.activity.RegisterPhoneActivity;

import java.util.Objects;

public class RegistrationOptionDialog extends DialogFragment {

    public DialogRegistrationOptionBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRegistrationOptionBinding.inflate(inflater, container, false);

        bindClickListeners();

        return binding.getRoot();
    }

    private void bindClickListeners() {
        binding.tvCancel.setOnClickListener(this::onCloseClick);
        binding.tvRegisterPhone.setOnClickListener(this::onPhoneClick);
        binding.tvRegisterEmail.setOnClickListener(this::onEmailClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onPhoneClick(View view) {
        // Phone dismisses first and then starts the activity; email does the reverse. Both call
        // requireContext, which throws IllegalStateException if the fragment is already detached.
        dismiss();
        startActivity(new Intent(requireContext(), RegisterPhoneActivity.class));
    }

    private void onEmailClick(View view) {
        startActivity(new Intent(requireContext(), RegisterEmailActivity.class));
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // DialogAnimation sets the window's enter and exit animations.
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            layoutParams.width = screenWidth;
            // The dialog takes the full width and a third of the height. For example, a 1080 x
            // 2340 px screen gives a 1080 x 780 px window, with integer division dropping any
            // remainder.
            layoutParams.height = screenHeight / 3;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }


}
