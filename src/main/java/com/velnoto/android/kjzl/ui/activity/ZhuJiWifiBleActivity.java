/*
 * Configures a device's Wi‑Fi over Bluetooth LE by sending it the network name and password.
 * onCreate binds the views, observes the view model and sets up the shared BleManager; after the
 * user ticks the confirmation, either a scan auto-selects the device whose MAC was saved for
 * deviceSn or the list dialog lets the user pick one. Submitting connects if needed, then onReady
 * finds the target characteristic, requestMtu asks for 512, notifications are enabled and, three
 * seconds later, sendWifiConfig writes a JSON command. A "success" notification saves the
 * credentials and reports them, and a response code "0" closes the page two seconds later.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityZhuJiWifiBleBinding;
import com.velnoto.android.kjzl.logic.model.event.PushBleDeviceEvBus;
import com.velnoto.android.kjzl.logic.model.event.ScanCompleteEvBus;
import com.velnoto.android.kjzl.ui.dialog.BleListDialog;
import com.velnoto.android.kjzl.ui.dialog.WifiListDialog;
import com.velnoto.android.kjzl.ui.viewmodel.ZhuJiWifiBleViewModel;

import json.ApiResponse;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

import app.listener.DialogView;
import app.listener.ResultCallback;

import ble.BleManager;

import app.common.ThreadPoolManager;
import app.common.PrefsStore;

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

/**
 * 设备配网页面
 */
@Deprecated
public class ZhuJiWifiBleActivity extends BaseActivity implements DialogView, ResultCallback  {
    /**
     * Shared manager, set only in initBluetooth; it stays null if that method returned early, and
     * scanDevices and release check for that.
     */
    public BleManager bleManager;
    /**
     * Selected device, chosen either by the auto-select branch of onScanFinished or by
     * setListener; connectWifi refuses to run while it is null.
     */
    public BleDevice device;
    public ActivityZhuJiWifiBleBinding binding;

    /**
     * Filled in by onReady from the connected device's services; enableNotify, writeBytes and
     * release all read these fields, so they hold values from the most recent connection.
     */
    public String serviceUuid;
    public String writeUuid;
    public String notifyUuid;
    public String deviceUuid;
    /**
     * Serial passed in the launching Intent; PrefsStore keys the saved SSID, password and BLE MAC
     * by it.
     */
    public String deviceSn;
    public String ssid;

    /**
     * Toggled by onCheckClick; onConfirmClick only leaves the instruction panel while it is true.
     */
    public boolean confirmed = false;
    /**
     * Starts true so the first scan auto-selects the saved device; showBleListDialog sets it to
     * false and no shown code sets it back, so every later scan sends its results to the list
     * dialog instead.
     */
    public boolean autoConnecting = true;
    public ZhuJiWifiBleViewModel viewModel;

    private void showWifiListDialog(View view) {
        WifiListDialog ssidListDialog = new WifiListDialog();
        ssidListDialog.setCancelable(true);
        ssidListDialog.setListener(this);
        ssidListDialog.show(getSupportFragmentManager(), "wifiListDialog");
    }

    /**
     * Clears autoConnecting before scanning so that onScanFinished forwards results to this dialog
     * through EventBus instead of selecting a device itself.
     */
    private void showBleListDialog(View view) {
        autoConnecting = false;
        BleListDialog bleListDialog = new BleListDialog();
        bleListDialog.setCancelable(false);
        bleListDialog.setListener(this);
        bleListDialog.show(getSupportFragmentManager(), "bleListDialog");
        // The scan runs on a pool thread after a one-second delay from scanAfterDelay, giving the
        // dialog time to appear before results are posted.
        ThreadPoolManager.getInstance().execute(this::scanAfterDelay);
    }

    @SuppressLint("MissingPermission")
    private void onReady(BluetoothGatt gatt) {
        // Reset first, so a device without the matching characteristic leaves it empty, and
        // onMtuChanged then stops with the "UUID not found" toast instead of sending.
        deviceUuid = "";
        for (BluetoothGattService gattService : gatt.getServices()) {
            // serviceUuid is set only for the service that owns the matched characteristic.
            Iterator<BluetoothGattCharacteristic> iterator = gattService.getCharacteristics().iterator();
            while (iterator.hasNext()) {
                String uuid = iterator.next().getUuid().toString();
                // One characteristic serves as notify, write and target UUID at once; all three
                // fields get the same value.
                if (uuid.equals("00002a05-0000-1000-8000-00805f9b34fb")) {
                    serviceUuid = gattService.getUuid().toString();
                    notifyUuid = uuid;
                    deviceUuid = uuid;
                    writeUuid = uuid;
                    // The break only leaves the characteristic loop; later services are still
                    // visited, but only a matching one changes serviceUuid.
                    break;
                }
            }
        }
        // The MTU is requested only after the services have been scanned, because the callback
        // below uses the fields set here.
        requestMtu();
    }

    private void requestMtu() {
        // Asks for 512; the callback continues the setup only if the negotiated size reaches that
        // value.
        bleManager.setMtu(this.device, 512, new BleMtuChangedCallback()   {

            private void sendConfig() {
                sendWifiConfig();
            }

            // Runs on a pool thread so the three-second sleep does not block the UI, then returns
            // to the UI thread because sendWifiConfig reads the password EditText.
            private void waitAndSend() {
                try {
                    Thread.sleep(3000);
                    runOnUiThread(this::sendConfig);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                // For example, a negotiated MTU of 247 falls into the else branch, which shows
                // "request mtu failed." and sends nothing.
                if (mtu >= 512) {
                    enableNotify();
                    if(deviceUuid == null || deviceUuid.equals("")) {
                        Toast.makeText(ZhuJiWifiBleActivity.this,"未找到设备的UUID",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //等待三秒后再发送配网数据
                    ThreadPoolManager.getInstance().execute(this::waitAndSend);
                } else {
                    showTip("request mtu failed.");
                }
            }

            @Override
            public void onSetMTUFailure(BleException exception) {
                showTip("onSetMTUFailure" + exception.toString());
            }
        });
    }

    private void enableNotify() {
        // Subscribes on writeUuid, the same characteristic later written to, so the device's
        // replies arrive on the characteristic that carries the command.
        bleManager.notify(device, serviceUuid, writeUuid, new BleNotifyCallback() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Expects JSON of the form {"payload":{"result":{"status":...}}}; a reply missing
                // any of these keys throws JSONException, which is only printed and produces no
                // tip.
                String notifyResult = new String(data);
                try {
                    JSONObject jsonObject = new JSONObject(notifyResult);
                    JSONObject payloadObj = jsonObject.getJSONObject("payload");
                    JSONObject resultObj = payloadObj.getJSONObject("result");
                    String status = resultObj.getString("status");
                    // On success the SSID, the trimmed password and the device MAC are stored
                    // under deviceSn; that saved MAC is what later lets onConfirmClick auto-select
                    // this device.
                    if("success".equalsIgnoreCase(status)){
                        String wifiPsd = binding.wifiPasswordEdit.getText().toString().trim();
                        PrefsStore.getInstance().setSsid(deviceSn,ssid);
                        PrefsStore.getInstance().setWifiPassword(deviceSn,wifiPsd);
                        PrefsStore.getInstance().setBleMac(deviceSn,device.getMac());
                        showTip("配网成功");
                        // The returned subscription goes into disposables; the server's answer
                        // arrives through viewModel.getResponse(), which bindListeners routes to
                        // onResponse.
                        disposables.add(viewModel.reportWifiConfig(deviceSn,ssid));
                    }else if("process".equalsIgnoreCase(status)){
                        showTip("正在配网中...");
                    }else{
                        showTip(status);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                showTip("onNotifyFailure" + exception);
            }

            @Override
            public void onNotifySuccess() {

            }
        });
    }

    //配网逻辑
    private void connectWifi(View view){
        // An already connected device skips connectDevice and writes at once, reusing the UUIDs
        // found by the earlier onReady.
        if (device != null) {
            showTip("正在配网中...");
            if (BleManager.getInstance().isConnected(device.getMac())) {
                sendWifiConfig();
            } else {
                connectDevice();
            }
        } else {
            showTip("请先选择设备蓝牙");
        }
    }

    //连接蓝牙
    private void connectDevice() {
        // Shows a tip and returns instead of connecting a second time; the write path for
        // connected devices is handled in connectWifi.
        if (bleManager.isConnected(device)) {
            showTip(getString(R.string.gaishebeiyilianjie));
            return;
        }
        bleManager.connect(device, new BleGattCallback() {
            @Override
            public void onConnectFail(BleDevice deviceRead, BleException exception) {
                showTip(getString(R.string.lianjieshibai));
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice deviceRead, BluetoothGatt bluetoothGatt, int status) {
                showTip(getString(R.string.duankailianjie));
            }

            @Override
            public void onConnectSuccess(BleDevice deviceRead, BluetoothGatt gatt, int status) {
                // Every successful connection leads to onReady, then to the MTU request and the
                // delayed send.
                onReady(gatt);
            }

            @Override
            public void onStartConnect() {

            }
        });
    }

    private void sendWifiConfig() {
        // The value is System.currentTimeMillis(), so notifyTime is in milliseconds; for a value
        // of 12345, notifyTime is 12345 and notifySid is "s12345".
        long seconds = System.currentTimeMillis();
        String ssid = this.ssid;
        String password = binding.wifiPasswordEdit.getText().toString().trim();
        String sid = "s" + seconds;
        // JSONObject.quote escapes quotes and backslashes in the SSID and password; a null ssid
        // passes through String.valueOf first, so the literal text null is sent as the name.
        String template = "{\"notifyFrom\":\"phone\",\"notifyType\":\"cmdReq\",\"notifyName\":\"ksdiot\",\"notifyVers\":\"v1.0.0\"," +
                "\"notifyTime\":" + seconds + ",\"notifySid\":\"" + sid + "\"," +
                "\"payload\": {\n" +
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
        // Logs the sid so a device reply can be matched to this request.
        Log.e("onEvent: ", sid);
        writeBytes(template.getBytes(StandardCharsets.UTF_8));
    }

    private void writeBytes(byte[] bytes) {
        // Written to deviceUuid, the characteristic matched in onReady, under the service that
        // owns it.
        bleManager.write(device, serviceUuid, deviceUuid, bytes, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("bluetoothBle=","写入失败");
            }

        });
    }

    private void scanDevices() {
        if (bleManager == null) {
            return;
        }
        bleManager.scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }
            @Override
            public void onScanning(BleDevice deviceRead){
            }
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // May be null or empty when nothing was saved; equalsIgnoreCase then never
                // matches, and no device is selected automatically.
                String bindDeviceMac = PrefsStore.getInstance().getBleMac(deviceSn);
                for(int i = 0 ; i < scanResultList.size() ; i++){
                    BleDevice bluetoothDevice = scanResultList.get(i);
                    // Devices without an advertised name are skipped in both modes.
                    if(bluetoothDevice.getName() != null){
                        if(autoConnecting) {
                            //按已保存的mac地址自动选择设备
                            if (bluetoothDevice.getMac().equalsIgnoreCase(bindDeviceMac)) {
                                binding.bleNameText.setText(bluetoothDevice.getName());
                                device = bluetoothDevice;
                                break;
                            }
                        }else{
                            // Each named device is posted separately; the list dialog receives
                            // them through EventBus.
                            EventBus.getDefault().post(new PushBleDeviceEvBus(bluetoothDevice));
                        }
                    }
                }
                // The completion event goes out only in dialog mode, after all devices have been
                // posted.
                if(!autoConnecting){
                    EventBus.getDefault().post(new ScanCompleteEvBus(false));
                }
            }
        });
    }

    /**
     * The tip stays visible after it is shown, since no shown code hides toastLayout again; each
     * new tip replaces the text.
     */
    private synchronized void showTip(String text) {
        binding.toastText.setText(text);
        binding.toastLayout.setVisibility(View.VISIBLE);
    }

    private void initBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter means no Bluetooth at all, so the page closes.
        if (adapter == null) {
            showTip(getString(R.string.not_bluetooth));
            finish();
            return;
        }

        if (!adapter.isEnabled()) {
            // 检查蓝牙连接权限
            if (!canConnectBluetooth()) {
                // 未授予蓝牙连接权限时不尝试开启蓝牙
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 在 Android 13 及以上版本的处理逻辑
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 1; no shown code handles the result, so setup goes on without
                // waiting for the user's answer.
                startActivityForResult(enableBtIntent, 1);
            } else {
                // 在 Android 12 及以下版本的处理逻辑
                adapter.enable();
            }
        }

        // Checked after the enable attempt; a device without LE support closes the page before
        // BleManager is touched.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showTip(getString(R.string.not_bluetooth_ble));
            finish();
            return;
        }

        bleManager = BleManager.getInstance();
        // BleManager is a shared instance; release() calls destroy on it when this page closes.
        bleManager.init(this.getApplication());
        // Values as passed: one reconnect attempt with a 5000 interval, writes split at 512 bytes,
        // a 10000 connect timeout and a 5000 operation timeout.
        bleManager.enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(512)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);

        //扫描规则配置
        BleScanRuleConfig opt = new BleScanRuleConfig.Builder()
                .setAutoConnect(true)
                .setScanTimeOut(5000)
                .build();
        bleManager.initScanRule(opt);

    }

    private void bindListeners(){
        binding.wifiPsdStateImage.setOnClickListener(new View.OnClickListener() {
            // Per-listener state that starts false, matching the field's initial hidden input
            // type.
            public boolean passwordVisible = false;

            @Override
            public void onClick(View v) {
                if (passwordVisible) {
                    // Password is currently visible, so hide it
                    binding.wifiPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.wifiPsdStateImage.setImageResource(R.drawable.img_password_visible_0);
                    passwordVisible = false;
                } else {
                    // Password is currently hidden, so show it
                    binding.wifiPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.wifiPsdStateImage.setImageResource(R.drawable.img_password_visible_1);
                    passwordVisible = true;
                }
                // Move the cursor to the end of the EditText
                binding.wifiPasswordEdit.setSelection(binding.wifiPasswordEdit.getText().length());
            }
        });
        binding.nextStepButton.setOnClickListener(this::onConfirmClick);
        binding.inspectedLayout.setOnClickListener(this::onCheckClick);
        binding.searchBleImage.setOnClickListener(this::showBleListDialog);
        binding.searchWifiImage.setOnClickListener(this::showWifiListDialog);
        binding.submitButton.setOnClickListener(this::connectWifi);
        binding.guideText.setOnClickListener(this::showConfirmPanel);
        binding.backLayout.setOnClickListener(this::onBackClick);

        // Requires viewModel to be set already, which is why onCreate creates it before calling
        // this method.
        viewModel.getResponse().observe(this, this::onResponse);
    }

    private void showConfirmPanel(View view) {
        binding.instructionLayout.setVisibility(View.VISIBLE);
        binding.connectionWifiLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindListeners and initBluetooth, since both use it.
        binding = ActivityZhuJiWifiBleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ZhuJiWifiBleViewModel.class);
        // Read before any PrefsStore lookup; every saved value is keyed by this serial.
        deviceSn = getIntent().getStringExtra("deviceSn");
        bindListeners();
        initBluetooth();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCheckClick(View view) {
        if(confirmed){
            confirmed = false;
            binding.inspectedImage.setImageResource(R.drawable.img_inspected_false);
        }else{
            confirmed = true;
            binding.inspectedImage.setImageResource(R.drawable.img_inspected_true);
        }
    }

    private void onConfirmClick(View view) {
        if(confirmed){
            binding.instructionLayout.setVisibility(View.GONE);
            binding.connectionWifiLayout.setVisibility(View.VISIBLE);
            // Auto-selection is attempted only when a MAC was saved for this serial; otherwise the
            // user has to pick a device from the list dialog.
            if(StringUtils.isNotBlank(PrefsStore.getInstance().getBleMac(deviceSn))){
                scanDevices();
            }
        }else{
            Toast.makeText(this,"请勾选确认",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bluetooth is released after the superclass teardown so notifications and the connection
        // end together with the page.
        release();
    }

    private void release() {
        if (bleManager != null) {
            // Order matters: the subscription stops while the link is still up, then the device
            // disconnects, and only then is the shared manager destroyed.
            bleManager.stopNotify(this.device, this.serviceUuid, writeUuid);
            bleManager.disconnect(device);
            bleManager.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the saved SSID replaces this.ssid, including a name picked
        // earlier through onResult.
        String wifiName = PrefsStore.getInstance().getSsid(deviceSn);
        String wifiPsd = PrefsStore.getInstance().getWifiPassword(deviceSn);
        this.ssid = wifiName;
        binding.wifiNameText.setText(wifiName);
        // With no saved SSID the password box is cleared, so a stale password is never shown for a
        // missing network.
        if(null ==wifiName || wifiName.equals("")){
            binding.wifiPasswordEdit.setText("");
        }else {
            binding.wifiPasswordEdit.setText(wifiPsd);
        }
    }
    /**
     * Dialog callback that starts another scan with the current autoConnecting mode.
     */
    @Override
    public void dismiss() {
        scanDevices();
    }
    //延时后扫描蓝牙设备
    private void scanAfterDelay() {
        try {
            Thread.sleep(1000);
            scanDevices();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Dialog callback for the chosen device; it replaces any device picked by auto-selection.
     */
    @Override
    public void setListener(BleDevice device) {
        binding.bleNameText.setText(device.getName());
        this.device = device;
    }

    /**
     * Dialog callback for the chosen network; the name is stored for the next sendWifiConfig.
     */
    @Override
    public void onResult(String wifiName) {
        binding.wifiNameText.setText(wifiName);
        this.ssid = wifiName;
    }
    /**
     * Called on a pool thread; it sleeps two seconds there and then finishes on the UI thread,
     * which triggers onDestroy and release.
     */
    public final void finishDelayed(){
        try {
            Thread.sleep(2000);
            runOnUiThread(this::finish);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    public final void onResponse(ApiResponse jsonObject){
        // "0".equals avoids a null code throwing; any other code leaves the page open with no
        // message.
        if("0".equals(jsonObject.getString("code"))){
            //返回码为0时延时关闭页面
            ThreadPoolManager.getInstance().execute(this::finishDelayed);
        }
    }
}
