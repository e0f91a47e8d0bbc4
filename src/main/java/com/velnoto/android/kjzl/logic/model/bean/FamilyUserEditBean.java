/*
 * Describes a device and its sub-devices as public fields, in the same shape as DeviceBean but
 * with fewer fields.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class FamilyUserEditBean {

    public String device_name;
    public int device_switch;
    public float temperature;
    public float humidity;
    public int run_status;
    public String logo;
    public int battery_status;
    public float battery;
    public int device_type;
    public String device_sn;
    public int speaker_volume;
    public int microphone_volume;
    public int volume_level;
    /**
     * networking_method is an int on both the device and its children here, unlike
     * DeviceBean.ChildList.
     */
    public int networking_method;
    /**
     * Sub-devices, each a ChildListBean with the same readings and volume fields as the parent.
     */
    public ChildListBean[] child_list;

    public static class ChildListBean {

        public String logo;
        public int device_type;
        public String device_sn;
        public String device_name;
        public int device_switch;
        public float temperature;
        public float humidity;
        public int run_status;
        public int battery_status;
        public float battery;
        public int microphone_volume;
        public int speaker_volume;
        public int volume_level;
        public int networking_method;
    }
}
