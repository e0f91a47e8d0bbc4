/*
 * Shows a centered, fixed-size dialog with the permission_rationale_hint text and two buttons.
 * Each button reports one step to a StepCallback and then dismisses the dialog. The listener is
 * set through setListener and must be present before either button is tapped, because both
 * handlers call it directly.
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

public class PermissionRationaleDialog extends DialogFragment {

    public DialogPermissionRationaleBinding binding;
    public StepCallback listener;

    public void setListener(StepCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPermissionRationaleBinding.inflate(inflater, container, false);
        String text = getString(R.string.permission_rationale_hint);
        binding.tvContent.setText(text);
        // A click on layoutBuTongYi calls onPrevious, through onAgreeClick. A click on
        // layoutTongYi calls onNextStep, through onRefuseClick.
        binding.layoutBuTongYi.setOnClickListener(this::onAgreeClick);
        binding.layoutTongYi.setOnClickListener(this::onRefuseClick);
        return binding.getRoot();
    }

    private void onAgreeClick(View view) {
        // The listener is notified before dismiss(), so its step runs while this dialog is still
        // showing.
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
        // Fails at once with NullPointerException when there is no dialog, for example when the
        // fragment is not shown as a dialog.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // The size is fixed at 343 x 219 dp, converted to pixels by DimensionUtils, and the
            // window is centered on the screen.
            layoutParams.width = (int) DimensionUtils.dpToPx(343);
            layoutParams.height = (int) DimensionUtils.dpToPx(219);
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }


}
