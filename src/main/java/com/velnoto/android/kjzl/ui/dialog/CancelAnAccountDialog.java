/*
 * Bottom dialog that asks the user to confirm an account action. The cancel text only closes it,
 * while the log-out text closes it and then notifies the RetryCallback given through setCallback.
 * Listeners are attached in onCreateView. onStart sizes the window to full screen width and a
 * third of the screen height at the bottom edge.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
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
import com.velnoto.android.kjzl.databinding.DialogCancelAnAccountBinding;

import java.util.Objects;

import app.listener.RetryCallback;

public class CancelAnAccountDialog extends DialogFragment {

    public DialogCancelAnAccountBinding binding;
    /**
     * Precondition: set through setCallback before the dialog is shown, because onConfirmClicked
     * calls it unconditionally. It is not kept across re-creation.
     */
    public RetryCallback callback;

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // dismiss is requested first, so the dialog is already closing when onRetry starts
        // whatever follow-up work the caller attached.
        dismiss();
        callback.onRetry();
    }

    public void setCallback(RetryCallback callback) {
        this.callback = callback;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogCancelAnAccountBinding.inflate(inflater, container, false);
        binding.tvCancel.setOnClickListener(this::onCloseClicked);
        binding.tvLogOut.setOnClickListener(this::onConfirmClicked);
        return binding.getRoot();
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
            // Integer third of the screen height, e.g. a display 1920 px tall gives a 640 px
            // window.
            layoutParams.height = displayHeight / 3;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }
}
