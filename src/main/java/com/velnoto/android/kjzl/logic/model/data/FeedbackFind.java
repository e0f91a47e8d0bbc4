/*
 * Holds one feedback record as flat text fields, a photo-URL array, a flag and an int code, with
 * no behaviour beyond storing and returning values. Each private field has a matching getter and
 * setter that reads or overwrites it directly, with no validation, conversion or cross-field
 * checks. Fields read null, false or 0 until their setter runs. Calls may come in any order, and
 * later calls simply replace earlier values.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class FeedbackFind {
    private String appVersion;

    private String asrVersion;

    private String contactWay;

    private String content;

    /**
     * Timestamps are kept as plain strings that nothing here parses or compares, so createTime and
     * updateTime can be in any format and need not be in order.
     */
    private String createTime;

    private String deviceModel;

    private String deviceModelName;

    private String deviceName;

    private String deviceSeries;

    private String deviceSn;

    private String email;

    private String familyId;

    private String familyName;

    private String hwVersion;

    private String id;

    private String nickname;

    private String operatingSystem;

    private String ovVersion;

    private String phone;

    private String phoneModel;

    /**
     * photoKey is a single string stored apart from photoUrls, and no code here derives one from
     * the other or keeps them in step.
     */
    private String photoKey;

    /**
     * Stays null until setPhotoUrls runs, so readers must handle a null array as well as an empty
     * one.
     */
    private String[] photoUrls;

    /**
     * A primitive boolean defaults to false, so an object whose setter never ran reads the same as
     * one explicitly set to false.
     */
    private boolean processState;

    private String remark;

    /**
     * Defaults to 0 when never set, and nothing here restricts which int values are allowed, so 0
     * cannot be told apart from an unset value.
     */
    private int type;

    private String updateTime;

    private String updateUser;

    private String userId;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAsrVersion() {
        return asrVersion;
    }

    public String getContactWay() {
        return contactWay;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSeries() {
        return deviceSeries;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getOvVersion() {
        return ovVersion;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    /**
     * Returns the stored array itself, not a copy, so writing to an element through the result
     * changes this object's contents too.
     */
    public String[] getPhotoUrls() {
        return photoUrls;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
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

    public boolean isProcessState() {
        return processState;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAsrVersion(String asrVersion) {
        this.asrVersion = asrVersion;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSeries(String deviceSeries) {
        this.deviceSeries = deviceSeries;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setOvVersion(String ovVersion) {
        this.ovVersion = ovVersion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here, and passing null clears it.
     */
    public void setPhotoUrls(String[] photoUrls) {
        this.photoUrls = photoUrls;
    }

    public void setProcessState(boolean processState) {
        this.processState = processState;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Like every setter here, it overwrites without checks, so a null or empty id is accepted as
     * given.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
