/*
 * Walks the user through sending Wi-Fi credentials to a device over Bluetooth LE. After ticking
 * the agreement, the user picks a BLE device (from a scan list, or matched by the MAC saved for
 * this deviceSn) and a Wi-Fi network, then submits. Submitting connects if needed, finds the fixed
 * characteristic, asks for a 512-byte MTU, enables notifications and, after a three-second pause,
 * writes a JSON settings command. The device replies with JSON notifications. On success the SSID,
 * password and MAC are stored under deviceSn and the SSID is saved through the view model; a
 * successful save result closes the screen two seconds later. The fields device, serviceUuid,
 * writeUuid and notifyUuid are shared by the connect, write, notify and release steps.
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
import com.velnoto.android.kjzl.databinding.ActivityLeidaConnectionWifiBinding;
import com.velnoto.android.kjzl.logic.model.event.PushBleDeviceEvBus;
import com.velnoto.android.kjzl.logic.model.event.ScanCompleteEvBus;
import com.velnoto.android.kjzl.ui.dialog.BleListDialog;
import com.velnoto.android.kjzl.ui.dialog.WifiListDialog;
import com.velnoto.android.kjzl.ui.viewmodel.LeidaConnectionWifiViewModel;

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

import app.listener.DialogView;
import app.listener.ResultCallback;

import app.common.PrefsStore;
import app.common.ThreadPoolManager;

/**
 * The BLE and Wi-Fi dialogs report back through setListener (chosen device), dismiss (which starts
 * a rescan) and onResult (chosen SSID).
 */
public class LeidaConnectionWifiActivity extends BaseActivity implements DialogView, ResultCallback {

    private ActivityLeidaConnectionWifiBinding binding;
    private BleManager bleManager;
    /**
     * Gate for onScanClick, flipped by onAgreeClick; the connection layout opens only while it is
     * true.
     */
    private boolean agreed = false;
    private LeidaConnectionWifiViewModel viewModel;
    /**
     * Filled in onConnectSuccess. Until a connection succeeds these are null; after a connection
     * that finds no match, writeUuid is "".
     */
    private String serviceUuid;
    private String charUuid;
    private String writeUuid;
    private String notifyUuid;
    /**
     * Chosen device, set either by the list dialog through setListener or by a scan whose MAC
     * matches the stored one; onConnectClick refuses to proceed while it is null.
     */
    private BleDevice device;
    /**
     * Comes from PrefsStore in onResume or from the Wi-Fi dialog through onResult; it is sent in
     * sendWifiSettings and stored on success.
     */
    private String ssid;
    /**
     * When true, scan results are checked against the stored MAC rather than the name. When false,
     * every named result is posted to EventBus for the list dialog. Only the three device-dialog
     * openers assign it, and they set it to false.
     */
    private boolean matchByName = true;
    /**
     * Key for every PrefsStore value read or written here; it stays null if the intent carries no
     * "deviceSn" extra.
     */
    private String deviceSn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeidaConnectionWifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(LeidaConnectionWifiViewModel.class);
        deviceSn = getIntent().getStringExtra("deviceSn");

        // initBluetooth may call finish() when the hardware lacks Bluetooth or BLE, so listeners
        // are bound first.
        bindListeners();
        initBluetooth();
    }

    /**
     * Holds the latest pending hide runnable, so scheduleHide can cancel it before posting a new
     * one.
     */
    private Runnable hideTask;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void bindListeners() {
        binding.imgWifiPsdState.setOnClickListener(new View.OnClickListener() {
            // The state lives in the listener instance, so it starts hidden on each creation of
            // the activity.
            private boolean passwordVisible = false;

            @Override
            public void onClick(View v) {
                String password = binding.editWifiPassword.getText().toString().trim();
                // With an empty field the toggle does nothing, and both the icon and the input
                // type stay as they are.
                if (password.isEmpty()) {
                    return;
                }
                if (passwordVisible) {
                    // 当前是可见状态，切换到隐藏
                    binding.editWifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    binding.imgWifiPsdState.setImageResource(R.drawable.img_password_visible_0);
                    passwordVisible = false;
                } else {
                    // 当前是隐藏状态，切换到可见
                    binding.editWifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.imgWifiPsdState.setImageResource(R.drawable.img_password_visible_1);
                    passwordVisible = true;
                }
                //更新光标位置，避免光标跑到文本开头
                binding.editWifiPassword.setSelection(binding.editWifiPassword.getText().length());
            }
        });

        // The next-step button leads from the instructions panel to the connection panel through
        // onScanClick.
        binding.btnNextStep.setOnClickListener(this::onScanClick);
        // 点击勾选
        binding.layoutInspected.setOnClickListener(this::onAgreeClick);
        //点击查找A 设备
        binding.imgSearchBle.setOnClickListener(this::showBleDialogA);
        //点击查找B 设备
        binding.tvBleName.setOnClickListener(this::showBleDialogB);
        //点击查找C 设备
        binding.viewBleName.setOnClickListener(this::showBleDialogC);
        //点击查找WIFI A
        binding.imgSearchWifi.setOnClickListener(this::showWifiListFromInput);
        //点击查找 WIFI B
        binding.tvWifiName.setOnClickListener(this::showWifiListAgain);
        //点击查找 WIFI C
        binding.viewWifiName.setOnClickListener(this::showWifiList);
        //点击提交
        binding.btnSubmit.setOnClickListener(this::onConnectClick);
        //点击使用说明
        binding.tvGuide.setOnClickListener(this::openInstructions);
        //点击返回
        binding.imgBack.setOnClickListener(this::onBackClick);

        // A save result arrives after a success notification has triggered viewModel.saveWifiName.
        viewModel.getSaveWifiResult().observe(this, this::onCodeEvent);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Runs on a pool thread, sleeps two seconds and then finishes on the UI thread; if the thread
     * is interrupted, the trace is printed and the screen stays open.
     */
    private void finishDelayed() {
        try {
            Thread.sleep(2000);
            runOnUiThread(this::finish);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void onCodeEvent(ApiResponse apiResponse) {
        String code = apiResponse.getString("code");
        // Only a code that isSuccessCode accepts schedules the delayed close; any other code
        // leaves the screen as it is.
        if (isSuccessCode(code)) {
            ThreadPoolManager.getInstance().execute(this::finishDelayed);
        }
    }



    /**
     * Switches panels. It starts a scan only if a MAC was stored earlier for deviceSn, so a
     * first-time user must pick a device from a dialog.
     */
    private void onScanClick(View view) {
        if (agreed) {
            binding.layoutLeidaCaozuoShuoming.setVisibility(View.GONE);
            binding.layoutConnectionWifi.setVisibility(View.VISIBLE);
            String bleMac = PrefsStore.getInstance().getBleMac(deviceSn);
            if (StringUtils.isNotBlank(bleMac))
                scanDevices();
        } else {
            Toast.makeText(this, getString(R.string.sc01_ble_toast_3), Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Each tap flips agreed and swaps the checkbox image to match.
     */
    private void onAgreeClick(View view) {
        if (agreed) {
            agreed = false;
            binding.imgInspected.setImageResource(R.drawable.img_inspected_false);
        } else {
            agreed = true;
            binding.imgInspected.setImageResource(R.drawable.img_inspected_true);
        }
    }

    @Override
    public void setListener(BleDevice device) {
        // Replacing device does not connect; the connection starts only when the user presses
        // submit.
        binding.tvBleName.setText(device.getName());
        this.device = device;
    }

    /**
     * Cancelable Wi-Fi picker; the chosen SSID comes back through onResult.
     */
    private void showWifiList(View view) {
        WifiListDialog listDialog = new WifiListDialog();
        listDialog.setCancelable(true);
        listDialog.setListener(this);
        listDialog.show(getSupportFragmentManager(), "wifiListDialog");
    }

    /**
     * Shows the persistent "in progress" banner, then writes directly if the device is already
     * connected, or runs the full connect, MTU and notify sequence.
     */
    private void onConnectClick(View view) {
        if (this.device != null) {
            // 开始设置
            showStatus(getString(R.string.sc01_ble_toast_1));
            // BleManager.getInstance() is the same singleton stored in bleManager by
            // initBluetooth. The direct write reuses serviceUuid and writeUuid from the earlier
            // connection.
            if (BleManager.getInstance().isConnected(this.device.getMac())) {
                sendWifiSettings();
            } else {
                connectDevice();
            }
        } else {
            // 设备都没有添加过
            showStatus(getString(R.string.sc01_ble_toast_2));
        }
    }

    private void openInstructions(View view) {
        Intent intent = new Intent(this, InstructionBookActivity.class);
        // Passes the fixed extra "commId" = "1" to the instructions screen.
        intent.putExtra("commId", "1");
        startActivity(intent);
    }

    /**
     * Puts scanning into list mode and shows a non-cancelable device dialog. The scan starts on a
     * pool thread after a one-second sleep, so results are posted after the dialog has been asked
     * to show.
     */
    private void showBleDialogA(View view) {
        // 搜索 裸蓝设备
        matchByName = false;
        BleListDialog listDialog = new BleListDialog();
        listDialog.setCancelable(false);
        listDialog.setListener(this);
        listDialog.show(getSupportFragmentManager(), "bleListDialog");
        ThreadPoolManager.getInstance().execute(this::rescanAfterDelayA);
    }

    /**
     * An interrupt during the sleep is rethrown as a RuntimeException on the pool thread, and no
     * scan happens.
     */
    private void rescanAfterDelayA() {
        try {
            Thread.sleep(1000);
            scanDevices();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as showBleDialogA, started from the device name text.
     */
    private void showBleDialogB(View view) {
        // 搜索 裸蓝设备
        matchByName = false;
        BleListDialog listDialog = new BleListDialog();
        listDialog.setCancelable(false);
        listDialog.setListener(this);
        listDialog.show(getSupportFragmentManager(), "bleListDialog");
        ThreadPoolManager.getInstance().execute(this::rescanAfterDelayB);
    }

    private void rescanAfterDelayB() {
        try {
            Thread.sleep(1000);
            scanDevices();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as showBleDialogA, started from the surrounding name view.
     */
    private void showBleDialogC(View view) {
        // 搜索 裸蓝设备
        matchByName = false;
        BleListDialog listDialog = new BleListDialog();
        listDialog.setCancelable(false);
        listDialog.setListener(this);
        listDialog.show(getSupportFragmentManager(), "bleListDialog");
        ThreadPoolManager.getInstance().execute(this::rescanAfterDelayC);
    }

    private void rescanAfterDelayC() {
        try {
            Thread.sleep(1000);
            scanDevices();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as showWifiList, started from the search icon.
     */
    private void showWifiListFromInput(View view) {
        WifiListDialog listDialog = new WifiListDialog();
        listDialog.setCancelable(true);
        listDialog.setListener(this);
        listDialog.show(getSupportFragmentManager(), "wifiListDialog");
    }

    /**
     * Same as showWifiList, started from the SSID text.
     */
    private void showWifiListAgain(View view) {
        WifiListDialog listDialog = new WifiListDialog();
        listDialog.setCancelable(true);
        listDialog.setListener(this);
        listDialog.show(getSupportFragmentManager(), "wifiListDialog");
    }

    @Override
    public void onDestroy() {
        // Pending hide tasks are dropped so none runs against a destroyed view; then notify is
        // stopped and the device is disconnected.
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null); // 释放 handler 任务
        releaseBle();
    }

    @Override
    public void onResume() {
        super.onResume();
        String defaultSsid = PrefsStore.getInstance().getSsid(deviceSn);
        String pwd = PrefsStore.getInstance().getWifiPassword(deviceSn);
        this.ssid = defaultSsid;
        binding.tvWifiName.setText(defaultSsid);
        if (defaultSsid != null && !defaultSsid.equals("")) {
            binding.editWifiPassword.setText(pwd);
        } else {
            binding.editWifiPassword.setText("");
        }
    }

    @Override
    public void dismiss() {
        scanDevices();
    }

    /**
     * Notifications arrive on the same characteristic as the writes, because notifyUuid and
     * writeUuid are given the same value.
     */
    private void enableNotify() {
        //使能监听
        bleManager.notify(device, serviceUuid, notifyUuid, new BleNotifyCallback() {

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Decodes with the platform default charset. A reply must be one complete JSON
                // object in a single notification; anything unparsable is logged and ignored.
                String brandsJson = new String(data);
                try {
                    JSONObject jsonObject = new JSONObject(brandsJson);
                    JSONObject payload = jsonObject.getJSONObject("payload");
                    JSONObject result = payload.getJSONObject("result");
                    // Reads payload.result.status. A missing key throws JSONException, which the
                    // catch below swallows.
                    String status = result.getString("status");
                    if ("success".equalsIgnoreCase(status)) {
                        String pwd = binding.editWifiPassword.getText().toString().trim();
                        PrefsStore.getInstance().setSsid(deviceSn, ssid);
                        PrefsStore.getInstance().setWifiPassword(deviceSn, pwd);
                        PrefsStore.getInstance().setBleMac(deviceSn, device.getMac());
                        // Credentials are stored only after the device reports success; the
                        // password is read from the field as it is now, not as it was sent.
                        LeidaConnectionWifiActivity.this.showTempStatus(getString(R.string.sc01_ble_toast_18));
                        // 云端绑定ssid
                        disposables.add(viewModel.saveWifiName(deviceSn, ssid));
                    } else if ("process".equalsIgnoreCase(status)) {
                        // "process" uses showStatus, so the banner stays up with no auto-hide
                        // timer.
                        LeidaConnectionWifiActivity.this.showStatus(getString(R.string.sc01_ble_toast_1));
                    } else {
                        // Any other status must carry a remark. Both known failure remarks map to
                        // the same message, and any other remark gets a generic failure text.
                        String remark = result.getString("remark");
                        if ("connect wifi failed".equals(remark)) {
                            LeidaConnectionWifiActivity.this.showTempStatus(getString(R.string.sc01_ble_toast_6));
                        } else if ("WSE_PASSWORD_INCORRECT".equals(remark)) {
                            LeidaConnectionWifiActivity.this.showTempStatus(getString(R.string.sc01_ble_toast_6));
                        } else {
                            LeidaConnectionWifiActivity.this.showTempStatus(getString(R.string.sc01_ble_toast_17));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNotifyFailure(BleException error) {
                // The raw exception text is shown in the banner for five seconds.
                showTempStatus("onNotifyFailure" + error);
            }

            @Override
            public void onNotifySuccess() {
            }
        });
    }


    private void connectDevice() {
        // An existing connection only shows a message here; onConnectClick sends to connected
        // devices without coming through this method.
        if (bleManager.isConnected(device)) {
            showTempStatus(getString(R.string.gaishebeiyilianjie));
        } else {
            bleManager.connect(device, new BleGattCallback() {
                @Override
                public void onStartConnect() {

                }

                @Override
                public void onConnectFail(BleDevice device, BleException error) {
                    showTempStatus(getString(R.string.lianjieshibai));
                }

                @Override
                @SuppressLint("MissingPermission")
                public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                    // writeUuid is reset to "" so the check below, and later requestMtu, can tell
                    // whether the fixed characteristic was found. The MTU is requested even when
                    // it was not.
                    writeUuid = "";
                    List<BluetoothGattService> serviceList = gatt.getServices();
                    for (BluetoothGattService service : serviceList) {
                        // serviceUuid is set for each service in turn; once the matching
                        // characteristic is found the outer loop stops too, so it holds the
                        // service that the characteristic belongs to.
                        serviceUuid = service.getUuid().toString();
                        List<BluetoothGattCharacteristic> charList = service.getCharacteristics();
                        for (BluetoothGattCharacteristic chars : charList) {
                            String charUuidStr = chars.getUuid().toString();
                            // A single fixed characteristic UUID serves as the char, notify and
                            // write target at once.
                            if (charUuidStr.equals("00002a05-0000-1000-8000-00805f9b34fb")) {
                                charUuid = charUuidStr;
                                notifyUuid = charUuidStr;
                                writeUuid = charUuidStr;
                                break;
                            }
                        }
                        // Stops the service loop at the first service that holds the
                        // characteristic, leaving serviceUuid pointing at it.
                        if (!writeUuid.equals("")) {
                            break;
                        }
                    }
                    //更改MTU
                    requestMtu();
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

                }
            });
        }
    }

    private void scanDevices() {
        // bleManager stays null when initBluetooth exited early, and then no scan is started.
        if (null == bleManager)
            return;
        //开始扫描
        bleManager.scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The stored MAC is read once per finished scan, which ends after the five-second
                // scan timeout.
                String bleMac = PrefsStore.getInstance().getBleMac(deviceSn);
                for (int i = 0; i < scanResultList.size(); i++) {
                    BleDevice device = scanResultList.get(i);
                    // Devices without a name are skipped in both modes.
                    if (device.getName() != null) {
                        if (matchByName) {
                            // Case-insensitive MAC match; a null stored MAC never matches. The
                            // first match wins and ends the loop.
                            if (device.getMac().equalsIgnoreCase(bleMac)) {
                                binding.tvBleName.setText(device.getName());
                                LeidaConnectionWifiActivity.this.device = device;
                                break;
                            }
                        } else {
                            EventBus.getDefault().post(new PushBleDeviceEvBus(device));
                        }

                    }
                }
                // A completion event follows all device posts, but only in list mode.
                if (!matchByName) {
                    EventBus.getDefault().post(new ScanCompleteEvBus(false));
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
            }
        });
    }

    /**
     * 向外设写入命令
     */
    private void writeBytes(byte[] data) {
        // Writes to the service and characteristic found at connect time. The library splits the
        // data into 512-byte pieces (setSplitWriteNum), and a failure is only logged.
        bleManager.write(device, serviceUuid, writeUuid, data, new BleWriteCallback() {
                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("bluetoothBle=", "写入失败");
                    }

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                }
        );
    }

    private void releaseBle() {
        if (bleManager != null) {
            // device, serviceUuid and notifyUuid are passed as they are, including when no
            // connection was ever made.
            bleManager.stopNotify(device, serviceUuid, notifyUuid);
            bleManager.disconnect(device);
            bleManager.disconnectAllDevice();
        }
    }

    private void initBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the phone has no Bluetooth, so the screen closes.
        if (null == bluetoothAdapter) {
            showTempStatus(getString(R.string.not_bluetooth));
            finish();
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // From API 33 the user is asked to turn Bluetooth on through the system dialog; older
            // versions switch it on directly when the connect permission allows it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 不默认打开蓝牙，引导用户手动打开
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Setup continues right away and does not wait for the user's answer.
                startActivityForResult(enableBtIntent, 1);
            } else {
                // 旧版本默认开启蓝牙
                if (canConnectBluetooth()) {
                    // canConnectBluetooth comes from the base class; if it returns false,
                    // Bluetooth stays off.
                    bluetoothAdapter.enable();
                }
            }
        }
        // Bluetooth without BLE support also closes the screen, before bleManager is assigned.
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showTempStatus(getString(R.string.not_bluetooth_ble));
            finish();
            return;
        }

        bleManager = BleManager.getInstance();
        bleManager.init(getApplication());
        // Settings: one reconnect attempt 5000 ms apart, 512-byte write chunks, a 10000 ms connect
        // timeout and a 5000 ms operation timeout.
        bleManager.enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(512)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);

        // Scans last 5000 ms, and onScanFinished reports the whole list at the end.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(true)
                .setScanTimeOut(5000)
                .build();
        bleManager.initScanRule(scanRuleConfig);
    }

    private void sendWifiSettings() {
        // The same timestamp fills notifyTime and the notifySid suffix; for example, l = 12345
        // gives notifyTime 12345 and notifySid "s12345".
        long l = System.currentTimeMillis();
        String ssid = this.ssid;
        // JSONObject.quote escapes quotes and backslashes in both values. A null ssid is sent as
        // the quoted text "null" because of String.valueOf.
        String password = binding.editWifiPassword.getText().toString().trim();
        String notifySid = "s" + l;
        String json = "{\"notifyFrom\":\"phone\",\"notifyType\":\"cmdReq\",\"notifyName\":\"ksdiot\",\"notifyVers\":\"v1.0.0\",\"notifyTime\":" + l + ",\"notifySid\":\"" + notifySid + "\",\"payload\": {\n" +
                "        \"feature\": {\n" +
                "            \"network\": {\n" +
                "                \"ops\": \"settings\",\n" +
                "                \"wifi\": {\n" +
                "                    \"ssid\": " + JSONObject.quote(String.valueOf(ssid)) + ",\n" +
                "                    \"password\": " + JSONObject.quote(password) + "\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "    }}";
        // 不输出包含密码的完整命令
        Log.e("onEvent: ", notifySid);
        // Encoded as UTF-8, so SSIDs or passwords outside ASCII take several bytes per character.
        writeBytes(json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 修改MTU
     */
    private void requestMtu() {
        // Asks for a 512-byte MTU to match the split-write size, so one JSON command fits in fewer
        // packets.
        bleManager.setMtu(device, 512, new BleMtuChangedCallback() {
            @Override
            public void onMtuChanged(int mtu) {
                // Anything below 512 stops the sequence. Notify is enabled before any write, so
                // the device's reply is not missed.
                if (mtu >= 512) {
                    enableNotify();
                    // No matching characteristic was found on connect, so only a toast is shown
                    // and nothing is sent.
                    if (writeUuid == null || writeUuid.equals("")) {
                        Toast.makeText(LeidaConnectionWifiActivity.this, getString(R.string.sc01_ble_toast_4), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        ThreadPoolManager.getInstance().execute(this::waitThenSend);
                    }
                } else {
                    showTempStatus("request mtu failed.");
                }
            }

            @Override
            public void onSetMTUFailure(BleException exception) {
                showTempStatus("onSetMTUFailure" + exception.toString());
            }

            // Runs on a pool thread. It waits three seconds after notify is enabled, then sends on
            // the UI thread; an interrupt cancels the send.
            private void waitThenSend() {
                try {
                    // 停顿3秒
                    Thread.sleep(3000);
                    runOnUiThread(this::sendSettings);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            private void sendSettings() {
                sendWifiSettings();
            }

        });

    }

    @Override
    public void onResult(String ssid) {
        binding.tvWifiName.setText(ssid);
        this.ssid = ssid;
    }

    /**
     * The banner auto-hides five seconds after the latest temporary message.
     */
    private synchronized void showTempStatus(final String text) {
        binding.tvToast.setText(text);
        scheduleHide();
    }

    /**
     * Does not cancel a pending hideTask, so a hide left over from an earlier showTempStatus still
     * runs and hides this message.
     */
    private synchronized void showStatus(final String text) {
        binding.tvToast.setText(text);
        binding.layoutToast.setVisibility(View.VISIBLE);
    }

    /**
     * Cancelling the previous task means only the newest message's timer counts: a message at 0 s
     * followed by another at 3 s is hidden at 8 s, not 5 s.
     */
    private void scheduleHide() {
        if (hideTask != null) {
            mainHandler.removeCallbacks(hideTask); // 移除旧的隐藏任务
        }
        binding.layoutToast.setVisibility(View.VISIBLE);
        hideTask = this::hideStatusView;
        // 5 秒后执行隐藏
        mainHandler.postDelayed(hideTask, 5_000);
    }

    /**
     * INVISIBLE keeps the banner's space in the layout, so the views around it do not shift.
     */
    private void hideStatusView() {
        // 直接设置不可见，不会重置其它属性
        binding.layoutToast.setVisibility(View.INVISIBLE);
    }


}
