/*
 * Wraps a single device serial string that the constructor stores and the getter returns.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class HomeEmptyBoxEb {

    private String deviceSn;

    public HomeEmptyBoxEb(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceSn() {
        return deviceSn;
    }
}
