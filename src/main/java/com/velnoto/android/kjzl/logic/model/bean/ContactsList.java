/*
 * Names one contact as a family user id string plus a user type code, read and written through
 * plain getters and setters.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class ContactsList {
    private String familyUserId;
    private int userType;

    public String getFamilyUserId() {
        return familyUserId;
    }

    public int getUserType() {
        return userType;
    }

    public void setFamilyUserId(String familyUserId) {
        this.familyUserId = familyUserId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
