package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velnoto.android.kjzl.R;

/**
 * 睡眠 - 总评某项的详情
 */
public class SleepReportInfoActivity extends AppCompatActivity
{
    /**
     * Extends AppCompatActivity rather than BaseActivity, so it does not share BaseActivity's
     * behaviour.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_report_info);
    }
}
