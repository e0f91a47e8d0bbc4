/*
 * Shows a centered confirmation with cancel and unbind actions. Cancel only closes the dialog;
 * unbind calls the FinishCallback set through setListener and leaves the dialog open.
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

import com.velnoto.android.kjzl.databinding.DialogLeidaUnbindBinding;

import java.util.Objects;

import app.listener.FinishCallback;

import app.common.DimensionUtils;

public class LeidaUnBindDialog extends DialogFragment {

    public DialogLeidaUnbindBinding binding;
    /**
     * Must be set before the unbind action is tapped, because onUnbindClick calls it without a
     * null check.
     */
    public FinishCallback listener;

    public void setListener(FinishCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogLeidaUnbindBinding.inflate(inflater, container, false);
        // 设置取消按钮点击事件
        binding.cancelLayout.setOnClickListener(this::onCancelClick);
        // 设置解绑按钮点击事件
        binding.sureLayout.setOnClickListener(this::onUnbindClick);
        return binding.getRoot();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Does not call dismiss, so the dialog stays on screen after onFinish returns unless something
     * else closes it.
     */
    private void onUnbindClick(View view) {
        listener.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();

        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置Dialog的宽度和高度
        WindowManager.LayoutParams params = window.getAttributes();
        // Uses the full display width, a height of 191 dp and centered placement, on top of the
        // transparent window background set just above.
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) DimensionUtils.dpToPx(191f);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
