/*
 * Stores one final boolean refresh flag, given to the constructor and never changed.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class RefreshHomeTwoEventBus extends EventBus {

    private final boolean isRefresh;

    public RefreshHomeTwoEventBus(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
