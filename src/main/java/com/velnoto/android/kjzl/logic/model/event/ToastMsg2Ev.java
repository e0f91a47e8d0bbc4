/*
 * Immutable carrier of an error code and message, both fixed in the constructor; it holds the same
 * pair as ToastMsgEv under a separate type.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class ToastMsg2Ev {

    private final String errCode;
    private final String errMsg;

    public ToastMsg2Ev(String errCode, String errMsg) {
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
