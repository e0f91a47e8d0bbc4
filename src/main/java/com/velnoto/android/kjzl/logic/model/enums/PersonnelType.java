/*
 * Enumerates contact roles, family member (1), community contact (2) and emergency contact (3);
 * only the integer code is readable, via getCode.
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum PersonnelType {
    FAMILY(1, "家庭成员"),
    SHE_QU(2, "社区联系人"),
    JIN_JI(3, "紧急联系人"),
    ;
    private final int code;

    public int getCode() {
        return code;
    }

    private final String description;

    PersonnelType(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
