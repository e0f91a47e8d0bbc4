package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;

/**
 * 睡眠配置区域 - 主页
 */
public class SleepDetectAreaConfigurationActivity extends BaseActivity
{
    /**
     * Shows only the layout; the pairSn extra it is given is not read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_detect_area_configuration);
    }
}
