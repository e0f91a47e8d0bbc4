/*
 * Shows a centered explanation built from the permission-rationale layout, with the microphone
 * hint text, and reports the user's choice through a StepCallback. layoutBuTongYi goes to
 * onAllowClick, which calls onPrevious. layoutTongYi goes to onDenyClick, which calls onNextStep.
 * Both handlers then close the dialog.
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

import app.listener.StepCallback;

import app.common.DimensionUtils;

public class PerRatMicrophoneDialog extends DialogFragment {

    public DialogPermissionRationaleBinding binding;
    /**
     * Must be set before either button is tapped, because both handlers call it without a null
     * check.
     */
    public StepCallback listener;

    public void setListener(StepCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogPermissionRationaleBinding.inflate(inflater, container, false);
        // 设置文本内容
        String content = getString(R.string.per_rat_microphone_hint);
        binding.tvContent.setText(content);
        // 设置不同意按钮点击事件
        binding.layoutBuTongYi.setOnClickListener(this::onAllowClick);
        // 设置同意按钮点击事件
        binding.layoutTongYi.setOnClickListener(this::onDenyClick);
        return binding.getRoot();
    }

    private void onAllowClick(View view) {
        listener.onPrevious();
        dismiss();
    }

    private void onDenyClick(View view) {
        listener.onNextStep();
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();

        // If getWindow returns null, the dialog keeps its default background and size.
        if (window != null) {
            // 设置背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 获取屏幕的宽度
            int screenWidth = getResources().getDisplayMetrics().widthPixels;

            // 设置Dialog的宽度和高度
            WindowManager.LayoutParams params = window.getAttributes();
            // Uses a fixed size of 343 by 219 dp, centered; the display width read above is not
            // used to set the size.
            params.width = (int) DimensionUtils.dpToPx(343f);
            params.height = (int) DimensionUtils.dpToPx(219f);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }
}
