/*
 * Holds one family member's profile, contact details, family membership and location as public
 * fields; latitude and longitude are doubles, while birthday and create_time are kept as strings.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class FamilyUserBean {

    public int user_id;
    public String user_name;
    public int sex;
    public String country_code;
    public String country_en;
    public String phone;
    public String email;
    public String head_img;
    public String blood;
    public String anamnesis;
    public String create_time;
    public int status;
    public int family_id;
    public String family_name;
    public int type;
    public double latitude;
    public double longitude;
    public String address;
    public String city;
    public String birthday;
}
