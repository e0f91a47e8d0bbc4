/*
 * Shows the ActivityChangJianWenTiBinding layout as plain content; it extends AppCompatActivity
 * directly rather than BaseActivity and attaches no listeners or data.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velnoto.android.kjzl.databinding.ActivityChangJianWenTiBinding;

/**
 * 常见问题
 */
public class ChangJianWenTiActivity extends AppCompatActivity {
    public ActivityChangJianWenTiBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityChangJianWenTiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
