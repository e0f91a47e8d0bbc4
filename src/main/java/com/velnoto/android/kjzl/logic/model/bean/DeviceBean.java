/*
 * Describes a device's status and settings as public fields, with its attached sub-devices in
 * child_list; each ChildList carries the same kinds of readings plus radar and detection fields.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class DeviceBean {

    public String device_name;
    public int device_switch;
    public float temperature;
    public float humidity;
    public int run_status;
    public int microphone_volume;
    public int speaker_volume;
    public int volume_level;
    public String logo;
    public int battery_status;
    public float battery;
    public int device_type;
    public String device_sn;
    public String ai_version;
    public String sys_version;
    public String app_version;
    /**
     * networking_method is an int here but a String in ChildList, so the two cannot be copied
     * field for field without conversion.
     */
    public int networking_method;
    public int is_open_while;
    public ChildList[] child_list;

    public static class ChildList {

        public String device_name;
        public int device_switch;
        public float temperature;
        public float humidity;
        public int run_status;
        public int microphone_volume;
        public int speaker_volume;
        public int volume_level;
        public String logo;
        public int battery_status;
        public float battery;
        public int device_type;
        public String device_sn;
        public String ai_version;
        public String sys_version;
        public String app_version;
        public String networking_method;
        /**
         * device_ability_type appears only on sub-devices, not on the parent.
         */
        public int device_ability_type;
        public String    radar_version;
        public int is_tumble;
        public int is_human;
    }

}
