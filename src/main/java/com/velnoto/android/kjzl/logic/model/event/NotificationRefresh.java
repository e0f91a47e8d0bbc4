/*
 * Carries one boolean refresh flag that the constructor fixes; only a getter reads it back.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

/*
 * Notification Refresh Page
 */
public class NotificationRefresh extends EventBus {

    private boolean isRefresh;

    public NotificationRefresh(boolean isRefresh) {

        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
