/*
 * Lists device voice languages keyed by lowercase string codes ("chinese", "english", "cantonese")
 * with Chinese labels, and resolves a code to its label through getDescByCode.
 */
package com.velnoto.android.kjzl.logic.model.enums;

import java.util.Objects;

public enum DevMultiLanguageEnum {
    CN("chinese", "中文"),
    EN("english", "英文"),
    CANT("cantonese", "粤语"),
    ;

    private final String code;
    private final String description;

    DevMultiLanguageEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Uses Objects.equals, so a null value returns an empty string instead of throwing; only CN
     * and EN are checked, so "cantonese" also yields an empty string.
     */
    public static String getDescByCode(String value) {
        if (Objects.equals(value, CN.getCode())) {
            return CN.getDescription();
        } else if (Objects.equals(value, EN.getCode())) {
            return EN.getDescription();
        } else {
            return "";
        }
    }
}
