/*
 * Carries the details of one alarm together with how it was answered, as two nested groups of
 * public fields with no logic.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class AlarmInfoBean {

    public AlarmInfo alarm_info;
    public AnswerInfo answer_info;

    /**
     * Alarm details; several fields repeat those in AlarmBean.AlarmList, and this group adds
     * sensor readings such as temperature and humidity plus the alarm content.
     */
    public static class AlarmInfo{

        public int alarm_id;
        public int alarm_type;
        public String device_name;
        public String alarm_time;
        public int family_id;
        public String user_name;
        public int device_type;
        public String location;
        public String device_sn;
        public int status;
        public int alarm_ability_type;
        public int tamper_switch;
        /**
         * Temperature and humidity are doubles here but floats in DeviceBean, so copying between
         * the two narrows the values.
         */
        public double temperature;
        public double humidity;
        public int run_status;
        public int device_switch;
        public String alarm_content;
        public int alarm_method;
        public int device_ability_type;
        public int user_id;
    }


    public static class AnswerInfo{     //app设备接听信息

        /**
         * answer_user_type : 接听人类型，1家庭账号，2服务中心客服
         * answer_remark : 接听备注
         * answer_duration : 接听时长,单位秒
         */

        public int answer_user_id;
        public String answer_user_name;
        public int answer_user_type;
        public String answer_user_phone;
        public String answer_time;
        public String answer_remark;
        public int answer_duration;
    }

}
