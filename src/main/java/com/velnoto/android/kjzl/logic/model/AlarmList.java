/*
 * Holds one entry of an alarm list: device identity and logo, alarm and family ids, method, type
 * and ability codes, a read flag, a status, and the alarm and answer times as strings. It is
 * Parcelable, so the Parcel constructor at the end must read the fields in exactly the order
 * writeToParcel writes them. Its parcel layout starts with deviceSn rather than alarmId, so it
 * cannot be read back as an AlarmInfo, or the reverse.
 */
package com.velnoto.android.kjzl.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmList implements Parcelable {

    private String deviceSn;
    private String deviceName;
    private int deviceType;
    private int alarmId;
    private int familyId;
    private int alarmMethod;
    private int alarmType;
    private int isRead;
    private int status;
    private String answerTime;
    private String alarmTime;
    private String deviceLogo;
    private String location;
    private int alarmAbilityType;

    /**
     * Leaves every int at 0 and every String at null, so an entry can be built step by step with
     * the setters instead of from a Parcel.
     */
    public AlarmList() {
        super();
    }

    public int getAlarmAbilityType() {
        return alarmAbilityType;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public int getAlarmMethod() {
        return alarmMethod;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getFamilyId() {
        return familyId;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getLocation() {
        return location;
    }

    public int getStatus() {
        return status;
    }

    public void setAlarmAbilityType(int alarmAbilityType) {
        this.alarmAbilityType = alarmAbilityType;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmMethod(int alarmMethod) {
        this.alarmMethod = alarmMethod;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setDeviceLogo(String deviceLogo) {
        this.deviceLogo = deviceLogo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.deviceSn);
        parcel.writeString(this.deviceName);
        parcel.writeInt(this.deviceType);
        parcel.writeInt(this.alarmId);
        parcel.writeInt(this.familyId);
        parcel.writeInt(this.alarmMethod);
        parcel.writeInt(this.alarmType);
        parcel.writeInt(this.isRead);
        parcel.writeInt(this.status);
        parcel.writeString(this.answerTime);
        parcel.writeString(this.alarmTime);
        parcel.writeString(this.deviceLogo);
        parcel.writeString(this.location);
        parcel.writeInt(this.alarmAbilityType);
    }

    /**
     * createFromParcel hands the Parcel to the constructor declared below, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<AlarmList> CREATOR = new Parcelable.Creator<AlarmList>() {
        public AlarmList createFromParcel(Parcel in) {
            return new AlarmList(in);
        }

        public AlarmList[] newArray(int size) {
            return new AlarmList[size];
        }
    };

    /**
     * Reads the values back in write order: two strings, seven ints, four strings, then a final
     * int for alarmAbilityType. If writeToParcel gained an int after status and this constructor
     * did not read it, every read from answerTime onward would be misaligned.
     */
    public AlarmList(Parcel in) {
        this.deviceSn = in.readString();
        this.deviceName = in.readString();
        this.deviceType = in.readInt();
        this.alarmId = in.readInt();
        this.familyId = in.readInt();
        this.alarmMethod = in.readInt();
        this.alarmType = in.readInt();
        this.isRead = in.readInt();
        this.status = in.readInt();
        this.answerTime = in.readString();
        this.alarmTime = in.readString();
        this.deviceLogo = in.readString();
        this.location = in.readString();
        this.alarmAbilityType = in.readInt();
    }
}
