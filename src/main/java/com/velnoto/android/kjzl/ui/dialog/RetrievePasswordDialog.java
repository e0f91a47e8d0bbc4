/*
 * Bottom-anchored dialog that offers password recovery by phone or by email. Each choice closes
 * the dialog and opens RetrievePasswordPhoneActivity or RetrievePasswordEmailActivity, while
 * cancel only closes it. Listeners are attached in onCreateView. onStart makes the window full
 * width and a third of the screen high, anchored at the bottom.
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
import com.velnoto.android.kjzl.databinding.DialogRetrievePasswordBinding;
import com.velnoto.android.kjzl.ui.activity.RetrievePasswordEmailActivity;
import com.velnoto.android.kjzl.ui.activity.RetrievePasswordPhoneActivity;

import java.util.Objects;

public class RetrievePasswordDialog extends DialogFragment {

    public DialogRetrievePasswordBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRetrievePasswordBinding.inflate(inflater, container, false);
        // Must come after inflate, because the listeners are attached to the binding's views.
        bindClickListeners();
        return binding.getRoot();
    }

    private void bindClickListeners() {
        binding.tvCancel.setOnClickListener(this::onCloseClick);
        binding.tvRetrievePhone.setOnClickListener(this::onPhoneClick);
        binding.tvRetrieveEmail.setOnClickListener(this::onEmailClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onPhoneClick(View view) {
        // Here dismiss comes before startActivity; in onEmailClick it comes after. requireContext
        // throws IllegalStateException if the fragment is detached.
        dismiss();
        startActivity(new Intent(requireContext(), RetrievePasswordPhoneActivity.class));
    }

    private void onEmailClick(View view) {
        startActivity(new Intent(requireContext(), RetrievePasswordEmailActivity.class));
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Throws NullPointerException when the fragment has no dialog. A null window only skips
        // the styling.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            // 设置对话框窗口的背景为一个透明的ColorDrawable，允许我们看到背景内容
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            layoutParams.width = screenWidth;
            // Example: on a 720 x 1600 px screen the window is 720 x 533 px, because 1600 / 3
            // truncates to 533.
            layoutParams.height = screenHeight / 3;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }


}
