/*
 * Wraps a FamilyUser array handed to the constructor and returned by the getter.
 */
package com.velnoto.android.kjzl.logic.model.event;

import com.velnoto.android.kjzl.logic.model.data.FamilyUser;

import org.greenrobot.eventbus.EventBus;

/*
 * 完整家庭数据直接传递
 */
public class DataOneTransmission extends EventBus {

    private FamilyUser[] familyUser;

    public DataOneTransmission( FamilyUser[] familyUser) {

        // The array reference is kept, not copied, so later changes the sender makes to its
        // elements show through the getter.
        this.familyUser = familyUser;
    }

    public FamilyUser[] getFamilyUser() {
        return familyUser;
    }
}
