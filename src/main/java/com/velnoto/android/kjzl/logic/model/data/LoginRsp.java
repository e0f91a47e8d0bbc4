package com.velnoto.android.kjzl.logic.model.data;

/**
 * What a login (or the login after registering or resetting the password) returns.
 */
public class LoginRsp {
    /**
     * No setters; each field stays null unless the parsed answer holds it.
     */
    private String token;
    private String userId;
    private String userName;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
