/*
 * Holds one device's distance settings (left, right, ahead, high) as doubles and three alarm times
 * as ints.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class ChildConfigBean {

    public String device_sn;
    public double left;
    public double ahead;
    public double high;
    public double right;
    public int fall_alarm_time;
    public int lingering_alarm_time;
    public int sit_alarm_time;
}
