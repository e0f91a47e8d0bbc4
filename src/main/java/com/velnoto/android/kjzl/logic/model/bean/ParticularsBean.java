/*
 * Holds one user's personal profile as public fields, a subset of FamilyUserBean without email,
 * coordinates, family name or create time.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class ParticularsBean {

    public int user_id;
    public String user_name;
    public int sex;
    public String country_code;
    public String phone;
    public String head_img;
    public String blood;
    public String anamnesis;
    public int status;
    public int family_id;
    public int type;
    public String address;
    public String city;
    public String birthday;
}
