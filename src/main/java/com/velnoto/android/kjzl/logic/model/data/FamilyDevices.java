/*
 * Describes one device within a family as mutable fields, plus a nested DataMap of readings and
 * flags. Getters return values unchanged and setters store them unchanged; there is no validation,
 * conversion or derived state. A new FamilyDevices starts with dataMap null, so code reading
 * getDataMap().isHuman() must check for null first or set a DataMap. Numeric codes such as
 * deviceType and onlineStatus are plain ints with no named constants here.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class FamilyDevices {
    private String areaCode;
    private String areaId;
    /**
     * A float with no range check, so any value, including one below zero, is kept as given;
     * fractional values keep about seven significant digits.
     */
    private float batteryPower;
    private int countryCode;
    /**
     * Null until setDataMap runs; the object is held by reference, not copied, so changes made
     * through getDataMap() affect this device.
     */
    private DataMap dataMap;
    private String deviceModel;
    private String deviceName;
    private String deviceSeries;
    private String deviceSn;
    private int deviceType;
    private String familyId;
    private String id;
    private String installSite;
    /**
     * Kept as a string; no time zone or format is attached to it or checked here.
     */
    private String lastOnlineTime;
    private String networkMode;
    /**
     * An int that defaults to 0, so an unset device and a status code of 0 look the same.
     */
    private int onlineStatus;
    private String parentId;
    private String phone;
    /**
     * Not clamped; any int, negative ones included, is stored.
     */
    private int speakerVolume;
    private int stayDetection;
    private String tenantId;
    private int tumbleDetection;
    private String wifiName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public float getBatteryPower() {
        return batteryPower;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSeries() {
        return deviceSeries;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getId() {
        return id;
    }

    public String getInstallSite() {
        return installSite;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getNetworkMode() {
        return networkMode;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPhone() {
        return phone;
    }

    public int getSpeakerVolume() {
        return speakerVolume;
    }

    public int getStayDetection() {
        return stayDetection;
    }

    public String getTenantId() {
        return tenantId;
    }

    public int getTumbleDetection() {
        return tumbleDetection;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBatteryPower(float batteryPower) {
        this.batteryPower = batteryPower;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setDataMap(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSeries(String deviceSeries) {
        this.deviceSeries = deviceSeries;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallSite(String installSite) {
        this.installSite = installSite;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setNetworkMode(String networkMode) {
        this.networkMode = networkMode;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSpeakerVolume(int speakerVolume) {
        this.speakerVolume = speakerVolume;
    }

    public void setStayDetection(int stayDetection) {
        this.stayDetection = stayDetection;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTumbleDetection(int tumbleDetection) {
        this.tumbleDetection = tumbleDetection;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    /**
     * Flags and readings reported for one device. Several boolean fields carry an is prefix while
     * their setters drop it (setActivate writes isActivate). JavaBeans introspection therefore
     * sees properties named activate, dismantle, human, lowBattery, stay, tumbleMay and
     * tumbleSure, while field-based mapping sees the is-prefixed names. Renaming either side
     * changes which name a mapper matches.
     */
    public static class DataMap{
        /**
         * charge and external have no is prefix on the field, yet isCharge and isExternal still
         * map to the properties charge and external.
         */
        private boolean charge;
        private boolean external;
        /**
         * humiture, rssi and temperature are ints, so they hold whole numbers only, and 0 is also
         * what an unset field reads.
         */
        private int humiture;
        private String ipaddr;
        private boolean isActivate;
        private boolean isDismantle;
        private boolean isHuman;
        private boolean isLowBattery;
        private boolean isStay ;
        /**
         * isTumbleMay and isTumbleSure are independent; nothing here stops both from being true at
         * once or ties either one to isHuman.
         */
        private boolean isTumbleMay;
        private boolean isTumbleSure;
        private String mac;
        private String network;
        private int rssi;
        private int temperature;

        /**
         * Sets the four detection flags to false explicitly; this matches the Java defaults, so a
         * new DataMap reports no stay, human or tumble state until a setter changes it, while the
         * other booleans reach false by default.
         */
        public DataMap() {
            this.isStay = false;
            this.isHuman = false;
            this.isTumbleMay = false;
            this.isTumbleSure = false;
        }

        public int getHumiture() {
            return humiture;
        }

        public String getIpaddr() {
            return ipaddr;
        }

        public String getMac() {
            return mac;
        }

        public String getNetwork() {
            return network;
        }

        public int getRssi() {
            return rssi;
        }

        public int getTemperature() {
            return temperature;
        }

        public boolean isActivate() {
            return isActivate;
        }

        public boolean isCharge() {
            return charge;
        }

        public boolean isDismantle() {
            return isDismantle;
        }

        public boolean isExternal() {
            return external;
        }

        public boolean isHuman() {
            return isHuman;
        }

        public boolean isLowBattery() {
            return isLowBattery;
        }

        public boolean isStay() {
            return isStay;
        }

        public boolean isTumbleMay() {
            return isTumbleMay;
        }

        public boolean isTumbleSure() {
            return isTumbleSure;
        }

        public void setActivate(boolean activate) {
            isActivate = activate;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public void setDismantle(boolean dismantle) {
            isDismantle = dismantle;
        }

        public void setExternal(boolean external) {
            this.external = external;
        }

        public void setHuman(boolean human) {
            isHuman = human;
        }

        public void setHumiture(int humiture) {
            this.humiture = humiture;
        }

        public void setIpaddr(String ipaddr) {
            this.ipaddr = ipaddr;
        }

        public void setLowBattery(boolean lowBattery) {
            isLowBattery = lowBattery;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        public void setStay(boolean stay) {
            isStay = stay;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public void setTumbleMay(boolean tumbleMay) {
            isTumbleMay = tumbleMay;
        }

        public void setTumbleSure(boolean tumbleSure) {
            isTumbleSure = tumbleSure;
        }
    }
}
