// Stand-in for the FastBle BLE library (renamed packages ble/callback/data/exception/scan), written for this project.
package callback;

import data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice device);

    public abstract void onScanFinished(List<BleDevice> result);
}
