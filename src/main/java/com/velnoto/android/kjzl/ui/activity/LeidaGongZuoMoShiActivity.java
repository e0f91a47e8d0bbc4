/*
 * Shows and edits a radar's fall and stay detection times. onResume requests the settings, and
 * handleSettingsResult copies tumbleDetection, stayDetection and stayEnable into the view model
 * and PrefsStore. refreshReminderText builds both reminder lines from PrefsStore. The fall and
 * stay dialogs report back through onBack and onToggle, which refresh the text and submit the
 * setting. A successful save reported to handleSaveResult fetches the device config again.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityLeidaGongZuoMoShiBinding;
import com.velnoto.android.kjzl.logic.model.bean.ResponseData;
import com.velnoto.android.kjzl.ui.dialog.LeidaFallDialog;
import com.velnoto.android.kjzl.ui.dialog.LeidaStayDialog;
import com.velnoto.android.kjzl.ui.viewmodel.LeidaGongZuoMoShiViewModel;

import json.ApiResponse;

import org.greenrobot.eventbus.EventBus;

import app.listener.ToggleCallback;
import app.listener.BackCallback;

import app.common.PrefsStore;

public class LeidaGongZuoMoShiActivity extends BaseActivity implements BackCallback, ToggleCallback {

    public ActivityLeidaGongZuoMoShiBinding binding;
    public LeidaGongZuoMoShiViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeidaGongZuoMoShiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before observeViewModel and the setters below, all of which use it.
        viewModel = new ViewModelProvider(this).get(LeidaGongZuoMoShiViewModel.class);
        binding.imgBack.setOnClickListener(this::closeActivity);
        // SN码
        String name = getIntent().getStringExtra("leidaSn");
        viewModel.setDeviceName(name);
        // 设备id
        String id = getIntent().getStringExtra("id");
        viewModel.setDeviceId(id);

        observeViewModel();
        bindClickListeners();
    }

    /**
     * 绑定页面上主要元素的点击行为
     */
    private void bindClickListeners() {
        binding.layoutFallDetectConfiguration.setOnClickListener(this::showFallDialog);
        binding.layoutStayDetectConfiguration.setOnClickListener(this::showStayDialog);
    }

    /**
     * 打开跌倒时间配置弹窗
     */
    private void showFallDialog(View view) {
        LeidaFallDialog dialog = new LeidaFallDialog();
        dialog.setCancelable(true);
        dialog.setSelectionListener(this);
        dialog.show(getSupportFragmentManager(), "fall_detect_configuration_dialog");
    }

    /**
     * 打开停留时间配置弹窗
     */
    private void showStayDialog(View view) {
        // Passes the current stay switch state so the dialog opens showing it.
        LeidaStayDialog dialog = new LeidaStayDialog(viewModel.isStayEnabled());
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "stay_detect_configuration_dialog");
    }

    /**
     * 弹出简单 Toast 信息
     */
    public static void showResponseToast(ResponseData data) {
        // Uses the application instance from MyAc as the context, so this static method can serve
        // as an observer without an activity reference.
        Toast.makeText(MyAc.getInstance(), data.getMessage(), Toast.LENGTH_SHORT).show();
    }
    public static void ignoreResult(ApiResponse response) {
    }

    /**
     * 关闭当前页面
     */
    private void closeActivity(View view) {
        this.finish();
    }

    /**
     * 跌倒检测时间修改后刷新提示并提交配置
     */
    @Override
    public void onBack() {
        // The text is rebuilt from PrefsStore before the submit, so it shows whatever is stored
        // there at that moment.
        refreshReminderText();
        // 跌倒时间配置
        viewModel.submitTumbleDetection();
    }

    @Override
    public void onToggle(boolean isOn) {
        // 停留开关
        viewModel.setStayEnabled(isOn);
        // The switch state is set first because refreshReminderText shows the not-remind text
        // whenever the switch is off.
        refreshReminderText();
        // 停留时间配置
        viewModel.submitStayDetection();
    }

    public final void observeViewModel() {
        viewModel.getFdConfigResult().observe(this, this::handleSettingsResult);
        viewModel.getResponseData().observe(this, LeidaGongZuoMoShiActivity::showResponseToast);
        viewModel.getDetectResult().observe(this, this::handleSaveResult);
        // The device result goes to ignoreResult, whose body is empty.
        viewModel.getDeviceFdResult().observe(this, LeidaGongZuoMoShiActivity::ignoreResult);
    }

    public final void handleSettingsResult(ApiResponse response) {
        String status = response.getString("code");
        if (isSuccessCode(status)) {
            // Only a success code with a data object updates anything. Otherwise the view model,
            // preferences and text stay as they were.
            ApiResponse dataObject = response.getObject("data");
            if (dataObject != null) {
                int tumbleDetection = dataObject.getInt("tumbleDetection");
                viewModel.setDetectDuration(tumbleDetection);

                int stayDetection = dataObject.getInt("stayDetection");
                viewModel.setSensitivity(stayDetection);

                boolean stayStatus = dataObject.getBoolean("stayEnable");
                viewModel.setStayEnabled(stayStatus);
                // 本地存储停留/跌倒配置
                PrefsStore.getInstance().setStringValue("stay_detect_reminder", String.valueOf(viewModel.getSensitivity()));
                PrefsStore.getInstance().setStringValue("fall_detect_reminder", String.valueOf(viewModel.getDetectDuration()));
                // 刷新提示文案
                refreshReminderText();
            }
        }
    }

    public final void handleSaveResult(ApiResponse response) {
        String status = response.getString("code");
        if (isSuccessCode(status)) {
            // 重新获取配置
            disposables.add(viewModel.fetchDeviceConfig(viewModel.getDeviceId()));
        }
        showStatusCodeToast(status);
    }

    /**
     * 页面恢复时重新请求配置并刷新提示
     */
    @Override
    public void onResume() {
        super.onResume();
        // 请求设备配置
        viewModel.fetchFdConfig();
        refreshReminderText();
    }

    /**
     * 根据当前时间配置刷新提示文本
     */
    public final void refreshReminderText() {
        // Missing preferences fall back to 30 for fall and 20 for stay.
        String fallReminder = PrefsStore.getInstance().getStringOrDefault("fall_detect_reminder", "30");
        binding.tvFallSeconds.setText(this.getString(R.string.leida_fall_before)+" "+fallReminder+" "+this.getString(R.string.leida_fall_after));
        String stayReminder = PrefsStore.getInstance().getStringOrDefault("stay_detect_reminder", "20");
        // 未开启停留提醒时按不提醒显示
        if (!viewModel.isStayEnabled()) {
            stayReminder = "0";
        }
        String notRemind = this.getString(R.string.leida_stay_not_remind);
        // The stay line shows the not-remind text when the switch is off or the stored value is
        // "0". Otherwise a value of 15 becomes the before text, 15 and the after text, with a
        // space added on each side.
        if (!stayReminder.equals("0")){
            stayReminder = this.getString(R.string.leida_stay_before)+" "+stayReminder+" "+this.getString(R.string.leida_stay_after);
            binding.tvStayMinutes.setText(" "+stayReminder+" ");
        }else {
            binding.tvStayMinutes.setText(notRemind);
        }
    }

    /**
     * 释放事件总线资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册EventBus
        EventBus.getDefault().unregister(this);
    }
}
