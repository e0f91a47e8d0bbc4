/*
 * Carries an SSID and a password, stored as given and read back through two getters; nothing here
 * checks or encodes either value.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

/*
 * 要写入设备的WiFi信息
 */
public class BluetoothWriteWifiData extends EventBus {

    private String ssid;
    private String password;

    /**
     * The order is ssid first, then password; swapping the two string arguments still compiles but
     * stores them crosswise.
     */
    public BluetoothWriteWifiData(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }
}
