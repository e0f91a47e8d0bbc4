package com.velnoto.android.kjzl.logic.model.enums;

/**
 * The three emergency-contact slots of a device: the SOS button and the two call keys.
 */
public enum EmergencyType {
    /**
     * Codes start at 1, not 0. Descriptions are fixed labels, not string resources, so they are
     * not translated.
     */
    SOS(1, "SOS"),
    CALL_ONE(2, "呼叫1"),
    CALL_TWO(3, "呼叫2"),
    ;
    private final int code;
    private final String description;

    EmergencyType(int code, String description) {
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
