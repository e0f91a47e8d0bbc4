/*
 * Holds an int code and a boolean flag, and both can be changed later through setters.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class LoggedInElsewhere extends EventBus {

    private int code;
    private boolean isLogged;

    /**
     * Only the code is set here, so isLogged stays false until setLogged is called.
     */
    public LoggedInElsewhere(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isLogged() {
        return isLogged;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLogged(boolean logged) {
        isLogged = logged;
    }
}
