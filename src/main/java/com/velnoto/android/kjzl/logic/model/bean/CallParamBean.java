/*
 * Lists the call settings for one device, one CallParam per button type with its call type and
 * phone numbers.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class CallParamBean {

    public String device_sn;
    public CallParam[] call_param;

    public static class CallParam {

        public int button_type;
        public int call_type;
        public String[] phone_list;
    }
}
