/*
 * Full-size preview of one feedback image: Glide loads the given URL into a single image view, and
 * tapping the image closes the dialog. The window is a transparent centered box slightly narrower
 * than the screen and half its height.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogFeedbackImgBigBinding;

import java.util.Objects;

/**
 * 反馈图片大图预览弹窗，点击图片关闭
 */
public class FeedbackImgBigDialog extends DialogFragment {

    public DialogFeedbackImgBigBinding binding;
    public String imageUrl;

    public FeedbackImgBigDialog() {
    }

    public FeedbackImgBigDialog(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    // ======================== 生命周期与初始化 ========================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After inflation, Glide loads imageUrl with a placeholder shown while loading; the fixed
        // signature adds a constant to Glide's cache key, so cached results for a URL are reused
        // across opens, and changing that constant would bypass earlier entries.
        binding = DialogFeedbackImgBigBinding.inflate(inflater, container, false);


        // 配置 Glide 加载
        Glide.with(requireContext())
                .load(imageUrl)
                .signature(new ObjectKey(10))
                .placeholder(R.drawable.img_default_avatar)
                .into(binding.imgFeedback);

        // 绑定图片的点击事件 -> 关闭当前大图弹窗
        binding.imgFeedback.setOnClickListener(this::onCloseClick);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        // 获取屏幕宽高
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Width is the screen width minus 100 pixels and height is half the screen height; for
        // example, a 1080 by 2400 display gives 980 by 1200.
        wlp.width = screenWidth - 100;
        wlp.height = screenHeight / 2;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }

    // ======================== 点击交互 ========================

    private void onCloseClick(View view) {
        dismiss();
    }
}
