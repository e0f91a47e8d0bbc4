/*
 * Holds an alarm count and an alarm method, like AlarmCountBean under other field names.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class MessageCountBean {

    public int alarm_count;
    public int alarm_method;
}
