package com.velnoto.android.kjzl.logic.model.bean;

/**
 * Pairs a family member with a selected flag, so a list can show checkboxes.
 */
public class EmergencyContact {
    private boolean checked;
    private FamilyMember fm;

    public FamilyMember getFm() {
        return fm;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFm(FamilyMember fm) {
        this.fm = fm;
    }
}
