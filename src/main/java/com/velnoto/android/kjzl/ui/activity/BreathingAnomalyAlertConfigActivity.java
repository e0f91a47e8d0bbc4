/*
 * Shows the breathing anomaly alert configuration layout through view binding; onCreate only
 * inflates it and sets it as content, attaching no listeners or data.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityBreathingAnomalyAlertConfigBinding;

/**
 * 呼吸异常预警配置
 */
public class BreathingAnomalyAlertConfigActivity extends BaseActivity {

    public ActivityBreathingAnomalyAlertConfigBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBreathingAnomalyAlertConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
