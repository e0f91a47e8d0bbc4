/*
 * Lists the app language choices, follow-system (0), Simplified Chinese (1) and English (2), and
 * maps a stored code back to a display label through getDescByCode.
 */
package com.velnoto.android.kjzl.logic.model.enums;

import android.content.Context;

public enum AppMultiLanguageEnum {
    DEFAULT(0, "跟随系统"),
    CN(1, "简体中文"),
    EN(2, "English"),
    ;

    private final int code;
    private final String description;

    AppMultiLanguageEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Checks only the CN and EN codes, so 1 yields "简体中文", 2 yields "English", and 0 (DEFAULT) or
     * any other value yields an empty string.
     */
    public static String getDescByCode(Context mContext, int value) {
        if (value == CN.getCode()) {
            return CN.getDescription();
        } else if (value == EN.getCode()) {
            return EN.getDescription();
        } else {
            return "";
        }
    }
}
