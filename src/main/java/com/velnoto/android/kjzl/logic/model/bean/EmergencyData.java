/*
 * Holds the users, keyword and call type for one emergency entry; the class offers setters for
 * user and callType only, and no getters.
 */
package com.velnoto.android.kjzl.logic.model.bean;

import com.velnoto.android.kjzl.logic.model.data.FamilyUser;

import java.util.List;

public class EmergencyData {
    private List<FamilyUser> user;
    private String keyword;
    private int callType;

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setUser(List<FamilyUser> user) {
        this.user = user;
    }
}
