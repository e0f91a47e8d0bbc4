/*
 * Carries a new family name string from the constructor to its getter, with no setter to change it
 * later.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class ChangeFamilyName extends EventBus {

    private String newFamilyName;


    public ChangeFamilyName(String newFamilyName) {
        this.newFamilyName = newFamilyName;

    }

    public String getNewFamilyName() {
        return newFamilyName;
    }

}
