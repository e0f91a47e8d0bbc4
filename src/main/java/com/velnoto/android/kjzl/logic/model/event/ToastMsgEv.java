/*
 * Immutable carrier of an error code and message, both fixed in the constructor; ToastMsg2Ev holds
 * the same pair under a separate type.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class ToastMsgEv {

    private final String errCode;
    private final String errMsg;

    public ToastMsgEv(String errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
