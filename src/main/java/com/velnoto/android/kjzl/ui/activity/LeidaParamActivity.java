/*
 * A settings hub for one radar device. Intent extras seed the view model, and each onResume
 * fetches the device record. bindDeviceInfo copies the record's fields into view model setters
 * whose names differ from the content they hold, and the open* methods read those getters back to
 * build extras for the sub-screens. The language choice, the call-block switch and unbind go
 * through dialogs or the view model, and their results return as LiveData. The Wi-Fi row checks
 * location services and permissions first. The device model chooses between showing the phone row
 * and the Wi-Fi row.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityLeidaParamBinding;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.DeviceAppFind;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.DevMultiLanguageEnum;
import com.velnoto.android.kjzl.ui.dialog.DevMultiLanguageDialog;
import com.velnoto.android.kjzl.ui.dialog.LeidaUnBindDialog;
import com.velnoto.android.kjzl.ui.viewmodel.LeidaParamViewModel;

import app.listener.FinishCallback;
import app.listener.StateCallback;

import json.ApiResponse;

import app.common.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

// 雷达参数（跌倒检测仪）
public class LeidaParamActivity extends BaseActivity implements FinishCallback, StateCallback {

    public ActivityLeidaParamBinding binding;
    public LeidaParamViewModel viewModel;
    /**
     * Filled in onCreate according to the API level and read each time the Wi-Fi row is tapped.
     */
    public String[] blePermissions = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeidaParamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // observeViewModel also creates the view model, so it must run before the setters below.
        observeViewModel();

        // From API 31, Bluetooth scan and connect are runtime permissions; on older versions only
        // fine location is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blePermissions = new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            blePermissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};
        }

        // Same view model fields as LeidaSleepParamActivity: the sn is kept as deviceId, the device
        // id as language, the run status as pageIndex.
        viewModel.setDeviceId(getIntent().getStringExtra("leidaSn"));
        viewModel.setLanguage(getIntent().getStringExtra("deviceId"));
        // The Wi-Fi name is stored under the sn, so onResume can read it back for this device.
        PrefsStore.getInstance().setSsid(viewModel.getDeviceId(), getIntent().getStringExtra("wifiName"));
        // A missing run status gives 0; onResume shows the saved SSID only when the value is 1.
        viewModel.setPageIndex(getIntent().getIntExtra("runStatus", 0));

        String model = getIntent().getStringExtra("deviceModel");
        // A missing or unrecognised model leaves the layout's default visibility. FD08_W also
        // hides the organization row.
        if (model != null) {
            if (model.equals(ChildDeviceType.FD08_L.getDeviceModel())) {
                binding.phoneNumberLayout.setVisibility(View.VISIBLE);
                binding.wifiConnectionLayout.setVisibility(View.GONE);
            } else if (model.equals(ChildDeviceType.FD08_W.getDeviceModel())) {
                binding.wifiConnectionLayout.setVisibility(View.VISIBLE);
                binding.phoneNumberLayout.setVisibility(View.GONE);
                binding.organizationLayout.setVisibility(View.GONE);
            }
        }

        bindClickListeners();

        // The country list is fetched once per creation and cached in PrefsStore under
        // "country_code_list".
        disposables.add(viewModel.fetchCountryNumbers());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name held from the last record is shown at once, and the fetch below replaces it, so
        // edits made in child screens appear on return.
        binding.leidaNameText.setText(viewModel.getRoomId());
        // pageIndex holds the run status taken from the intent.
        if (viewModel.getPageIndex() == 1) {
            binding.wifiSsidText.setText(PrefsStore.getInstance().getSsid(viewModel.getDeviceId()));
        } else {
            binding.wifiSsidText.setText("");
        }
        disposables.add(viewModel.fetchDeviceAppFind());
    }

    private void observeViewModel() {
        // The view model is created here, before any observer is attached.
        viewModel = new ViewModelProvider(this).get(LeidaParamViewModel.class);
        viewModel.getUnbindResult().observe(this, response -> onUnbindResult(response));
        viewModel.getBlockResult().observe(this, response -> onCallBlockResult(response));
        viewModel.getDeviceAppFindResult().observe(this, appFind -> bindDeviceInfo(appFind));
        // The language reply only shows a toast, because the highlight was already changed when
        // the choice was made.
        viewModel.getLanguageResult().observe(this, response -> showStatusCodeToast(response.getString("code")));
        viewModel.getCountryNumbers().observe(this, list -> cacheCountryCodes(list));
    }

    private void bindClickListeners() {
        binding.backImage.setOnClickListener(v -> finish());
        binding.leidaNameLayout.setOnClickListener(v -> openChangeDeviceName(v));
        binding.phoneNumberLayout.setOnClickListener(v -> openChangeDevicePhone(v));
        binding.wifiConnectionLayout.setOnClickListener(v -> onWifiConnectionClick(v));
        binding.emergencyContactLayout.setOnClickListener(v -> openContacts(v));
        binding.detectionLayout.setOnClickListener(v -> openJianCe(v));
        binding.ganRaoLayout.setOnClickListener(v -> openGanRao(v));
        binding.workModeLayout.setOnClickListener(v -> openWorkMode(v));
        binding.switchImage.setOnClickListener(v -> toggleCallBlock(v));
        // Each row opens the dialog with that row's language code, and the choice comes back
        // through the StateCallback methods.
        binding.chineseLayout.setOnClickListener(v -> showLanguageDialog(DevMultiLanguageEnum.CN.getCode()));
        binding.englishLayout.setOnClickListener(v -> showLanguageDialog(DevMultiLanguageEnum.EN.getCode()));
        binding.cantoneseLayout.setOnClickListener(v -> showLanguageDialog(DevMultiLanguageEnum.CANT.getCode()));
        binding.deviceVersionLayout.setOnClickListener(v -> openVersionInfo(v));
        binding.ignoreDeviceLayout.setOnClickListener(v -> showUnbindDialog(v));
    }

    private void bindDeviceInfo(DeviceAppFind appFind) {
        // Margins and height are kept for the interference-area screen: marginRight as latitude,
        // marginLeft as longitude, marginFront as marginWidth.
        viewModel.setLatitude(appFind.getMarginRight());
        viewModel.setLongitude(appFind.getMarginLeft());
        viewModel.setHeight(appFind.getInstallHeight());
        viewModel.setMarginWidth(appFind.getMarginFront());

        // The phone is kept in the countryCode field and later sent as the "phone" extra.
        viewModel.setCountryCode(appFind.getPhone());
        if (StringUtils.isNotBlank(appFind.getPhone())) {
            // A country code "86", an empty area code and phone "12345" show "+8612345". A blank
            // phone leaves the text unchanged.
            binding.phoneText.setText("+" + appFind.getCountryCode() + appFind.getAreaCode() + appFind.getPhone());
        }
        // Area id, area code, country code and country-number id are kept in these four fields for
        // openChangeDevicePhone.
        viewModel.setPackageName(appFind.getAreaId());
        viewModel.setAppName(appFind.getAreaCode());
        viewModel.setThresholdLevel(appFind.getCountryCode());
        viewModel.setSensitivity(appFind.getCountryNumberId());

        viewModel.setRoomId(appFind.getDeviceName());
        binding.leidaNameText.setText(viewModel.getRoomId());

        // The stored call-block flag sets the switch image; toggles and replies later flip both
        // together.
        viewModel.setEnabled(appFind.isCallBlock());
        binding.switchImage.setImageResource(viewModel.isEnabled() ? R.drawable.img_switch_on : R.drawable.img_switch_off);

        // The record's device id replaces the value from the intent and is the id sent for unbind,
        // call block and renaming.
        viewModel.setLanguage(appFind.getDeviceId());
        // These fields hold the model and the version strings for the version screen.
        viewModel.setDeviceSn(appFind.getDeviceModel());
        viewModel.setUserName(appFind.getAppVersion());
        viewModel.setMode(appFind.getFwVersion());
        viewModel.setAddress(appFind.getHwVersion());
        viewModel.setVersionName(appFind.getAsrVersion());
        viewModel.setDeviceAlias(appFind.getRadarVersion());

        // A language outside the three codes leaves the current highlight unchanged.
        String language = appFind.getLanguage();
        if (DevMultiLanguageEnum.CN.getCode().equals(language)) {
            showLanguageSelected(binding.chineseLayout);
        } else if (DevMultiLanguageEnum.EN.getCode().equals(language)) {
            showLanguageSelected(binding.englishLayout);
        } else if (DevMultiLanguageEnum.CANT.getCode().equals(language)) {
            showLanguageSelected(binding.cantoneseLayout);
        }
    }

    private static void cacheCountryCodes(CountryNumber[] list) {
        PrefsStore.getInstance().setCountryNumbers("country_code_list", list);
    }

    private void onUnbindResult(ApiResponse response) {
        String code = response.getString("code");
        // The screen closes on success, but the toast is still shown after finish.
        if (isSuccessCode(code)) {
            finish();
        }
        showStatusCodeToast(code);
    }

    private void onCallBlockResult(ApiResponse response) {
        String code = response.getString("code");
        if (isSuccessCode(code)) {
            // The local state flips only after the server confirms, so a failed request leaves the
            // switch as it was.
            viewModel.setEnabled(!viewModel.isEnabled());
            binding.switchImage.setImageResource(viewModel.isEnabled() ? R.drawable.img_switch_on : R.drawable.img_switch_off);
        }
        showStatusCodeToast(code);
    }

    private void toggleCallBlock(View view) {
        // The negated state is sent, and the switch image changes only when the reply arrives.
        disposables.add(viewModel.updateBlock(viewModel.getLanguage(), !viewModel.isEnabled()));
    }

    private void showLanguageDialog(String language) {
        DevMultiLanguageDialog dialog = new DevMultiLanguageDialog(language);
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "DevMultiLanguageDialog");
    }

    private void showLanguageSelected(View selected) {
        // Clearing all three backgrounds first leaves exactly one row highlighted.
        binding.chineseLayout.setBackground(null);
        binding.englishLayout.setBackground(null);
        binding.cantoneseLayout.setBackground(null);
        selected.setBackgroundResource(R.drawable.device_multi_language_true);
    }

    /**
     * The dialog's callbacks map to languages: onOpen is Cantonese, onClose is English and onError
     * is Chinese. Each one highlights its row before sending.
     */
    @Override
    public void onOpen() {
        showLanguageSelected(binding.cantoneseLayout);
        disposables.add(viewModel.setDeviceLanguage(DevMultiLanguageEnum.CANT.getCode()));
    }

    @Override
    public void onClose() {
        showLanguageSelected(binding.englishLayout);
        disposables.add(viewModel.setDeviceLanguage(DevMultiLanguageEnum.EN.getCode()));
    }

    @Override
    public void onError() {
        showLanguageSelected(binding.chineseLayout);
        disposables.add(viewModel.setDeviceLanguage(DevMultiLanguageEnum.CN.getCode()));
    }

    private void showUnbindDialog(View view) {
        LeidaUnBindDialog dialog = new LeidaUnBindDialog();
        dialog.setListener(this);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), "leidaUnBindDialog");
    }

    /**
     * The unbind dialog calls this on confirm, which sends the unbind with the device id.
     */
    @Override
    public void onFinish() {
        disposables.add(viewModel.unbindDevice(viewModel.getLanguage()));
    }

    private void openChangeDeviceName(View view) {
        Intent intent = new Intent(this, ChangeDeviceNameActivity.class);
        intent.putExtra("deviceSn", viewModel.getDeviceId());
        intent.putExtra("deviceName", viewModel.getRoomId());
        intent.putExtra("id", viewModel.getLanguage());
        startActivity(intent);
    }

    private void openChangeDevicePhone(View view) {
        Intent intent = new Intent(this, ChangeDevicePhoneActivity.class);
        intent.putExtra("deviceId", viewModel.getLanguage());
        intent.putExtra("phone", viewModel.getCountryCode());
        intent.putExtra("areaId", viewModel.getPackageName());
        intent.putExtra("areaCode", viewModel.getAppName());
        intent.putExtra("countryNumberId", viewModel.getSensitivity());
        // The target reads "countryCode" with getExtras().get, so the value's type does not matter
        // there.
        intent.putExtra("countryCode", viewModel.getThresholdLevel());
        startActivity(intent);
    }

    private void openContacts(View view) {
        Intent intent = new Intent(this, LeidaContactsActivity.class);
        intent.putExtra("deviceSn", viewModel.getDeviceId());
        intent.putExtra("deviceModel", viewModel.getDeviceSn());
        startActivity(intent);
    }

    private void openJianCe(View view) {
        Intent intent = new Intent(this, LeidaJianCeActivity.class);
        intent.putExtra("leidaId", viewModel.getLanguage());
        intent.putExtra("leidaSn", viewModel.getDeviceId());
        startActivity(intent);
    }

    private void openGanRao(View view) {
        Intent intent = new Intent(this, LeidaGanRaoActivity.class);
        intent.putExtra("leidaSn", viewModel.getDeviceId());
        intent.putExtra("leidaId", viewModel.getLanguage());
        intent.putExtra("marginRight", viewModel.getLatitude());
        intent.putExtra("marginLeft", viewModel.getLongitude());
        intent.putExtra("installationHeight", viewModel.getHeight());
        intent.putExtra("zhengQianFang", viewModel.getMarginWidth());
        startActivity(intent);
    }

    private void openWorkMode(View view) {
        Intent intent = new Intent(this, LeidaGongZuoMoShiActivity.class);
        intent.putExtra("leidaSn", viewModel.getDeviceId());
        intent.putExtra("id", viewModel.getLanguage());
        startActivity(intent);
    }

    private void openVersionInfo(View view) {
        Intent intent = new Intent(this, LeidaVersionActivity.class);
        intent.putExtra("leidaSn", viewModel.getDeviceId());
        intent.putExtra("deviceModel", viewModel.getDeviceSn());
        intent.putExtra("appVersion", viewModel.getUserName());
        intent.putExtra("fwVersion", viewModel.getMode());
        intent.putExtra("hwVersion", viewModel.getAddress());
        intent.putExtra("asrVersion", viewModel.getVersionName());
        intent.putExtra("radarVersion", viewModel.getDeviceAlias());
        startActivity(intent);
    }

    /**
     * Setting up Wi-Fi scans for the radar over Bluetooth: location must be on, and location plus
     * (from API 31) the Bluetooth permissions must be granted; missing ones are requested with
     * code 1.
     */
    private void onWifiConnectionClick(View view) {
        // With location services off, the dialog offers the settings screen, and cancelling it
        // shows the permission-denied toast.
        if (!isLocationEnabled()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.title_location_off)
                    .setMessage(R.string.msg_enable_location_to_continue)
                    .setPositiveButton(R.string.to_start_action, (dialog, which) -> openLocationSettings())
                    .setNegativeButton(R.string.cancel_button, (dialog, which) -> showPermissionDeniedToast())
                    .show();
            return;
        }
        // Only permissions not yet granted are requested; if none are missing the Wi-Fi screen
        // opens directly.
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : blePermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (permissionsToRequest.isEmpty()) {
            openWifiConnection();
        } else {
            // Request code 1 matches the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array does nothing, and any single denial shows the toast instead of
        // opening the screen.
        if (requestCode == 1 && grantResults.length > 0) {
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDeniedToast();
                    return;
                }
            }
            openWifiConnection();
        }
    }

    private void openWifiConnection() {
        Intent intent = new Intent(this, LeidaConnectionWifiActivity.class);
        intent.putExtra("deviceSn", viewModel.getDeviceId());
        startActivity(intent);
    }

    private void openLocationSettings() {
        try {
            // A device with no location settings screen gets a toast instead of a crash.
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, getString(R.string.toast_cannot_find_location_setting), Toast.LENGTH_SHORT).show();
        }
    }

    private void showPermissionDeniedToast() {
        Toast.makeText(this, getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
    }

    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as location enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
