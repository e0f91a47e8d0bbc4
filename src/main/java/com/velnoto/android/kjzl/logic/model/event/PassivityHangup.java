/*
 * Holds a message string, an int hangup type and an sid string, all set in the constructor and
 * exposed only through getters.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class PassivityHangup{

    private String message;
    private int hangupType;
    private String sid;

    /**
     * The int sits between the two strings, so swapping message and sid still compiles and
     * surfaces only through the getters.
     */
    public PassivityHangup(String message, int hangupType, String sid) {
        this.message = message;
        this.hangupType = hangupType;
        this.sid = sid;
    }

    public int getHangupType() {
        return hangupType;
    }

    public String getMessage() {
        return message;
    }

    public String getSid() {
        return sid;
    }
}
