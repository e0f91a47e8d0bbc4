/*
 * Shows a radar device's serial, model and three version strings from intent extras set by
 * LeidaSleepParamActivity, and closes on back.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityLeidaVersionBinding;

// 雷达 - 版本信息
public class LeidaVersionActivity extends BaseActivity {

    public ActivityLeidaVersionBinding binding;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeidaVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backLayout.setOnClickListener(v -> onBackClick(v));

        String leidaSn = getIntent().getStringExtra("leidaSn");
        String deviceModel = getIntent().getStringExtra("deviceModel");
        String appVersion = getIntent().getStringExtra("appVersion");
        String fwVersion = getIntent().getStringExtra("fwVersion");
        String hwVersion = getIntent().getStringExtra("hwVersion");
        String asrVersion = getIntent().getStringExtra("asrVersion");
        String radarVersion = getIntent().getStringExtra("radarVersion");

        // Missing app, firmware and radar versions display as "--", while serial and model are
        // shown as received.
        if (appVersion == null) appVersion = "--";
        if (fwVersion == null) fwVersion = "--";
        if (radarVersion == null) radarVersion = "--";

        binding.leidaSnText.setText(leidaSn);
        binding.leidaTypeText.setText(deviceModel);
        // fwVersion fills the hardware version field and radarVersion fills the algorithm field.
        binding.hardwareVersionText.setText(fwVersion);
        binding.algorithmVersionText.setText(radarVersion);
        binding.appVersionText.setText(appVersion);
    }
}
