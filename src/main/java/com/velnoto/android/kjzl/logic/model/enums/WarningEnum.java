/*
 * Enumerates warning kinds, each pairing a Chinese label with a string code. For every constant
 * the code equals the constant's own identifier, so getCode() returns the same text as name().
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum WarningEnum {
    asr("关键词告警", "asr"),
    lowBattery("低电量告警", "lowBattery"),
    lowTemperature("低温告警", "lowTemperature"),
    dismantle("异常拆除告警", "dismantle"),
    button("按键告警", "button"),
    outage("断电告警", "outage"),
    adiaphoria("无活动告警", "adiaphoria"),
    water("有水告警", "water"),
    smoke("有烟告警", "smoke"),
    fuelGas("燃气告警", "fuelGas"),
    offline("离线告警", "offline"),
    tumble("跌倒告警", "tumble"),
    stay("驻留告警", "stay"),
    lowHumidity("低湿告警", "lowHumidity"),
    highHumidity("高湿告警", "highHumidity"),
    highTemperature("高温告警", "highTemperature"),
    breathRate("呼吸异常", "breathRate"),
    heartRate("心率异常", "heartRate"),
    outBed("离床异常", "outBed"),
    ;

    /**
     * Takes the label first and the code second, the reverse of the other enums here, which take
     * the code first.
     */
    WarningEnum(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * These public final fields are separate from Enum.name(): asr.name is "关键词告警" while
     * asr.name() is "asr".
     */
    public final String name;
    public final String code;

    public String getCode() {
        return code;
    }

    /**
     * Returns the Chinese label field, not the constant identifier that Enum.name() gives.
     */
    public String getName() {
        return name;
    }
}
