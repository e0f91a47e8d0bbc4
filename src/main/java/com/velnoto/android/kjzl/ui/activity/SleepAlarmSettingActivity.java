package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;

/**
 * 睡眠警报设置 - 主页
 */
public class SleepAlarmSettingActivity extends BaseActivity
{
    /**
     * Shows only the layout; the pairSn extra it is given is not read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_alarm_setting);
    }
}
