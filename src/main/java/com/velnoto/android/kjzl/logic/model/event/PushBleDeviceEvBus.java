/*
 * Holds a final reference to one BleDevice. The object is not copied, so the getter returns the
 * same instance the sender passed.
 */
package com.velnoto.android.kjzl.logic.model.event;

import data.BleDevice;

public class PushBleDeviceEvBus {

    private final BleDevice bleDevice;

    public PushBleDeviceEvBus(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }


}
