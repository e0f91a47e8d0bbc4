// Stand-in for the FastBle BLE library (renamed packages ble/callback/data/exception/scan), written for this project.
package callback;

import exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
