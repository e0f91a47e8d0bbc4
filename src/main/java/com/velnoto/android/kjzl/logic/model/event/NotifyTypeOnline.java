/*
 * Pairs a device serial string with an int run status. Both are set in the constructor and read
 * back through getters, with no setters.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class NotifyTypeOnline extends EventBus {

    private String deviceSn;
    private int runStatus;

    public NotifyTypeOnline(String deviceSn, int runStatus) {
        this.deviceSn = deviceSn;
        this.runStatus = runStatus;
    }



    public String getDeviceSn() {
        return deviceSn;
    }

    public int getRunStatus() {
        return runStatus;
    }
}
