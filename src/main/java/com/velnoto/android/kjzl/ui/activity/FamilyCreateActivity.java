/*
 * Collects a new family's name, map location and time zone, then submits them through the view
 * model to create the family. Each value is edited on its own screen, opened through an
 * ActivityResultLauncher registered in onCreate. The location and time zone results are stored in
 * the view model, while the returned name only goes into the name label, which onSubmitClick reads
 * back. Tapping the address row checks that a location provider is on and that fine location is
 * granted, and opens the map only when both hold. The observed create result closes the screen on
 * success and shows a status toast in every case.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityFamilyCreateBinding;
import com.velnoto.android.kjzl.ui.viewmodel.FamilyCreateViewModel;

import json.ApiResponse;

public class FamilyCreateActivity extends BaseActivity {
    public ActivityFamilyCreateBinding binding;
    public FamilyCreateViewModel viewModel;
    //时区选择结果回调
    public ActivityResultLauncher<Intent> timeZoneLauncher;
    //家庭名修改回调
    public ActivityResultLauncher<Intent> familyNameLauncher;
    //家庭位置选择回调
    public ActivityResultLauncher<Intent> mapLauncher;
    //本页面是否已请求过定位权限
    private boolean locationPermissionRequested = false;

    //提交按钮点击
    public final void onSubmitClick(View view) {
        // The name comes from the label, not the view model, so a new name from
        // ChangeFamilyNameActivity reaches this point only through the setText in
        // onFamilyNameResult. An empty or all-whitespace name stops here with a hint toast.
        String familyName = binding.tvFamilyName.getText().toString().trim();
        if (familyName.isEmpty()) {
            Toast.makeText(this, getString(R.string.family_name_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        // Longitude is passed before latitude. Location and time zone fields not yet set by a
        // result callback go through with whatever the view model holds by default.
        viewModel.createFamily(familyName, viewModel.getLng(), viewModel.getLat(), viewModel.getDisplayName(), viewModel.getAddress(),
                viewModel.getShopName(), viewModel.getTimezone(),viewModel.getTimezoneName());
    }

    //前往修改家庭名
    private void onFamilyNameClick(View v) {
        // The current label text is passed so the edit screen can start from it; the edited name
        // comes back under "newFamilyName".
        String familyName = binding.tvFamilyName.getText().toString().trim();
        Intent intent = new Intent(this, ChangeFamilyNameActivity.class);
        intent.putExtra("familyName", familyName);
        familyNameLauncher.launch(intent);
    }


    /**
     * There are three outcomes. If no provider is on, a dialog links to location settings. If the
     * permission is missing, it is requested or a dialog links to the app's settings. Otherwise
     * the map opens. After a grant from the request, onRequestPermissionsResult opens the map
     * instead.
     */
    public final void onLocationClick(View v) {
        if (checkLocationEnabled()){
            // 定位服务已开启
            // 检查权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The first tap on this screen always requests the permission. After that, the
                // rationale check is true only after an earlier denial; a denial the system no
                // longer asks about goes to the dialog that points at app settings.
                if (!locationPermissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // 请求权限
                    locationPermissionRequested = true;
                    // Request code 1 must match the check in onRequestPermissionsResult, or the
                    // map would not open after the user grants the permission.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.title_location_permission_denied));
                    builder.setMessage(getString(R.string.message_location_permission_denied));

                    // 设置“确认”按钮
                    builder.setPositiveButton(getString(R.string.go_to_settings_action), (dialog, which) -> {
                        openAppSettings(dialog, which);
                    });

                    // 设置“取消”按钮
                    builder.setNegativeButton(getString(R.string.cancel_button), (dialog, which) -> {
                        onPermissionCancel(dialog, which);
                    });

                    AlertDialog dialog = builder.create();
                    // The dialog's buttons exist only once it has been shown, so the colour
                    // changes below have to come after show().
                    dialog.show();

                    // 修改“确认”按钮字体颜色
                    TextView positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    if (positiveButton != null) {
                        positiveButton.setTextColor(ContextCompat.getColor(this, R.color.color_positive_button_0));
                    }

                    // 修改“取消”按钮字体颜色
                    TextView negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    if (negativeButton != null) {
                        negativeButton.setTextColor(ContextCompat.getColor(this, R.color.color_negative_button_0));
                    }
                }
            }else {
                // This branch is reached when a provider is on and the permission is already held.
                openPetalMap();
            }
        }else {
            // 定位服务未开启
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.title_location_off));
            builder.setMessage(getString(R.string.msg_enable_location_to_continue));

            // 设置“确认”按钮
            builder.setPositiveButton(getString(R.string.to_start_action), (dialog, which) -> {
                openLocationSettings(dialog, which);
            });

            // 设置“取消”按钮
            builder.setNegativeButton(getString(R.string.cancel_button), (dialog, which) -> {
                onLocationCancel(dialog, which);
            });

            AlertDialog dialog = builder.create();
            dialog.show();

            // 修改“确认”按钮字体颜色
            TextView positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(ContextCompat.getColor(this, R.color.color_positive_button_0));
            }

            // 修改“取消”按钮字体颜色
            TextView negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ContextCompat.getColor(this, R.color.color_negative_button_0));
            }
        }

    }

    /**
     * Shows the same permission-denied toast as onPermissionCancel, even though this dialog is
     * about the location service being off.
     */
    public final void onLocationCancel(DialogInterface dialog, int which) {
        Toast.makeText(this,getString(R.string.toast_permission_denied),Toast.LENGTH_SHORT).show();
    }
    public final void openLocationSettings(DialogInterface dialog, int which) {
        // 确认操作，打开定位服务设置页面
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // If no activity handles the location settings action, the exception is caught and a toast
        // is shown instead of ending the app.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.toast_cannot_find_location_setting), Toast.LENGTH_SHORT).show();
        }
    }

    public final void onPermissionCancel(DialogInterface dialog, int which) {
        // 取消操作，提示用户权限被拒绝
        Toast.makeText(this, getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
    }
    public final void openAppSettings(DialogInterface dialog, int which) {
        // 确认操作，打开应用详情设置页面
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI with this app's package name opens this app's own details page in
        // system settings.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    public boolean checkLocationEnabled() {
        // The result is true if either provider is enabled. A query that throws is logged and
        // counts as disabled, so GPS throwing with network on still returns true.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean isGpsEnabled = false;
        boolean isNetworkEnabled = false;

        try {
            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        try {
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        return isGpsEnabled || isNetworkEnabled;
    }

    public final void openPetalMap() {
        Intent intent = new Intent(this,PetalMapActivity.class);
        // The view model's current pick is sent so the map can start there. The display name
        // travels as "familyAddress" and the address as "shopName", which is the same pairing
        // onMapResult uses to store them back.
        intent.putExtra("mLat", viewModel.getLat());
        intent.putExtra("mLng", viewModel.getLng());
        intent.putExtra("familyAddress",viewModel.getDisplayName());
        intent.putExtra("shopName",viewModel.getAddress());
        mapLauncher.launch(intent);
    }

    //前往选择时区界面
    public final void onTimeZoneClick(View v) {
        Intent intent = new Intent(this, TimeZoneActivity.class);
        timeZoneLauncher.launch(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FamilyCreateViewModel.class);

        binding.layoutChangeFamilyName.setOnClickListener(v -> {
            onFamilyNameClick(v);
        });

        binding.layoutHouseAddress.setOnClickListener(v -> {
            onLocationClick(v);
        });

        binding.layoutTimeZone.setOnClickListener(v -> {
            onTimeZoneClick(v);
        });

        binding.btnSubmit.setOnClickListener(v -> {
            onSubmitClick(v);
        });

        // The launchers are registered in onCreate because registerForActivityResult must run
        // before the activity is started. The click listeners above only use them after a tap.
        timeZoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , result -> {
                    onTimeZoneResult(result);
                });

        familyNameLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , result -> {
                    onFamilyNameResult(result);
                });

        mapLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , result -> {
                    onMapResult(result);
                });

        // The observer is bound to this activity's lifecycle, so create results are delivered only
        // while the screen is active.
        viewModel.getCreateResult().observe(this, response -> {
            onCreateResult(response);
        });
    }

    //创建结果
    public final void onCreateResult(ApiResponse response) {
        String statusCode = response.getString("code");
        if (isSuccessCode(statusCode)) {
            // finish() does not stop this method, so the toast below is still shown on success.
            finish();
        }
        showStatusCodeToast(statusCode);
    }

    public final void onFamilyNameResult(ActivityResult result) {
        Intent data = result.getData();
        // Null data, as when the user backs out without a result, leaves the label unchanged. The
        // result code is not checked.
        if (data != null) {
            String newFamilyName = data.getStringExtra("newFamilyName");
            binding.tvFamilyName.setText(newFamilyName);
        }
    }

    public final void onTimeZoneResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            // The extras are stored crosswise: "timeZone" goes to shopName, "timeZoneName" goes to
            // timezone, and "displayName" goes to timezoneName.
            String shopName = data.getStringExtra("timeZone");
            String timezone = data.getStringExtra("timeZoneName");
            String timezoneName = data.getStringExtra("displayName");
            viewModel.setShopName(shopName);
            viewModel.setTimezone(timezone);
            viewModel.setTimezoneName(timezoneName);
            // The label reads the "displayName" extra, a space, then the "timeZone" extra.
            binding.tvTimeZone.setText(viewModel.getTimezoneName() + " " + viewModel.getShopName());
        }
    }

    public final void onMapResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            // Missing coordinates default to 0, so a result that has data but no coordinates
            // stores 0, 0.
            double lat = data.getDoubleExtra("mLat", 0);
            double lng = data.getDoubleExtra("mLng", 0);
            String familyAddress = data.getStringExtra("familyAddress");
            String shopName = data.getStringExtra("shopName");
            viewModel.setLat(lat);
            viewModel.setLng(lng);
            viewModel.setDisplayName(familyAddress);
            viewModel.setAddress(shopName);
            // Only the display name is shown. The address stored above as "shopName" is kept in
            // the view model for submission.
            binding.tvFamilyAddress.setText(familyAddress);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as happens when the request is interrupted, does nothing.
        // Any entry that is not granted shows a toast and skips the map.
        if (requestCode == 1 && grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // 权限被授予，打开地图选择位置
            openPetalMap();
        }
    }
}
