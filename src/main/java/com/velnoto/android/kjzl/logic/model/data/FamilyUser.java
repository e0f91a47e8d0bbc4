/*
 * Describes one member of a family as mutable fields, with plain getters and setters and no logic.
 * Identity and contact details, phone settings, audit strings and a manager flag sit side by side,
 * and nothing checks them or links them together. Unset strings read null, the int fields read 0
 * and manager reads false.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class FamilyUser {
    private String areaCode;
    private String areaId;
    private String avatar;
    /**
     * avatar and avatarUrl are two independent strings; setting one never updates the other.
     */
    private String avatarUrl;
    /**
     * countryCode, countryNumberId and phoneLength are primitive ints, so copying CountryNumber's
     * Integer values, such as getCountryCode or getPhoneLength, throws NullPointerException on
     * unboxing when a value is null; a missing value here reads as 0.
     */
    private int countryCode;
    private int countryNumberId;
    private String createTime;
    private String createUser;
    private String email;
    private String familyId;
    /**
     * id and userId are separate strings; nothing here requires them to match or to be non-null.
     */
    private String id;
    private String lastUsedTime;
    /**
     * Defaults to false, so a member read before setManager is called counts as not a manager.
     */
    private boolean manager;
    private String nickName;
    private String phone;
    /**
     * Stored only; the length of phone is never compared against it here, so a 9-digit phone with
     * phoneLength 11 is kept as it is.
     */
    private int phoneLength;
    private String remark;
    private String updateTime;
    private String updateUser;
    private String userId;
    /**
     * An int code that defaults to 0; any value is accepted.
     */
    private int userType;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public int getCountryNumberId() {
        return countryNumberId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getId() {
        return id;
    }

    public String getLastUsedTime() {
        return lastUsedTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhoneLength() {
        return phoneLength;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Because of the is prefix, JavaBeans introspection names this property manager, the same as
     * the field.
     */
    public boolean isManager() {
        return manager;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryNumberId(int countryNumberId) {
        this.countryNumberId = countryNumberId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUsedTime(String lastUsedTime) {
        this.lastUsedTime = lastUsedTime;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneLength(int phoneLength) {
        this.phoneLength = phoneLength;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
