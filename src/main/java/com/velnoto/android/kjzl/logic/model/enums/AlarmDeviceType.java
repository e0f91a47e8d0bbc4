/*
 * Enumerates alarm device kinds, each pairing an integer code from 0 to 6 in declaration order
 * with a Chinese label; only the code can be read, through getCode.
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum AlarmDeviceType {
    ZHU_JI(0, "主机"),
    SHOU_HUAN(1, "手环"),
    MEN_CI(2, "门磁"),
    SHUI_JIN(3, "水浸"),
    YAN_GAN(4, "烟感"),
    RAN_QI(5, "燃气"),
    LEI_DA(6, "雷达"),
    ;

    private final int code;
    private final String description;

    AlarmDeviceType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }
}
