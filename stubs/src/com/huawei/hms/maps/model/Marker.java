// Stand-in for Huawei HMS Map Kit, written for this project.
package com.huawei.hms.maps.model;

import com.huawei.hms.maps.HuaweiMap;

public class Marker {
    private final HuaweiMap map;
    private final MarkerOptions options;

    public Marker(HuaweiMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
