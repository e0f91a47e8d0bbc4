/*
 * Pairs a FamilyUser with a checked flag, so a contact can be marked as selected or not; checked
 * starts as false.
 */
package com.velnoto.android.kjzl.logic.model.bean;

import com.velnoto.android.kjzl.logic.model.data.FamilyUser;

public class EmergencyContact {
    private boolean checked;
    private FamilyUser fm;

    public FamilyUser getFm() {
        return fm;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFm(FamilyUser fm) {
        this.fm = fm;
    }
}
