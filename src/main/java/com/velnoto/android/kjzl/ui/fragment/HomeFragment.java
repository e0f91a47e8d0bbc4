package com.velnoto.android.kjzl.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import device.widget.AddDeviceView;
import device.widget.DeviceMainView;
import device.widget.DoorMagneticView;
import device.widget.GasDeviceView;
import device.widget.PairedDeviceView;
import device.widget.SensorTumbleView;
import device.widget.WaterDeviceView;
import device.widget.WearableDeviceView;

import com.velnoto.android.kjzl.BaseFragment;
import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.FragmentHomeBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyDevices;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.MsgClickType;
import com.velnoto.android.kjzl.logic.model.event.HomeEmptyBoxEb;
import com.velnoto.android.kjzl.logic.model.event.NotificationRefresh;
import com.velnoto.android.kjzl.logic.model.event.NotifyTypeOnline;
import com.velnoto.android.kjzl.logic.model.event.PermissionsPhoneEvent;
import com.velnoto.android.kjzl.logic.model.event.PushZigbeeData;
import com.velnoto.android.kjzl.logic.model.event.QuitFamilyEvent;
import com.velnoto.android.kjzl.logic.model.event.RefreshHomeDeviceEvent;
import com.velnoto.android.kjzl.logic.model.event.RefreshHomeTwoEventBus;
import com.velnoto.android.kjzl.logic.model.event.TopicFamilyEvent;
import com.velnoto.android.kjzl.ui.activity.MessageActivity;
import com.velnoto.android.kjzl.ui.dialog.DeviceAddListDialog;
import com.velnoto.android.kjzl.ui.dialog.DeviceCallDialog;
import com.velnoto.android.kjzl.ui.dialog.FamilyListDialog;
import com.velnoto.android.kjzl.ui.dialog.PerRatMicrophoneDialog;
import com.velnoto.android.kjzl.ui.dialog.UpgradeDialog;
import com.velnoto.android.kjzl.ui.viewmodel.HomeViewModel;

import app.common.ChineseDateFormat;
import app.common.PrefsStore;
import app.common.ThreadPoolManager;

import app.listener.CheckCallback;
import app.listener.LoadCallback;
import app.listener.ParamsCallback;
import app.listener.StepCallback;

import json.JsonUtils;
import json.ApiResponse;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen fragment. It acts as the listener for its own dialogs: family selection (onParams),
 * family dialog state and device add (onChecked/onLoad), and the permission rationale steps
 * (onPrevious/onNextStep).
 */
public class HomeFragment extends BaseFragment implements LoadCallback, ParamsCallback, CheckCallback,
    StepCallback {

    public FragmentHomeBinding binding;
    public HomeViewModel viewModel;
    public AddDeviceView emptyStateView;
    public String[] permissions=null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup suView, @Nullable Bundle bundle) {
        // Not attached to the container because the fragment manager attaches the returned root
        // itself.
        binding = FragmentHomeBinding.inflate(layoutInflater,suView,false);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Observers are tied to the view lifecycle, so they detach in onDestroyView and a
        // recreated view does not get doubled callbacks.
        observeLiveData();
        disposables.add(
            viewModel.checkNewApp(getAppVersionName())
        );
        String
        loginMode = PrefsStore.getInstance().getStringWithDefault("last_login_mode", "phone");
        PrefsStore.getInstance().getStringOrDefault("login_user_email", "");
        PrefsStore.getInstance().getStringOrEmpty("request_token");
        if (loginMode.equals("phone")) {
            PrefsStore.getInstance().getStringOrDefault("login_user_phone", "");
        }

        // EventBus throws if the same subscriber registers twice, and onCreateView runs again each
        // time the view is recreated. The matching unregister is in onDestroyView.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        bindClickListeners();
        initRefreshLayout();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This list is what requestPhonePermissions checks, one entry at a time.
            permissions = new String[]{
                android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.READ_PHONE_STATE,
            };
        } else {
            permissions = new String[]{
                android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.READ_PHONE_STATE,
            };
        }
        return binding.getRoot();
    }

    private void initRefreshLayout() {
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(MyAc.getInstance()));
        binding.smartRefreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(MyAc.getInstance()));
        // Load-more is off. The footer and onLoadMore only close any load-more gesture after 1000
        // ms.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                binding.smartRefreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The header closes after 1500 ms whether or not the requests below have finished.
                binding.smartRefreshLayout.finishRefresh(1500);
                // The dot is hidden first, and any one of the three unread queries that reports
                // true shows it again. It ends up visible if at least one source has unread items.
                binding.redImage.setVisibility(View.GONE);
                disposables.add(viewModel.fetchFamilyMsgUnread());
                disposables.add(viewModel.fetchAlarmMsgUnread());
                disposables.add(viewModel.fetchSystemMsgUnread());
                loadHomeDevices();
                loadFamilyInfo();
            }
        });
        ClassicsHeader refreshHeader = (ClassicsHeader) binding.smartRefreshLayout.getRefreshHeader();
        if(refreshHeader != null){
            // The last-update text is the localized prefix followed by the formatted time.
            refreshHeader.setTimeFormat(new ChineseDateFormat(getString(R.string.shangcigengxin) + " %s"));
        }
    }

    private void bindClickListeners() {
        binding.messageImage.setOnClickListener(this::onMessageClick);
        binding.deviceAddImage.setOnClickListener(this::onAddDeviceClick);
        binding.familyListLayout.setOnClickListener(this::onFamilyClick);
    }

    private void onMessageClick(View view) {
        Intent intent = new Intent(requireActivity(), MessageActivity.class);
        intent.putExtra("MsgClickType", MsgClickType.GAO_JING.getCode());
        startActivity(intent);
        // Opening messages clears the stored call red-dot flag.
        PrefsStore.getInstance().setBooleanFlag("show_home_call_msg_red_dot", false);
    }

    private void onAddDeviceClick(View view) {
        showAddDeviceDialog();
    }

    private void onFamilyClick(View view) {
        String
        usedFamilyId = PrefsStore.getInstance()
            .getTextOrEmpty("used_family_id");
        // parseDouble throws if the stored value is null or not numeric. onFamilySwitched and
        // onParams store these values with String.valueOf(double).
        double
        fLat = Double.parseDouble(PrefsStore.getInstance().getLatitude(usedFamilyId));
        double
        fLng = Double.parseDouble(PrefsStore.getInstance().getLongitude(usedFamilyId));
        String
        fTimeZone = PrefsStore.getInstance().getTimeZone(usedFamilyId);
        String
        fTimeZoneName = PrefsStore.getInstance().getTimeZoneName(usedFamilyId);
        String
        fFamilyName = PrefsStore.getInstance().getFamilyName(usedFamilyId);
        String
        fFamilyAddress = PrefsStore.getInstance().getFamilyAddress(usedFamilyId);
        String
        loginUserId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "-1");
        // Family views are stored under a key equal to the login user id, which is "-1" when none
        // is stored. With nothing stored, the member count is 0.
        String
        familyViewTextOrEmpty = PrefsStore.getInstance().getStringValue(loginUserId);
        int
        fUserTotal =
            (familyViewTextOrEmpty != null ?
            JsonUtils.fromJson(familyViewTextOrEmpty, FamilyViewVO[].class)
                : new FamilyViewVO[0]).length;

        FamilyListDialog familyListDialog = new FamilyListDialog(usedFamilyId, fLat, fLng, fTimeZone, fTimeZoneName, fFamilyName, fFamilyAddress, fUserTotal);
        familyListDialog.setCancelable(true);
        familyListDialog.setSelectListener(this);
        familyListDialog.setStateListener(this);
        familyListDialog.show(getChildFragmentManager(),"familyListDialog");
    }

    private void observeLiveData() {
        viewModel.getDeviceList().observe(getViewLifecycleOwner(), this::onDevicesLoaded);
        viewModel.getFamilyList().observe(getViewLifecycleOwner(), familyViews -> {
            saveFamilyViews(familyViews);
        });
        viewModel.getNewAppResult().observe(getViewLifecycleOwner(), this::showUpgradeDialog);
        viewModel.getAlarmMsgResult().observe(getViewLifecycleOwner(), this::showMsgRedDot);
        viewModel.getFamilyMsgResult().observe(getViewLifecycleOwner(), this::showCallRedDot);
        viewModel.getSystemMsgResult().observe(getViewLifecycleOwner(), this::showAlarmRedDot);
        viewModel.getSwitchingResult().observe(getViewLifecycleOwner(), this::onFamilySwitched);
    }

    /**
     * Static so it can be called without a fragment instance. Entries are keyed by login user id,
     * as onFamilyClick expects when it reads them back.
     */
    public static void saveFamilyViews(FamilyViewVO[] familyViews) {
        String
        loginUserId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "-1");
        PrefsStore.getInstance().setFamilyViews(loginUserId, familyViews);
        PrefsStore.getInstance().getTextOrEmpty("used_family_id");
    }

    private void showUpgradeDialog(ApiResponse data) {
        if (isSuccessCode(data.getString("code"))) {
            data = data.getJsonObject("data");
            String newVersion = data.getString("version");
            String newAppDownloadUrl = data.getString("fileKeyUrl");
            String newAppDialogTxt = data.getString("remark");
            // A version the user chose not to be reminded about again is skipped. Any other new
            // version shows the dialog.
            if(newVersion.equals(PrefsStore.getInstance().getStringWithDefault("upgrade_not_reminded", ""))){
                return;
            }
            UpgradeDialog upgradeDialog = new UpgradeDialog(newVersion, newAppDownloadUrl, newAppDialogTxt);
            // Not cancelable, so the dialog can only be left through its own buttons.
            upgradeDialog.setCancelable(false);
            upgradeDialog.show(getChildFragmentManager(),"upgradeDialog");
        }
    }

    /**
     * This handler, showCallRedDot and showAlarmRedDot only ever show the dot. Hiding happens only
     * in onResume and onRefresh, before the queries are sent.
     */
    private void showMsgRedDot(ApiResponse data) {
        if (isSuccessCode(data.getString("code")) && data.getBoolean("data")) {
            binding.redImage.setVisibility(View.VISIBLE);
        }
    }

    private void showCallRedDot(ApiResponse data) {
        if (isSuccessCode(data.getString("code")) && data.getBoolean("data")) {
            binding.redImage.setVisibility(View.VISIBLE);
        }
    }

    private void showAlarmRedDot(ApiResponse data) {
        if (isSuccessCode(data.getString("code")) && data.getBoolean("data")) {
            binding.redImage.setVisibility(View.VISIBLE);
        }
    }

    public final void onDevicesLoaded(FamilyDevices[] devices) {
        // 1 means live data, so each device's online status is used. The cache path passes 0, and
        // every device then shows status 0.
        refreshDeviceViews(devices, 1);
    }

    /**
     * Per-family fields are written before used_family_id, and used_family_id before
     * loadFamilyInfo, which reads it. Any exception is only printed, so some fields may already be
     * written when it fails.
     */
    public final void onFamilySwitched(FamilyViewVO data) {
        try {
            PrefsStore.getInstance().setLatitude(data.getId(), String.valueOf(data.getLat()));
            PrefsStore.getInstance().setLongitude(data.getId(), String.valueOf(data.getLng()));
            PrefsStore.getInstance().setTimeZone(data.getId(), data.getTimezone());
            PrefsStore.getInstance().setTimeZoneName(data.getId(), data.getTimezoneName());
            PrefsStore.getInstance().setFamilyName(data.getId(), data.getFamilyName());
            PrefsStore.getInstance().setFamilyAddress(data.getId(), data.getAddress());
            PrefsStore.getInstance().setStringPref("used_family_id", data.getId());
            loadHomeDevices();
            loadFamilyInfo();
            binding.familyNameText.setText(data.getFamilyName());

            Log.e("切换", data.getId() + "    " + data.getFamilyName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void showAddDeviceDialog() {
        DeviceAddListDialog dialog = new DeviceAddListDialog();
        dialog.setCancelable(true);
        dialog.setCallback(this);
        dialog.show(getChildFragmentManager(),"ChildDeviceTypeDialog2");
    }

    /**
     * Draws the last stored list for the current family so the screen is filled before the network
     * responds. Nothing is drawn if there is no stored list.
     */
    public final void loadCachedDevices() {
        String
        usedFamilyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        String
        textOrEmpty = PrefsStore.getInstance().getDevices(usedFamilyId);
        if(textOrEmpty != null){
            refreshDeviceViews(JsonUtils.fromJson(textOrEmpty,FamilyDevices[].class),0);
        }
    }

    /**
     * Only asks for the family list. Its result goes to saveFamilyViews.
     */
    public final void loadHomeDevices() {
        disposables.add(viewModel.loadFamilyList());

    }

    public final void loadFamilyInfo() {
        String
        usedFamilyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        // Reads used_family_id at call time, so callers set it before calling this.
        disposables.add(viewModel.searchDevices(usedFamilyId));
    }

    public final void showDeviceCallDialog() {
        DeviceCallDialog deviceCallDialog = new DeviceCallDialog(viewModel.getRoomName(),viewModel.getHomeAddress(),viewModel.getCityName(),viewModel.getDeviceCount(),viewModel.getNickname(),viewModel.getLatestVersion(),viewModel.getNewVersionUrl(),viewModel.getUnreadCount());
        deviceCallDialog.setCancelable(false);
        deviceCallDialog.show(getChildFragmentManager(),"deviceCallDialog");
    }

    /**
     * All three containers and any empty-state view are cleared first, so repeated calls never
     * stack views. The empty view is kept in a field so the next call can remove it.
     */
    public final void refreshDeviceViews(FamilyDevices[] devices, int isOnline) {
        if (emptyStateView != null) {
            binding.rootLayout.removeView(emptyStateView);
            emptyStateView = null;
        }

        binding.deviceMainLayout.removeAllViews();
        binding.radarLayout.removeAllViews();
        binding.childLayout.removeAllViews();
        if (devices.length > 0) {
            String
            usedFamilyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
            // Only a non-empty list is cached. After an empty result, the previous cached list
            // stays for this family.
            PrefsStore.getInstance().setDevices(usedFamilyId,devices);
            // Counts only the views added to childLayout. Radar and main-unit views are not
            // counted.
            int count = 0;
            for (FamilyDevices device :
                devices) {
                String id = device.getId();
                String deviceSn = device.getDeviceSn();
                String deviceName = device.getDeviceName();
                device.getDeviceSeries();
                int status = 0;
                if (isOnline == 1) {
                    status = device.getOnlineStatus();
                }
                if (device.getDeviceType() == 1) {
                    // A type-1 device's SN becomes the name that child views bind with. Children
                    // that come before it in the array get whatever name was set earlier.
                    viewModel.setDeviceName(deviceSn);
                }
                // A null network mode is passed on as "".
                String networkMode = device.getNetworkMode() == null?"":device.getNetworkMode();
                String phone = device.getPhone();
                String areaId = device.getAreaId();
                String areaCode = device.getAreaCode();
                int countryCode = device.getCountryCode();
                float electricity = device.getBatteryPower();
                int volume = device.getSpeakerVolume();
                String deviceModel = device.getDeviceModel();
                String installSite = device.getInstallSite();
                device.getStayDetection();
                device.getTumbleDetection();
                String wifiName = device.getWifiName();
                FamilyDevices.DataMap data = device.getDataMap();
                int signal = 0;
                int powerStatus = 0;
                boolean isStayState = false;
                boolean isHumanState = false;
                boolean isTumbleMay = false;
                boolean isTumbleSure = false;
                float humidity = 0;
                float temperature = 0;
                int doorMagnet = 0;
                boolean isLowBattery = false;
                if (data != null) {
                    signal = data.getRssi();
                    isStayState = data.isStay();
                    isHumanState = data.isHuman();
                    isTumbleMay = data.isTumbleMay();
                    isTumbleSure = data.isTumbleSure();
                    // Raw values are in hundredths, e.g. 2350 becomes 23.5. Both are 0 when the
                    // device has no data map.
                    humidity = data.getHumiture() / 100.0f;
                    temperature = data.getTemperature() / 100.0f;
                    // 1 when activated. The same value goes to the door, water, TS0601 and gas
                    // views.
                    doorMagnet = data.isActivate() ? 1 : 0;
                    data.isDismantle();
                    isLowBattery = data.isLowBattery();
                    powerStatus = data.isExternal() ? 1 : 0;
                }

                Log.e("refreshDevice: ", "isStay=" + isStayState + "   isHuman=" + isHumanState);
                Log.e("refreshDevice: ", "isTumbleMay=" + isTumbleMay + "   isTumbleSure=" + isTumbleSure);
                // deviceModel must not be null, or equals throws. A model matching none of the
                // branches gets no view.
                if (deviceModel.equals(ChildDeviceType.EB01.getDeviceModel())) {
                    count++;
                    WearableDeviceView wearableDeviceView = new WearableDeviceView(requireContext());
                    wearableDeviceView.updateStatus(status, isLowBattery);
                    wearableDeviceView.bindPairInfo(deviceName, deviceSn, viewModel.getDeviceName(), electricity, id);
                    binding.childLayout.addView(wearableDeviceView);

                } else if (deviceModel.equals(ChildDeviceType.ZDS16.getDeviceModel())) {
                    count++;
                    DoorMagneticView doorMagneticView = new DoorMagneticView(requireContext());
                    doorMagneticView.setRunStatus(status);
                    doorMagneticView.updateStatus(status, doorMagnet);
                    doorMagneticView.bindPairInfo(deviceName, deviceSn, viewModel.getDeviceName(), electricity, id);
                    binding.childLayout.addView(doorMagneticView);

                } else if (deviceModel.equals(ChildDeviceType.ZWS16.getDeviceModel())) {
                    count++;
                    WaterDeviceView waterDeviceView = new WaterDeviceView(requireContext());
                    waterDeviceView.setRunStatus(status);
                    waterDeviceView.updateStatus(status, doorMagnet);
                    waterDeviceView.bindPairInfo(deviceName, deviceSn, viewModel.getDeviceName(), electricity, id);
                    binding.childLayout.addView(waterDeviceView);

                } else if (deviceModel.equals(ChildDeviceType.TS0601.getDeviceModel())) {
                    count++;
                    PairedDeviceView pairedDeviceView = new PairedDeviceView(requireContext());
                    pairedDeviceView.setRunStatus(status);
                    pairedDeviceView.updateStatus(status, doorMagnet);
                    pairedDeviceView.bind(deviceName, deviceSn, viewModel.getDeviceName(), electricity, id);
                    binding.childLayout.addView(pairedDeviceView);

                } else if (deviceModel.equals(ChildDeviceType.TS0602.getDeviceModel())) {
                    count++;
                    GasDeviceView gasDeviceView = new GasDeviceView(requireContext());
                    gasDeviceView.setRunStatus(status);
                    gasDeviceView.updateStatus(status, doorMagnet);
                    gasDeviceView.bindPairInfo(deviceName, deviceSn, viewModel.getDeviceName(), electricity, id);
                    binding.childLayout.addView(gasDeviceView);

                } else if (deviceModel.equals(ChildDeviceType.FD08_L.getDeviceModel())) {
                    SensorTumbleView sensorTumbleView = new SensorTumbleView(requireContext());
                    sensorTumbleView.setRunStatus(status);
                    sensorTumbleView.updateFallStatus(isTumbleMay,isTumbleSure);
                    sensorTumbleView.updateStayStatus(isStayState, isHumanState);
                    sensorTumbleView.setWifiName(wifiName);
                    sensorTumbleView.setPermissionInfo(phone,areaId,areaCode,countryCode);
                    sensorTumbleView.bindDevice(deviceName,id,deviceSn,deviceModel,installSite,signal);
                    binding.radarLayout.addView(sensorTumbleView);
                } else if (deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel())) {
                    SensorTumbleView sensorTumbleView = new SensorTumbleView(requireContext());
                    sensorTumbleView.setRunStatus(status);
                        sensorTumbleView.updateFallStatus(isTumbleMay,isTumbleSure);
                        sensorTumbleView.updateStayStatus(isStayState, isHumanState);
                    sensorTumbleView.setWifiName(wifiName);
                    sensorTumbleView.setPermissionInfo(phone,areaId,areaCode,countryCode);
                    sensorTumbleView.bindDevice(deviceName,id,deviceSn,deviceModel,installSite,signal);
                    binding.radarLayout.addView(sensorTumbleView);
                } else if (deviceModel.equals(ChildDeviceType.SC01.getDeviceModel())) {
                    DeviceMainView deviceMainView = new DeviceMainView(requireContext());
                    deviceMainView.updateNetworkStatus(status, signal, networkMode);
                    deviceMainView.bindDeviceInfo(phone, areaId, areaCode, countryCode);
                    deviceMainView.setWifiName(wifiName);
                    deviceMainView.bindZhuJiInfo(deviceName, id, installSite, deviceSn, deviceModel, volume);
                    deviceMainView.updateTemperature(temperature, humidity);
                    deviceMainView.updateBattery(status, powerStatus, electricity);
                    deviceMainView.updateUnitVisibility();
                    binding.radarLayout.addView(deviceMainView);
                }
            }
            // 子设备数量为奇数时补一个占位视图
            if(count % 2 !=0){
                addPlaceholderView();
            }
        } else {
            // Shown only when the list is empty. It is added to rootLayout, not to a device
            // container.
            emptyStateView = new AddDeviceView(requireContext(),"");
            binding.rootLayout.addView(emptyStateView);
        }
    }

    public final void addPlaceholderView() {
        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.view_zhan_wei, binding.childLayout, false);
        binding.childLayout.addView(inflate);
    }

    public final void hideLoadingIndicator(){
            binding.sceneryView.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on a pool thread, so the sleep does not block the UI. The view change is posted back
     * only while the fragment is attached. If interrupted, the indicator is left as it was.
     */
    public final void delayHideLoading() {
        try {
            Thread.sleep(201);
            runOnUiThreadIfAttached(this::hideLoadingIndicator);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void showLoadingIndicator(){
            binding.sceneryView.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as delayHideLoading, with a 501 ms delay before showing.
     */
    public final void delayShowLoading() {
        try {
            Thread.sleep(501);
            runOnUiThreadIfAttached(this::showLoadingIndicator);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 is the request code used by requestPhonePermissions.
        if (requestCode == 200) {
            if (grantResults.length > 0) {
                boolean allPermissionsGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Asks only for permissions not yet granted. If all are granted, no request is made.
     */
    private void requestPhonePermissions() {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        // 如果有未授予的权限，请求权限
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(requireActivity(), permissionsToRequest.toArray(new String[0]), 200);
        }
    }

    private void showPermissionRationale() {
        PerRatMicrophoneDialog rationaleDialog = new PerRatMicrophoneDialog();
        rationaleDialog.setCancelable(true);
        rationaleDialog.setListener(this);
        rationaleDialog.show(getChildFragmentManager(),"PermissionRationaleDialog");
    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onNextStep() {
        // Storing 0 marks the rationale as seen, so later PermissionsPhoneEvents skip the dialog
        // and request permissions directly.
        PrefsStore.getInstance().setInt("microphone_permission_explanation", 0);
        requestPhonePermissions();
        showDeviceCallDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached list is drawn first, then the network requests follow and redraw it.
        loadCachedDevices();
        loadHomeDevices();
        disposables.add(viewModel.switchFamily(""));
        loadFamilyInfo();
        String
        usedFamilyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        String
        familyName = PrefsStore.getInstance().getFamilyName(usedFamilyId);
        binding.familyNameText.setText(familyName);
        // Same red-dot reset as onRefresh. The three queries below decide whether it shows again.
        binding.redImage.setVisibility(View.GONE);
        disposables.add(viewModel.fetchFamilyMsgUnread());
        disposables.add(viewModel.fetchAlarmMsgUnread());
        disposables.add(viewModel.fetchSystemMsgUnread());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so events never reach a fragment without a
        // view.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onChecked(boolean checked) {
        if (checked) {
            // Checked hides the indicator after about 201 ms. Unchecked shows it after about 501
            // ms.
            ThreadPoolManager.getInstance().execute(this::delayHideLoading);
        } else {
            ThreadPoolManager.getInstance().execute(this::delayShowLoading);
        }
    }

    @Override
    public void onParams(Map<String, Object> params) {

        // String.valueOf turns a missing key into the text "null", not a null reference.
        String
        familyId = String.valueOf(params.get("familyId"));
        String
        familyName = String.valueOf(params.get("familyName"));
        String
        familyAddress = String.valueOf(params.get("familyAddress"));
        // lng and lat must be present as Double. A missing key fails on unboxing, and another
        // numeric type fails the cast.
        double
        lng = (double) params.get("lng");
        double
        lat = (double) params.get("lat");
        String
        timeZone = (String) params.get("timeZone");
        String
        timeZoneName = (String) params.get("timeZoneName");

        PrefsStore.getInstance().setLatitude(familyId, String.valueOf(lat));
        PrefsStore.getInstance().setLongitude(familyId, String.valueOf(lng));
        PrefsStore.getInstance().setTimeZone(familyId, timeZone);
        PrefsStore.getInstance().setTimeZoneName(familyId, timeZoneName);
        PrefsStore.getInstance().setFamilyName(familyId, familyName);
        PrefsStore.getInstance().setFamilyAddress(familyId, familyAddress);
        // Set before loadFamilyInfo, which reads this key.
        PrefsStore.getInstance().setStringPref("used_family_id", familyId);
        binding.familyNameText.setText(familyName);
        viewModel.switchFamily(familyId);
        loadFamilyInfo();
        // Tells other subscribers that the current family changed.
        EventBus.getDefault().post(new TopicFamilyEvent());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationRefresh type) {

    }

    /**
     * No thread mode, so this runs on whichever thread posts the event.
     */
    @Subscribe
    public void onEvent(NotifyTypeOnline notifyTypeOnline) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshHomeTwoEventBus twoEventBus) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEmptyBoxEb eb) {
        showAddDeviceDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshHomeDeviceEvent event) {
        loadFamilyInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushZigbeeData zigbeeData) {
        loadFamilyInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuitFamilyEvent quitFamilyEvent) {
        disposables.add(viewModel.switchFamily(""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PermissionsPhoneEvent callPhone) {
        // These values are what showDeviceCallDialog later passes to DeviceCallDialog. They must
        // be set before that dialog is shown.
        viewModel.setRoomName(callPhone.getCallPhone());
        viewModel.setLatestVersion(callPhone.getCallDeviceModel());
        viewModel.setCityName(callPhone.getCallAreaCode());
        viewModel.setHomeAddress(callPhone.getCallAreaId());
        viewModel.setUnreadCount(callPhone.getCallRunStatus());
        viewModel.setNickname(callPhone.getCallZhuJiSn());
        viewModel.setNewVersionUrl(callPhone.getCallDeviceName());
        viewModel.setDeviceCount(callPhone.getCallCountryCode());
        int
        permission = PrefsStore.getInstance().getInt2("microphone_permission_explanation", -1);
        // -1 means the rationale was never acknowledged. Its dialog calls onNextStep, which
        // records 0, requests permissions and opens the call dialog.
        if(permission == -1){
            showPermissionRationale();
        }else {
            requestPhonePermissions();
            showDeviceCallDialog();
        }
    }

}
