/*
 * Shows one device's settings screen and sends its edits to the server through
 * ZhuJiParamViewModel. onCreate puts the intent extras into the view model, then findDevice (run
 * again on every onResume) fetches the device record, which handleDeviceInfo writes back into the
 * view model and the views. A tap either launches an edit screen with extras read from the view
 * model, opens a volume, unbind or language dialog, or sends a request whose reply arrives through
 * an observed LiveData and ends in a status toast. The Wi-Fi row sits behind a chain of location
 * and Bluetooth checks that may request permissions and continue in onRequestPermissionsResult.
 * Every request's Disposable is added to the inherited disposables collection.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.common.PrefsStore;
import app.listener.FinishCallback;
import app.listener.StateCallback;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityZhujiParamBinding;
import com.velnoto.android.kjzl.logic.model.IosColumnAudio;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.DeviceAppFind;
import com.velnoto.android.kjzl.logic.model.enums.DevMultiLanguageEnum;
import com.velnoto.android.kjzl.ui.dialog.DevMultiLanguageDialog;
import com.velnoto.android.kjzl.ui.dialog.ZhuJiUnBindDialog;
import com.velnoto.android.kjzl.ui.viewmodel.ZhuJiParamViewModel;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZhuJiParamActivity extends BaseActivity implements FinishCallback, StateCallback {

    /**
     * Inflated first in onCreate; every handler below assumes it is already set.
     */
    public ActivityZhujiParamBinding binding;
    public ZhuJiParamViewModel viewModel;
    /**
     * Stays null below API 33. It is only read in requestRuntimePermissions, and onPermissionClick
     * calls that only on API 33 and up, so the loop there never meets null.
     */
    public String[] runtimePermissions = null;
    //本页面已请求过的权限，首次点击时直接请求
    private final Set<String> askedPermissions = new HashSet<>();
    /**
     * Registered from loadIntentData during onCreate. The Activity Result API requires
     * registration before the activity reaches STARTED, so moving the call into a click handler
     * would throw.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Holds the dialog shown most recently; each tap on the volume row replaces it with a new
     * instance.
     */
    public IosColumnAudioDialog audioDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZhujiParamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A provider scoped to this activity returns the same instance after a configuration
        // change, so values set from the intent survive rotation.
        viewModel = new ViewModelProvider(this).get(ZhuJiParamViewModel.class);
        // LiveData observers are bound to this activity's lifecycle, so replies are delivered only
        // while it is at least STARTED, and delivery stops once it is destroyed.
        observeViewModel();
        // Builds the batch checked by requestRuntimePermissions. On older releases the
        // per-permission path in checkBluetoothPermissions is used instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            runtimePermissions = new String[]{
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.BLUETOOTH_SCAN",
            };
        }
        // The serial is passed to the view model first. The SSID on the next lines is stored under
        // viewModel.getSearchKey(), and onResume reads it back with that same key, so this order
        // matters.
        String zhuJiSn = getIntent().getStringExtra("zhuJiSn");
        viewModel.setSearchKey(zhuJiSn);

        // Defaults to 0 when the extra is absent; onResume shows the stored SSID only when this
        // value is 1.
        int runStatus = getIntent().getIntExtra("runStatus", 0);
        viewModel.setRunStatus(runStatus);

        String ssid = getIntent().getStringExtra("wifiName");
        // Stored under the device serial, so each device keeps its own Wi-Fi name in PrefsStore.
        PrefsStore.getInstance().setSsid(viewModel.getSearchKey(), ssid);

        // Fills the screen from intent values first; when findDevice replies, handleDeviceInfo
        // overwrites them with the server's values.
        loadIntentData();
        bindClickListeners();

        // Kept in disposables so the request can be disposed with the activity. onResume issues
        // the same call again.
        Disposable d = viewModel.findDevice();
        disposables.add(d);
    }

    private void bindClickListeners() {
        // Every handler reads the view model at click time, so it uses whatever values
        // handleDeviceInfo last stored.
        binding.deviceNameLayout.setOnClickListener(this::openChangeDeviceName);
        binding.devicePhoneLayout.setOnClickListener(this::openChangeDevicePhone);
        binding.backButton.setOnClickListener(this::closeActivity);
        binding.wifiSettingsLayout.setOnClickListener(this::onPermissionClick);
        binding.emergencyContactLayout.setOnClickListener(this::openEmergencyContact);
        binding.switchIcon.setOnClickListener(this::toggleCallBlock);
        binding.versionLayout.setOnClickListener(this::openVersionInfo);
        binding.volumeLayout.setOnClickListener(this::showVolumeDialog);
        binding.unbindLayout.setOnClickListener(this::showUnbindDialog);
        binding.chineseLayout.setOnClickListener(this::selectChineseLanguage);
        binding.englishLayout.setOnClickListener(this::selectEnglishLanguage);
        binding.cantoneseLayout.setOnClickListener(this::selectCantoneseLanguage);
    }

    private void observeViewModel() {
        // Each LiveData carries a server reply. The handlers always toast its code and change
        // local state only when the code is a success.
        viewModel.getBlockResult().observe(this, resp -> onSwitchResult(resp));
        viewModel.getFindResult().observe(this, this::handleDeviceInfo);
        viewModel.getUnbindResult().observe(this, resp -> onUnbindResult(resp));
        viewModel.getVolumeResult().observe(this, resp -> onVolumeResult(resp));
        viewModel.getLanguageResult().observe(this, resp -> onCodeResult(resp));
        // A static method reference, so the observer does not capture the activity; the list is
        // only cached, not shown here.
        viewModel.getCountryList().observe(this, ZhuJiParamActivity::cacheCountryNumbers);
    }

    private void openWifiSettings() {
        // Reached only after the permission checks pass, either directly from
        // checkBluetoothPermissions or from onRequestPermissionsResult with request code 1.
        Intent intent = new Intent(this, ZhujiWifiSettingsActivity.class);
        intent.putExtra("deviceSn", viewModel.getSearchKey());
        startActivity(intent);
    }

    private static void handleLaunchResult(ActivityResult result) {
        if (result.getData() == null) {
            return;
        }
    }

    private void onPermissionClick(View view) {
        // On Android 13 and later, the two Bluetooth permissions are first asked for together with
        // request code 200, and then the same location and Bluetooth checks run. Older releases go
        // straight to those checks.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requestRuntimePermissions();
        } else {
            checkBluetoothPermissions();
        }
    }

    private void openEmergencyContact(View view) {
        Intent intent = new Intent(this, EmergencyContactActivity.class);
        intent.putExtra("deviceId", viewModel.getDeviceId());
        intent.putExtra("deviceSn", viewModel.getSearchKey());
        intent.putExtra("deviceModel", viewModel.getModel());
        startActivity(intent);
    }

    private void toggleCallBlock(View view) {
        // Sends the negation of the cached flag. The cached flag is flipped only in onSwitchResult
        // after a success code: a cached false sends true, and on success the cache becomes true
        // and the on icon is shown.
        boolean isCallBlock = viewModel.isCallBlock();
        // Toggle callBlock value
        Disposable d = viewModel.updateCallBlock(viewModel.getDeviceId(), !isCallBlock);
        disposables.add(d);
    }

    private void openVersionInfo(View view) {
        Intent intent = new Intent(this, LeidaVersionActivity.class);
        intent.putExtra("leidaSn", viewModel.getSearchKey());
        intent.putExtra("deviceModel", viewModel.getModel());
        intent.putExtra("appVersion", viewModel.getAppVersion());
        intent.putExtra("fwVersion", viewModel.getFirmwareVersion());
        intent.putExtra("hwVersion", viewModel.getHwVersion());
        intent.putExtra("osVersion", viewModel.getOsVersion());
        intent.putExtra("asrVersion", viewModel.getAsrVersion());
        intent.putExtra("radarVersion", viewModel.getRadarVersion());
        startActivity(intent);
    }

    private void showVolumeDialog(View view) {
        // Seeded with the device id and the current cached volume. onEvent below handles the
        // IosColumnAudio events that carry a new level.
        audioDialog = new IosColumnAudioDialog(viewModel.getDeviceId(),
                viewModel.getVolume());
        audioDialog.setCancelable(true);
        audioDialog.show(getSupportFragmentManager(), "ios_column_audio_dialog");
    }

    private void showUnbindDialog(View view) {
        // This activity is the listener; onFinish is the override that sends the unbind request.
        ZhuJiUnBindDialog dialog = new ZhuJiUnBindDialog();
        dialog.setListener(this);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), "zhuJiUnBindDialog");
    }

    private void selectChineseLanguage(View view) {
        // The three language rows only open the dialog with the chosen code. The highlight and the
        // request happen in onOpen, onClose or onError.
        showLanguageDialog(DevMultiLanguageEnum.CN.getCode());
    }

    private void selectEnglishLanguage(View view) {
        showLanguageDialog(DevMultiLanguageEnum.EN.getCode());
    }

    private void selectCantoneseLanguage(View view) {
        showLanguageDialog(DevMultiLanguageEnum.CANT.getCode());
    }

    private void openChangeDeviceName(View view) {
        // Extras come from the view model at click time; edits made on that screen show here after
        // findDevice reruns in onResume.
        Intent intent = new Intent(this, ChangeDeviceNameActivity.class);
        intent.putExtra("deviceName", viewModel.getDeviceName());
        intent.putExtra("phone", viewModel.getPhone());
        intent.putExtra("id", viewModel.getDeviceId());
        startActivity(intent);
    }

    private void openChangeDevicePhone(View view) {
        // Passes both area and country identifiers and codes so the phone screen starts from the
        // current number's parts.
        Intent intent = new Intent(this, ChangeDevicePhoneActivity.class);
        intent.putExtra("deviceId", viewModel.getDeviceId());
        intent.putExtra("deviceName", viewModel.getDeviceName());
        intent.putExtra("phone", viewModel.getPhone());
        intent.putExtra("areaId", viewModel.getAreaId());
        intent.putExtra("areaCode", viewModel.getAreaCode());
        intent.putExtra("countryNumberId", viewModel.getCountryNumberId());
        intent.putExtra("countryCode", viewModel.getCountryCode());
        startActivity(intent);
    }

    private void closeActivity(View view) {
        finish();
    }

    private void onSwitchResult(ApiResponse resp) {
        // isSuccessCode and showStatusCodeToast are inherited helpers that act on this code
        // string.
        String code = resp.getString("code");
        if (isSuccessCode(code)) {
            boolean isCallBlock = viewModel.isCallBlock();
            // The flip mirrors the value toggleCallBlock sent, because this method reads only the
            // code from the reply.
            viewModel.setCallBlock(!isCallBlock);
            if (viewModel.isCallBlock()) {
                binding.switchIcon.setImageResource(R.drawable.img_switch_on);
            } else {
                binding.switchIcon.setImageResource(R.drawable.img_switch_off);
            }
        }
        // The toast runs for failure codes too, so the user sees the outcome either way.
        showStatusCodeToast(code);
    }

    private void onUnbindResult(ApiResponse resp) {
        String code = resp.getString("code");
        // Success closes the screen. The toast below is still issued, because finish only
        // schedules destruction.
        if (isSuccessCode(code)) {
            finish();
        }
        showStatusCodeToast(code);
    }

    private void onVolumeResult(ApiResponse resp) {
        String code = resp.getString("code");
        if (isSuccessCode(code)) {
            // The label uses the level that onEvent cached before sending, so the new number
            // appears only once the server confirms.
            binding.volumeLevelText.setText(getString(R.string.main_volume_level_label,
                    String.valueOf(viewModel.getVolume())));
        }
        showStatusCodeToast(code);
    }

    private void onCodeResult(ApiResponse resp) {
        String code = resp.getString("code");
        // Language replies only toast. The highlight was already moved in onOpen, onClose or
        // onError and is not changed here.
        showStatusCodeToast(code);
    }

    public static void cacheCountryNumbers(CountryNumber[] data) {
        // Saved under the fixed key country_code_list in PrefsStore.
        PrefsStore.getInstance().setCountryNumbers("country_code_list", data);
    }

    // === Location / Bluetooth permission flow ===
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's details page in system settings, where the user can grant a permission
        // that can no longer be requested in-app. The "package:" prefix plus the package name
        // forms the URI that this screen expects.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void showPermissionDeniedToast(DialogInterface dialog, int which) {
        // Negative-button handler: it only shows the denied toast and leaves permissions
        // unchanged.
        Toast.makeText(this,
                getString(R.string.toast_permission_denied),
                Toast.LENGTH_SHORT).show();
    }

    private void openAppSettingsFromParts(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Same target as openAppSettings. Uri.fromParts builds the same package URI from its
        // scheme and the package name.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private void showPermissionDeniedToastBt(DialogInterface dialog, int which) {
        // Negative-button handler for the scan dialog; it only toasts.
        Toast.makeText(this,
                getString(R.string.toast_permission_denied),
                Toast.LENGTH_SHORT).show();
    }

    private void openAppSettingsForConnect(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Settings target used by the connect dialog, built the same way as
        // openAppSettingsFromParts.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private void showPermissionDeniedToastConnect(DialogInterface dialog, int which) {
        // Negative-button handler for the connect dialog; it only toasts.
        Toast.makeText(this,
                getString(R.string.toast_permission_denied),
                Toast.LENGTH_SHORT).show();
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Some devices have no activity for the location-settings action; the catch turns that
        // case into a toast instead of a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,
                    getString(R.string.toast_cannot_find_location_setting),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void showLocationDeniedToast(DialogInterface dialog, int which) {
        // Negative-button handler for the location-off dialog; nothing is requested.
        Toast.makeText(this,
                getString(R.string.toast_permission_denied),
                Toast.LENGTH_SHORT).show();
    }

    private void checkBluetoothPermissions() {
        // Checks location services, then fine location, then BLUETOOTH_SCAN and BLUETOOTH_CONNECT
        // on API 31 and up. Both flags start false and flip only on a granted check, so Wi-Fi
        // settings open here only when every check passed in this same call. A request sent during
        // this call continues in onRequestPermissionsResult instead.
        boolean locationPermissionGranted = false;
        boolean bluetoothPermissionGranted = false;

        // Check if location services are enabled
        if (isLocationEnabled()) {
            // Check ACCESS_FINE_LOCATION permission
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Location permission denied
                if (askedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        || ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // askedPermissions.add returns true only the first time this page asks for a
                    // permission, so the first tap always requests. After that, the system prompt
                    // comes back only when shouldShowRequestPermissionRationale is true, as after
                    // a plain denial; a "don't ask again" denial falls to the settings dialog.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1);
                } else {
                    // Location permission not granted
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Shown when asking again would bring up no system prompt. The positive button
                    // goes to app settings and the negative button only toasts.
                    builder.setTitle(getString(R.string.title_location_permission_denied));
                    builder.setMessage(getString(R.string.message_location_permission_denied));
                    builder.setPositiveButton(getString(R.string.go_to_settings_action), this::openAppSettings);
                    builder.setNegativeButton(getString(R.string.cancel_button), this::showPermissionDeniedToast);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // getButton returns the buttons only after show() has run, which is why the
                    // colours are set here. The null checks cover a dialog without that button.
                    Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (btnPositive != null) {
                        btnPositive.setTextColor(ContextCompat.getColor(this, R.color.color_positive_button_0));
                    }
                    Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (btnNegative != null) {
                        btnNegative.setTextColor(ContextCompat.getColor(this, R.color.color_negative_button_0));
                    }
                }
            } else {
                // Location permission granted
                locationPermissionGranted = true;
            }

            // Check Bluetooth permissions for API level 31 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Runs even when location was just requested, so one tap can send more than one
                // request. The flags still decide whether Wi-Fi opens.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.BLUETOOTH_SCAN)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Bluetooth scan permission denied
                    if (askedPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.BLUETOOTH_SCAN)) {
                        // Same first-time-or-rationale rule as for location, keyed on
                        // BLUETOOTH_SCAN; scan and connect failures both open a settings dialog
                        // that reuses the location-denied title.
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.BLUETOOTH_SCAN},
                                1);
                    } else {
                        // Bluetooth scan permission not granted
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // A scan-specific message under the shared denial title.
                        builder.setTitle(getString(R.string.title_location_permission_denied));
                        builder.setMessage(getString(R.string.request_enable_bt_scan));
                        builder.setPositiveButton(getString(R.string.go_to_settings_action),
                                this::openAppSettingsFromParts);
                        builder.setNegativeButton(getString(R.string.cancel_button),
                                this::showPermissionDeniedToastBt);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (btnPositive != null) {
                            btnPositive.setTextColor(ContextCompat.getColor(this, R.color.color_positive_button_0));
                        }
                        Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        if (btnNegative != null) {
                            btnNegative.setTextColor(ContextCompat.getColor(this, R.color.color_negative_button_0));
                        }
                    }
                } else {
                    // Bluetooth scan permission granted
                    bluetoothPermissionGranted = true;
                }

                // Unlike the scan branch, a missing connect permission ends the method right after
                // the request or dialog, so the final openWifiSettings check is skipped.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Bluetooth connect permission denied
                    if (askedPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.BLUETOOTH_CONNECT)) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                                1);
                    } else {
                        // Bluetooth connect permission not granted
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(getString(R.string.title_location_permission_denied));
                        builder.setMessage(getString(R.string.request_enable_bt_connect));
                        builder.setPositiveButton(getString(R.string.go_to_settings_action),
                                this::openAppSettingsForConnect);
                        builder.setNegativeButton(getString(R.string.cancel_button),
                                this::showPermissionDeniedToastConnect);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (btnPositive != null) {
                            btnPositive.setTextColor(ContextCompat.getColor(this, R.color.color_positive_button_0));
                        }
                        Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        if (btnNegative != null) {
                            btnNegative.setTextColor(ContextCompat.getColor(this, R.color.color_negative_button_0));
                        }
                    }
                    // For example, with scan granted and connect missing on the first tap, connect
                    // is requested with code 1 and the method returns; granting it leads
                    // onRequestPermissionsResult to open Wi-Fi settings.
                    return;
                }
            } else {
                // Bluetooth permissions not required for API level below 31
                bluetoothPermissionGranted = true;
            }

            // Check if all permissions are granted
            if (locationPermissionGranted && bluetoothPermissionGranted) {
                // Successfully obtained location and Bluetooth permissions
                openWifiSettings();
            }
        } else {
            // Location services are not turned on
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Location services are off, so nothing is requested. The user is sent to location
            // settings and must tap the Wi-Fi row again afterwards.
            builder.setTitle(getString(R.string.title_location_off));
            builder.setMessage(getString(R.string.msg_enable_location_to_continue));
            builder.setPositiveButton(getString(R.string.to_start_action), this::openLocationSettings);
            builder.setNegativeButton(getString(R.string.cancel_button), this::showLocationDeniedToast);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (btnPositive != null) {
                btnPositive.setTextColor(ContextCompat.getColor(this, R.color.color_positive_button_0));
            }
            Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (btnNegative != null) {
                btnNegative.setTextColor(ContextCompat.getColor(this, R.color.color_negative_button_0));
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void requestRuntimePermissions() {
        // Collects only the permissions not yet granted. For example, CONNECT granted and SCAN
        // missing gives [BLUETOOTH_SCAN].
        List<String> permissionsToRequest = new ArrayList<>();

        // 检查每个权限，如果未授予，则添加到请求列表
        for (String permission : runtimePermissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        // Request code 200 is answered by re-running checkBluetoothPermissions whatever the
        // outcome. With nothing missing, that check runs right away.
        if (!permissionsToRequest.isEmpty()) {
            // 请求缺失的权限
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]),
                    200);
        } else {
            // 所有权限已授予
            checkBluetoothPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 answers one of the single-permission requests sent from
        // checkBluetoothPermissions.
        if (requestCode == 1) {
            // An empty result array, which Android returns when the request is interrupted, does
            // nothing.
            if (grantResults.length > 0) {
                boolean deny = false;
                // Any single denial is enough to toast and stay on this screen; only an
                // all-granted result opens Wi-Fi settings.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deny = true;
                        break;
                    }
                }
                if (deny) {
                    Toast.makeText(this,
                            getString(R.string.toast_permission_denied),
                            Toast.LENGTH_SHORT).show();
                } else {
                    openWifiSettings();
                }
            }
        } else if (requestCode == 200) {
            // The grant results of the API 33 batch are not read; checkBluetoothPermissions checks
            // each permission itself.
            checkBluetoothPermissions();
        }
    }

    public boolean isLocationEnabled() {
        // Returns true if either the GPS or the network provider is on. A query that throws counts
        // as off for that provider, so GPS throwing while network is on still gives true.
        LocationManager locationManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gpsEnabled || networkEnabled;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the SSID that onCreate saved under the same serial key.
        String ssid = PrefsStore.getInstance().getSsid(viewModel.getSearchKey());
        // Only runStatus 1 shows the name; any other value clears the text.
        if (viewModel.getRunStatus() == 1) {
            binding.wifiNameText.setText(ssid);
        } else {
            binding.wifiNameText.setText("");
        }
        // Fetches again on every resume, including the first one right after onCreate, so changes
        // made in screens opened from here are reloaded.
        Disposable d = viewModel.findDevice();
        disposables.add(d);
    }

    public final void handleDeviceInfo(DeviceAppFind resp) {
        // The phone is cached even when blank. The label is rewritten only when the phone has
        // non-whitespace text, so a blank phone leaves the previous label.
        viewModel.setPhone(resp.getPhone());
        if (StringUtils.isNotBlank(resp.getPhone())) {
            // Parts are joined with no separators. For example, country code 86, area code "10"
            // and phone "12345678" give "+861012345678".
            String phoneText = "+" +
                    resp.getCountryCode() +
                    resp.getAreaCode() +
                    resp.getPhone();
            binding.phoneText.setText(phoneText);
        }

        viewModel.setAreaId(resp.getAreaId());
        viewModel.setAreaCode(resp.getAreaCode());
        // Stored as text through String.valueOf, whatever type the response uses.
        viewModel.setCountryCode(String.valueOf(resp.getCountryCode()));
        viewModel.setCountryNumberId(resp.getCountryNumberId());

        viewModel.setDeviceName(resp.getDeviceName());
        binding.deviceNameText.setText(viewModel.getDeviceName());

        // The server's value replaces the cached flag and sets the switch icon to match.
        viewModel.setCallBlock(resp.isCallBlock());
        if (viewModel.isCallBlock()) {
            binding.switchIcon.setImageResource(R.drawable.img_switch_on);
        } else {
            binding.switchIcon.setImageResource(R.drawable.img_switch_off);
        }

        // These fields become the extras of the emergency-contact, version and edit screens.
        viewModel.setDeviceId(resp.getDeviceId());
        viewModel.setModel(resp.getDeviceModel());
        viewModel.setAppVersion(resp.getAppVersion());
        viewModel.setFirmwareVersion(resp.getFwVersion());
        viewModel.setHwVersion(resp.getHwVersion());
        viewModel.setOsVersion(resp.getOsVersion());
        viewModel.setAsrVersion(resp.getAsrVersion());
        viewModel.setRadarVersion(resp.getRadarVersion());

        // Highlights the row whose code matches. An unmatched code leaves all three backgrounds as
        // they were.
        String language = resp.getLanguage();
        if (language.equals(DevMultiLanguageEnum.CN.getCode())) {
            highlightChineseButton();
        } else if (language.equals(DevMultiLanguageEnum.EN.getCode())) {
            highlightEnglishButton();
        } else if (language.equals(DevMultiLanguageEnum.CANT.getCode())) {
            highlightCantoneseButton();
        }
    }


    @Override
    public void onOpen() {
        // Each of onOpen, onClose and onError moves the highlight to one language (Cantonese here,
        // English and Chinese below) before the request is sent; the reply only toasts in
        // onCodeResult.
        highlightCantoneseButton();
        Disposable d = viewModel.updateLanguage(DevMultiLanguageEnum.CANT.getCode());
        disposables.add(d);
    }

    @Override
    public void onClose() {
        highlightEnglishButton();
        Disposable d = viewModel.updateLanguage(DevMultiLanguageEnum.EN.getCode());
        disposables.add(d);
    }

    @Override
    public void onFinish() {
        // Unbinds the current device id; a success code finishes the activity in onUnbindResult.
        Disposable d = viewModel.unbindDevice(viewModel.getDeviceId());
        disposables.add(d);
    }

    @Override
    public void onError() {
        highlightChineseButton();
        Disposable d = viewModel.updateLanguage(DevMultiLanguageEnum.CN.getCode());
        disposables.add(d);
    }

    private void highlightChineseButton() {
        // Exactly one of the three rows gets the selected background, and the other two are
        // cleared to null.
        binding.chineseLayout.setBackgroundResource(R.drawable.device_multi_language_true);
        binding.englishLayout.setBackground(null);
        binding.cantoneseLayout.setBackground(null);
    }

    private void highlightEnglishButton() {
        binding.chineseLayout.setBackground(null);
        binding.englishLayout.setBackgroundResource(R.drawable.device_multi_language_true);
        binding.cantoneseLayout.setBackground(null);
    }

    private void highlightCantoneseButton() {
        binding.chineseLayout.setBackground(null);
        binding.englishLayout.setBackground(null);
        binding.cantoneseLayout.setBackgroundResource(R.drawable.device_multi_language_true);
    }

    private void showLanguageDialog(String code) {
        // Receives the code of the row that was tapped; this activity is set as the dialog's
        // listener.
        DevMultiLanguageDialog dialog = new DevMultiLanguageDialog(code);
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "DevMultiLanguageDialog");
    }

    private void loadIntentData() {
        // A placeholder of "1" that is replaced below once the intent volume is known.
        binding.volumeLevelText.setText(getString(R.string.main_volume_level_label, "1"));

        String phone = getIntent().getStringExtra("phone");
        viewModel.setPhone(phone);

        String deviceId = getIntent().getStringExtra("deviceId");
        viewModel.setDeviceId(deviceId);

        boolean isGuanLian = getIntent().getBooleanExtra("isGuanLian", false);
        viewModel.setGuanLian(isGuanLian);

        // Defaults to 1 when absent, matching the placeholder above.
        int speakerVolume = getIntent().getIntExtra("speakerVolume", 1);
        viewModel.setVolume(speakerVolume);

        String deviceName = getIntent().getStringExtra("deviceName");
        viewModel.setDeviceName(deviceName);
        binding.deviceNameText.setText(viewModel.getDeviceName());

        binding.volumeLevelText.setText(getString(R.string.main_volume_level_label, String.valueOf(viewModel.getVolume())));

        PrefsStore.getInstance().getStringOrDefault("time_for_time_zone", "");

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ZhuJiParamActivity::handleLaunchResult);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same object registers twice, so the isRegistered guard lets
        // onStart run again after onStop without error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop means volume events are received only while this screen is
        // visible.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(IosColumnAudio data) {
        // Events with isSendService false are ignored. Otherwise the level is cached before the
        // request, so onVolumeResult can show it once the server confirms.
        if (!data.isSendService()) return;
        int level = data.getVolumeLevel();
        viewModel.setVolume(level);
        Disposable d = viewModel.updateSpeakerVolume(viewModel.getDeviceId(), level);
        disposables.add(d);
    }
}
