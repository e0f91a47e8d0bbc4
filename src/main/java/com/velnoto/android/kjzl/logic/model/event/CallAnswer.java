/*
 * Wraps one device serial string, set by the constructor and returned unchanged by its getter.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class CallAnswer extends EventBus {

    private String deviceSn;

    public CallAnswer(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

}
