/*
 * Enumerates family and device message types with Chinese labels; membership events use codes 1001
 * to 1005 and device events use 2001 and 2002, so the thousands digit separates the two groups.
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum FamilyUserMsgType {
    FAMILY_REMOVE(1001, "家庭被删除"),
    FAMILY_REMOVED(1002, "移出家庭"),
    FAMILY_WITHDRAW(1003, "退出家庭"),
    FAMILY_JOIN(1004, "新成员加入"),
    FAMILY_MAKEOVER(1005, "家庭管理权转让"),
    DEVICE_ADD(2001, "添加新设备"),
    DEVICE_UNBIND(2002, "设备被解绑");

    private final int code;
    private final String description;

    /**
     * 私有构造函数，确保枚举值不能被外部实例化
     */
    private FamilyUserMsgType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns the numeric message type, e.g. DEVICE_UNBIND gives 2002.
     */
    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
