// Stand-in for Huawei HMS Location Kit, written for this project.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
