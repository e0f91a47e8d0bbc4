/*
 * Displays the application, firmware and algorithm version strings passed in the launching Intent
 * under appVersion, sysVersion and aiVersion. Any value that is missing or empty is shown as "-",
 * and the screen closes when the back area is tapped.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityDeviceCurrentVersionBinding;

public class DeviceCurrentVersionActivity extends BaseActivity {
    public ActivityDeviceCurrentVersionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceCurrentVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String appVersion = getIntent().getStringExtra("appVersion");
        String sysVersion = getIntent().getStringExtra("sysVersion");
        String aiVersion = getIntent().getStringExtra("aiVersion");

        // Null covers an absent extra and length 0 an empty one, and both show "-" so no field is
        // blank. For example, an Intent carrying only appVersion shows that value plus two dashes.
        if (appVersion == null || appVersion.length() == 0) {
            appVersion = "-";
        }
        if (sysVersion == null || sysVersion.length() == 0) {
            sysVersion = "-";
        }
        if (aiVersion == null || aiVersion.length() == 0) {
            aiVersion = "-";
        }

        binding.tvApplicationVersion.setText(appVersion);
        binding.tvFirmwareVersion.setText(sysVersion);
        binding.tvAlgorithmVersion.setText(aiVersion);

        // Listeners are set after the binding exists, since they reference its views.
        initListeners();
    }

    private void initListeners() {

        binding.backLayout.setOnClickListener(v -> {
            onBackClicked(v);
        });
    }

    private void onBackClicked(View v) {
        finish();
    }
}
