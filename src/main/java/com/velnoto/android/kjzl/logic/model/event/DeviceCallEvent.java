/*
 * Groups four strings (device name, device model, device serial and record id), all fixed in the
 * constructor and returned by getters.
 */
package com.velnoto.android.kjzl.logic.model.event;

/*
 * 设备预警名称和识别器型号
 */
public class DeviceCallEvent {

    private String deviceName;
    private String deviceModel;
    private String deviceSn;
    private String recordId;

    /**
     * The parameter order is name, model, serial, record id. All four are strings, so a call that
     * swaps them still compiles and the mix-up shows only in the getters.
     */
    public DeviceCallEvent(String deviceName, String deviceModel, String deviceSn, String recordId) {
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.deviceSn = deviceSn;
        this.recordId = recordId;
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

    public String getRecordId() {
        return recordId;
    }
}
