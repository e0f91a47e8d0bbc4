/*
 * Lets the user view and adjust four device distances: installation height and the left, right and
 * front margins, each shown on a seek bar with two decimals. On create, the bars are first filled
 * from a per-app-id local cache. Each resume fetches the device's values, which overwrite the bars
 * and refresh that cache. Save sends the four bar values through the view model. A success code
 * triggers a config refetch and caches the submitted values.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.common.LeidaCacheStore;
import app.common.PrefsStore;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityLeidaJianCeBinding;
import com.velnoto.android.kjzl.logic.model.cache.CacheLeidaJianCe;
import com.velnoto.android.kjzl.logic.model.data.DeviceAppFind;
import com.velnoto.android.kjzl.logic.model.enums.AppMultiLanguageEnum;
import com.velnoto.android.kjzl.ui.viewmodel.LeidaJianCeViewModel;

import json.ApiResponse;
import json.JsonUtils;

import org.greenrobot.eventbus.EventBus;

public class LeidaJianCeActivity extends BaseActivity {
    /**
     * View binding inflated in onCreate; every handler reads and writes the seek bars through it.
     */
    public ActivityLeidaJianCeBinding binding;
    public LeidaJianCeViewModel viewModel;
    /**
     * Last values reported by the device, written only in applyDeviceFind and then passed to
     * saveCache.
     */
    public double installHeight = 0;
    public double marginFront = 0;
    public double marginLeft = 0;
    public double marginRight = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeidaJianCeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(LeidaJianCeViewModel.class);
        // 设备id
        String id = getIntent().getStringExtra("leidaId");
        // Both ids must be set before the cache lookup below, because the cache is keyed by the
        // app id taken from the "leidaSn" extra.
        viewModel.setDeviceId(id);
        String sn = getIntent().getStringExtra("leidaSn");
        viewModel.setAppId(sn);
        //保留小数点后2位
        binding.seekBarInstallationHeight.setDecimalScale(2);
        binding.seekBarMarginLeft.setDecimalScale(2);
        binding.seekBarMarginRight.setDecimalScale(2);
        binding.seekBarMarginFront.setDecimalScale(2);
        // Restores the last saved values so the bars are not blank while the device fetch started
        // in onResume is still pending.
        String cacheLeidaJianCe = LeidaCacheStore.getCache(viewModel.getAppId());
        CacheLeidaJianCe tmpCache = JsonUtils.parseObject(cacheLeidaJianCe, CacheLeidaJianCe.class);
        binding.seekBarInstallationHeight.setProgress((float) tmpCache.getInstallationHeight());
        binding.seekBarMarginLeft.setProgress((float) tmpCache.getMarginLeft());
        binding.seekBarMarginRight.setProgress((float) tmpCache.getMarginRight());
        binding.seekBarMarginFront.setProgress((float) tmpCache.getZhengQianFang());
        // 观察ViewModel的结果
        observeViewModel();
        // 点击响应
        bindClickListeners();
        // Any language code other than CN, including the default, gets the English installation
        // drawing.
        int languageFlag = PrefsStore.getInstance().getInt2("app_multi_language", AppMultiLanguageEnum.DEFAULT.getCode());
        if (languageFlag == AppMultiLanguageEnum.CN.getCode()) {
            binding.imgInstallationDrawing.setImageResource(R.drawable.img_installation_drawing_zh);
        } else if (languageFlag == AppMultiLanguageEnum.EN.getCode()) {
            binding.imgInstallationDrawing.setImageResource(R.drawable.img_installation_drawing_en);
        } else {
            binding.imgInstallationDrawing.setImageResource(R.drawable.img_installation_drawing_en);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration expected for this screen; the ViewModel's LiveData
        // observers need no manual removal because they are bound to this lifecycle owner.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        //获取设备信息
        disposables.add(viewModel.fetchDeviceAppFind());
    }

    private void observeViewModel() {
        // 设备参数的查询结果 DeviceAppFind
        viewModel.getDeviceAppFindResult().observe(this, this::applyDeviceFind);
        // 设备配置的修改的数据
        viewModel.getEditResult().observe(this, this::handleCodeResponse);
    }
    // 绑定点击事件
    private void bindClickListeners() {
        //返回
        binding.imgBack.setOnClickListener(this::onBackClicked);

        // Each minus/plus pair nudges its bar by 0.01 and clamps to a fixed range: height 1 to 2,
        // left and right 0 to 3, front 0 to 4.
        binding.imgInstallationHeightMinus.setOnClickListener(this::decreaseInstallHeight);

        binding.imgInstallationHeightPlusSign.setOnClickListener(this::increaseInstallHeight);

        binding.imgMarginLeftMinus.setOnClickListener(this::decreaseMarginLeft);

        binding.imgMarginLeftPlusSing.setOnClickListener(this::increaseMarginLeft);

        binding.imgMarginRightMinus.setOnClickListener(this::decreaseMarginRight);

        binding.imgMarginRightPlusSing.setOnClickListener(this::increaseMarginRight);

        binding.imgMarginFrontMinus.setOnClickListener(this::decreaseMarginFront);

        binding.imgMarginFrontPlusSing.setOnClickListener(this::increaseMarginFront);

        //保存系统参数
        binding.btnSave.setOnClickListener(this::saveParams);
    }

    private void saveParams(View view) {
        float value = binding.seekBarInstallationHeight.getProgressFloat();
        float value1 = binding.seekBarMarginLeft.getProgressFloat();
        float value2 = binding.seekBarMarginRight.getProgressFloat();
        float value3 = binding.seekBarMarginFront.getProgressFloat();
        // Argument order is height, left, right, front, which differs from saveCache's height,
        // front, left, right order.
        viewModel.submitLeidaConfig(value,value1,value2,value3);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void decreaseInstallHeight(View view) {
        float value = binding.seekBarInstallationHeight.getProgressFloat();
        // The compound assignment adds the double 0.01 and narrows back to float, so repeated
        // steps can pick up small float error.
        value -= 0.01;
        // Clamps at the lower bound, so a tap at 1.005 gives 0.995 and the value is set to 1.
        if (value < 1) {
            value = 1;
        }
        float tmp = value;
        binding.seekBarInstallationHeight.setProgress(tmp);
    }

    private void increaseInstallHeight(View view) {
        float value = binding.seekBarInstallationHeight.getProgressFloat();
        value += 0.01;
        // Clamps at the upper bound, so a tap at 1.995 gives 2.005 and the value is set to 2.
        if (value > 2) {
            value = 2;
        }
        float tmp = value;
        binding.seekBarInstallationHeight.setProgress(tmp);
    }

    private void decreaseMarginLeft(View view) {
        float value = binding.seekBarMarginLeft.getProgressFloat();
        value -= 0.01;
        if (value < 0) {
            value = 0;
        }
        float tmp = value;
        binding.seekBarMarginLeft.setProgress(tmp);
    }

    private void increaseMarginLeft(View view) {
        float value = binding.seekBarMarginLeft.getProgressFloat();
        value += 0.01;
        // Same step as the height buttons, but the ceiling is 3.
        if (value > 3) {
            value = 3;
        }
        float tmp = value;
        binding.seekBarMarginLeft.setProgress(tmp);
    }

    private void decreaseMarginRight(View view) {
        float value = binding.seekBarMarginRight.getProgressFloat();
        value -= 0.01;
        if (value < 0) {
            value = 0;
        }
        float tmp = value;
        binding.seekBarMarginRight.setProgress(tmp);
    }

    private void increaseMarginRight(View view) {
        float value = binding.seekBarMarginRight.getProgressFloat();
        value += 0.01;
        if (value > 3) {
            value = 3;
        }
        float tmp = value;
        binding.seekBarMarginRight.setProgress(tmp);
    }

    private void decreaseMarginFront(View view) {
        float value = binding.seekBarMarginFront.getProgressFloat();
        value -= 0.01;
        if (value < 0) {
            value = 0;
        }
        float tmp = value;
        binding.seekBarMarginFront.setProgress(tmp);
    }

    private void increaseMarginFront(View view) {
        float value = binding.seekBarMarginFront.getProgressFloat();
        value += 0.01;
        // The front margin has the widest range of the four: up to 4.
        if (value > 4) {
            value = 4;
        }
        float tmp = value;
        binding.seekBarMarginFront.setProgress(tmp);
    }

    /**
     * Handles the result of submitLeidaConfig; the toast for the returned code appears whether or
     * not the save succeeded.
     */
    private void handleCodeResponse(ApiResponse state) {
        String code = state.getString("code");
        if (isSuccessCode(code)) {
            // 再次同步设备的配置
            disposables.add(viewModel.fetchDeviceConfig(viewModel.getDeviceId()));
            // 记录到本地缓存
            saveCache(binding.seekBarInstallationHeight.getProgressFloat(), binding.seekBarMarginFront.getProgressFloat(), binding.seekBarMarginLeft.getProgressFloat(), binding.seekBarMarginRight.getProgressFloat());
        }
        showStatusCodeToast(code);
    }

    /**
     * Called from the device-fetch observer. It copies each reported value into the matching
     * field, moves its bar, and then caches the values. That way the next onCreate starts from the
     * device's last known settings instead of older local edits.
     */
    public final void applyDeviceFind(DeviceAppFind deviceFind) {
        double rightProgress = deviceFind.getMarginRight();
        marginRight = rightProgress;
        double leftProgress = deviceFind.getMarginLeft();marginLeft = leftProgress;
        double installProgress  = deviceFind.getInstallHeight();installHeight = installProgress;
        double frontProgress = deviceFind.getMarginFront();
        marginFront = frontProgress;

        // Values from the device are not clamped here, so a bar shows whatever the device reports,
        // limited only by the bar's own range.
        binding.seekBarInstallationHeight.setProgress((float) installProgress);
        binding.seekBarMarginLeft.setProgress((float) leftProgress);
        binding.seekBarMarginRight.setProgress((float) rightProgress);
        binding.seekBarMarginFront.setProgress((float) frontProgress);
        saveCache(installHeight, marginFront, marginLeft, marginRight);
    }

    /**
     * Builds a fresh cache object from the given values and stores it under the app id, replacing
     * the previous entry. The front margin is stored through setZhengQianFang, the same field
     * onCreate reads back with getZhengQianFang.
     */
    public final void saveCache(double installHeight, double marginFront, double marginLeft, double marginRight) {
        // 记录到本地缓存
        CacheLeidaJianCe cacheLeidaJianCe = new CacheLeidaJianCe();
        cacheLeidaJianCe.setInstallationHeight(installHeight);
        cacheLeidaJianCe.setZhengQianFang(marginFront);
        cacheLeidaJianCe.setMarginLeft(marginLeft);
        cacheLeidaJianCe.setMarginRight(marginRight);
        LeidaCacheStore.putCache(viewModel.getAppId(), cacheLeidaJianCe);
    }
}
