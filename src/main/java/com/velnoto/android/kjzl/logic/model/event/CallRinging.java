/*
 * Holds a caller user id as a final int, so the value cannot change after construction.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class CallRinging extends EventBus {

    private final int callUserId;

    public CallRinging(int callUserId) {
        this.callUserId = callUserId;
    }

    public int getCallUserId() {
        return callUserId;
    }



}
