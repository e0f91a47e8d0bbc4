/*
 * Shows a bottom sheet with cancel and log-out actions. Log-out asks the sheet to close and then
 * notifies the HideCallback set through setListener; cancel only closes the sheet. onStart sizes
 * the window to the full display width and a third of the display height, and gives it an enter
 * and exit animation.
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
import com.velnoto.android.kjzl.databinding.DialogLogOutBinding;

import java.util.Objects;

import app.listener.HideCallback;

public class LogOutDialog extends DialogFragment  {

    public DialogLogOutBinding binding;
    /**
     * Must be set before the log-out action is tapped, because onLogoutClick calls it without a
     * null check.
     */
    public HideCallback listener;

    public void setListener(HideCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogLogOutBinding.inflate(inflater, container, false);
        // 设置取消按钮点击事件
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        // 设置退出登录按钮点击事件
        binding.tvLogOut.setOnClickListener(this::onLogoutClick);
        return binding.getRoot();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onLogoutClick(View view) {
        // The sheet is asked to close first; the callback then runs in the same click handler.
        dismiss();
        listener.onHide();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();

        // If getWindow returns null, the sheet keeps its default animation, background and size.
        if (window != null) {
            // 设置动画
            window.setWindowAnimations(R.style.DialogAnimation);

            // 设置背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 获取屏幕的宽度和高度
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            // 设置Dialog的宽度和高度
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = screenWidth;
            // Takes a third of the display height by integer division; for example, 2400 px gives
            // 800 px and 2401 px also gives 800.
            params.height = screenHeight / 3;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
