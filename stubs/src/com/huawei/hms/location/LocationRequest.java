// Stand-in for Huawei HMS Location Kit, written for this project.
package com.huawei.hms.location;

/** Each request is answered once, with the last known location. */
public class LocationRequest {
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        return this;
    }
}
