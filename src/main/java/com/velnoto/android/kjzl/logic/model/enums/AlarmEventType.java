/*
 * Enumerates alarm event kinds with integer codes 1 to 12 in declaration order and Chinese labels;
 * the label has no accessor, so getCode is the only value callers can read.
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum AlarmEventType {
    KEY(1, "按键告警"),
    KEYWORD(2, "关键词告警"),
    LOW_BATTERY(3, "低电量告警"),
    OUTAGE(4, "断电报警"),
    LOW_TEMPERATURE(5, "低温告警"),
    HIGH_TEMPERATURE(6, "高温报警"),
    OFF_LINE(7, "离线报警"),
    SWITCH_ALARM(8, "开关报警"),
    ANTI_DISMANTLE(9, "防拆报警"),
    STAY_ALARM(10, "驻留告警"),
    FALL_ALARM(11, "跌倒告警"),
    SEDENTARY_ALARM(12, "久坐告警"),
    ;

    private final int code;
    private final String description;

    AlarmEventType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns the numeric event code, e.g. FALL_ALARM gives 11 and OFF_LINE gives 7.
     */
    public int getCode() {
        return code;
    }

}
