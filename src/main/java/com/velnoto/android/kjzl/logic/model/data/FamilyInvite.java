/*
 * Holds one family invitation as plain string fields with getters and setters and no logic.
 * expirationTime is only stored and never compared with the current time here, so an expired
 * invitation still returns its invitationCode unchanged.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class FamilyInvite {
    private String createTime;
    /**
     * Kept as text; its format and time zone are not checked.
     */
    private String expirationTime;
    private String familyId;
    private String id;
    /**
     * Refers to the inviting user by an id string only; no FamilyUser object is attached.
     */
    private String initiatorUserId;
    private String invitationCode;

    public String getCreateTime() {
        return createTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getId() {
        return id;
    }

    public String getInitiatorUserId() {
        return initiatorUserId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitiatorUserId(String initiatorUserId) {
        this.initiatorUserId = initiatorUserId;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
