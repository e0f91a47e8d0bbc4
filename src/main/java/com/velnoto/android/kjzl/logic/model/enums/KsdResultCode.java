/*
 * Maps server result codes, kept as strings, to Chinese messages. Error codes are negative and
 * grouped by their leading digits: -1xxxx for account and verification, -20001 for push, -3xxxx
 * for device and -4xxxx for family. Success codes are positive, in the 11xxx band. Because codes
 * are strings, a match needs the exact text including the minus sign, so "-10001" and the number
 * -10001 are different values.
 */
package com.velnoto.android.kjzl.logic.model.enums;

public enum KsdResultCode {
    /**
     * The constant suffix follows the final digits of its code, e.g. AUTH_15 holds "-10015",
     * DEVICE_13 holds "-30013" and SUCCESS_13 holds "11013".
     */
    AUTH_1("-10001", "用户不存在"),
    AUTH_2("-10002", "新密码与旧密码相同"),
    AUTH_3("-10003", "用户名或密码错误"),
    AUTH_4("-10004", "该用户未注册"),
    AUTH_5("-10005", "用户已禁用"),
    AUTH_6("-10006", "验证码失效，请点击重新获取"),
    AUTH_7("-10007", "验证码错误"),
    AUTH_8("-10008", "该用户已注册"),
    AUTH_9("-10009", "邮箱或验证码不能为空"),
    AUTH_10("-10010", "参数错误"),
    AUTH_11("-10011", "不要频繁发送验证码"),
    AUTH_12("-10012", "邮箱相同，无法修改"),
    AUTH_13("-10013", "该邮箱已注册"),
    AUTH_14("-10014", "手机号相同，无法修改"),
    AUTH_15("-10015", "手机号已注册"),

    JIGUANG_1("-20001", "无法推送"),


    DEVICE_1("-30001", "设备已存在，不允许重复分配"),
    DEVICE_2("-30002", "设备不存在"),
    DEVICE_3("-30003", "租户不同"),
    DEVICE_4("-30004", "设备已离线"),
    DEVICE_5("-30005", "设备密钥错误"),
    DEVICE_6("-30006", "设备离线，无法进行配置"),
    DEVICE_7("-30007", "设备类型错误"),
    DEVICE_8("-30008", "无需重复解绑"),
    DEVICE_9("-30009", "设备已绑定家庭"),
    DEVICE_10("-30010", "您不是家庭管理员，无法操作"),
    DEVICE_11("-30011", "设备数量已达上限"),
    DEVICE_12("-30012", "您不是家庭成员，无法操作"),
    DEVICE_13("-30013", "设备未关联家庭"),

    FAMILY_1("-40001", "家庭不存在"),
    FAMILY_2("-40002", "家庭人数已满"),
    FAMILY_3("-40003", "不能转让给自己"),
    /**
     * The limit of 20 exists only in the message text; this enum does no counting.
     */
    FAMILY_4("-40004", "家庭数量已达上限:20"),
    FAMILY_5("-40005", "邀请码错误，请联系家庭管理员重新生成"),
    FAMILY_6("-40006", "您已加入该家庭，无法再次加入"),
    FAMILY_7("-40007", "家庭成员已满，无法加入家庭"),
    FAMILY_8("-40008", "只能转给家庭成员"),
    FAMILY_9("-40009", "家庭成员不存在"),
    FAMILY_10("-40010", "管理员不能删除"),
    FAMILY_11("-40011", "不能删除自己"),
    FAMILY_12("-40012", "手机号码不能为空"),
    FAMILY_13("-40013", "姓名不能为空"),
    FAMILY_14("-40014", "社区联系人数量已达上限:50"),

    SUCCESS_1("11001", "保存成功"),
    SUCCESS_2("11002", "删除成功"),
    SUCCESS_3("11003", "登录成功"),
    SUCCESS_4("11004", "转移成功"),
    SUCCESS_5("11005", "加入成功"),
    SUCCESS_6("11006", "创建成功"),
    SUCCESS_7("11007", "操作成功"),
    SUCCESS_8("11008", "绑定成功"),
    SUCCESS_9("11009", "修改密码成功，请重新登录"),
    SUCCESS_10("11010", "添加成功"),
    SUCCESS_11("11011", "解绑成功"),
    SUCCESS_12("11012", "退出成功"),
    SUCCESS_13("11013", "提交成功"),
    ;

    /**
     * Unlike the fields in the other enums here, these are not final, but only the constructor
     * assigns them.
     */
    private String code;
    private String msg;

    KsdResultCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the Chinese message as stored, e.g. DEVICE_4 gives "设备已离线".
     */
    public String getMsg() {
        return msg;
    }
}
