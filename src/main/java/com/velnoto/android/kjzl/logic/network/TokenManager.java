/*
 * Holds one token string in a static field that starts empty and is replaced as a whole by
 * setToken.
 */
package com.velnoto.android.kjzl.logic.network;

public class TokenManager {
    private static String token = ""; // 用于存储 Token

    // 设置 Token
    public static void setToken(String newToken) {
        token = newToken;
    }

    // 获取 Token
    public static String getToken() {
        return token;
    }

    public static void refreshToken() {
    }
}
