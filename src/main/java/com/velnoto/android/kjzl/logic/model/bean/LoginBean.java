/*
 * Carries a login token and the logged-in user's details, including an is_first_login flag kept as
 * an int.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class LoginBean {

    public String token;
    public InfoBean info;

    public static class InfoBean {

        public int user_id;
        public String user_name;
        public int family_id;
        public int type;
        public String phone;
        public String head_img;
        public int is_first_login;
        public String country_code;
    }
}
