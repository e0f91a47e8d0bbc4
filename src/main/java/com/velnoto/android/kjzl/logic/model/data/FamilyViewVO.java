/*
 * Read-only holder of nine family fields with one getter each; nothing in the class assigns them,
 * so they keep Java defaults until code that writes private fields fills them.
 */
package com.velnoto.android.kjzl.logic.model.data;

/**
 * A family as the backend lists, switches to and finds it.
 */
public class FamilyViewVO {
    private String id;
    private String familyName;
    private String displayName;
    private String shopName;
    private String address;
    private String timezone;
    private String timezoneName;
    /**
     * lat and lng are primitive doubles, so an absent value reads as 0.0, never null.
     */
    private double lat;
    private double lng;

    public String getId() {
        return id;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
