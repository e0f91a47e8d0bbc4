/*
 * Enumerates child device models by the model text each carries, plus a Chinese label. The text is
 * not always the constant name: EB01 carries lowercase "eb01", and constants with underscores,
 * such as FD08_L, carry hyphens, as in "FD08-L".
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum ChildDeviceType {
    EB01("eb01", "智能手环"),
    ZDS16("ZDS16", "门磁"),
    ZWS16("ZWS16", "水浸"),
    TS0601("TS0601", "烟感"),
    TS0602("TS0602", "燃气"),
    FD08_L("FD08-L", "跌倒检测仪（4G）"),
    FD08_W("FD08-W", "跌倒检测仪（Wi-Fi）"),
    SM08("SM08", "无感式睡眠监测仪"),
    SM08_L("SM08-L", "无感式睡眠监测仪（4G）"),
    SM08_W("SM08-W", "无感式睡眠监测仪（Wi-Fi）"),
    SC01("SC01", "语音报警器"),
    ;

    private final String deviceModel;
    private final String description;

    ChildDeviceType(String deviceModel, String description) {
        this.deviceModel = deviceModel;
        this.description = description;
    }

    /**
     * Returns the model text exactly as stored; for EB01 it is "eb01", so a case-sensitive equals
     * against "EB01" does not match.
     */
    public String getDeviceModel() {
        return deviceModel;
    }
}
