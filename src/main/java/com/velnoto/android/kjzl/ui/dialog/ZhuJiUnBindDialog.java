/*
 * Centred confirmation dialog with cancel and confirm actions. Cancel closes it. Confirm only
 * calls the FinishCallback and leaves the dialog open, so any closing after confirmation must come
 * from outside this class.
 */
package com.velnoto.android.kjzl.ui.dialog;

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

import com.velnoto.android.kjzl.databinding.DialogZhujiUnbindBinding;

import java.util.Objects;

import app.listener.FinishCallback;

import app.common.DimensionUtils;

public class ZhuJiUnBindDialog extends DialogFragment {

    /**
     * Must be set with setListener before confirm is tapped, or the click does
     * nothing.
     */
    public FinishCallback listener;

    public DialogZhujiUnbindBinding binding;

    // 构造函数
    public ZhuJiUnBindDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogZhujiUnbindBinding.inflate(inflater, container, false);
        binding.layoutCancel.setOnClickListener(this::onCloseClick);
        binding.layoutSure.setOnClickListener(this::onConfirmClick);
        return binding.getRoot();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Unlike cancel, confirm never calls dismiss, so each further tap calls onFinish again.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels; // 获取屏幕宽度
        params.width = width;
        // Full screen width and a fixed 191 dp height, centred on screen; the transparent
        // background replaces the default dialog window background.
        params.height = (int) DimensionUtils.dpToPx(191);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setListener(FinishCallback listener) {
        this.listener = listener;
    }
}
