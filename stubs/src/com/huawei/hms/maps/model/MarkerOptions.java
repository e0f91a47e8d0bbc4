// Stand-in for Huawei HMS Map Kit, written for this project.
package com.huawei.hms.maps.model;

public class MarkerOptions {
    String title;

    /**
     * Ignored like alpha, draggable and icon; only the title is kept.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
