/*
 * Shows a small spinning indicator that closes itself with a timeout toast if it is still open
 * when the countdown ends. The countdown starts in the constructor, before the dialog is shown,
 * while the rotation starts once the view is inflated. onDestroy cancels both, so a dialog
 * dismissed before the deadline shows no toast.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogLoadingBinding;

import java.util.Objects;

import app.common.DimensionUtils;

public class LoadingDialog extends DialogFragment {

    public DialogLoadingBinding binding;

    public RotateAnimation spinAnimation;
    /**
     * Sets the countdown length in milliseconds. The field initializer runs before the constructor
     * body, so the timer always starts from 15000; assigning a new value afterwards does not
     * change the timer that is already running. Each tick overwrites the field with the time left,
     * and it becomes 0 at the end.
     */
    public long timeoutMillis = 15000; // 默认15秒超时

    public LoadingDialog() {
        // 自动开始计时
        startTimeout();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogLoadingBinding.inflate(inflater, container, false);
        // 设置旋转动画
        startSpin(binding.imgLoading);
        return binding.getRoot();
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
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Gives the window a fixed 80 dp square, centered, rather than the screen width.
        params.width = (int) DimensionUtils.dpToPx(80f);
        params.height = (int) DimensionUtils.dpToPx(80f);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public CountDownTimer timeoutTimer;

    /**
     * 开始超时倒计时
     */
    private void startTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        // Ticks every 1000 ms across timeoutMillis, so with the default 15000 ms, onFinish runs
        // about 15 seconds after construction.
        timeoutTimer = new CountDownTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Records the remaining time; after about nine seconds the field holds roughly
                // 6000.
                timeoutMillis = millisUntilFinished;
                long secondsRemaining = millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {
                // 超时处理
                timeoutMillis = 0;
                requireActivity().runOnUiThread(() -> showTimeoutError());
            }

            private void showTimeoutError() {
                Toast.makeText(requireContext(), getString(R.string.error_request_timeout), Toast.LENGTH_SHORT).show();
                dismiss(); // 自动关闭 Dialog
            }
        };
        timeoutTimer.start();
    }

    /**
     * 开始旋转动画
     */
    private void startSpin(ImageView imgLoading) {
        // Rotates a full turn from 0 to 360 degrees around the view's center (0.5 of its own width
        // and height), taking 2000 ms per turn and repeating endlessly at constant speed through
        // LinearInterpolator.
        spinAnimation = new RotateAnimation(
                0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(2000);
        spinAnimation.setRepeatCount(RotateAnimation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imgLoading.startAnimation(spinAnimation);
    }

    /**
     * 取消超时计时
     */
    private void cancelTimeout() {
        // Setting the field to null makes a second call do nothing.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its onFinish no longer runs for this dialog, and stops the
        // endlessly repeating rotation.
        cancelTimeout();
        if (spinAnimation != null) {
            spinAnimation.cancel();
        }
    }
}
