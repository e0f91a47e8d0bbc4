/*
 * Asks whether to start network setup for a device. On confirm, it opens the Wi-Fi setup screen
 * that matches the device model and passes the serial number as the deviceSn extra. deviceModel
 * and deviceSn come from the two-argument constructor. They are written to the instance state
 * bundle and read back from it, because a fragment the system recreates goes through the
 * no-argument constructor and would otherwise lose them. Both cancel and confirm end by dismissing
 * the dialog.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.databinding.DialogLiJiPeiWangBinding;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.ui.activity.LeidaConnectionWifiActivity;
import com.velnoto.android.kjzl.ui.activity.ZhujiWifiSettingsActivity;

import java.util.Objects;

import app.common.DimensionUtils;

public class LiJiPeiWangDialog extends DialogFragment {

    public DialogLiJiPeiWangBinding binding;
    /**
     * Compared with ChildDeviceType models in onConnectClick, so it must be non-null by then,
     * because equals is called on it.
     */
    public String deviceModel;
    public String deviceSn;

    public LiJiPeiWangDialog() {
    }

    public LiJiPeiWangDialog(String deviceModel, String deviceSn) {
        this.deviceModel = deviceModel;
        this.deviceSn = deviceSn;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // On first creation the bundle is null and the constructor's values stay. After recreation
        // the fields start out null and are read back under the keys written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            deviceModel = savedInstanceState.getString("device_model");
            deviceSn = savedInstanceState.getString("device_sn");
        }
        binding = DialogLiJiPeiWangBinding.inflate(inflater, container, false);
        // 设置取消按钮点击事件
        binding.cancelLayout.setOnClickListener(this::onCancelClick);
        // 设置配网按钮点击事件
        binding.sureLayout.setOnClickListener(this::onConnectClick);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("device_model", deviceModel);
        outState.putString("device_sn", deviceSn);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConnectClick(View view) {
        // FD08_W and SM08_W open LeidaConnectionWifiActivity, and SC01 opens
        // ZhujiWifiSettingsActivity. Any other model starts no activity, but the dialog still
        // closes.
        if (deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel()) || deviceModel.equals(ChildDeviceType.SM08_W.getDeviceModel())) {
            Intent deviceIntent = new Intent(requireContext(), LeidaConnectionWifiActivity.class);
            deviceIntent.putExtra("deviceSn", deviceSn);
            startActivity(deviceIntent);
        } else if (deviceModel.equals(ChildDeviceType.SC01.getDeviceModel())) {
            Intent deviceIntent = new Intent(requireContext(), ZhujiWifiSettingsActivity.class);
            deviceIntent.putExtra("deviceSn", deviceSn);
            startActivity(deviceIntent);
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();

        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置Dialog的宽度和高度
        WindowManager.LayoutParams params = window.getAttributes();
        // Uses the full display width, a fixed height of 191 dp and centered placement.
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) DimensionUtils.dpToPx(191f);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
