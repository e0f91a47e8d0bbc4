/*
 * Wraps one boolean connection flag set by the constructor. The setter can change it later, so
 * readers should not assume it still holds the value first passed in.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectedStatus extends EventBus {

    private boolean isNetworkConnected;

    public NetworkConnectedStatus(boolean isNetworkConnected) {
        this.isNetworkConnected = isNetworkConnected;
    }

    public boolean isNetworkConnected() {
        return isNetworkConnected;
    }

    public void setNetworkConnected(boolean networkConnected) {
        isNetworkConnected = networkConnected;
    }
}
