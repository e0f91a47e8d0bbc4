/*
 * Holds the full record of one alarm: the device and family it came from, the user, status and
 * type codes, temperature and humidity readings, and who answered it, when and for how long. Each
 * field has a plain getter and setter. The class is Parcelable, so a record can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order and with the same types, because a Parcel holds values by position and not by name.
 */
package com.velnoto.android.kjzl.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmInfo implements Parcelable {

    private int alarmId;
    private int familyId;
    private String deviceSn;
    private String deviceName;
    private int userId;
    private String userName;
    private int status;
    private int deviceType;
    private int runStatus;
    private int alarmMethod;
    private int alarmType;
    /**
     * alarmTime is an int here, while AlarmList keeps its alarmTime as a String, so copying
     * between the two types needs a conversion rather than a plain assignment.
     */
    private int alarmTime;
    private String alarmContent;
    private String location;
    private float temperature;
    private float humidity;
    private int answerUserId;
    private String answerUserName;
    private String answerUserPhone;
    private String answerTime;
    private int answerDuration;
    private String answerRemark;

    /**
     * Rebuilds a record from a Parcel written by writeToParcel, and it is the only constructor
     * declared here. Each read consumes the next value in turn, so reading one field out of place
     * shifts every later field. For example, the first two readInt calls yield alarmId and then
     * familyId, and the third value must be read with readString because deviceSn was written
     * third.
     */
    public AlarmInfo(Parcel in) {
        this.alarmId = in.readInt();
        this.familyId = in.readInt();
        // readString can return null, because writeString accepts a null field, so any String
        // getter may hand back null after unparcelling.
        this.deviceSn = in.readString();
        this.deviceName = in.readString();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.status = in.readInt();
        this.deviceType = in.readInt();
        this.runStatus = in.readInt();
        this.alarmMethod = in.readInt();
        this.alarmType = in.readInt();
        this.alarmTime = in.readInt();
        this.alarmContent = in.readString();
        this.location = in.readString();
        // The two floats sit between the location string and answerUserId, and they stay aligned
        // only while writeToParcel keeps its writeFloat pair at the same position.
        this.temperature = in.readFloat();
        this.humidity = in.readFloat();
        this.answerUserId = in.readInt();
        this.answerUserName = in.readString();
        this.answerUserPhone = in.readString();
        this.answerTime = in.readString();
        this.answerDuration = in.readInt();
        this.answerRemark = in.readString();
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public int getAlarmMethod() {
        return alarmMethod;
    }

    public int getAlarmTime() {
        return alarmTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public int getAnswerDuration() {
        return answerDuration;
    }

    public String getAnswerRemark() {
        return answerRemark;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public int getAnswerUserId() {
        return answerUserId;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

    public String getAnswerUserPhone() {
        return answerUserPhone;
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

    public float getHumidity() {
        return humidity;
    }

    public String getLocation() {
        return location;
    }

    public int getRunStatus() {
        return runStatus;
    }

    public int getStatus() {
        return status;
    }

    public float getTemperature() {
        return temperature;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmMethod(int alarmMethod) {
        this.alarmMethod = alarmMethod;
    }

    public void setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAnswerDuration(int answerDuration) {
        this.answerDuration = answerDuration;
    }

    public void setAnswerRemark(String answerRemark) {
        this.answerRemark = answerRemark;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setAnswerUserId(int answerUserId) {
        this.answerUserId = answerUserId;
    }

    public void setAnswerUserName(String answerUserName) {
        this.answerUserName = answerUserName;
    }

    public void setAnswerUserPhone(String answerUserPhone) {
        this.answerUserPhone = answerUserPhone;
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

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRunStatus(int runStatus) {
        this.runStatus = runStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the Parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-two fields in the same order that the Parcel constructor reads them, and
     * ignores the flags argument i. A new field must be added at the same position in both
     * methods, or values read back will land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.alarmId);
        parcel.writeInt(this.familyId);
        parcel.writeString(this.deviceSn);
        parcel.writeString(this.deviceName);
        parcel.writeInt(this.userId);
        parcel.writeString(this.userName);
        parcel.writeInt(this.status);
        parcel.writeInt(this.deviceType);
        parcel.writeInt(this.runStatus);
        parcel.writeInt(this.alarmMethod);
        parcel.writeInt(this.alarmType);
        parcel.writeInt(this.alarmTime);
        parcel.writeString(this.alarmContent);
        parcel.writeString(this.location);
        parcel.writeFloat(this.temperature);
        parcel.writeFloat(this.humidity);
        parcel.writeInt(this.answerUserId);
        parcel.writeString(this.answerUserName);
        parcel.writeString(this.answerUserPhone);
        parcel.writeString(this.answerTime);
        parcel.writeInt(this.answerDuration);
        parcel.writeString(this.answerRemark);
    }

    /**
     * Android looks up this public static CREATOR to turn a Parcel back into an AlarmInfo.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of null slots of the given size.
     */
    public static final Parcelable.Creator<AlarmInfo> CREATOR = new Parcelable.Creator<AlarmInfo>() {
        public AlarmInfo createFromParcel(Parcel in) {
            return new AlarmInfo(in);
        }

        public AlarmInfo[] newArray(int size) {
            return new AlarmInfo[size];
        }
    };
}
