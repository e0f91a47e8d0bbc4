/*
 * Shows the add-device menu as a bottom dialog and sends each choice down one of two paths.
 * Protocol tiles store "zigbee" or "rf" and ask the view model to check the family's host devices.
 * One host opens DeviceAddDialog directly, several hosts are listed for the user to pick from, and
 * none gives a toast. Camera tiles show a rationale dialog once, tracked in PrefsStore, and then
 * open HmsScanActivity. The scanned JSON supplies deviceSn and secretKey for a bind call, whose
 * reply can open LiJiPeiWangDialog for certain offline models. The dialog also changes status-bar
 * styling when its view is created and restores it on dismiss.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.common.DimensionUtils;
import app.common.PrefsStore;
import app.listener.StepCallback;
import app.listener.LoadCallback;

import com.velnoto.android.kjzl.BaseFragment;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogDeviceAddListBinding;
import com.velnoto.android.kjzl.logic.model.enums.AppStage;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.ui.activity.HmsScanActivity;
import com.velnoto.android.kjzl.ui.viewmodel.DeviceAddListViewModel;

import json.ApiResponse;
import json.JsonArray;
import json.JsonParseException;
import json.JsonUtils;

import java.util.Objects;

public class DeviceAddListDialog extends BaseFragment implements StepCallback {
    public DialogDeviceAddListBinding binding;
    /**
     * Serial of the host chosen by either the single-result path or a list tap; it is passed to
     * DeviceAddDialog as its pairId.
     */
    public String selectedSn;
    /**
     * Set by loadDevices before the asynchronous check, so onDeviceListResult can forward it. The
     * scan path does not set it.
     */
    public String protocol;
    public DeviceAddListViewModel viewModel;
    /**
     * Forwarded to every DeviceAddDialog opened here. That dialog dismisses itself without one, so
     * this must be set before those paths run.
     */
    public LoadCallback callback;
    /**
     * Registered in onCreateView; openScanner needs it already set.
     */
    public ActivityResultLauncher<Intent> scanLauncher;
    /**
     * The leiDa, leidaSleep and zhuji tiles all lead to the camera flow. menCi, ranQi, yanGan and
     * shuiJin load with "zigbee", and shouHuan loads with "rf".
     */
    private void bindListeners(){
        binding.closeText.setOnClickListener(this::onCloseClick);
        binding.leiDaLayout.setOnClickListener(this::onCameraClick);
        binding.leidaSleepLayout.setOnClickListener(this::onManualAddClick);
        binding.zhujiLayout.setOnClickListener(this::onScanAddClick);
        binding.menCiLayout.setOnClickListener(this::onZigbeeSecondClick);
        binding.ranQiLayout.setOnClickListener(this::onZigbeeThirdClick);
        binding.yanGanLayout.setOnClickListener(this::onZigbeeFourthClick);
        binding.shuiJinLayout.setOnClickListener(this::onZigbeeHintClick);
        binding.shouHuanLayout.setOnClickListener(this::onRfHintClick);
    }
    private void onZigbeeHintClick(View view) {
        // ZigBee提示点击
        loadDevices("zigbee");
    }
    private void onRfHintClick(View view) {
        // RF提示点击
        loadDevices("rf");
    }
    private void onCloseClick(View view) {
        // 关闭按钮点击
        dismiss();
    }
    private void onCameraClick(View view) {
        // 相机按钮点击
        checkCameraPermission();
    }
    private void onManualAddClick(View view) {
        // 手动添加按钮点击
        checkCameraPermission();
    }
    private void onScanAddClick(View view) {
        // 扫描添加按钮点击
        checkCameraPermission();
    }
    private void onZigbeeSecondClick(View view) {
        // ZigBee第二项点击
        loadDevices("zigbee");
    }
    private void onZigbeeThirdClick(View view) {
        // ZigBee第三项点击
        loadDevices("zigbee");
    }
    private void onZigbeeFourthClick(View view) {
        // ZigBee第四项点击
        loadDevices("zigbee");
    }

    /**
     * Handles the bind reply. On success, the data string is parsed as a JSON object. SM08_W,
     * FD08_W or SC01 with onlineStatus 0 opens a non-cancellable LiJiPeiWangDialog, and this
     * dialog then dismisses for every model. A parse error only logs and keeps the dialog open.
     * Unlike onDeviceListResult, the message check below runs after success too.
     */
    private void onDeviceInfoResult(ApiResponse data) {
        String code = data.getString("code");
        // 检查code前缀
        if (isSuccessCode(code)){
            String jsonArray = data.getString("data");
            try {
                ApiResponse parse = JsonUtils.parse(jsonArray);
                String deviceSn = parse.getString("deviceSn");
                String deviceModel = parse.getString("deviceModel");
                int onlineStatus = parse.getInt("onlineStatus");
                if ((deviceModel.equals(ChildDeviceType.SM08_W.getDeviceModel()) && onlineStatus == 0)
                        || (deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel()) && onlineStatus == 0)
                        || (deviceModel.equals(ChildDeviceType.SC01.getDeviceModel()) && onlineStatus == 0)
                ) {
                    LiJiPeiWangDialog liJiPeiWangDialog = new LiJiPeiWangDialog(deviceModel,deviceSn);
                    liJiPeiWangDialog.setCancelable(false);
                    liJiPeiWangDialog.show(getParentFragmentManager(), "liJiPeiWangDialog");
                }
                dismiss();
            }catch (JsonParseException e){
                e.printStackTrace();
            }
        }
        String message = data.getString("message");
        if (message.contains("401")){
            String tipMailError = getString(R.string.toast_login_has_expired);
            Toast.makeText(requireContext(), tipMailError, Toast.LENGTH_SHORT).show();
        }else {
            showResultMessage(code);
        }
    }

    /**
     * Handles the host-check reply. A one-element array goes straight to DeviceAddDialog and
     * closes this dialog. More elements switch the title, hide allLayout and list one row per
     * host. A null or empty array shows a toast asking for a host first. Failures show the
     * login-expired text for "401" and otherwise pass the code to showResultMessage.
     */
    private void onDeviceListResult(ApiResponse data) {
        String code = data.getString("code");
        // 检查code前缀
        if (isSuccessCode(code)){
            JsonArray jsonArray = data.getJsonArray("data");
            if (jsonArray != null && jsonArray.size() > 0){
                if (jsonArray.size() == 1){
                    ApiResponse get = jsonArray.getJsonObject(0);
                    selectedSn = get.getString("deviceSn");
                    DeviceAddDialog childDeviceDialog = new DeviceAddDialog(selectedSn,protocol);
                    childDeviceDialog.setCancelable(true);
                    childDeviceDialog.setCallback(callback);
                    childDeviceDialog.show(getParentFragmentManager(), "ChildDeviceDialog");
                    this.dismiss();
                }else {
                    binding.dialogTitleText.setText(getString(R.string.device_main_selected_title));
                    // Clears rows from an earlier load so repeated taps do not duplicate hosts.
                    binding.selectedZhujiLayout.removeAllViews();
                    binding.allLayout.setVisibility(View.GONE);
                    binding.selectedZhujiLayout.setVisibility(View.VISIBLE);
                    // 数据处理 赋值
                    for (int i = 0; i < jsonArray.size(); i++) {
                        ApiResponse get = jsonArray.getJsonObject(i);
                        String deviceSn = get.getString("deviceSn");
                        String deviceName = get.getString("deviceName");
                        addDeviceItem(deviceSn, deviceName);
                    }
                }
            }else {
                String tipDeviceMain = getString(R.string.toast_please_add_device_main);
                Toast.makeText(requireContext(), tipDeviceMain, Toast.LENGTH_SHORT).show();
            }
        }else {
            String message = data.getString("message");
            if (message.contains("401")){
                String tipMailError = getString(R.string.toast_login_has_expired);
                Toast.makeText(requireContext(), tipMailError, Toast.LENGTH_SHORT).show();
            }else {
                showResultMessage(code);
            }
        }
    }
    /**
     * Passes this as listener, so the rationale dialog's choices come back through onPrevious or
     * onNextStep.
     */
    private void showPermissionRationale() {
        PerRatScanDialog perRatScanDialog = new PerRatScanDialog();
        perRatScanDialog.setCancelable(true);
        perRatScanDialog.setListener(this);
        perRatScanDialog.show(getChildFragmentManager(), "PermissionRationaleDialog");
    }
    /**
     * The Activity Result API requires registration before the fragment reaches STARTED, which is
     * why this runs from onCreateView.
     */
    private void registerScanLauncher() {
        // 使用Activity Result API接收扫码结果
        scanLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onScanResult
        );
    }
    /**
     * Same hand-off as the single-host path; the clicked view is not used.
     */
    public final void onScannedDeviceClick(String deviceSn, View view) {
        // 主机条目点击
        selectedSn = deviceSn;
        DeviceAddDialog childDeviceDialog = new DeviceAddDialog(selectedSn,protocol);
        childDeviceDialog.setCancelable(true);
        childDeviceDialog.setCallback(callback);
        childDeviceDialog.show(getParentFragmentManager(), "ChildDeviceDialog");
        dismiss();
    }
    /**
     * 处理扫码结果
     * @param result
     */
    public final void onScanResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            String scanResult = data.getStringExtra("scanResult");
            if (scanResult != null && !scanResult.isEmpty()){
                try {
                    ApiResponse json = JsonUtils.parse(scanResult);
                    // 步骤1：绑定
                    String deviceSn = json.getString("deviceSn");
                    String secretKey = json.getString("secretKey");
                    PrefsStore prefs = PrefsStore.getInstance();
                    String familyId = prefs.getTextOrEmpty("used_family_id");
                    viewModel.bindDevice(familyId,deviceSn,secretKey);
                }catch (JsonParseException e){
                    e.printStackTrace();
                    String tipQrCodeError = getString(R.string.toast_qr_code_error);
                    Toast.makeText(requireContext(), tipQrCodeError, Toast.LENGTH_SHORT).show();
                }
            }else {
                String tipQRCode = getString(R.string.toast_the_qrcode_is_incorrect);
                Toast.makeText(requireContext(), tipQRCode, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * StepCallback接口实现
     */
    @Override
    public void onPrevious() {
        // 上一步：无需处理
    }
    /**
     * Storing 0 marks the rationale as seen, so later checks go straight to the scanner.
     */
    @Override
    public void onNextStep() {
        // 下一步：记录相机权限说明状态并开始扫码
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.setInt("camera_permission_explanation", 0);
        openScanner();
    }

    /**
     * Reads only the stored flag, not the system permission state. A missing key yields -1 and
     * shows the rationale, and any other value opens the scanner.
     */
    public final void checkCameraPermission() {
        PrefsStore prefs = PrefsStore.getInstance();
        int value = prefs.getInt2("camera_permission_explanation", -1);
        if (value == -1) {
            // 首次使用：显示权限说明
            showPermissionRationale();
        } else {
            // 已知晓权限：直接打开扫码
            openScanner();
        }
    }
    public void setCallback(LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    /**
     * 打开扫码界面
     */
    public final void openScanner() {
        Intent intent = new Intent(requireContext(),HmsScanActivity.class);
        scanLauncher.launch(intent);
    }

    /**
     * The observers are bound to the fragment's own lifecycle, not the view's, so each is
     * registered once per instance and survives view re-creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DeviceAddListViewModel.class);
        viewModel.getDeviceAddResult().observe(this, this::onDeviceInfoResult);
        viewModel.getDeviceCheckResult().observe(this, this::onDeviceListResult);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogDeviceAddListBinding.inflate(inflater,container,false);
        // 如果当前版本是3 隐藏雷达睡眠添加布局
        if (AppStage.THREE.getCode() == 3){
            binding.leidaSleepLayout.setVisibility(View.GONE);
        }
        // 注册扫码启动器
        registerScanLauncher();
        // 绑定点击事件监听器
        bindListeners();
        return binding.getRoot();
    }

    /**
     * Restores a light status bar with layout-fullscreen, dropping the HIDE_NAVIGATION flag that
     * onViewCreated added, and keeps the status bar transparent.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // 恢复状态栏字体颜色
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // 恢复状态栏颜色
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Sizes the window like DeviceAddDialog does: full width, and a 582.5 dp height converted by
     * DimensionUtils.dpToPx and truncated to an int, anchored at the bottom. Throws if there is no
     * dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // 1. 设置进入/退出动画（自定义动画）
            window.setWindowAnimations(R.style.DialogAnimation);
            // 2. 设置背景透明（避免默认白色遮挡）
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            // 3. 设置弹窗宽度（占满屏幕）
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // 高度：582.5dp
            float h = DimensionUtils.dpToPx(582.5F);
            params.width = screenWidth;

            // 固定高度
            params.height = (int) h;
            // 4. 弹窗位置：底部
            params.gravity = Gravity.BOTTOM;
            // 5. 应用参数
            window.setAttributes(params);
        }
    }
    /**
     * 设置状态栏沉浸式
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 在视图创建后设置状态栏
        // 1. 状态栏透明
        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        // 2. 字体变深色并隐藏导航栏
        int flags =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Replaces any earlier system-UI flags with this set; onDismiss later restores a different
        // set.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(flags);
    }
    /**
     * Each row shows only the host name; deviceSn is captured by the click lambda for
     * onScannedDeviceClick.
     */
    public final void addDeviceItem(String deviceSn, String deviceName) {
        View itemView = getLayoutInflater().inflate(R.layout.view_device_add_zhuji, binding.selectedZhujiLayout, false);
        // 设备名称
        TextView tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        tvDeviceName.setText(deviceName);

        // 设置点击事件
        itemView.setOnClickListener(v -> onScannedDeviceClick(deviceSn,v));
        binding.selectedZhujiLayout.addView(itemView);
    }
    /**
     * Stores protocol before the call because the reply is handled asynchronously in
     * onDeviceListResult. The same check runs for both zigbee and rf.
     */
    public final void loadDevices(String protocol) {
        this.protocol = protocol;
        PrefsStore prefs = PrefsStore.getInstance();
        String familyId = prefs.getTextOrEmpty("used_family_id");
        viewModel.checkDeviceSc01(familyId);
    }
}
