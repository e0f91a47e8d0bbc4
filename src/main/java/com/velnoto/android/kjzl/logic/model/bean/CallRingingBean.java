/*
 * Carries an event id and the voice announcement type for a ringing call.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class CallRingingBean {

    /**
     * voice_type : 语音播报类型，1拨打电话
     */


    public String event_id;

    public int voice_type;
}
