/*
 * Shows a bottom-sheet dialog that asks the user to confirm ignoring a device. The confirm area
 * runs a caller-supplied FinishCallback, and the cancel area just dismisses. The caller must call
 * setCallback before the dialog's view is created; otherwise onCreateView dismisses and renders
 * nothing. The same happens after the system rebuilds the fragment through the no-argument
 * constructor. onStart then sizes the window to the full screen width and half the screen height,
 * pinned to the bottom edge.
 */
package com.velnoto.android.kjzl.ui.activity;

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
import com.velnoto.android.kjzl.databinding.DialogIgnoreThisDeviceBinding;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import app.listener.FinishCallback;

public class IgnoreThisDeviceDialog extends DialogFragment {

    public DialogIgnoreThisDeviceBinding binding;
    public String deviceSn;
    public String deviceName;
    public FinishCallback callback;

    public IgnoreThisDeviceDialog() {
    }

    public IgnoreThisDeviceDialog(String deviceSn, String deviceName) {
        this.deviceSn = deviceSn;
        this.deviceName = deviceName;
    }

    /**
     * Runs the callback without calling dismiss here, so the dialog stays open unless the callback
     * closes it.
     */
    private void onConfirmClick(View view) {
        callback.onFinish();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 设置回调
     *
     * @param callback 确认时的回调
     */
    public void setCallback(FinishCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (callback == null) {
            // Recreated by the system without a callback; close instead of rendering.
            dismiss();
            return null;
        }
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // view itself.
        binding = DialogIgnoreThisDeviceBinding.inflate(inflater, container, false);

        binding.layoutDelete.setOnClickListener(this::onConfirmClick);
        binding.layoutCancel.setOnClickListener(this::onCancelClick);

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws NullPointerException if there is no dialog at this point, and a dialog without a
        // window skips all of the styling below.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation); // 动画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 透明背景，圆角
            WindowManager.LayoutParams params = window.getAttributes();
            // 获取屏幕的宽高
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int deviceWidth = metrics.widthPixels;
            int deviceHeight = metrics.heightPixels;
            // 宽度为屏幕宽度
            params.width = deviceWidth;
            // 高度为屏幕高度的一半
            params.height = deviceHeight / 2;
            // With the full width and half height set above, a 1080x2400 screen yields a 1080x1200
            // window sitting on the bottom edge.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
