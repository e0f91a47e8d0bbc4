/*
 * Collects the string keys under which the app reads and writes its preference store, so every
 * writer and reader spells a stored value the same way. Keys are matched exactly, so changing a
 * value string leaves anything saved under the old string unreachable on installed devices.
 * RetrofitClient reads REQUEST_TOKEN and APP_MULTI_LANGUAGE on each request and may rewrite
 * APP_MULTI_LANGUAGE when it resolves the system language. Deprecated keys are still declared, so
 * entries already stored under them stay addressable.
 */
package com.velnoto.android.kjzl.logic.model.type;

/**
 *  kjzl
 *
 * 首选项存储的键值常量定义
 */
public class PreferenceKey {

    /** 绑定的设备SN */
    @Deprecated
    public static final String SN_OF_THE_PRIMARY_DEVICE = "sn_of_the_primary_device";

    /** 第一次登陆时显示隐私协议弹窗 */
    public static final String FIRST_LOGIN_SHOW_PRIVACY_POLICY = "first_login_show_privacy_policy";

    /** 绑定设备的蓝牙Mac */
    @Deprecated
    public static final String BLE_MAC_OF_THE_PRIMARY_DEVICE = "ble_mac_of_the_primary_device";
    /**
     * Stores the Bluetooth name of the primary device; unlike its MAC neighbour above, this key is
     * not deprecated.
     */
    public static final String BLE_NAME_OF_THE_PRIMARY_DEVICE = "ble_name_of_the_primary_device";
    /**
     * The annotation only marks the key as deprecated; the key string itself is unchanged, so old
     * stored entries can still be read under it.
     */
    @Deprecated
    public static final String DISPLAYS_BLE_FOR_THE_MASTER_DEVICE = "displays_ble_for_the_master_device";
    /**
     * The value starts with a capital letter, unlike most keys here, and it must be kept exactly
     * as written to match entries already saved under it.
     */
    public static final String THE_LAST_NETWORK_STATUS_OF_THE_PRIMARY_DEVICE = "The_last_network_status_of_the_primary_device";


    /**
     * The constant name and its key string are spelled differently; callers must use the constant,
     * because the string is what is stored.
     */
    public static final String WED_SOCKET_ADDRESS = "web_socket_address";
    /**
     * Key for the MQTT client id that is kept in preferences.
     */
    public static final String MQTT_CLIENT_ID = "mqtt_client_id";

    /**
     * Key for the MQTT project name, kept next to the client id and the login user name used for
     * MQTT.
     */
    public static final String MQTT_PROJECT_NAME = "mqtt_project_name";
    /** 登录之后返回userName 用于校验mqtt信息 */
    public static final String THE_USER_NAME_RETURNED_UPON_LOGIN_FOR_MQTT = "theUserNameReturnedUponLoginForMqtt";

    /* --- begin ---------- 和注册登陆相关的存储 ---------- */

    /** 已阅读隐私政策 */
    public static final String READ_THE_PRIVACY_POLICY = "read_the_privacy_policy";

    /** 已选国家码或区号-名称 */
    public static final String USED_COUNTRY_NAME = "country_name";
    /** 已选国家码或区号-ID */
    public static final String USED_COUNTRY_CODE_ID = "used_country_code_id";
    /** 已选国家码或区号-手机号长度 */
    public static final String USED_PHONE_NUMBER_LEN = "used_phone_number_len";
    /* --- end ---------- 和注册登陆相关的存储 ---------- */



    /** 记住我-手机号 */
    public static final String REMEMBER_THE_PHONE = "remember_the_phone";
    /** 记住我-邮箱 */
    public static final String REMEMBER_THE_EMAIL = "remember_the_email";
    /** 记住密码-密码 */
    public static final String REMEMBER_THE_PASSWORD = "remember_the_password";
    /** 记住密码-密码哈希 */
    public static final String REMEMBER_THE_PASSWORD_HASH = "remember_the_password_hash";
    /** 记住我的账号-账号 */
    public static final String REMEMBER_ME_ACCOUNT = "remember_me_account";
    /** 记住我的账号-昵称 */
    public static final String REMEMBER_ME_NICK_NAME = "remember_me_nick_name";
    /** 自动登陆 */
    public static final String AUTOMATIC_LOGIN_OR_NOT = "automatic_login_or_not";


    /** 开启白名单时的wifi密码 */
    public static final String CONNECT_TO_WIFI_PASSWORD = "connect_to_wifi_password";
    /** 开启白名单 */
    public static final String WHITELIST_ENABLE = "whitelist_enable";
    /** 开启记住我 */
    public static final String REMEMBER_ENABLE = "remember_enable";

    //默认本地存储的取出国家码数值☆
    public static final String USED_COUNTRY_CODE = "used_country_code";
    //权限说明文件
    public static final String CAMERA_AND_STORAGE_PERMISSION_EXPLANATION = "camera_and_storage_permission_explanation";
    //权限说明文件
    public static final String CAMERA_PERMISSION_EXPLANATION = "camera_permission_explanation";
    //权限说明文件
    public static final String MICROPHONE_PERMISSION_EXPLANATION = "microphone_permission_explanation";
    //已选用户的账户ID
    public static final String LOGIN_USER_ID = "login_user_id";
    //已选用户的账户Name
    public static final String LOGIN_USER_NAME = "login_user_name";
    //已选用户的手机号
    public static final String LOGIN_USER_PHONE = "login_user_phone";
    //已选用户的邮箱号
    public static final String LOGIN_USER_EMAIL = "login_user_email";

    // 国家码列表
    public static final String COUNTRY_CODE_LIST  = "country_code_list";
    /**
     * Same name as the default in MyDefaultValue, which holds the value to use when nothing is
     * stored.
     */
    public static final String USED_AREA_CODE = "used_area_code";
    /**
     * Pairs with MyDefaultValue.USED_AREA_ID, whose default value is "1".
     */
    public static final String USED_AREA_ID = "used_area_id";
    /**
     * Key for the id of the selected family.
     */
    public static final String USED_FAMILY_ID = "used_family_id";
    //手机号登录保存的账号密码
    public static final String LOGIN_PWD_PHONE = "login_pwd_phone";
    //邮箱登录保存的账号密码
    public static final String LOGIN_PWD_EMAIL  = "login_pwd_email";
    //上一次用户登录的模式
    public static final String LAST_LOGIN_MODE  = "last_login_mode";

    /**
     * RetrofitClient reads this on every request and sends it as the x-access-token header only
     * when it is non-empty.
     */
    public static final String REQUEST_TOKEN = "request_token";


    //极光推送所用ID
    public static final String JPUSH_REGISTRATION_ID = "jpush_registration_id";
    //摔倒检测开关钮
    public static final String FALL_DETECT_REMINDER = "fall_detect_reminder";
    //开启应用消息
    public static final String ENABLE_APP_MSG = "enable_app_msg";
    //单位温度设置
    public static final String UNIT_TEMPERATURE = "unit_temperature";
    //滞留检测开关
    public static final String STAY_DETECT_REMINDER = "stay_detect_reminder";
    /**
     * Key string for the page status flag named by this constant.
     */
    public static final String TONG_HUA_PAGE_STATUS ="tong_hua_page_status";
    /**
     * A separate key from the one above, so the two statuses are stored independently.
     */
    public static final String MORE_TONG_HUA_PAGE_STATUS ="more_tong_hua_page_status";
    //是否执行引导
    public static final String IS_GUIDE = "is_guide";

    /** 首页通话消息红点显示 */
    public static final String SHOW_HOME_CALL_MSG_RED_DOT = "show_home_call_msg_red_dot";
    //时区时间
    public static final String TIME_FOR_TIME_ZONE = "time_for_time_zone";
    /** callId */
    public static final String EVENT_ID = "event_id";
    /** 开启短信提醒 */
    public static final String ENABLE_SMS = "enable_sms";
    /** 此版本更新不再提醒 */
    public static final String THIS_UPDATE_IS_NOT_REMINDED = "upgrade_not_reminded";
    /** 应用的多语言设置 */
    public static final String APP_MULTI_LANGUAGE = "app_multi_language";

}
