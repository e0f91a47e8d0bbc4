// Stand-in for the FastBle BLE library (renamed packages ble/callback/data/exception/scan), written for this project.
package ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import callback.BleGattCallback;
import callback.BleMtuChangedCallback;
import callback.BleNotifyCallback;
import callback.BleScanCallback;
import callback.BleWriteCallback;
import data.BleDevice;
import exception.BleException;
import scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Talks to the SimulatedBleDevice list instead of a radio; callbacks run on the main thread. */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> connected = new HashSet<>();
    private final Map<String, BleNotifyCallback> notifying = new HashMap<>();
    private Application context;
    private long scanTimeout = 10000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    /**
     * This setter and the four after it only return this in the stub, while FastBle stores each
     * value and uses it for logging, reconnects, write splitting and timeouts.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanTimeout = config.scanTimeout;
    }

    public void scan(BleScanCallback callback) {
        // As the library does, no scan starts while Bluetooth is off.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            callback.onScanStarted(false);
            return;
        }
        List<BleDevice> found = new ArrayList<>();
        for (SimulatedBleDevice d : SimulatedBleDevice.ALL) found.add(new BleDevice(d.name, d.mac));
        main.post(() -> {
            callback.onScanStarted(true);
            for (BleDevice d : found) callback.onScanning(d);
        });
        main.postDelayed(() -> callback.onScanFinished(found), scanTimeout);
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public boolean isConnected(String mac) {
        return connected.contains(mac);
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        main.post(() -> {
            callback.onStartConnect();
            SimulatedBleDevice sim = SimulatedBleDevice.find(device.getMac());
            BluetoothGatt gatt = sim == null ? null : sim.connect(context);
            if (gatt == null) {
                callback.onConnectFail(device, new BleException("connect failed"));
            } else {
                connected.add(device.getMac());
                callback.onConnectSuccess(device, gatt, 0);
            }
        });
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        main.post(() -> {
            if (isConnected(device)) callback.onMtuChanged(mtu);
            else callback.onSetMTUFailure(new BleException("device not connected"));
        });
    }

    public void notify(BleDevice device, String service, String characteristic, BleNotifyCallback callback) {
        main.post(() -> {
            if (!ready(device, characteristic)) {
                callback.onNotifyFailure(new BleException("characteristic not found"));
            } else {
                notifying.put(device.getMac(), callback);
                callback.onNotifySuccess();
            }
        });
    }

    public void write(BleDevice device, String service, String characteristic, byte[] data, BleWriteCallback callback) {
        main.post(() -> {
            if (!ready(device, characteristic)) {
                callback.onWriteFailure(new BleException("characteristic not found"));
                return;
            }
            // The stub always reports the whole array as one packet (1 of 1), whereas FastBle
            // splits a write longer than the split size into several packets and calls this once
            // per packet with its index and the total.
            callback.onWriteSuccess(1, 1, data);
            byte[] answer = SimulatedBleDevice.find(device.getMac()).receive(data);
            BleNotifyCallback listener = notifying.get(device.getMac());
            if (answer != null && listener != null) listener.onCharacteristicChanged(answer);
        });
    }

    public void stopNotify(BleDevice device, String service, String characteristic) {
        if (device != null) notifying.remove(device.getMac());
    }

    public void disconnect(BleDevice device) {
        if (device != null) {
            connected.remove(device.getMac());
            notifying.remove(device.getMac());
        }
    }

    public void disconnectAllDevice() {
        connected.clear();
        notifying.clear();
    }

    public void destroy() {
        disconnectAllDevice();
    }

    private boolean ready(BleDevice device, String characteristic) {
        return isConnected(device) && SimulatedBleDevice.CHARACTERISTIC.equals(characteristic);
    }
}
