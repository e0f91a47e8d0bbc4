/*
 * Wraps one message string, set in the constructor and returned by its getter.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class PublishMessageEvent {

    private String msg;

    public PublishMessageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
