/*
 * Shows a page titled by the title extra whose ignore row opens IgnoreThisBleDialog with this
 * activity as its DeleteCallback. The dialog clears the stored primary-device values and calls
 * onDelete, which closes this page.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityIgnoreThisBleBinding;

import app.listener.DeleteCallback;

/**
 * 忽略此设备
 */
public class IgnoreThisBleActivity extends BaseActivity implements DeleteCallback {
    public ActivityIgnoreThisBleBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIgnoreThisBleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backLayout.setOnClickListener(this::onBackClicked);

        String title = getIntent().getStringExtra("title");
        binding.titleText.setText(title);

        binding.ignoreLayout.setOnClickListener(this::onIgnoreClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onIgnoreClicked(View v) {
        IgnoreThisBleDialog dialog = new IgnoreThisBleDialog();
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "ignore_this_ble_dialog");
    }

    @Override
    public void onDelete() {
        finish();
    }
}
