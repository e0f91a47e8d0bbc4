package com.velnoto.android.kjzl.logic.model.type;

/**
 * kjzl
 *
 * 应用默认值配置
 */
public class MyDefaultValue {



    //期望用户接触不到的值：租户-area
    public static final String USED_AREA_ID = "1";
    //期望用户接触不到的值：租户-用户
    public static final String TANANT_ID = "1";


    // 默认区号
    public static final String USED_AREA_CODE = "";


    //默认本地存储的取出国家码id
    public static final int USED_COUNTRY_CODE_ID = 1;
    //默认本地存储的取出国家码数值
    public static final int  USED_COUNTRY_CODE = 86;
    //默认本地存储手机号长度
    public static final int  USED_PHONE_NUMBER_LEN  = 11;





}
