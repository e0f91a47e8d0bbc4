// Stand-in for the FastBle BLE library (renamed packages ble/callback/data/exception/scan), written for this project.
package callback;

import exception.BleException;

public abstract class BleMtuChangedCallback {
    public abstract void onMtuChanged(int mtu);

    public abstract void onSetMTUFailure(BleException exception);
}
