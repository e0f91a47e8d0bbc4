/*
 * Enumerates notification identifiers, MQTT foreground service (1), missed call (2) and in-call
 * (3), whose integer codes are read through getCode.
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum NotityIdType {
    MQTT_SERVICE(1, "Mqtt 前台sercie"),
    WEI_JIE_TING(2, "未接听通知"),
    TONG_HUA_SERVICE(3, "通话中"),
    ;

    private final int code;

    public int getCode() {
        return code;
    }

    private final String description;

    NotityIdType(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
