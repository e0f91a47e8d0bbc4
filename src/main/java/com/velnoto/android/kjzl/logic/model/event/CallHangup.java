/*
 * Wraps one device serial string that the constructor stores and the getter returns, with no
 * setter.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class CallHangup extends EventBus {

    private String deviceSn;

    public CallHangup(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

}
