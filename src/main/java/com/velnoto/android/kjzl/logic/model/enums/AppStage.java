/*
 * Enumerates numbered phases one to four with codes 1 through 4 and Chinese labels; only the code
 * is readable, through getCode.
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum AppStage {
    ONE(1, "一期"),
    TWO(2, "二期"),
    THREE(3, "三期"),
    FOUR(4, "四期")
    ;

    private final int code;
    private final String description;

    AppStage(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

}
