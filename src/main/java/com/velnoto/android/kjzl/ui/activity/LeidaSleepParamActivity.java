/*
 * Shows and edits the settings of one radar device. Intent extras seed the view model, every
 * resume refetches the device record, and bindDeviceInfo copies that record into view-model fields
 * and the views. Clicks either open child screens, passing view-model fields as extras, or send
 * requests (language, call block, unbind) whose disposables join the base class's disposables.
 * Results come back through LiveData observers registered in observeViewModel, which must run
 * before any other use of viewModel. The Wi-Fi row first runs a chain of location and Bluetooth
 * checks and opens the Wi-Fi connection screen only once they pass.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityLeidaSleepParamBinding;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.DeviceAppFind;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.DevMultiLanguageEnum;
import com.velnoto.android.kjzl.ui.dialog.DevMultiLanguageDialog;
import com.velnoto.android.kjzl.ui.dialog.LeidaUnBindDialog;
import com.velnoto.android.kjzl.ui.viewmodel.LeidaSleepParamViewModel;

import app.listener.FinishCallback;
import app.listener.StateCallback;

import json.ApiResponse;

import app.common.PrefsStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

// 雷达睡眠参数
public class LeidaSleepParamActivity extends BaseActivity implements FinishCallback, StateCallback {

    public ActivityLeidaSleepParamBinding binding;
    public LeidaSleepParamViewModel viewModel;
    /**
     * Bluetooth connect and scan permissions, set in onCreate only on Android 13 and above and
     * null otherwise, which is why requestBlePermissions is only reached on those versions.
     */
    public String[] blePermissions = null;
    //本页面已请求过的权限，首次点击时直接请求
    private final Set<String> askedPermissions = new HashSet<>();

    /**
     * On Android 13 and above the Bluetooth permissions are requested first, and the location
     * chain runs from the code-200 result; older versions go straight to the location chain.
     */
    private void onLocationPermissionClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestBlePermissions();
        } else {
            checkLocationAndBlePermissions();
        }
    }

    /**
     * finish() only schedules closing, so the status toast is still shown for success as well as
     * failure codes.
     */
    private void onUnbindResult(ApiResponse response) {
        String code = response.getString("code");

        if (isSuccessCode(code)) {
            finish();
        }

        showStatusCodeToast(code);
    }

    /**
     * The switch flips only after the server reports success. toggleCallBlock sent the negated
     * flag, so inverting the cached flag here keeps it in step: flag false, request sends true,
     * success sets the flag true and shows the on image.
     */
    private void onCallBlockResult(ApiResponse response) {
        String code = response.getString("code");

        if (isSuccessCode(code)) {
            boolean isOpen = viewModel.isEnabled();

            isOpen = !isOpen;
            viewModel.setEnabled(isOpen);
            if (viewModel.isEnabled()) {
                binding.switchImage.setImageResource(R.drawable.img_switch_on);
            } else {
                binding.switchImage.setImageResource(R.drawable.img_switch_off);
            }
        }

        showStatusCodeToast(code);
    }

    /**
     * Copies the fetched record into view-model fields whose setter names do not match the
     * record's getters (marginRight goes to latitude, deviceName to roomId, deviceId to language,
     * appVersion to userName). The child-screen launchers read the fields back under the same
     * names, so both sides must change together.
     */
    private void bindDeviceInfo(DeviceAppFind appFind) {
        double installHeight = appFind.getMarginRight();

        viewModel.setLatitude(installHeight);
        installHeight = appFind.getMarginLeft();
        viewModel.setLongitude(installHeight);

        installHeight = appFind.getInstallHeight();
        viewModel.setHeight(installHeight);

        installHeight = appFind.getMarginFront();
        viewModel.setMarginWidth(installHeight);

        // The phone number is stored via setCountryCode and later sent as the "phone" extra.
        viewModel.setCountryCode(appFind.getPhone());

        // The full number shows only when a phone is set, built as plus sign, country code, area
        // code and phone: "86", "10" and "12345678" give "+861012345678". With a blank phone the
        // text view keeps its earlier content.
        if (StringUtils.isNotBlank(appFind.getPhone())) {
            String phone = "+" + appFind.getCountryCode() + appFind.getAreaCode() + appFind.getPhone();
            binding.phoneText.setText(phone);
        }

        viewModel.setPackageName(appFind.getAreaId());
        viewModel.setAppName(appFind.getAreaCode());
        viewModel.setThresholdLevel(appFind.getCountryCode());
        viewModel.setSensitivity(appFind.getCountryNumberId());

        viewModel.setRoomId(appFind.getDeviceName());
        binding.leidaNameText.setText(viewModel.getRoomId());

        // Initial switch state comes from the record; later flips go through onCallBlockResult.
        boolean isOpen = appFind.isCallBlock();

        viewModel.setEnabled(isOpen);
        if (viewModel.isEnabled()) {
            binding.switchImage.setImageResource(R.drawable.img_switch_on);
        } else {
            binding.switchImage.setImageResource(R.drawable.img_switch_off);
        }

        viewModel.setLanguage(appFind.getDeviceId());
        viewModel.setDeviceSn(appFind.getDeviceModel());
        viewModel.setUserName(appFind.getAppVersion());
        viewModel.setMode(appFind.getFwVersion());
        viewModel.setAddress(appFind.getHwVersion());
        viewModel.setTimeRange(appFind.getOsVersion());
        viewModel.setVersionName(appFind.getAsrVersion());
        viewModel.setDeviceAlias(appFind.getRadarVersion());

        // Highlights the row matching the device's language code; a code matching none of CN, EN
        // or CANT leaves the previous highlight in place.
        String language = appFind.getLanguage();
        if (language.equals(DevMultiLanguageEnum.CN.getCode())) {
            showChineseSelected();
        } else if (language.equals(DevMultiLanguageEnum.EN.getCode())) {
            showEnglishSelected();
        } else if (language.equals(DevMultiLanguageEnum.CANT.getCode())) {
            showCantoneseSelected();
        }
    }

    /**
     * Observes the language request result and only reports its status code, because onOpen,
     * onClose or onError already changed the highlight before the request was sent.
     */
    private void onErrorResult(ApiResponse response) {
        String code = response.getString("code");
        showStatusCodeToast(code);
    }

    /**
     * Saves the fetched country numbers under the "country_code_list" key of the shared
     * PrefsStore; nothing in this activity reads them back.
     */
    private static void cacheCountryCodes(CountryNumber[] list) {
        PrefsStore prefsStore = PrefsStore.getInstance();
        prefsStore.setCountryNumbers("country_code_list", list);
    }

    /**
     * Positive button of the Bluetooth scan denial dialog: opens this app's details page in system
     * settings so the permission can be granted there.
     */
    private void openBleScanSettings(DialogInterface dialog, int which) {
        Intent intent_bt = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent_bt.setData(uri);
        startActivity(intent_bt);
    }

    private void denyBleScanToast(DialogInterface dialog, int which) {
        String toast = getString(R.string.toast_permission_denied);
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Positive button of the Bluetooth connect denial dialog, with the same target as the scan
     * handler.
     */
    private void openBleConnectSettings(DialogInterface dialog, int which) {
        Intent intent_bt = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent_bt.setData(uri);
        startActivity(intent_bt);
    }

    private void denyBleConnectToast(DialogInterface dialog, int which) {
        String toast = getString(R.string.toast_permission_denied);
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens system location settings. A device may have no activity for that action, so the
     * failure becomes a toast instead of a crash.
     */
    private void openLocationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            String toast = getString(R.string.toast_cannot_find_location_setting);
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        }
    }

    private void denyLocationToast(DialogInterface dialog, int which) {
        String toast = getString(R.string.toast_permission_denied);
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks location services, then the location permission, then Bluetooth scan and connect (the
     * last two only on Android 12 and above). It opens the Wi-Fi screen only if every check
     * already passes. Each missing permission is requested with code 1 the first time it is met
     * here, or again when the system advises a rationale; otherwise a dialog points to app
     * settings.
     */
    private void checkLocationAndBlePermissions() {
        if (isLocationEnabled()) {
            boolean isGranted_location = false;
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

            if (permission == PackageManager.PERMISSION_GRANTED) {
                isGranted_location = true;
            } else if (askedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                ActivityCompat.requestPermissions(LeidaSleepParamActivity.this, permissions, 1);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String title = getString(R.string.title_location_permission_denied);
                builder.setTitle(title);
                String message = getString(R.string.message_location_permission_denied);
                builder.setMessage(message);
                String goToSettingsLabel = getString(R.string.go_to_settings_action);
                builder.setPositiveButton(goToSettingsLabel, (dialog, which) -> openAppSettings(dialog, which));
                String cancelLabel = getString(R.string.cancel_button);
                builder.setNegativeButton(cancelLabel, (dialog, which) -> showPermissionDeniedToast(dialog, which));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // Button colors can only be set after show(), because getButton returns the views
                // created then.
                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    int color = ContextCompat.getColor(this, R.color.color_positive_button_0);
                    positiveButton.setTextColor(color);
                }

                Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (negativeButton != null) {
                    int color = ContextCompat.getColor(this, R.color.color_negative_button_0);
                    negativeButton.setTextColor(color);
                }
            }

            // Scan only counts as granted when location was granted too
            boolean isGranted_scan = false;
            // Below Android 12 the Bluetooth runtime permissions do not exist, so only the
            // location result decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN);

                if (permission == PackageManager.PERMISSION_GRANTED) {
                    isGranted_scan = isGranted_location;
                } else if (askedPermissions.add(Manifest.permission.BLUETOOTH_SCAN) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_SCAN)) {
                    String[] permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN};
                    ActivityCompat.requestPermissions(LeidaSleepParamActivity.this, permissions, 1);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    String title = getString(R.string.title_location_permission_denied);
                    builder.setTitle(title);
                    String message = getString(R.string.message_location_permission_denied_ble);
                    builder.setMessage(message);
                    String goToSettingsLabel = getString(R.string.go_to_settings_action);
                    builder.setPositiveButton(goToSettingsLabel, (dialog, which) -> openBleScanSettings(dialog, which));
                    String cancelLabel = getString(R.string.cancel_button);
                    builder.setNegativeButton(cancelLabel, (dialog, which) -> denyBleScanToast(dialog, which));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (positiveButton != null) {
                        int color = ContextCompat.getColor(this, R.color.color_positive_button_0);
                        positiveButton.setTextColor(color);
                    }

                    Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (negativeButton != null) {
                        int color = ContextCompat.getColor(this, R.color.color_negative_button_0);
                        negativeButton.setTextColor(color);
                    }
                }

                permission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);

                // Unlike the earlier steps, a missing connect permission ends the check with
                // return, so the Wi-Fi screen cannot open in the same pass.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    if (askedPermissions.add(Manifest.permission.BLUETOOTH_CONNECT) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_CONNECT)) {
                        String[] permissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT};
                        ActivityCompat.requestPermissions(LeidaSleepParamActivity.this, permissions, 1);
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    String title = getString(R.string.title_location_permission_denied);
                    builder.setTitle(title);
                    String message = getString(R.string.message_location_permission_denied_ble);
                    builder.setMessage(message);
                    String goToSettingsLabel = getString(R.string.go_to_settings_action);
                    builder.setPositiveButton(goToSettingsLabel, (dialog, which) -> openBleConnectSettings(dialog, which));
                    String cancelLabel = getString(R.string.cancel_button);
                    builder.setNegativeButton(cancelLabel, (dialog, which) -> denyBleConnectToast(dialog, which));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (positiveButton != null) {
                        int color = ContextCompat.getColor(this, R.color.color_positive_button_0);
                        positiveButton.setTextColor(color);
                    }

                    Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (negativeButton != null) {
                        int color = ContextCompat.getColor(this, R.color.color_negative_button_0);
                        negativeButton.setTextColor(color);
                    }
                    return;
                }

                // Folds both results together: the Wi-Fi screen opens only when location and scan
                // were already granted and connect passed above.
                isGranted_location = isGranted_scan;
            }

            if (isGranted_location) {
                openWifiConnection();
            }
        } else {
            // Location services are off, so no permission is checked and the user is offered the
            // location settings page.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            String title = getString(R.string.title_location_off);
            builder.setTitle(title);
            String message = getString(R.string.msg_enable_location_to_continue);
            builder.setMessage(message);
            String positiveLabel = getString(R.string.to_start_action);
            builder.setPositiveButton(positiveLabel, (dialog, which) -> openLocationSettings(dialog, which));
            String negativeLabel = getString(R.string.cancel_button);
            builder.setNegativeButton(negativeLabel, (dialog, which) -> denyLocationToast(dialog, which));

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null) {
                int color = ContextCompat.getColor(this, R.color.color_positive_button_0);
                positiveButton.setTextColor(color);
            }

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                int color = ContextCompat.getColor(this, R.color.color_negative_button_0);
                negativeButton.setTextColor(color);
            }
        }
    }

    /**
     * Collects only the Bluetooth permissions not yet granted. If any remain they are requested
     * with code 200, whose result re-enters checkLocationAndBlePermissions whatever the user
     * chose; otherwise the location chain runs at once.
     */
    private void requestBlePermissions() {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : blePermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]), 200);
        } else {
            checkLocationAndBlePermissions();
        }
    }

    /**
     * Passes the leidaSn extra, held in the view model's deviceId field, as "deviceSn".
     */
    private void openWifiConnection() {
        Intent intent = new Intent(LeidaSleepParamActivity.this, LeidaConnectionWifiActivity.class);
        intent.putExtra("deviceSn", viewModel.getDeviceId());
        startActivity(intent);
    }

    /**
     * StateCallback hooks, since the activity is the language dialog's listener. Each highlights
     * its row before sending the request, so the highlight neither waits for the result nor
     * reverts on failure.
     */
    @Override
    public void onOpen() {
        showCantoneseSelected();

        disposables.add(viewModel.setDeviceLanguage(DevMultiLanguageEnum.CANT.getCode()));
    }

    @Override
    public void onClose() {
        showEnglishSelected();

        disposables.add(viewModel.setDeviceLanguage(DevMultiLanguageEnum.EN.getCode()));
    }

    /**
     * FinishCallback hook, since the activity is the unbind dialog's listener. It unbinds with the
     * id held in the language field (the "deviceId" extra, later replaced by the fetched record's
     * deviceId); success closes the screen in onUnbindResult.
     */
    @Override
    public void onFinish() {
        disposables.add(viewModel.unbindDevice(viewModel.getLanguage()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeidaSleepParamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run first, because it creates viewModel, which every following line uses.
        observeViewModel();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            blePermissions = new String[] {
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
            };
        }

        // One local is reused for each string extra: zhujiSn goes to uid, leidaSn to deviceId and
        // deviceId to language.
        String salt = getIntent().getStringExtra("zhujiSn");
        viewModel.setUid(salt);

        salt = getIntent().getStringExtra("leidaSn");
        viewModel.setDeviceId(salt);

        salt = getIntent().getStringExtra("deviceId");
        viewModel.setLanguage(salt);

        // The Wi-Fi name is cached under the leidaSn key so onResume can read it back.
        salt = getIntent().getStringExtra("wifiName");
        PrefsStore prefsStore = PrefsStore.getInstance();
        prefsStore.setSsid(viewModel.getDeviceId(), salt);

        // SM08_L shows the phone row; SM08_W shows the Wi-Fi row and hides the organization row.
        // Any other or absent model keeps the layout defaults.
        salt = getIntent().getStringExtra("deviceModel");
        if (salt != null) {
            if (salt.equals(ChildDeviceType.SM08_L.getDeviceModel())) {
                binding.phoneNumberLayout.setVisibility(View.VISIBLE);
            } else if (salt.equals(ChildDeviceType.SM08_W.getDeviceModel())) {
                binding.wifiConnectionLayout.setVisibility(View.VISIBLE);
                binding.organizationLayout.setVisibility(View.GONE);
            }
        }

        // runStatus defaults to 0 when absent, and only 1 makes onResume show the SSID.
        int runStatus = getIntent().getIntExtra("runStatus", 0);
        viewModel.setPageIndex(runStatus);

        bindClickListeners();

        disposables.add(viewModel.fetchCountryNumbers());
    }

    /**
     * Code 1 comes from the single-permission requests in checkLocationAndBlePermissions. Any
     * denial shows a toast, and all granted opens the Wi-Fi screen without rerunning the remaining
     * checks; an empty, interrupted result does nothing. Code 200 reruns the full chain regardless
     * of what was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0) {
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        String toast = getString(R.string.toast_permission_denied);
                        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                openWifiConnection();
            }
        } else if (requestCode == 200) {
            checkLocationAndBlePermissions();
        }
    }

    /**
     * Used by the location-denied dialog. It targets the same page as the Bluetooth handlers,
     * built from a package: URI string.
     */
    public final void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + this.getPackageName()));
        startActivity(intent);
    }

    public final void showPermissionDeniedToast(DialogInterface dialog, int which) {
        String toast = getString(R.string.toast_permission_denied);
        Toast.makeText(LeidaSleepParamActivity.this, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs each time the screen returns to the foreground, so the device record is refetched every
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Shows the last known name at once; bindDeviceInfo overwrites it when the refetch
        // arrives.
        binding.leidaNameText.setText(viewModel.getRoomId());

        PrefsStore prefsStore = PrefsStore.getInstance();
        String ssid = prefsStore.getSsid(viewModel.getDeviceId());
        // The cached SSID shows only when runStatus was 1; otherwise the field is cleared.
        int tr_type = viewModel.getPageIndex();
        if (tr_type == 1) {
            binding.wifiSsidText.setText(ssid);
        } else {
            binding.wifiSsidText.setText("");
        }

        disposables.add(viewModel.fetchDeviceAppFind());
    }

    @Override
    public void onError() {
        showChineseSelected();

        disposables.add(viewModel.setDeviceLanguage(DevMultiLanguageEnum.CN.getCode()));
    }

    /**
     * True when either the GPS or the network provider is enabled. An exception from either lookup
     * is printed and counted as disabled.
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isEnabled_gps = false;
        boolean isEnabled_net = false;

        try {
            isEnabled_gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            isEnabled_net = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isEnabled_gps || isEnabled_net;
    }

    /**
     * Passes the tapped row's language code to the dialog. With the activity as listener, the
     * outcome arrives through the StateCallback methods.
     */
    private void showLanguageDialog(String language) {
        DevMultiLanguageDialog dialog = new DevMultiLanguageDialog(language);
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "DevMultiLanguageDialog");
    }

    /**
     * Exactly one of the three rows gets the selected background and the other two are cleared;
     * the two methods below follow the same rule.
     */
    private void showCantoneseSelected() {
        binding.chineseLayout.setBackground(null);
        binding.englishLayout.setBackground(null);
        binding.cantoneseLayout.setBackgroundResource(R.drawable.device_multi_language_true);
    }

    private void showChineseSelected() {
        binding.chineseLayout.setBackgroundResource(R.drawable.device_multi_language_true);
        binding.englishLayout.setBackground(null);
        binding.cantoneseLayout.setBackground(null);
    }

    private void showEnglishSelected() {
        binding.chineseLayout.setBackground(null);
        binding.englishLayout.setBackgroundResource(R.drawable.device_multi_language_true);
        binding.cantoneseLayout.setBackground(null);
    }

    private void selectChineseLanguage(View view) {
        showLanguageDialog(DevMultiLanguageEnum.CN.getCode());
    }

    private void selectEnglishLanguage(View view) {
        showLanguageDialog(DevMultiLanguageEnum.EN.getCode());
    }

    private void selectCantoneseLanguage(View view) {
        showLanguageDialog(DevMultiLanguageEnum.CANT.getCode());
    }

    /**
     * Sends the id in the language field as deviceId, leidaSn as deviceSn and the model held in
     * deviceSn as deviceModel.
     */
    private void openContacts(View view) {
        Intent intent = new Intent(LeidaSleepParamActivity.this, LeidaContactsActivity.class);
        intent.putExtra("deviceId", viewModel.getLanguage());
        intent.putExtra("deviceSn", viewModel.getDeviceId());
        intent.putExtra("deviceModel", viewModel.getDeviceSn());
        startActivity(intent);
    }

    private void onBackClick(View view) { finish(); }

    /**
     * The version strings follow bindDeviceInfo's mapping: appVersion in userName, fwVersion in
     * mode, hwVersion in address, osVersion in timeRange, asrVersion in versionName and
     * radarVersion in deviceAlias.
     */
    private void openVersionInfo(View view) {
        Intent intent = new Intent(LeidaSleepParamActivity.this, LeidaVersionActivity.class);
        intent.putExtra("leidaSn", viewModel.getDeviceId());
        intent.putExtra("deviceModel", viewModel.getDeviceSn());
        intent.putExtra("appVersion", viewModel.getUserName());
        intent.putExtra("fwVersion", viewModel.getMode());
        intent.putExtra("hwVersion", viewModel.getAddress());
        intent.putExtra("osVersion", viewModel.getTimeRange());
        intent.putExtra("asrVersion", viewModel.getVersionName());
        intent.putExtra("radarVersion", viewModel.getDeviceAlias());
        startActivity(intent);
    }

    private void showUnbindDialog(View view) {
        LeidaUnBindDialog dialog = new LeidaUnBindDialog();
        dialog.setListener(this);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), "leidaUnBindDialog");
    }

    /**
     * Sends the negated flag but leaves the local flag alone. onCallBlockResult flips it only on
     * success, so a failed request leaves the switch unchanged.
     */
    private void toggleCallBlock(View view) {
        boolean isOpen = viewModel.isEnabled();

        disposables.add(viewModel.updateBlock(viewModel.getLanguage(), !isOpen));
    }

    private void openWorkModeConfig(View view) {
        Intent intent = new Intent(LeidaSleepParamActivity.this, SleepRadarWorkModeConfigActivity.class);
        intent.putExtra("leidaSn", viewModel.getDeviceId());
        intent.putExtra("id", viewModel.getLanguage());
        startActivity(intent);
    }

    /**
     * The phone number is read from the countryCode field and the country code from
     * thresholdLevel, following bindDeviceInfo's mapping.
     */
    private void openChangeDeviceName(View view) {
        Intent intent = new Intent(LeidaSleepParamActivity.this, ChangeDeviceNameActivity.class);
        intent.putExtra("deviceSn", viewModel.getDeviceId());
        intent.putExtra("deviceName", viewModel.getRoomId());
        intent.putExtra("phone", viewModel.getCountryCode());
        intent.putExtra("id", viewModel.getLanguage());
        intent.putExtra("areaId", viewModel.getPackageName());
        intent.putExtra("areaCode", viewModel.getAppName());
        intent.putExtra("countryNumberId", viewModel.getSensitivity());
        intent.putExtra("countryCode", viewModel.getThresholdLevel());
        startActivity(intent);
    }

    /**
     * Sends the same data as the name screen, except that the id goes as deviceId and no device
     * serial is sent.
     */
    private void openChangeDevicePhone(View view) {
        Intent intent = new Intent(LeidaSleepParamActivity.this, ChangeDevicePhoneActivity.class);
        intent.putExtra("deviceId", viewModel.getLanguage());
        intent.putExtra("deviceName", viewModel.getRoomId());
        intent.putExtra("phone", viewModel.getCountryCode());
        intent.putExtra("areaId", viewModel.getPackageName());
        intent.putExtra("areaCode", viewModel.getAppName());
        intent.putExtra("countryNumberId", viewModel.getSensitivity());
        intent.putExtra("countryCode", viewModel.getThresholdLevel());
        startActivity(intent);
    }

    /**
     * The Wi-Fi and phone rows get listeners even while hidden; they can only be tapped after
     * onCreate shows them for the matching model.
     */
    private void bindClickListeners() {
        binding.chineseLayout.setOnClickListener(v -> selectChineseLanguage(v));
        binding.englishLayout.setOnClickListener(v -> selectEnglishLanguage(v));
        binding.cantoneseLayout.setOnClickListener(v -> selectCantoneseLanguage(v));
        binding.emergencyContactLayout.setOnClickListener(v -> openContacts(v));
        binding.wifiConnectionLayout.setOnClickListener(v -> onLocationPermissionClick(v));
        binding.leidaNameLayout.setOnClickListener(v -> openChangeDeviceName(v));
        binding.phoneNumberLayout.setOnClickListener(v -> openChangeDevicePhone(v));
        binding.backImage.setOnClickListener(v -> onBackClick(v));
        binding.deviceVersionLayout.setOnClickListener(v -> openVersionInfo(v));
        binding.ignoreDeviceLayout.setOnClickListener(v -> showUnbindDialog(v));
        binding.switchImage.setOnClickListener(v -> toggleCallBlock(v));
        binding.workModeLayout.setOnClickListener(v -> openWorkModeConfig(v));
    }

    /**
     * Observers use this activity as lifecycle owner, so results are delivered only while it is at
     * least started and stop after it is destroyed.
     */
    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(LeidaSleepParamViewModel.class);
        viewModel.getUnbindResult().observe(this,response -> onUnbindResult(response));
        viewModel.getBlockResult().observe(this,response -> onCallBlockResult(response));
        viewModel.getDeviceAppFindResult().observe(this,appFind -> bindDeviceInfo(appFind));
        viewModel.getLanguageResult().observe(this,response -> onErrorResult(response));
        viewModel.getCountryNumbers().observe(this,list -> cacheCountryCodes(list));
    }
}
