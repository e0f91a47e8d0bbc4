/*
 * Holds one alarm notice as a mutable set of values, with one getter and one setter per field and
 * no other logic. Nothing is checked or converted: times stay as the strings they were set to, and
 * timezoneName is only carried next to them, never applied. An unset instance reads null for every
 * string, 0 for alarmType and false for readStatus. AlarmMsgBody groups these records into a page
 * of results.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class AlarmMsg {
    private String alarmContent;
    private String alarmTime;
    /**
     * An int, so a missing value cannot be told apart from a real type code of 0.
     */
    private int alarmType;
    private String createTime;
    private String deviceModel;
    private String deviceName;
    /**
     * Device details are plain strings here; no FamilyDevices object is referenced, and nothing
     * keeps them in step with one.
     */
    private String deviceSn;
    private String familyId;
    private String familyName;
    private String id;
    /**
     * Defaults to false, so an instance built without setReadStatus reports itself as unread;
     * readTime is separate, and setting one never fills the other.
     */
    private boolean readStatus;
    private String readTime;
    private String timezoneName;
    private String userId;
    private String warning;

    public String getAlarmContent() {
        return alarmContent;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getId() {
        return id;
    }

    public String getReadTime() {
        return readTime;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public String getUserId() {
        return userId;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * Because of the is prefix, JavaBeans introspection names this property readStatus, the same
     * as the field.
     */
    public boolean isReadStatus() {
        return readStatus;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }
}
