/*
 * Pairs a status string with a boolean flag. Both are fixed at construction and exposed only
 * through two getters, with no setters.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class BluetoothWriteStatus extends EventBus {

    private String status;
    private boolean bool;

    public BluetoothWriteStatus(String status, boolean bool) {
        this.status = status;
        this.bool = bool;
    }

    public String getStatus() {
        return status;
    }

    public boolean isBool() {
        return bool;
    }


}
