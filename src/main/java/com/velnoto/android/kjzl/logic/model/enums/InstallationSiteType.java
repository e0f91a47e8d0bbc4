/*
 * Enumerates installation rooms, living room, bedroom, bathroom, kitchen and washroom, with codes
 * 1 to 5 in that order and Chinese labels readable through getCode and getDescription.
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum InstallationSiteType {
    LIVING_ROOM(1, "客厅"),
    BEDCHAMBER(2, "卧室"),
    SHOWER_ROOM(3, "浴室"),
    COOKHOUSE(4, "厨房"),
    LAVATORY(5, "洗手间"),
    ;

    private final int code;
    private final String description;

    InstallationSiteType(int code, String description) {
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
