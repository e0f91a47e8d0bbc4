// Stand-in for Huawei HMS Map Kit, written for this project.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    /** A scroll leaves the recorded target as it is. */
    public static CameraUpdate scrollBy(float x, float y) {
        return new CameraUpdate(null, 0);
    }
}
