/*
 * Process-wide login state kept in public static fields, shared by every caller and never reset by
 * this class. token starts non-null, while the other reference fields start null until assigned.
 */
package com.velnoto.android.kjzl.logic.model;

import java.util.List;

public class LoginInfo {
    public static String phone;
    public static int userId;
    public static int type;
    public static String countryCode;
    public static String deviceSn;

    public static String token = "";

    public static List<MoreInfo> moreInfoList;

    public static int isFirstLogin;

    public static String userName;

    public static String headImg;

    @Deprecated
    public static int familyId;

    public static String account;

    public static String email;

}
