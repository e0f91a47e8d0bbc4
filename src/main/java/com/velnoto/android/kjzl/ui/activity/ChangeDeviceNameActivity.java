/*
 * Lets the user edit a device name passed in through the intent and submit it through
 * ChangeDeviceNameViewModel; the result comes back through a LiveData observer. The
 * hasUnsavedChanges flag decides whether the back arrow asks through BackSaveDialog before leaving
 * and whether a save result closes the screen. Saving from the dialog leaves the flag true, so the
 * result closes the screen. Saving with btnSubmit clears it, so the screen stays open and back
 * then leaves without asking.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityChangeDeviceNameBinding;
import com.velnoto.android.kjzl.ui.dialog.BackSaveDialog;
import com.velnoto.android.kjzl.ui.viewmodel.ChangeDeviceNameViewModel;

import json.ApiResponse;

import org.apache.commons.lang3.StringUtils;

import app.listener.ConfirmDialogCallback;

/**
 * 修改设备名称
 */
public class ChangeDeviceNameActivity extends BaseActivity implements ConfirmDialogCallback {
    public ActivityChangeDeviceNameBinding binding;
    public ChangeDeviceNameViewModel viewModel;
    public String deviceSn;
    // 初始化标志位：true=未保存状态，false=已保存状态
    public boolean hasUnsavedChanges = true;
    public BackSaveDialog backSaveDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeDeviceNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ChangeDeviceNameViewModel.class);
        loadDeviceInfo();
        bindEvents();
    }

    private void bindEvents() {
        // imgBack is wired to onBackClick, which may ask about saving, and btnSubmit to
        // onSaveClick, which saves at once.
        binding.btnSubmit.setOnClickListener(this::onSaveClick);
        binding.imgBack.setOnClickListener(this::onBackClick);
        viewModel.getDeviceNameResult().observe(this, this::handleSaveResult);
    }

    public final void loadDeviceInfo() {
        // deviceSn and deviceName come from intent extras, and submitDeviceName reads the id
        // extra; a missing deviceName leaves the field empty.
        deviceSn = getIntent().getStringExtra("deviceSn");
        String deviceName = getIntent().getStringExtra("deviceName");
        binding.editDeviceName.setText(deviceName);
    }

    public final void onBackClick(View v) {
        // 核心判断：是否有未保存内容（初始true，保存后false）
        if (hasUnsavedChanges) {
            backSaveDialog = new BackSaveDialog();
            backSaveDialog.setCallback(this);
            backSaveDialog.show(getSupportFragmentManager(), "backSaveDialog");
        } else {
            finish();
        }
    }

    public final void onSaveClick(View v) {
        // 标记为已保存（永久状态，仅重新进入界面重置）
        hasUnsavedChanges = false;
        submitDeviceName();
    }

    @Override
    public void onCancel() {
        // Choosing not to save in the dialog leaves without sending a request.
        finish();
    }

    @Override
    public void onConfirm() {
        submitDeviceName();
    }

    public final void handleSaveResult(ApiResponse r) {
        // The flag is still true only when the save began in the dialog, so that path closes the
        // screen; the status toast is shown either way.
        if (hasUnsavedChanges) {
            finish();
        }
        String code = r.getString("code");
        showStatusCodeToast(code);
    }

    public final void submitDeviceName() {
        // A blank or whitespace-only name is rejected with a toast before any request; otherwise
        // the subscription returned by changeDeviceName goes into disposables.
        String deviceName = binding.editDeviceName.getText().toString().trim();
        boolean notBlank = StringUtils.isNotBlank(deviceName);
        if (notBlank) {
            String deviceId = getIntent().getStringExtra("id");
            disposables.add(viewModel.changeDeviceName(deviceId, deviceName));
        } else {
            Toast.makeText(this, getString(R.string.device_name_input_hint), Toast.LENGTH_SHORT).show();
        }
    }
}
