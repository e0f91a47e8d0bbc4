/*
 * Shows the bed-exit alert configuration layout through view binding and attaches no listeners or
 * data.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityBedExitAlertConfigBinding;

/**
 * 离床预警配置
 */
public class BedExitAlertConfigActivity extends BaseActivity {

    public ActivityBedExitAlertConfigBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBedExitAlertConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
