/*
 * A read-only record of one country's calling data: a display name, a separate database name, a
 * numeric country code, an area code string, a code length, and sort keys for Chinese and English
 * ordering. All values come from the constructor, and there are no setters.
 */
package com.velnoto.android.kjzl.logic.model;

public class CountryCode {

    private String countryName;

    private String dbCountryName;

    private int countryCode;

    private String areaCode;

    private int codeLen;

    private String chineseSort;

    private String englishSort;

    /**
     * countryCode is an int while areaCode is a String, so leading zeros can survive only in
     * areaCode.
     */
    public CountryCode(String countryName, String dbCountryName, int countryCode, String areaCode, int codeLen, String chineseSort, String englishSort) {
        super();
        this.countryName = countryName;
        this.dbCountryName = dbCountryName;
        this.countryCode = countryCode;
        this.areaCode = areaCode;
        this.codeLen = codeLen;
        this.chineseSort = chineseSort;
        this.englishSort = englishSort;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getChineseSort() {
        return chineseSort;
    }

    public int getCodeLen() {
        return codeLen;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDbCountryName() {
        return dbCountryName;
    }

    public String getEnglishSort() {
        return englishSort;
    }

}
