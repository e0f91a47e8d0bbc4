/*
 * Shows one child device, taking its identifiers from intent extras and its version details from
 * IgnoreThisDeviceViewModel, which are fetched again on every onResume. Extra rows appear only for
 * the ZDS16, TS0602 and EB01 models. The ignore row opens IgnoreThisDeviceDialog with this
 * activity as FinishCallback, and onFinish asks the view model to unbind. Fetch, unbind and
 * self-check results come back as LiveData wired in observeViewModel. A switch tap starts a
 * self-check and lights the switch image for 1000 ms.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityIgnoreThisDeviceBinding;
import com.velnoto.android.kjzl.logic.model.data.DeviceAppFind;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.ui.viewmodel.IgnoreThisDeviceViewModel;

import json.ApiResponse;

import app.listener.FinishCallback;

/**
 * 忽略此设备
 */
public class IgnoreThisDeviceActivity extends BaseActivity implements FinishCallback {
    public ActivityIgnoreThisDeviceBinding binding;
    public IgnoreThisDeviceViewModel viewModel;

    /**
     * Built on the creating thread's looper, the main thread here, so resetSwitchState runs on the
     * UI thread.
     */
    public final Handler handler = new Handler();
    public Runnable resetRunnable;
    /**
     * True while resetRunnable is posted and has not yet run; it guards removeCallbacks in
     * cancelPendingReset and scheduleSwitchReset.
     */
    public boolean switchResetPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIgnoreThisDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come before the setters below, because this is where viewModel is created.
        observeViewModel();

        binding.imgBack.setOnClickListener(this::onBackClicked);

        // Extras land in differently named view-model fields: id goes to setDeviceMac, deviceSn to
        // setFirmwareVersion and pairSn to setDeviceId, and later intents read them back through
        // the matching getters.
        String deviceMac = getIntent().getStringExtra("id");
        viewModel.setDeviceMac(deviceMac);
        String pairName = getIntent().getStringExtra("pairName");
        viewModel.setDeviceModel(pairName);
        String firmwareVersion = getIntent().getStringExtra("deviceSn");
        viewModel.setFirmwareVersion(firmwareVersion);
        String deviceId = getIntent().getStringExtra("pairSn");
        viewModel.setDeviceId(deviceId);
        boolean isLowbattery = getIntent().getBooleanExtra("isLowbattery", false);
        // false, also the default when the extra is absent, shows the Gao label and hides the Di
        // one; true does the reverse.
        if (!isLowbattery) {
            binding.tvElectricQuantityGao.setVisibility(View.VISIBLE);
            binding.tvElectricQuantityDi.setVisibility(View.GONE);
        } else {
            binding.tvElectricQuantityGao.setVisibility(View.GONE);
            binding.tvElectricQuantityDi.setVisibility(View.VISIBLE);
        }
        binding.tvPairName.setText(viewModel.getDeviceModel());

        String deviceModel = getIntent().getStringExtra("deviceModel");
        // A missing or empty model becomes an empty string, so the equals checks below cannot
        // throw and none of their rows is made visible.
        if (deviceModel == null || deviceModel.isEmpty()) {
            deviceModel = "";
        }
        viewModel.setDeviceName(deviceModel);
        if (deviceModel.equals(ChildDeviceType.ZDS16.getDeviceModel())) {
            binding.viewGaoJinLineBetween.setVisibility(View.VISIBLE);
            binding.layoutGaoJing.setVisibility(View.VISIBLE);
        }
        if (deviceModel.equals(ChildDeviceType.TS0602.getDeviceModel())) {
            binding.layoutSelfInspection.setVisibility(View.VISIBLE);
        }
        if (deviceModel.equals(ChildDeviceType.EB01.getDeviceModel())) {
            binding.layoutElectricQuantity.setVisibility(View.VISIBLE);
            binding.viewElectricQuantity.setVisibility(View.VISIBLE);
        }

        // The dialog's two constructor arguments are firmwareVersion and deviceId, that is the
        // deviceSn and pairSn extras.
        binding.layoutIgnoreThisDevice.setOnClickListener(v -> showIgnoreDialog(firmwareVersion, deviceId, v));
        binding.layoutGaoJing.setOnClickListener(this::onSettingsClicked);

        binding.layoutChangePairName.setOnClickListener(this::onRenameClicked);
        binding.layoutDeviceVersion.setOnClickListener(this::onRadarVersionClicked);

        binding.imgSwitch.setOnClickListener(this::onSwitchClicked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending switch reset so it cannot touch the binding after the activity is
        // destroyed.
        cancelPendingReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from any page opened here fetches fresh device data.
        disposables.add(viewModel.fetchAppFind());
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(IgnoreThisDeviceViewModel.class);
        viewModel.getAppFind().observe(this, this::bindDeviceInfo);
        viewModel.getUnbindResult().observe(this, this::onUnbindResult);
        viewModel.getSelfCheckResult().observe(this, this::onSelfCheckResult);
    }

    public final void bindDeviceInfo(DeviceAppFind info) {
        viewModel.setDeviceModel(info.getDeviceName());
        binding.tvPairName.setText(viewModel.getDeviceModel());
        // Version strings are kept in slots with other names: appVersion in roomName, fwVersion in
        // location, hwVersion in ownerName, osVersion in bindCode, asrVersion in ipAddress and
        // radarVersion in serialNumber; onRadarVersionClicked sends them under their version keys.
        viewModel.setRoomName(info.getAppVersion());
        viewModel.setLocation(info.getFwVersion());
        viewModel.setOwnerName(info.getHwVersion());
        viewModel.setBindCode(info.getOsVersion());
        viewModel.setIpAddress(info.getAsrVersion());
        viewModel.setSerialNumber(info.getRadarVersion());
    }

    private void onUnbindResult(ApiResponse rsp) {
        String errCode = rsp.getString("code");
        // On success the page finishes, and the status toast below is shown for both success and
        // failure.
        if (isSuccessCode(errCode)) {
            finish();
        }
        showStatusCodeToast(errCode);
    }

    public final void onSelfCheckResult(ApiResponse rsp) {
        String errCode = rsp.getString("code");
        showStatusCodeToast(errCode);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onSettingsClicked(View v) {
        Intent intent = new Intent(this, GaoJingSheZhiActivity.class);
        intent.putExtra("deviceId", viewModel.getDeviceMac());
        startActivity(intent);
    }

    private void onRenameClicked(View v) {
        Intent intent = new Intent(this, ChangeDeviceNameActivity.class);
        intent.putExtra("deviceSn", viewModel.getDeviceId());
        intent.putExtra("deviceName", viewModel.getDeviceModel());
        intent.putExtra("id",viewModel.getDeviceMac());
        startActivity(intent);
    }

    public final void onRadarVersionClicked(View v) {
        Intent intent = new Intent(this, LeidaVersionActivity.class);
        intent.putExtra("leidaSn", viewModel.getDeviceId());
        intent.putExtra("deviceModel", viewModel.getDeviceName());

        intent.putExtra("appVersion", viewModel.getRoomName());
        intent.putExtra("fwVersion", viewModel.getLocation());
        intent.putExtra("hwVersion", viewModel.getOwnerName());
        intent.putExtra("osVersion", viewModel.getBindCode());
        intent.putExtra("asrVersion", viewModel.getIpAddress());
        intent.putExtra("radarVersion", viewModel.getSerialNumber());

        startActivity(intent);
    }

    private void onSwitchClicked(View v) {
        int imageRes = R.drawable.img_switch_on;
        binding.imgSwitch.setImageResource(imageRes);
        scheduleSwitchReset();
        // Each tap starts a new self-check even while a reset is pending; onSelfCheckResult shows
        // a toast for its code.
        disposables.add(viewModel.runSelfCheck(viewModel.getDeviceId()));
    }

    @Override
    public void onFinish() {
        // Called by the confirm dialog; unbinding uses the value from the id extra, and a success
        // result finishes this page in onUnbindResult.
        disposables.add(viewModel.unbindDevice(viewModel.getDeviceMac()));
    }

    /**
     * 如果有待执行的开关复位任务，将其移除。
     */
    public void cancelPendingReset() {
        if (switchResetPending) {
            handler.removeCallbacks(resetRunnable);
            switchResetPending = false;
        }
    }

    public final void showIgnoreDialog(String deviceName, String model, View v) {
        IgnoreThisDeviceDialog dialog = new IgnoreThisDeviceDialog(deviceName, model);
        dialog.setCancelable(true);
        dialog.setCallback(this);
        dialog.show(getSupportFragmentManager(), "ignore_this_device_dialog");
    }

    public final void turnSwitchOff() {
        int imageRes = R.drawable.img_switch_off;
        binding.imgSwitch.setImageResource(imageRes);
    }

    public final void resetSwitchState() {
        turnSwitchOff();
        // Clearing the flag once the reset has run keeps cancelPendingReset from removing a
        // runnable that already ran.
        switchResetPending = false;
    }

    // 点中 Switch 后，让它再亮 1000ms 后复位；已有待执行的复位任务时先移除，重新计时
    public void scheduleSwitchReset() {
        if (switchResetPending) {
            handler.removeCallbacks(resetRunnable);
        }
        // Taps at 0 and 600 ms leave one reset, which runs at 1600 ms.
        resetRunnable = this::resetSwitchState;
        switchResetPending = true;
        handler.postDelayed(resetRunnable, 1000);
    }
}
