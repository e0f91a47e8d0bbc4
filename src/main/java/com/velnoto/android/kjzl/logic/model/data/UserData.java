/*
 * Holds one user profile as flat fields, each with a direct getter and setter and no validation,
 * conversion or cross-field logic. String fields read null, and the int and boolean fields read 0
 * and false until set. Calls can come in any order, with later values replacing earlier ones.
 * Several fields share names and types with JinJiLianXiRenBody.JinJiLianXi, but no code here
 * copies values between the two.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class UserData {
    /**
     * activeTime and upgradeTime are kept as strings and never parsed here, so their format is
     * whatever the setter was given.
     */
    private String activeTime;

    private String appVersion;

    private String areaCode;

    private String areaId;

    /**
     * avatar and avatarUrl are separate fields, and setting one leaves the other unchanged.
     */
    private String avatar;

    private String avatarUrl;

    /**
     * countryCode and countryNumberId are ints while areaCode and areaId are strings, and nothing
     * here converts or cross-checks them.
     */
    private int countryCode;

    private int countryNumberId;

    private String email;

    /**
     * enabled and smsEnabled are primitive booleans that default to false, so on an unset object
     * both read the same as an explicit false.
     */
    private boolean enabled;

    private String id;

    private String nickName;

    private String osVersion;

    private String phone;

    private String phoneModel;

    private String realName;

    private boolean smsEnabled;

    /**
     * No format or emptiness check applies to tenantId or id, so null or blank values are stored
     * as given.
     */
    private String tenantId;

    private String upgradeTime;

    private String userName;

    public String getActiveTime() {
        return activeTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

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

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getRealName() {
        return realName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpgradeTime() {
        return upgradeTime;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpgradeTime(String upgradeTime) {
        this.upgradeTime = upgradeTime;
    }

    /**
     * Overwrites userName only; nickName and realName are separate fields and stay as they were.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
