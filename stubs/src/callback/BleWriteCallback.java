// Stand-in for the FastBle BLE library (renamed packages ble/callback/data/exception/scan), written for this project.
package callback;

import exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
