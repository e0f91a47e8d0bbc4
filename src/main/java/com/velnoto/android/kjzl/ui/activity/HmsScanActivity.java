/*
 * Code scanner screen that returns the first decoded value to its caller as the "scanResult" extra
 * with RESULT_OK. Scanning runs live through an HMS RemoteView bounded to a centred square, or on
 * a picked gallery image decoded with ScanUtil. Both paths apply the same checks before finishing.
 * The activity forwards each lifecycle callback to the RemoteView, animates a scan line until
 * onDestroy, and shows a flashlight button once a visible callback arrives.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityHmsScanBinding;

import java.io.IOException;

public class HmsScanActivity extends BaseActivity {

    public RemoteView remoteView;
    public ActivityHmsScanBinding binding;

    /**
     * Side of the scan square in dp; onCreate multiplies it by the screen density to get pixels.
     */
    public final int scanBoxSize = 240;
    public int screenWidth;
    public int screenHeight;

    /**
     * Index 0 is the on icon and index 1 the off icon; onLightClick picks between them.
     */
    public int[] lightIcons;

    public ValueAnimator scanAnimator;

    public HmsScanActivity() {
        lightIcons = new int[]{R.drawable.img_shoudiantong_on,R.drawable.img_shoudiantong_off};
    }

    /**
     * Static accessor that the anonymous light callback uses to reach the binding.
     */
    public static ActivityHmsScanBinding getBinding(HmsScanActivity activity) {
        return activity.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用ViewBinding创建布局
        binding = ActivityHmsScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot()); // 设置根视图为布局的根视图

        startScanAnimation();

        // 计算扫描框的尺寸（比例）
        float d = getResources().getDisplayMetrics().density;
        Rect rect = new Rect();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        //扫描边框靠近中央
        int scanBoxWidth = (int)(scanBoxSize * d) / 2;
        rect.left = screenWidth / 2 - scanBoxWidth;
        rect.right = screenWidth / 2 + scanBoxWidth;
        //扫描边框正中
        rect.top = screenHeight / 2 - (int)(scanBoxSize * d) / 2;
        rect.bottom = screenHeight / 2 + (int)(scanBoxSize * d) / 2;

        // 创建RemoteView并设置扫描区域
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(8191).build();

        // 设置监听器
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // The button is only ever shown here, never hidden, so it stays visible after the
                // first visible callback.
                if (visible) {
                    getBinding(HmsScanActivity.this).flushButton.setVisibility(View.VISIBLE); // 显示闪光灯
                }
            }
        });

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // A null or empty array, a null first entry or an empty original value is ignored
                // and the activity stays open. Only the first entry is ever returned.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    Intent intent = new Intent();
                    intent.putExtra("scanResult", result[0].getOriginalValue()); // 将扫描结果返回给调用者
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // 管理RemoteView的生命周期
        remoteView.onCreate(savedInstanceState);

        // 添加扫描视图
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        binding.rimLayout.addView(remoteView, params); // 将 RemoteView 添加到自定义布局中

        // 设置返回按钮的监听器，点击时关闭当前活动
        setupBackButton();

        // 设置图片按钮的监听器，点击时从相册选择照片
        setupAlbumButton();

        // 设置闪光灯按钮的监听器，点击时切换闪光灯
        setupLightButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart(); // 管理RemoteView的生命周期
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume(); // 管理RemoteView的生命周期
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause(); // 管理RemoteView的生命周期
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop(); // 管理RemoteView的生命周期
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy(); // 管理RemoteView的生命周期
        // The animator repeats without end and its listener holds this activity's binding, so it
        // is cancelled here and the field is cleared.
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null; // 释放引用
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK ) {
            // 4371 is the request code sent by onPickImageClick; other codes and any non-OK result
            // are ignored.
            if (requestCode == 4371) {
                try {
                    // The gallery image is decoded in photo mode, and the result passes the same
                    // checks as the live scan. If no code is found the activity stays open, and an
                    // IOException from loading the image is only printed.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap,
                            new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                    if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                        Intent intent = new Intent();
                        intent.putExtra("scanResult", hmsScans[0].getOriginalValue());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void setupBackButton() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // 关闭当前活动
            }
        });
    }

    public final void setupAlbumButton() {
        binding.imageButton.setOnClickListener(this::onPickImageClick);
    }

    public final void setupLightButton() {
        binding.flushButton.setOnClickListener(this::onLightClick);
    }

    public final void startScanAnimation() {
        // 计算扫描线的移动距离（屏幕高度的三分之一）
        int moveDistance = getResources().getDisplayMetrics().heightPixels/3;

        // 创建动画
        scanAnimator = ValueAnimator.ofFloat(0, moveDistance);
        scanAnimator.setDuration(2000); // 动画时长 2 秒
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        scanAnimator.setInterpolator(new LinearInterpolator()); // 匀速动画

        // 更新扫描线位置
        scanAnimator.addUpdateListener(this::onScanLineUpdate);

        // 启动动画
        scanAnimator.start();
    }

    public final void onScanLineUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        binding.scanningLineImage.setTranslationY(animatedValue); // 垂直移动扫描线
    }

    /**
     * Opens the gallery for images; the chosen image's URI comes back in onActivityResult.
     */
    public final void onPickImageClick(View view) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, 4371);
    }

    public final void onLightClick(View view) {
        // The light is toggled in both branches; the branch only picks the icon, based on the
        // state read before toggling. A light that was on therefore shows the off icon afterwards.
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
            binding.flushButton.setImageResource(lightIcons[1]);
        } else {
            remoteView.switchLight();
            binding.flushButton.setImageResource(lightIcons[0]);
        }
    }

}
