/*
 * Bundles eight values for one call: phone number, area id, area code, country code, callZhuJiSn,
 * device model, device name and run status. All eight are set in one constructor and read back
 * through getters, with no setters.
 */
package com.velnoto.android.kjzl.logic.model.event;

/*
 * if No phone permissions throw Events here
 */
public class PermissionsPhoneEvent {

    private String callPhone;
    private String callAreaId;
    private String callAreaCode;
    /**
     * The country code is an int while the area code is a String, so leading zeros can survive
     * only in the area code.
     */
    private int callCountryCode;
    private String callZhuJiSn;
    private String callDeviceModel;
    private String callDeviceName;
    private int callRunStatus;

    /**
     * The parameters run phone, area id, area code, country code, callZhuJiSn, model, name, run
     * status. Six are strings, so a swapped pair compiles silently; the two ints (country code
     * fourth, run status last) must not be exchanged either.
     */
    public PermissionsPhoneEvent(String callPhone, String callAreaId, String callAreaCode,
                                 int callCountryCode, String callZhuJiSn, String callDeviceModel,
                                 String callDeviceName, int callRunStatus) {
        this.callPhone = callPhone;
        this.callAreaId = callAreaId;
        this.callAreaCode = callAreaCode;
        this.callCountryCode = callCountryCode;
        this.callZhuJiSn = callZhuJiSn;
        this.callDeviceModel = callDeviceModel;
        this.callDeviceName = callDeviceName;
        this.callRunStatus = callRunStatus;
    }

    public String getCallAreaCode() {
        return callAreaCode;
    }

    public String getCallAreaId() {
        return callAreaId;
    }

    public int getCallCountryCode() {
        return callCountryCode;
    }

    public String getCallDeviceModel() {
        return callDeviceModel;
    }

    public String getCallDeviceName() {
        return callDeviceName;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public int getCallRunStatus() {
        return callRunStatus;
    }

    public String getCallZhuJiSn() {
        return callZhuJiSn;
    }
}
