/*
 * Turns a numeric alarm event code into its localized display label by comparing the code against
 * each AlarmEventType constant's code in turn and reading the matching string resource from the
 * given Context.
 */
package com.velnoto.android.kjzl.logic.model;

import android.content.Context;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.enums.AlarmEventType;

public class BasicData {


    /**
     * Codes are tested in the order shown and the first equal one wins, so if two constants shared
     * a code the earlier branch would decide. An unmatched code yields an empty string, not null,
     * so callers can set the result on a TextView directly but must check isEmpty to detect an
     * unknown type.
     */
    public static String getAlarmEventType(Context context,int alarmTypeCode) {
        // Default for codes that match no branch below; in that case context is never touched.
        String alarmType = "";
        if (alarmTypeCode == AlarmEventType.HIGH_TEMPERATURE.getCode()) {
            alarmType = context.getString(R.string.alarm_type_high_temperature);
        } else if (alarmTypeCode == AlarmEventType.KEY.getCode()) {
            alarmType = context.getString(R.string.alarm_type_key);
        } else if (alarmTypeCode == AlarmEventType.KEYWORD.getCode()) {
            alarmType = context.getString(R.string.alarm_type_key_word);
        } else if (alarmTypeCode == AlarmEventType.LOW_BATTERY.getCode()) {
            alarmType = context.getString(R.string.alarm_type_low_battery);
        } else if (alarmTypeCode == AlarmEventType.OUTAGE.getCode()) {
            alarmType = context.getString(R.string.alarm_type_outage);
        } else if (alarmTypeCode == AlarmEventType.LOW_TEMPERATURE.getCode()) {
            alarmType = context.getString(R.string.alarm_type_low_temperature);
        } else if (alarmTypeCode == AlarmEventType.OFF_LINE.getCode()) {
            alarmType = context.getString(R.string.alarm_type_off_line);
        } else if (alarmTypeCode == AlarmEventType.SWITCH_ALARM.getCode()) {
            alarmType = context.getString(R.string.alarm_type_switch_alarm);
        } else if (alarmTypeCode == AlarmEventType.ANTI_DISMANTLE.getCode()) {
            alarmType = context.getString(R.string.alarm_type_anti_dismantle);
        } else if (alarmTypeCode == AlarmEventType.STAY_ALARM.getCode()) {
            alarmType = context.getString(R.string.stay_alert);
        } else if (alarmTypeCode == AlarmEventType.FALL_ALARM.getCode()) {
            alarmType = context.getString(R.string.fall_alert);
        } else if (alarmTypeCode == AlarmEventType.SEDENTARY_ALARM.getCode()) {
            alarmType = context.getString(R.string.sedentary_alert);
        }
        return alarmType;
    }
}
