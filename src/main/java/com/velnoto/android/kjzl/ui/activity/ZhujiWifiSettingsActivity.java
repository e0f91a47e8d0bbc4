/*
 * Runs the screen that sends a Wi-Fi SSID and password to a device, keyed by the "deviceSn" intent
 * extra, over Bluetooth LE. The user ticks an agreement, picks or auto-matches a BLE device and
 * picks an SSID from dialogs that report back through onResult, setListener and dismiss. The
 * submit button then follows connectBle, negotiateMtu, sendWifiConfig and sendWifiCredentials:
 * connect, find the fixed characteristic, request a 512-byte MTU, enable notifications, wait three
 * seconds and write a JSON command. Device replies arrive as notifications; on success the SSID,
 * password and MAC are cached per device, the name is saved through the view model, and the screen
 * closes two seconds after a success code.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityZhujiWifiSettingsBinding;
import com.velnoto.android.kjzl.logic.model.event.PushBleDeviceEvBus;
import com.velnoto.android.kjzl.logic.model.event.ScanCompleteEvBus;
import com.velnoto.android.kjzl.ui.dialog.BleListDialog;
import com.velnoto.android.kjzl.ui.dialog.WifiListDialog;
import com.velnoto.android.kjzl.ui.viewmodel.ZhujiWifiSettingsViewModel;

import app.common.PrefsStore;
import app.common.ThreadPoolManager;
import app.listener.DialogView;
import app.listener.ResultCallback;

import json.ApiResponse;

import java.nio.charset.StandardCharsets;
import java.util.List;

import ble.BleManager;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import callback.BleGattCallback;
import callback.BleMtuChangedCallback;
import callback.BleNotifyCallback;
import callback.BleScanCallback;
import callback.BleWriteCallback;

import data.BleDevice;

import exception.BleException;

import scan.BleScanRuleConfig;

public class ZhujiWifiSettingsActivity extends BaseActivity implements DialogView, ResultCallback{

    public ActivityZhujiWifiSettingsBinding binding;

    /**
     * Provides saveWifiName, whose returned disposable goes into disposables, and the save result
     * observed in initClickListeners.
     */
    public ZhujiWifiSettingsViewModel viewModel;

    //是否同意飞航模式
    public boolean isAgree = false;
    /**
     * SSID to send and to cache; set by onResult, overwritten by onResume from the cache, read by
     * sendWifiCredentials and the success branch.
     */
    public String ssid;
    /**
     * Stays null when initBluetooth finishes early, which is why disconnectBle and scanBleDevices
     * check it first.
     */
    public BleManager bleManager;
    /**
     * Device picked by a dialog or matched by MAC after a scan; every connect, write, notify and
     * MTU call targets it.
     */
    public BleDevice connectedDevice;

    /**
     * These four are filled in onConnectSuccess from the one matching characteristic, so write and
     * notify use the same UUID.
     */
    public String serviceUuid;
    public String characteristicUuid;
    public String writeCharacteristicUuid;
    public String notifyCharacteristicUuid;

    /**
     * Key for every cached value in PrefsStore and for the save request; null if the intent has no
     * "deviceSn" extra.
     */
    public String deviceSn;

    //是否按缓存的Mac自动匹配蓝牙设备
    public boolean isBleNameMode = true;

    // 主线程Handle
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 用于隐藏提示的Runnable引用
    public Runnable hideToastRunnable;

    /**
     * Called by the Wi-Fi list dialog with the chosen SSID; updates both the visible label and the
     * field that gets sent.
     */
    @Override
    public void onResult(String ssid) {
        binding.wifiNameText.setText(ssid);
        this.ssid = ssid;
    }

    /**
     * Starts a fresh scan whenever a dialog reports it was dismissed; results go wherever
     * isBleNameMode points them.
     */
    @Override
    public void dismiss() {
        scanBleDevices();
    }

    /**
     * Listeners and the save-result observer are set up before Bluetooth, so they exist even when
     * initBluetooth calls finish.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZhujiWifiSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(ZhujiWifiSettingsViewModel.class);

        deviceSn = getIntent().getStringExtra("deviceSn");

        initClickListeners();
        initBluetooth();
    }

    /**
     * Pending Runnables are cleared first, so no five-second hide task touches the binding after
     * the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理Handler前移除所有未执行的Runnable
        mainHandler.removeCallbacksAndMessages(null);
        disconnectBle();
    }

    /**
     * Stops notifications, drops the connection and then destroys the shared manager, in that
     * order.
     */
    private void disconnectBle(){
        if(bleManager == null)return;

        bleManager.stopNotify(connectedDevice,serviceUuid,notifyCharacteristicUuid);
        bleManager.disconnect(connectedDevice);
        bleManager.destroy();
    }


    /**
     * Runs on every return to the screen, so the cached SSID replaces any SSID picked earlier in
     * this session.
     */
    @Override
    public void onResume() {
        super.onResume();

        //获取缓存的 ssid 与 密码
        String ssid = PrefsStore.getInstance().getSsid(deviceSn);
        String password = PrefsStore.getInstance().getWifiPassword(deviceSn);

        this.ssid = ssid;
        binding.wifiNameText.setText(ssid);
        // With no cached SSID the password field is cleared rather than filled, so a cached
        // password never shows without its network.
        if (ssid == null || ssid.equals("")) {
            binding.wifiPasswordEdit.setText("");
        } else {
            binding.wifiPasswordEdit.setText(password);
        }

    }

    /**
     * Checks for an adapter and BLE support, then configures the BleManager singleton; either
     * missing check shows a tip and finishes the screen.
     */
    private void initBluetooth() {
        // 必须先初始化 Bluetooth
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == bluetoothAdapter) {
            showTip(getString(R.string.not_bluetooth));
            finish();
            return;
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                // On Android 13 and later the system dialog is used to ask for Bluetooth to be
                // turned on, since enabling it directly is not allowed there; earlier versions
                // call enable() directly when the connect permission allows it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent requestBluetoothOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(requestBluetoothOn, 1);
                } else if (canConnectBluetooth()) {
                    bluetoothAdapter.enable();
                }
            }

        }

        // Checked after the enable request, so a phone without BLE support still finishes even if
        // the enable dialog was started.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showTip(getString(R.string.not_bluetooth_ble));
            finish();
            return;
        }
        // 必须先初始化 BleManager
        bleManager = BleManager.getInstance();
        // The manager must be initialised with the application before any of the settings below or
        // the scan rule are applied.
        bleManager.init(this.getApplication());

        // The 512 used for split writes is the same size that negotiateMtu requests and requires
        // before sending anything.
        bleManager.enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(512)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);

        // Scan results are only handled in onScanFinished, so the five-second scan timeout is how
        // long the user waits for matches or a list.
        BleScanRuleConfig bleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(true)
                .setScanTimeOut(5000)
                .build();
        bleManager.initScanRule(bleConfig);
    }

    /**
     * Wires every button to its handler and observes the save result so handleResultCode runs once
     * the server reply arrives.
     */
    private void initClickListeners() {
        //默认密码不可见
        binding.wifiPasswordStateImage.setOnClickListener(new View.OnClickListener() {
            // Visibility state lives in this listener object, starting hidden to match the field's
            // default input type.
            private boolean passwordVisible = false;
            @Override
            public void onClick(View v) {

                // With an empty or all-space password the tap does nothing, and the eye icon stays
                // as it is.
                if (binding.wifiPasswordEdit.getText().toString().trim().isEmpty()) {
                    return;
                }
                // Resetting the input type can move the cursor, so the selection is put back at
                // the end of the text afterwards.
                if (passwordVisible) {
                    // 当前可见，切换为密码隐藏
                    binding.wifiPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    binding.wifiPasswordStateImage.setImageResource(R.drawable.img_password_visible_0);
                    passwordVisible = false;
                } else {
                    // 当前隐藏，切换为密码可见
                    binding.wifiPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    binding.wifiPasswordStateImage.setImageResource(R.drawable.img_password_visible_1);
                    passwordVisible = true;
                }
                // 将光标移动到文本末尾
                binding.wifiPasswordEdit.setSelection(binding.wifiPasswordEdit.getText().length());
            }
        });
        // 下一步，显示连接Wifi页面
        binding.nextStepButton.setOnClickListener(this::onScanClick);
        // 是否同意飞航模式协议
        binding.inspectedLayout.setOnClickListener(this::toggleAgreement);
        // 蓝牙主动搜索
        binding.searchBleImage.setOnClickListener(this::onBleSearchClick);
        // 蓝牙列表切换
        binding.bleNameText.setOnClickListener(this::onBleListClick);
        // The name text, its row, and the search icon all open the same device list dialog in list
        // mode.
        binding.bleNameView.setOnClickListener(this::onBleDialogClick);
        // Wifi主动搜索
        binding.searchWifiImage.setOnClickListener(this::onWifiSelectClick);
        // Wifi列表切换
        binding.wifiNameText.setOnClickListener(this::onSsidFieldClick);
        binding.wifiNameView.setOnClickListener(this::showWifiListDialog);
        // 连接蓝牙
        binding.submitButton.setOnClickListener(this::onConnectClick);


        //打开教程
        binding.guideText.setOnClickListener(this::openInstructions);
        // 关闭当前页面
        binding.backLayout.setOnClickListener(this::onCloseClick);

        // Each save result goes to handleResultCode; only a success code closes the screen.
        viewModel.getSaveResult().observe(this, filterResponse -> {
            handleResultCode(filterResponse);
        });
    }

    /**
     * Gated by isAgree; once agreed, the guide is swapped for the connection layout and an
     * automatic MAC-match scan starts only when a MAC is cached.
     */
    private void onScanClick(View view) {
        // 同意飞航模式
        if (isAgree) {
            // 隐藏当前布局
            binding.radarGuideLayout.setVisibility(View.GONE);
            // 显示扫描的蓝牙与WiFi名称
            binding.connectionWifiLayout.setVisibility(View.VISIBLE);
            // 获取缓存中的蓝牙Mac地址
            String bleMac = PrefsStore.getInstance().getBleMac(deviceSn);
            // 如果不为空就扫描匹配该蓝牙设备
            if (StringUtils.isNotBlank(bleMac)) {
                // isBleNameMode is still true unless a list dialog was opened, so this scan
                // selects the device whose MAC matches the cache.
                scanBleDevices();
            }
        } else {
            // 提示先同意飞航模式协议
            Toast.makeText(this, getString(R.string.sc01_ble_toast_3), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips isAgree and its check image together, so the image always reflects whether onScanClick
     * will proceed.
     */
    private void toggleAgreement(View view) {
        if (isAgree) {
            isAgree = false;
            binding.inspectedImage.setImageResource(R.drawable.img_inspected_false);
        } else {
            isAgree = true;
            binding.inspectedImage.setImageResource(R.drawable.img_inspected_true);
        }
    }

    /**
     * Cancelable because picking an SSID is optional; the choice arrives through onResult.
     */
    private void showWifiListDialog(View view) {
        WifiListDialog wifiListDialog = new WifiListDialog();
        wifiListDialog.setCancelable(true);
        wifiListDialog.setListener(this);
        wifiListDialog.show(getSupportFragmentManager(), "wifiListDialog");
    }

    /**
     * With no device chosen only a hint is shown; otherwise an existing connection goes straight
     * to sending credentials and a new one runs the full connect path.
     */
    private void onConnectClick(View view) {
        // 是否已选择蓝牙设备
        if (connectedDevice != null) {
            // Shown without auto-hide, so it stays until another tip replaces it.
            showPersistentTip(getString(R.string.sc01_ble_toast_1));
            // 当前是否建立连接
            if (BleManager.getInstance().isConnected(connectedDevice.getMac())) {
                sendWifiCredentials();
            } else {
                connectBle();
            }
        } else {
            showPersistentTip(getString(R.string.sc01_ble_toast_2));
        }
    }

    /**
     * The instruction page is told which guide to open through the "commId" extra.
     */
    private void openInstructions(View view) {
        Intent intent = new Intent(this, InstructionBookActivity.class);
        intent.putExtra("commId", "2");
        startActivity(intent);
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Runs on a pool thread so the two-second sleep does not block the UI; finish is posted back
     * to the main thread, and an interrupt skips it.
     */
    private void finishAfterDelay() {
        try {
            Thread.sleep(2000);
            runOnUiThread(this::finish);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * isSuccessCode decides from the "code" field; any other code leaves the screen open with no
     * message.
     */
    private void handleResultCode(ApiResponse filterResponse) {
        String resultCode = filterResponse.getString("code");
        if (isSuccessCode(resultCode)) {
            ThreadPoolManager.getInstance().execute(this::finishAfterDelay);
        }
    }


    /**
     * Switches scans to list mode, shows a non-cancellable list dialog, then scans one second
     * later on a pool thread so devices are posted after the dialog is shown.
     */
    private void onBleSearchClick(View view) {
        // 切换为列表选择模式
        this.isBleNameMode = false;
        // 显示dialog对话框
        BleListDialog bleListDialog = new BleListDialog();
        bleListDialog.setCancelable(false);
        bleListDialog.setListener(this);
        // 显示dialog对话框
        bleListDialog.show(getSupportFragmentManager(), "bleListDialog");

        // An interrupt during the wait is rethrown unchecked on the pool thread, and the scan does
        // not run.
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                Thread.sleep(1000);
                // 重新扫描蓝牙设备
                scanBleDevices();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Same sequence as onBleSearchClick: list mode, dialog, then a scan one second later.
     */
    private void onBleListClick(View view) {
        // 切换为列表选择模式
        this.isBleNameMode = false;
        // 显示dialog对话框
        BleListDialog bleScanDialog = new BleListDialog();
        bleScanDialog.setCancelable(false);
        bleScanDialog.setListener(this);
        bleScanDialog.show(getSupportFragmentManager(), "bleListDialog");

        ThreadPoolManager.getInstance().execute(() -> {
            try {
                Thread.sleep(1000);
                // 重新扫描蓝牙设备
                scanBleDevices();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Same sequence again, bound to the device name row.
     */
    private void onBleDialogClick(View view) {
        // 切换为列表选择模式
        this.isBleNameMode = false;
        // 显示dialog对话框
        BleListDialog bleListDialog = new BleListDialog();
        bleListDialog.setCancelable(false);
        bleListDialog.setListener(this);
        // 显示dialog对话框
        bleListDialog.show(getSupportFragmentManager(), "bleListDialog");

        ThreadPoolManager.getInstance().execute(() -> {
            try {
                Thread.sleep(1000);
                // 重新扫描蓝牙设备
                scanBleDevices();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Opens the same cancelable Wi-Fi list dialog as the name field and row; the chosen SSID comes
     * back through onResult.
     */
    private void onWifiSelectClick(View view) {
        //拉起Wifi列表dialog
        WifiListDialog wifiScanDialog = new WifiListDialog();
        wifiScanDialog.setCancelable(true);
        wifiScanDialog.setListener(this);
        wifiScanDialog.show(getSupportFragmentManager(), "wifiListDialog");
    }

    /**
     * Identical to showWifiListDialog, bound to the SSID text itself.
     */
    private void onSsidFieldClick(View view) {
        WifiListDialog wifiListDialog = new WifiListDialog();
        wifiListDialog.setCancelable(true);
        wifiListDialog.setListener(this);
        wifiListDialog.show(getSupportFragmentManager(), "wifiListDialog");
    }

    /**
     * A device already connected only gets a notice; otherwise connecting discovers the UUIDs and
     * hands off to negotiateMtu.
     */
    private void connectBle() {
        if (bleManager.isConnected(connectedDevice)) {
            // 设备已连接
            showTip(getString(R.string.gaishebeiyilianjie));
        } else {
            bleManager.connect(connectedDevice, new BleGattCallback() {
                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    showTip(getString(R.string.lianjieshibai));
                }

                @Override
                @SuppressLint("MissingPermission")
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt,
                              int status) {
                    // Cleared before the search so negotiateMtu can tell that no matching
                    // characteristic was found on this connection.
                    writeCharacteristicUuid = "";
                    List<BluetoothGattService> services = gatt.getServices();
                    for (BluetoothGattService service : services) {
                        // serviceUuid is set only for the service that holds the matched
                        // characteristic.
                        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                        // The break leaves only this inner loop, so the outer loop goes on and a
                        // later service holding the same UUID would overwrite these fields.
                        for (BluetoothGattCharacteristic characteristic : characteristics) {
                            String uuid = characteristic.getUuid().toString();
                            if (uuid.equals("00002a05-0000-1000-8000-00805f9b34fb")) {
                                serviceUuid = service.getUuid().toString();
                                characteristicUuid = uuid;
                                writeCharacteristicUuid = uuid;
                                notifyCharacteristicUuid = uuid;
                                break;
                            }
                        }
                    }
                    // MTU negotiation starts even if no characteristic matched; that case is
                    // caught in onMtuChanged.
                    negotiateMtu();
                }

                @Override
                public void onDisConnected(boolean isActiveDisconnected, BleDevice device,
                              BluetoothGatt gatt, int status) {
                }

                @Override
                public void onStartConnect() {
                }
            });
        }
    }

    /**
     * 开启通知并处理配网结果
     */
    private void sendWifiConfig() {
        // Enables notifications on the matched characteristic; each reply is parsed here and
        // updates tips, cache and server state.
        bleManager.notify(
                connectedDevice, serviceUuid, notifyCharacteristicUuid,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] bytes) {
                        // Decoded with the platform default charset, which is UTF-8 on Android,
                        // matching how sendWifiCredentials encodes.
                        String str = new String(bytes);
                        try {
                            // Each notification must hold one complete JSON object with
                            // payload.result.status; anything else throws and is dropped in the
                            // catch below.
                            JSONObject jsonObject = new JSONObject(str);

                            JSONObject result = jsonObject.getJSONObject("payload").getJSONObject("result");
                            String status = result.getString("status");
                            // Status is matched ignoring case, while the remark codes below must
                            // match exactly.
                            if ("success".equalsIgnoreCase(status)) {
                                String wifiPassword = binding.wifiPasswordEdit.getText().toString().trim();
                                // The cache is written only on success, so the next visit prefills
                                // this SSID and password and auto-matches this MAC.
                                PrefsStore.getInstance().setSsid(deviceSn, ssid);

                                PrefsStore.getInstance().setWifiPassword(deviceSn, wifiPassword);
                                PrefsStore.getInstance().setBleMac(deviceSn, connectedDevice.getMac());

                                showTip(getString(R.string.sc01_ble_toast_18));

                                // The disposable is kept so the request can be cleaned up with the
                                // activity; its result reaches handleResultCode through the
                                // observer.
                                disposables.add(
                                        viewModel.saveWifiName(deviceSn, ssid)
                                );
                            } else if ("process".equalsIgnoreCase(status)) {
                                // An in-progress status repeats the same persistent hint shown
                                // when the submit button was pressed.
                                showPersistentTip(getString(R.string.sc01_ble_toast_1));
                            } else {
                                //错误码
                                String remark = result.getString("remark");
                                // Each known remark maps to its own message; a missing remark
                                // throws JSONException and shows nothing, an unknown one falls to
                                // the generic message.
                                if ("WSE_PASSWORD_INCORRECT".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_6));
                                } else if ("WSE_NETWORK_NOT_EXIST".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_7));
                                } else if ("WSE_AP_ASSOC_REJECT".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_8));
                                } else if ("WSE_WPA_TERMINATING".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_9));
                                } else if ("WSE_OBTAINED_IP_TIMEOUT".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_10));
                                } else if ("WSE_CONNECTED_TIMEOUT".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_11));
                                } else if ("WSE_DEV_BUSING".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_12));
                                } else if ("WSE_CMD_OR_PARAMS_ERROR".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_13));
                                } else if ("WSE_KEYMT_NO_SUPPORT".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_14));
                                } else if ("WSE_ACTIVE_DISCONNECT".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_15));
                                } else if ("WSE_AUTO_DISCONNECTED".equals(remark)) {
                                    showTip(getString(R.string.sc01_ble_toast_16));
                                } else {
                                    // Generic failure message for any remark not listed above.
                                    showTip(getString(R.string.sc01_ble_toast_17));
                                }
                            }

                        } catch (JSONException e) {
                            // Parse errors are only printed, so a bad reply leaves the current tip
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        // Notification setup failures show the exception text and auto-hide after
                        // five seconds.
                        showTip("onNotifyFailure" + exception);
                    }

                }
        );
    }

    /**
     * Builds the settings command by hand and writes it as UTF-8 bytes; the same timestamp fills
     * notifyTime and the session id.
     */
    private void sendWifiCredentials() {
        // System.currentTimeMillis() 13 位 毫秒时间戳
        long timestamp = System.currentTimeMillis();
        String ssid = this.ssid;
        String password = binding.wifiPasswordEdit.getText().toString().trim();
        // For a timestamp of 1234 the session id is "s1234"; notifyTime is written as a bare
        // number, notifySid as a quoted string.
        String notifySid = "s" + timestamp;
        // Only the SSID and password are escaped; every other value is a fixed literal or a
        // number.
        String message = "{" +
                "\"notifyFrom\":\"phone\"," +
                "\"notifyType\":\"cmdReq\"," +
                "\"notifyName\":\"ksdiot\"," +
                "\"notifyVers\":\"v1.0.0\"," +
                "\"notifyTime\":" + timestamp + "," +
                "\"notifySid\":\"" + notifySid + "\"," +
                "\"payload\": {\n" +
                "        \"feature\": {\n" +
                "            \"network\": {\n" +
                "                \"ops\": \"settings\",\n" +
                "                \"wifi\": {\n" +
                "                    \"ssid\": \"" + escapeJson(ssid) + "\",\n" +
                "                    \"password\": \"" + escapeJson(password) + "\"\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "    }}";
        // 日志中不输出Wifi密码
        Log.e("onEvent: ", notifySid);

        // Written in one call; with split writing set to 512, a longer command is sent in pieces
        // by the manager.
        writeCommand(message.getBytes(StandardCharsets.UTF_8));
    }

    // 转义JSON字符串中的反斜杠与双引号
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Write failures are only logged and success does nothing, so the user sees results only
     * through notifications.
     */
    private void writeCommand(byte[] bytes) {
        bleManager.write(
                connectedDevice, serviceUuid, this.writeCharacteristicUuid, bytes,
                new BleWriteCallback() {
                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("bluetoothBle=", "写入失败");
                    }

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] values) {

                    }
                }
        );
    }

    /**
     * Requests a 512-byte MTU and only sends credentials when at least that much is granted.
     */
    private void negotiateMtu() {
        bleManager.setMtu(
                connectedDevice, 512,
                new BleMtuChangedCallback() {
                    @Override
                    public void onMtuChanged(int mtu) {
                        // For a granted MTU of 247, for example, this test fails and the
                        // smaller-MTU tip is shown instead of sending.
                        if (mtu >= 512) {
                            // Notifications are enabled before the credentials are written so the
                            // device's reply is not missed.
                            sendWifiConfig();
                            // Empty means onConnectSuccess found no matching characteristic on
                            // this connection, so nothing is written.
                            if (writeCharacteristicUuid == null || writeCharacteristicUuid.equals("")) {
                                Toast.makeText(ZhujiWifiSettingsActivity.this, getString(R.string.sc01_ble_toast_4), Toast.LENGTH_SHORT).show();
                            } else {
                                // The three-second wait runs on a pool thread, and the write is
                                // posted back to the main thread.
                                ThreadPoolManager.getInstance().execute(this::waitAndSend);
                            }
                        } else {
                            showTip(getString(R.string.sc01_ble_toast_5));
                        }
                    }

                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        // Failure text stays on screen because persistent tips have no hide timer.
                        showPersistentTip("onSetMTUFailure" + exception.toString());
                    }

                    // An interrupt during the wait is only printed, and the credentials are not
                    // sent.
                    private void waitAndSend() {
                        try {
                            Thread.sleep(3000);
                            runOnUiThread(this::sendCredentials);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // Bridges to the activity method so it can be used as a method reference from
                    // inside this anonymous callback.
                    private void sendCredentials() {
                        sendWifiCredentials();
                    }
                }
        );
    }

    /**
     * Scans with the configured rule and, when it finishes, either picks the cached device or
     * streams every result to the list dialog, depending on isBleNameMode.
     */
    private void scanBleDevices() {
        // No manager means initBluetooth stopped early, so the scan is skipped.
        if (bleManager == null) return;
        /**
         * 扫描结束后：
         * 匹配模式：按缓存的蓝牙Mac地址找到设备并选中
         * 列表模式：将扫描到的设备推送到dialog，由用户选择
         */
        bleManager.scan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> bleDeviceList) {
                // 获取缓存的蓝牙Mac地址
                String bleMac = PrefsStore.getInstance().getBleMac(deviceSn);
                // Devices without a name are skipped in both modes; with results [no name,
                // matching MAC] the first is ignored and the second selected.
                for (int i = 0; i < bleDeviceList.size(); i++) {
                    BleDevice device = bleDeviceList.get(i);
                    if(device.getName() == null)continue;
                    if(isBleNameMode){
                        // Compared ignoring case; a null cached MAC never matches, so nothing is
                        // selected and the label is left unchanged.
                        if (device.getMac().equalsIgnoreCase(bleMac)) {
                            binding.bleNameText.setText(device.getName());
                            connectedDevice = device;
                            break;
                        }
                    }else{
                        // In list mode every named device is posted in scan order.
                        EventBus.getDefault().post(new PushBleDeviceEvBus(device));
                    }
                }
                // Sent once after all devices in list mode, whether or not any were found.
                if(!isBleNameMode) EventBus.getDefault().post(new ScanCompleteEvBus(false));
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
            }

            @Override
            public void onScanStarted(boolean success) {

            }
        });
    }


    // 显示提示，5秒后自动隐藏
    private synchronized void showTip(String message) {
        // Synchronized with showPersistentTip so text and visibility updates are not interleaved.
        binding.toastText.setText(message);
        showAndAutoHideToast();
    }

    /**
     * Shows without scheduling a hide; a hide task already scheduled by showTip stays queued and
     * can still hide this text.
     */
    private synchronized void showPersistentTip(String msg){
        binding.toastText.setText(msg);
        binding.toastLayout.setVisibility(View.VISIBLE);
    }

    // 在显示Toast前，先立即清理可能存在的旧任务
    private void showAndAutoHideToast() {
        // 1. 立即取消上一个可能存在的隐藏任务
        if (hideToastRunnable != null) {
            // Cancelling the previous task gives each new tip a full five seconds; without it, an
            // older timer could hide the new text early.
            mainHandler.removeCallbacks(hideToastRunnable);
        }

        // 2. 显示Toast
        binding.toastLayout.setVisibility(View.VISIBLE);

        // 3. 创建并调度新的隐藏任务，记录其引用
        hideToastRunnable = this::hideToast;
        // The reference is kept so the next tip can cancel this task.
        mainHandler.postDelayed(hideToastRunnable, 5000);
    }

    /**
     * INVISIBLE keeps the tip's space in the layout, so the screen does not shift when it hides.
     */
    private void hideToast() {
        binding.toastLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Called by the device list dialog with the user's pick; it only selects the device, and
     * connecting waits for the submit button.
     */
    @Override
    public void setListener(BleDevice bleDevice) {

        binding.bleNameText.setText(bleDevice.getName());
        connectedDevice = bleDevice;
    }
}
