/*
 * Carries a quit flag and a message, and both can be changed after construction. It extends
 * EventBus, so creating one also runs the EventBus constructor.
 */
package com.velnoto.android.kjzl.logic.model;

import org.greenrobot.eventbus.EventBus;

public class QuitApp extends EventBus {

    private boolean isQuit;

    private String msg;

    public QuitApp(boolean isQuit, String msg) {
        super();
        this.isQuit = isQuit;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isQuit() {
        return isQuit;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQuit(boolean isQuit) {
        this.isQuit = isQuit;
    }

}
