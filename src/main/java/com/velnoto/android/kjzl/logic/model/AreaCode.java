/*
 * An immutable-in-practice record of one country's dialling data: its Chinese and English names,
 * the country code, the expected phone number length, an extra numeric field, and sort initials in
 * both languages. Values are set once in the constructor and read only through getters, and the
 * class is marked deprecated.
 */
package com.velnoto.android.kjzl.logic.model;

@Deprecated
public class AreaCode {
    /**
     * 国家
     */
    private String country;
    /**
     * 国家码
     */
    private String countryCode;
    /**
     * 手机号长度
     */
    private int length;
    /**
     * 追加字段
     */
    private int subjoin;

    /**
     * 英文国家
     */
    private String countryEn;
    /**
     * 中文首字母
     */
    private String initialZh;
    /**
     * 英文首字母
     */
    private String initialEn;

    /**
     * Arguments are assigned in the order given. Several neighbouring parameters share a type,
     * such as the name pairs and the initial pairs, so swapped arguments still compile.
     */
    public AreaCode(String country, String countryCode, int length,
                    int subjoin, String countryEn, String initialZh,
                    String initialEn) {
        super();
        this.country = country;
        this.countryCode = countryCode;
        this.length = length;
        this.subjoin = subjoin;
        this.countryEn = countryEn;
        this.initialZh = initialZh;
        this.initialEn = initialEn;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public String getInitialEn() {
        return initialEn;
    }

    public String getInitialZh() {
        return initialZh;
    }

    public int getLength() {
        return length;
    }

    public int getSubjoin() {
        return subjoin;
    }

}
