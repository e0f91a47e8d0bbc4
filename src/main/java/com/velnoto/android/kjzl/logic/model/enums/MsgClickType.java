/*
 * Gives each message-screen tab an int code and a Chinese label; the codes run 0 to 2 in
 * declaration order, so each code equals its ordinal.
 */
package com.velnoto.android.kjzl.logic.model.enums;

/**
 * The tab of the message screen a click opens.
 */
public enum MsgClickType {
    GAO_JING(0, "告警"),
    FAMILY(1, "家庭"),
    TONG_ZHI(2, "通知"),
    ;
    private final int code;
    private final String description;

    MsgClickType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
