/*
 * Menu screen for sleep radar settings. Each of the three rows starts its own screen, and the back
 * image finishes this one. None of the started intents carries extras, so the target screens get
 * no device or configuration data from here. No state is kept beyond the view binding.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivitySleepRadarWorkModeConfigBinding;

public class SleepRadarWorkModeConfigActivity extends BaseActivity {

    public ActivitySleepRadarWorkModeConfigBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySleepRadarWorkModeConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(this::onBackClick);

        binding.layoutBedExitAlertConfig.setOnClickListener(this::onBedExitAlertClick);
        binding.layoutBreathingAnomalyAlertConfig.setOnClickListener(this::onBreathingAlertClick);
        binding.layoutSleepReport.setOnClickListener(this::onSleepReportClick);
    }

    private void onBackClick(@NonNull View v) {
        finish();
    }

    /**
     * Started with a bare intent; this screen stays on the back stack underneath it.
     */
    private void onBedExitAlertClick(@NonNull View v) {
        Intent intent = new Intent(this, BedExitAlertConfigActivity.class);
        startActivity(intent);
    }

    private void onBreathingAlertClick(@NonNull View v) {
        Intent intent = new Intent(this, BreathingAnomalyAlertConfigActivity.class);
        startActivity(intent);
    }

    private void onSleepReportClick(@NonNull View v) {
        Intent intent = new Intent(this, SleepReportActivity.class);
        startActivity(intent);
    }
}
