// Stand-in for the FastBle BLE library (renamed packages ble/callback/data/exception/scan), written for this project.
package callback;

import android.bluetooth.BluetoothGatt;

import data.BleDevice;
import exception.BleException;

public abstract class BleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice device, BleException exception);

    public abstract void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
