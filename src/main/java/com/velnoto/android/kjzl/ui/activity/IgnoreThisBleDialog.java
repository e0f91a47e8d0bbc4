/*
 * Asks whether to forget the primary device: confirm blanks its stored BLE name and MAC and both
 * values passed to setSsid, then calls the listener, while cancel only dismisses. In onStart the
 * window is made as wide as the screen and half as tall, anchored at the bottom.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.app.Dialog;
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
import com.velnoto.android.kjzl.databinding.DialogIgnoreThisBleBinding;

import java.util.Objects;

import app.common.PrefsStore;
import app.listener.DeleteCallback;

/**
 * 点击"忽略此设备"时 弹出的 dialog 框
 */
public class IgnoreThisBleDialog extends DialogFragment {
    public DialogIgnoreThisBleBinding binding;
    /**
     * Receives onDelete once the stored values are cleared; the confirm path never dismisses the
     * dialog, so closing it is left to the listener.
     */
    public DeleteCallback listener;

    /**
     * Must be set before the dialog is shown; without it onConfirmClicked only dismisses the dialog.
     */
    public void setListener(DeleteCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogIgnoreThisBleBinding.inflate(inflater, container, false);

        binding.layoutDelete.setOnClickListener(this::onConfirmClicked);
        binding.layoutCancel.setOnClickListener(this::onCancelClicked);

        return binding.getRoot();
    }

    private void onConfirmClicked(View v) {
        if (listener == null) {
            dismiss();
            return;
        }
        // 点击确认时，清除主设备的蓝牙信息
        PrefsStore.getInstance().setStringValue("ble_name_of_the_primary_device", "");
        PrefsStore.getInstance().setStringValue("ble_mac_of_the_primary_device", "");

        PrefsStore.getInstance().setSsid("", "");

        listener.onDelete();
    }

    private void onCancelClicked(View v) {
        // 点击"取消"时
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when this fragment is shown as an embedded view rather than as a
        // dialog, and requireNonNull then throws a NullPointerException.
        Dialog dialog = getDialog();
        // 设置弹窗 width=屏幕宽度 height=屏幕高度*1/2
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation); // 设置进入和退出动画
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); // 设置背景为透明
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        lp.width = width;
        // For example, a 1080 x 2340 screen gives a window 1080 px wide and 1170 px tall.
        lp.height = height / 2;
        lp.gravity = Gravity.BOTTOM; // 显示在底部
        window.setAttributes(lp);
    }
}
