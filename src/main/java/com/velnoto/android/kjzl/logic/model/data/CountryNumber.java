/*
 * Describes one country dialing entry as plain fields with getters and setters and no logic. The
 * numeric fields are Integer rather than int, so each one reads null until it is set.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class CountryNumber {
    private static final long serialVersionUID = 1L;

    private String areaCode;
    private String areaId;
    /**
     * Boxed, so passing a null here into an int setter such as DeviceAppFind.setCountryCode or
     * FamilyUser.setCountryCode throws NullPointerException on unboxing.
     */
    private Integer countryCode;
    private String countryName;
    private String groupName;
    private Integer id;
    private String language;
    /**
     * Also boxed; handing a null to FamilyUser.setPhoneLength(int) fails the same way, and nothing
     * here checks this length against any phone string.
     */
    private Integer phoneLength;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getPhoneLength() {
        return phoneLength;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPhoneLength(Integer phoneLength) {
        this.phoneLength = phoneLength;
    }
}
