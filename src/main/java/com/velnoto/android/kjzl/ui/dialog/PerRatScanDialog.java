/*
 * Shows a centered, fixed-size dialog with the per_rat_scan_hint text and two buttons. Each button
 * reports one step to the StepCallback and then closes the dialog. setListener must be called
 * before the dialog is shown, because neither click handler checks the listener for null.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.velnoto.android.kjzl.databinding.DialogPermissionRationaleBinding;

import java.util.Objects;

import app.common.DimensionUtils;
import app.listener.StepCallback;

public class PerRatScanDialog extends DialogFragment {

    public DialogPermissionRationaleBinding binding;
    public StepCallback listener;

    public void setListener(StepCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPermissionRationaleBinding.inflate(inflater, container, false);
        String text = getString(R.string.per_rat_scan_hint);
        binding.tvContent.setText(text);
        // layoutBuTongYi runs onAgreeClick, which calls onPrevious, and layoutTongYi runs
        // onRefuseClick, which calls onNextStep. If you change a binding, change its callback with
        // it.
        binding.layoutBuTongYi.setOnClickListener(this::onAgreeClick);
        binding.layoutTongYi.setOnClickListener(this::onRefuseClick);
        return binding.getRoot();
    }

    private void onAgreeClick(View view) {
        listener.onPrevious();
        dismiss();
    }

    private void onRefuseClick(View view) {
        listener.onNextStep();
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and in that case this
        // line throws NullPointerException.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background lets the layout's own shape show in place of the default
            // window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // The window is a fixed 343 x 219 dp, converted to pixels and truncated to int,
            // whatever the screen size.
            layoutParams.width = (int) DimensionUtils.dpToPx(343);
            layoutParams.height = (int) DimensionUtils.dpToPx(219);
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }


}
