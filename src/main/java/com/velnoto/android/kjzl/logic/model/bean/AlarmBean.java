/*
 * Holds one page of alarm records as plain public fields with no logic: the paging values describe
 * the page, and list carries the alarms on it, one AlarmList each.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class AlarmBean {

    /**
     * The page number and page size are kept as strings, unlike total_num, which is an int.
     */
    public String page_num;
    public String page_size;
    public int total_num;
    public AlarmList[] list;

    public static class AlarmList {
        /**
         * alarm_type : 报警类型
         * alarm_time : 报警时间
         * device_sn : 设备号
         * status : 报警状态
         * is_read : 是否阅读了报警
         * alarm_method : 报警方式
         * device_type : 设备类型
         * answer_time : 接听时间
         */

        public int alarm_id;
        public int alarm_type;
        public String device_name;
        public String alarm_time;
        public int family_id;
        public String family_name;
        public String location;
        public String device_sn;
        public int status;
        public int is_read;
        public int alarm_method;
        public int device_type;
        public int alarm_ability_type;
        public String answer_time;
        public int device_ability_type;
        public String device_logo;
    }

}
