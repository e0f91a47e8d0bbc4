/*
 * Holds a user id and a join status as ints. The constructor sets both, and both setters can
 * replace them later, so a reader sees whatever values were last written rather than necessarily
 * those first passed in.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class GroupStatus extends EventBus {

    private int userId;
    private int joinStatus;

    public GroupStatus(int userId, int joinStatus) {

        this.userId = userId;
        this.joinStatus = joinStatus;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
