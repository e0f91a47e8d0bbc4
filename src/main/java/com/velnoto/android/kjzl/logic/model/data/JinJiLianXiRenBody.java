/*
 * Groups a few scalar fields with an array of nested JinJiLianXi entries, and each entry is itself
 * a flat set of contact and profile fields. Getters and setters on both levels read or overwrite
 * fields directly with no checks. The outer object and its array entries are filled independently
 * and in any order, and unset fields read null, 0 or false.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class JinJiLianXiRenBody {

    /**
     * callType and sort are primitive ints, so both read 0 until set, and no range is enforced on
     * either.
     */
    private int callType;
    private String deviceId;
    private String deviceSn;
    /**
     * Null until set; the getter returns this same array reference and the setter keeps the
     * caller's, so edits to elements are shared with whoever else holds the array.
     */
    private JinJiLianXi[] familyUserList;
    private String id;
    private String keyword;
    private int sort;

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public JinJiLianXi[] getFamilyUserList() {
        return familyUserList;
    }

    public void setFamilyUserList(JinJiLianXi[] familyUserList) {
        this.familyUserList = familyUserList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Static nested class, so entries can be created without an outer JinJiLianXiRenBody instance
     * and hold no reference back to one.
     */
    public static class JinJiLianXi {
        private String areaCode;
        private String areaId;
        private String avatar;

        private String avatarUrl;
        /**
         * countryCode and countryNumberId are ints while areaCode and areaId are strings, and
         * nothing here converts between them or checks that they agree.
         */
        private int countryCode;
        private int countryNumberId;
        private String familyUserId;

        /**
         * Defaults to false, so an entry whose setter never ran reads the same as one explicitly
         * set to false.
         */
        private boolean manager;
        private String nickName;
        private String phone;
        private int userType;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public int getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(int countryCode) {
            this.countryCode = countryCode;
        }

        public int getCountryNumberId() {
            return countryNumberId;
        }

        public void setCountryNumberId(int countryNumberId) {
            this.countryNumberId = countryNumberId;
        }

        public String getFamilyUserId() {
            return familyUserId;
        }

        public void setFamilyUserId(String familyUserId) {
            this.familyUserId = familyUserId;
        }

        public boolean isManager() {
            return manager;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Stores any int without validation, and an entry whose setter never ran reads 0.
         */
        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
