/*
 * Only inflates the sleep report layout and sets it as the content; no data is loaded or bound
 * here.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivitySleepReportBinding;

public class SleepReportActivity extends BaseActivity {

    public ActivitySleepReportBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySleepReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

}
