/*
 * A centered confirmation dialog with cancel and confirm buttons; each calls the matching
 * ConfirmDialogCallback method and then closes the dialog. setCallback must be called before the
 * dialog is shown, since both handlers use the callback without a null check. onStart spans the
 * dialog across the full screen width at a fixed 191 dp height on a transparent background.
 */
package com.velnoto.android.kjzl.ui.dialog;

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

import com.velnoto.android.kjzl.databinding.DialogBackSaveBinding;

import java.util.Objects;

import app.listener.ConfirmDialogCallback;

import app.common.DimensionUtils;

public class BackSaveDialog extends DialogFragment {

    public DialogBackSaveBinding binding;

    public ConfirmDialogCallback callback;

    public void setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBackSaveBinding.inflate(inflater, container, false);

        binding.layoutCancel.setOnClickListener(this::onCancelClicked);
        binding.layoutSure.setOnClickListener(this::onConfirmClicked);


        return binding.getRoot();
    }

    private void onCancelClicked(View view){
        // The callback runs before dismiss, so the host reacts while the dialog is still attached.
        callback.onCancel();
        dismiss();
    }

    private void onConfirmClicked(View view){
        callback.onConfirm();
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidthSize = metrics.widthPixels;
        // Width is the display width in pixels, while height is converted from dp. The dialog
        // therefore widens with the screen but keeps the same physical height.
        int screenHeightSize = (int) DimensionUtils.dpToPx(191);

        params.width = screenWidthSize;
        params.height = screenHeightSize;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
