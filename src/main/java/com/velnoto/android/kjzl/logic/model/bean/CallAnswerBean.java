/*
 * Groups a call's caller details under from, its connection values under info, and a choice
 * string, all as public fields with no logic.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class CallAnswerBean {

    public FromClass from;

    public InfoClass info;
    public String choice;

    public static class FromClass {

        public int user_id;
        public String user_name;
        public int status;
        public int family_id;
        public int type;
        public String phone;
        public String head_img;
        public String device_sn;
    }

    public static class InfoClass {

        public String appid;
        public String token;
        public String license;
        public String channel;
    }
}
