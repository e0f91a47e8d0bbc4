/*
 * Holds one time-zone entry as plain fields with direct getters and setters and no logic.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class TimeZoneData {
    private String displayName;

    /**
     * gmtOffset is a string and rawOffset an int; they are stored separately, and nothing here
     * derives one from the other or checks that they match.
     */
    private String gmtOffset;

    /**
     * id is a primitive int and reads 0 until setId runs, unlike the string fields, which read
     * null.
     */
    private int id;

    private String language;

    private int rawOffset;

    private String timezoneName;

    public String getDisplayName() {
        return displayName;
    }

    public String getGmtOffset() {
        return gmtOffset;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public int getRawOffset() {
        return rawOffset;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGmtOffset(String gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRawOffset(int rawOffset) {
        this.rawOffset = rawOffset;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }
}
