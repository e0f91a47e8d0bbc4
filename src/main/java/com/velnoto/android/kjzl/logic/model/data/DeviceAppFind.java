/*
 * Carries one device's settings and version details as mutable fields, with plain getters and
 * setters and a nested InterferenceZone type for rectangular zones. No method computes, checks or
 * converts anything: each setter stores its argument as given, and each getter hands it back.
 * Unset strings and the zone array read null, numbers read 0 and callBlock reads false.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class DeviceAppFind {
    private String appVersion;
    private String areaCode;
    private String areaId;
    private String asrVersion;
    /**
     * A primitive int, so it defaults to 0 and cannot hold null; copying from
     * CountryNumber.getCountryCode(), which returns Integer, throws NullPointerException on
     * unboxing when that value is null.
     */
    private int countryCode;
    private int countryNumberId;
    private boolean callBlock;
    private String deviceId;
    private String deviceModel;
    private String deviceName;
    private String deviceSecret;
    private String deviceSn;
    private String fwVersion;
    private String hwVersion;
    /**
     * The install height and the three margins are doubles with no range check; zero or negative
     * values are stored as given, and no unit is fixed by this code.
     */
    private double installHeight;
    /**
     * Reads null until set; an empty array and a never-set field both mean no zones, but only the
     * null case throws when its length is read.
     */
    private InterferenceZone[] interferenceZone;
    private String language;
    private double marginFront;
    private double marginLeft;
    private double marginRight;
    private String networkMode;
    private String osVersion;
    private String phone;
    private String radarVersion;
    /**
     * The stay and tumble detection settings are ints rather than booleans, so any integer is
     * accepted; this code does not say which values switch detection on.
     */
    private int stayDetection;
    private int tumbleDetection;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAsrVersion() {
        return asrVersion;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public int getCountryNumberId() {
        return countryNumberId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public double getInstallHeight() {
        return installHeight;
    }

    /**
     * Returns the stored array itself, not a copy, so writing to an element or to a zone's fields
     * changes this object's state too.
     */
    public InterferenceZone[] getInterferenceZone() {
        return interferenceZone;
    }

    public String getLanguage() {
        return language;
    }

    public double getMarginFront() {
        return marginFront;
    }

    public double getMarginLeft() {
        return marginLeft;
    }

    public double getMarginRight() {
        return marginRight;
    }

    public String getNetworkMode() {
        return networkMode;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPhone() {
        return phone;
    }

    public String getRadarVersion() {
        return radarVersion;
    }

    public int getStayDetection() {
        return stayDetection;
    }

    public int getTumbleDetection() {
        return tumbleDetection;
    }

    /**
     * The is prefix makes JavaBeans introspection name this property callBlock, matching the
     * field.
     */
    public boolean isCallBlock() {
        return callBlock;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAsrVersion(String asrVersion) {
        this.asrVersion = asrVersion;
    }

    public void setCallBlock(boolean callBlock) {
        this.callBlock = callBlock;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryNumberId(int countryNumberId) {
        this.countryNumberId = countryNumberId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public void setInstallHeight(double installHeight) {
        this.installHeight = installHeight;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here.
     */
    public void setInterferenceZone(InterferenceZone[] interferenceZone) {
        this.interferenceZone = interferenceZone;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMarginFront(double marginFront) {
        this.marginFront = marginFront;
    }

    public void setMarginLeft(double marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(double marginRight) {
        this.marginRight = marginRight;
    }

    public void setNetworkMode(String networkMode) {
        this.networkMode = networkMode;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRadarVersion(String radarVersion) {
        this.radarVersion = radarVersion;
    }

    public void setStayDetection(int stayDetection) {
        this.stayDetection = stayDetection;
    }

    public void setTumbleDetection(int tumbleDetection) {
        this.tumbleDetection = tumbleDetection;
    }

    /**
     * One zone, given by an integer x, y origin plus a width and a height, with a name, a type
     * code and a zoneId string. Values are stored exactly as given: zero or negative sizes are not
     * rejected, and the far edge is never computed or bounded here. For example, a zone set to x
     * 10 and width -5 keeps both numbers unchanged.
     */
    public static class InterferenceZone{
        private int height;
        private String name;
        private int type;
        private int width;
        private int x;
        private int y;
        private String zoneId;

        public int getHeight() {
            return height;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }
}
