/*
 * Pairs each unit with its int code and the symbol that is shown: CELSIUS is 0 and ℃, FAHRENHEIT
 * is 1 and ℉.
 */
package com.velnoto.android.kjzl.logic.model.enums;

/**
 * The temperature unit shown on device cards.
 */
public enum WenDuType {
    CELSIUS(0, "℃"),
    FAHRENHEIT(1, "℉"),
    ;
    private final int code;
    private final String description;

    WenDuType(int code, String description) {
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
