/*
 * Pairs an alarm count with the alarm method it belongs to.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class AlarmCountBean {

    public int nums;
    public int alarm_method;
}
