package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivitySleepInfoBinding;

import app.listener.FinishCallback;

/**
 * 睡眠配对设备
 */
public class SleepInfoActivity extends BaseActivity implements FinishCallback
{
    public ActivitySleepInfoBinding binding;

    public String pairSn;
    public String deviceSn;
    public String appVersion;
    public String sysVersion;
    public String aiVersion;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivitySleepInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String pairName = getIntent().getStringExtra("pairName");// 配对设备名称
        binding.tvPairName.setText(pairName);

        pairSn = getIntent().getStringExtra("pairSn");// 配对设备 Sn
        binding.tvPairSn.setText(pairSn);

        // deviceSn and pairSn are both passed to the ignore dialog, so both extras should be
        // supplied by the caller.
        deviceSn = getIntent().getStringExtra("deviceSn");
        appVersion = getIntent().getStringExtra("appVersion");
        sysVersion = getIntent().getStringExtra("sysVersion");
        aiVersion = getIntent().getStringExtra("aiVersion");

        bindClickListeners();
    }

    private void bindClickListeners()
    {
        binding.backLayout.setOnClickListener(this::onBackClick);
        binding.layoutIgnoreThisDevice.setOnClickListener(this::onIgnoreClick);
        binding.layoutCurrentVersion.setOnClickListener(this::onVersionClick);
        binding.layoutDetectAreaConfiguration.setOnClickListener(this::onDetectAreaClick);
        binding.layoutAlarmSetting.setOnClickListener(this::onAlarmClick);
    }


    private void onBackClick(View v)
    {
        finish();
    }

    private void onIgnoreClick(View v)
    {
        IgnoreThisDeviceDialog ignoreDialog = new IgnoreThisDeviceDialog(deviceSn, pairSn);
        ignoreDialog.setCancelable(true);
        // Registers this activity as the callback, so the dialog's onFinish() call finishes this page.
        ignoreDialog.setCallback(SleepInfoActivity.this);
        ignoreDialog.show(getSupportFragmentManager(), "ignore_this_device_dialog");
    }

    private void onVersionClick(View v)
    {
        Intent intent = new Intent(this, DeviceCurrentVersionActivity.class);
        intent.putExtra("appVersion", appVersion);
        intent.putExtra("sysVersion", sysVersion);
        intent.putExtra("aiVersion", aiVersion);
        startActivity(intent);
    }

    private void onDetectAreaClick(View v)
    {
        Intent intent = new Intent(this, SleepDetectAreaConfigurationActivity.class);
        intent.putExtra("pairSn", pairSn);
        startActivity(intent);
    }

    private void onAlarmClick(View v)
    {
        Intent intent = new Intent(this, SleepAlarmSettingActivity.class);
        intent.putExtra("pairSn", pairSn);
        startActivity(intent);
    }



    /**
     * Called back by IgnoreThisDeviceDialog; the page closes because the device it shows is no
     * longer relevant.
     */
    @Override
    public void onFinish()
    {
        finish();
    }
}
