/*
 * Shows a small, centered, undimmed volume popup for one device that closes itself after 3 seconds
 * without touches. The starting level sets the custom column view's fill rate, and EventBus
 * IosColumnAudio events swap the volume icon while the dialog lives. Each touch on the column
 * restarts the countdown. deviceSn and loudLevel are kept in the saved-instance bundle, so a
 * dialog rebuilt through the no-argument constructor gets them back in onCreate before the view is
 * built. Registration and the pending dismiss are both undone in onDestroy.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.velnoto.android.kjzl.databinding.DialogIosColumnAudioBinding;
import com.velnoto.android.kjzl.logic.model.IosColumnAudio;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IosColumnAudioDialog extends DialogFragment {

    public String deviceSn;
    public int loudLevel;
    public DialogIosColumnAudioBinding binding;
    public Handler handler;
    /**
     * Posted to handler; the same instance must be used for postDelayed and removeCallbacks, or
     * the removal finds nothing to cancel.
     */
    public Runnable dismissRunnable;
    public View.OnTouchListener touchListener;

    public IosColumnAudioDialog() {
    }

    public IosColumnAudioDialog(String deviceSn, int loudLevel) {
        this.deviceSn = deviceSn;
        this.loudLevel = loudLevel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has a bundle; a first creation keeps the constructor values.
        if (savedInstanceState != null) {
            deviceSn = savedInstanceState.getString("deviceSn");
            loudLevel = savedInstanceState.getInt("loudLevel");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("deviceSn", deviceSn);
        outState.putInt("loudLevel", loudLevel);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogIosColumnAudioBinding.inflate(inflater, container, false);

        // Guarded because onCreateView can run again on the same instance, and registering twice
        // with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        updateLoudRate();

        // Returning false leaves the touch unconsumed, so the column view still handles it;
        // handler is null only before the first onResume.
        touchListener=(v, event) -> {
            if (handler != null){
                resetDismissTimer();
            }
            return false;
        };
        binding.iosColumnAudio.setOnTouchListener(touchListener);

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // 移除自动关闭的定时任务
            handler.removeCallbacks(dismissRunnable);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void updateLoudRate() {
        binding.iosColumnAudio.setDeviceSn(deviceSn);

        // Levels 2 to 5 map to 0.4 through 1.0 in steps of 0.2; level 1 and any value outside 2 to
        // 5, such as 0 or 6, fall back to 0.2.
        double loudRate = 0.2;
        if (loudLevel == 2) {
            loudRate = 0.4;
        } else if (loudLevel == 3) {
            loudRate = 0.6;
        } else if (loudLevel == 4) {
            loudRate = 0.8;
        } else if (loudLevel == 5) {
            loudRate = 1.0;
        }

        binding.iosColumnAudio.setCalculateLoudRate(loudRate);
    }

    @Subscribe
    public void onEvent(IosColumnAudio model) {
        // Events flagged as sent to the service are skipped; only the others change the icon.
        if (model.isSendService()) return;

        // This local shadows the field, so events change neither the field nor the column's rate;
        // values outside 1 to 5 leave the current icon.
        int loudLevel = model.getVolumeLevel();

        if (loudLevel == 1) {
            binding.imgVolume.setImageResource(R.drawable.img_volume_l1);
        } else if (loudLevel == 2) {
            binding.imgVolume.setImageResource(R.drawable.img_volume_l2);
        } else if (loudLevel == 3) {
            binding.imgVolume.setImageResource(R.drawable.img_volume_l3);
        } else if (loudLevel == 4) {
            binding.imgVolume.setImageResource(R.drawable.img_volume_l4);
        } else if (loudLevel == 5) {
            binding.imgVolume.setImageResource(R.drawable.img_volume_l5);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A new handler and runnable are made on every resume; any pending old runnable is
            // cancelled first.
            if (handler != null) {
                // Cancels the runnable from the previous resume, so at most one dismiss is ever
                // pending.
                handler.removeCallbacks(dismissRunnable);
            }
            handler=new Handler();
            dismissRunnable=()->{
                dismissSafely(); // 自动关闭对话框
            };
            startDismissTimer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final void startDismissTimer() {
        // The countdown is 3000 ms; resetDismissTimer removes and reposts it, so the 3 seconds
        // count from the last touch.
        handler.postDelayed(dismissRunnable, 3000); // 静止3秒后，自动关闭对话框
    }

    public final void resetDismissTimer() {
        handler.removeCallbacks(dismissRunnable);
        startDismissTimer();
    }

    public final void dismissSafely() {
        // requireActivity throws if the fragment is no longer attached when the runnable fires.
        requireActivity().runOnUiThread(() -> {

            // 在主线程中执行关闭对话框的操作
            this.dismiss();

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // 背景不变暗
        window.setDimAmount(0f);
        // 透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // 获取屏幕的宽高
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int deviceWidth = metrics.widthPixels;
        int deviceHeight = metrics.heightPixels;
        // 宽度为屏幕宽度的1/5
        params.width = deviceWidth / 5;
        // 高度为屏幕高度的1/5
        params.height = deviceHeight / 5;
        // On a 1080x2400 screen the two integer divisions give a 216x480 window in the center of
        // the screen.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
