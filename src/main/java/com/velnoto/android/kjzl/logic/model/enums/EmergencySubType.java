/*
 * Enumerates emergency notification kinds, message notice (0), normal call (1) and data-traffic
 * call (2), and formValue looks up a label by its numeric code.
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum EmergencySubType {
    MSG_INFORM(0, "消息通知"),
    NORMAL_CALL(1, "普通通话"),
    TRAFFIC_CALL(2, "流量通话"),
    ;
    private final int code;

    public int getCode() {
        return code;
    }

    private final String description;

    public String getDescription() {
        return description;
    }

    EmergencySubType(int code, String description) {
        this.code = code;
        this.description = description;
    }
    //根据code获取描述，未匹配时返回空串
    public static String formValue(int value) {
        // values() builds a new array on each call, so every lookup copies the constants once
        // before scanning.
        EmergencySubType[] enums = EmergencySubType.values();
        // Scans in declaration order and returns the first constant whose code matches; the codes
        // here are unique, so for example 2 gives "流量通话".
        for (EmergencySubType emergencyEnums : enums) {
            if (emergencyEnums.getCode() == value) {
                return emergencyEnums.getDescription();
            }
        }
        return "";
    }
}
