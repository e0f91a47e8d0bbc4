/*
 * Bottom sheet for choosing a temperature unit. Tapping Celsius or Fahrenheit passes that
 * WenDuType's code to the PageCallback through onPageSelected and closes the dialog, while cancel
 * only closes it. The callback must be supplied through setListener before a unit is tapped, since
 * both handlers call it without a null check.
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

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogWenduListBinding;
import com.velnoto.android.kjzl.logic.model.enums.WenDuType;

import java.util.Objects;

import app.listener.PageCallback;

public class WenDuListDialog extends DialogFragment {
    public DialogWenduListBinding binding;

    public PageCallback listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWenduListBinding.inflate(inflater, container, false);
        bindClicks();
        return binding.getRoot();
    }

    private void bindClicks() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvCelsius.setOnClickListener(this::onCelsiusClick);
        binding.tvFahrenheit.setOnClickListener(this::onFahrenheitClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The callback runs before dismiss, so it receives the choice while the dialog is still
     * attached.
     */
    private void onCelsiusClick(View view) {
        listener.onPageSelected(WenDuType.CELSIUS.getCode());
        dismiss();
    }

    private void onFahrenheitClick(View view) {
        listener.onPageSelected(WenDuType.FAHRENHEIT.getCode());
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels; // 获取屏幕宽度
            int screenHeight = displayMetrics.heightPixels;
            params.width = screenWidth;
            // Full width and one third of the screen height in pixels: on a 1080 by 2400 screen
            // the sheet is 1080 by 800, and integer division drops any remainder.
            params.height = screenHeight / 3;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setListener(PageCallback listener) {
        this.listener = listener;
    }
}
