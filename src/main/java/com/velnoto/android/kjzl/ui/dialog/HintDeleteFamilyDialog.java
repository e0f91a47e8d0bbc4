/*
 * Confirmation dialog for deleting a family: cancel closes it, while confirm only calls the
 * SkipCallback and leaves the dialog open for the caller to close. Its window is transparent,
 * screen-wide, a fixed height and centered.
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

import com.velnoto.android.kjzl.databinding.DialogHintDeleteFamilyBinding;

import java.util.Objects;

import app.common.DimensionUtils;
import app.listener.SkipCallback;

/**
 * 删除家庭确认弹窗
 */
public class HintDeleteFamilyDialog extends DialogFragment {

    public DialogHintDeleteFamilyBinding binding;


    /**
     * Called directly on confirm, so it must be set before the confirm button is tapped.
     */
    public SkipCallback listener;

    public void setListener(SkipCallback listener) {
        this.listener = listener;
    }

    // ======================== 生命周期与初始化 ========================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogHintDeleteFamilyBinding.inflate(inflater, container, false);
        // 绑定核心操作点击
        binding.layoutCancel.setOnClickListener(this::onCancelClick);
        binding.layoutSure.setOnClickListener(this::onConfirmClick);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Full screen width, with a height from dpToPx(219) truncated to an int.
        wlp.width = metrics.widthPixels;
        wlp.height = (int) DimensionUtils.dpToPx(219F);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }

    // ======================== 点击交互 ========================

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // No dismiss follows; the callback's owner decides whether and when the dialog closes.
        listener.onSkip();
    }
}
