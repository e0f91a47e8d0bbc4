/*
 * Groups the emergency call settings of one device: its serial number plus three EmergencyData
 * entries, one each for call one, call two and SOS, reached through plain getters and setters.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class EmergencyBody {
    private String device_sn;
    private EmergencyData callOneData;//呼叫1
    private EmergencyData callTwoData;//呼叫2
    /**
     * Each of the three entries stays null until its setter is called.
     */
    private EmergencyData sosData;

    public EmergencyData getCallOneData() {
        return callOneData;
    }

    public EmergencyData getCallTwoData() {
        return callTwoData;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public EmergencyData getSosData() {
        return sosData;
    }

    public void setCallOneData(EmergencyData callOneData) {
        this.callOneData = callOneData;
    }

    public void setCallTwoData(EmergencyData callTwoData) {
        this.callTwoData = callTwoData;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setSosData(EmergencyData sosData) {
        this.sosData = sosData;
    }
}
