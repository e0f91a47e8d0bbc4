// Stand-in for Huawei HMS Map Kit, written for this project.
package com.huawei.hms.maps;

import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Records the markers and the camera target instead of drawing them. */
public class HuaweiMap {
    public final List<Marker> markers = new ArrayList<>();
    public LatLng cameraTarget;
    public float cameraZoom;
    private final FrameLayout view;
    private InfoWindowAdapter adapter;

    HuaweiMap(FrameLayout view) {
        this.view = view;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public void setMapType(int type) {
    }

    public UiSettings getUiSettings() {
        return new UiSettings();
    }

    public void setLanguage(String language) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.adapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
            cameraZoom = update.zoom;
        }
    }

    /** Called by Marker: shows its info window in the map view. */
    public void showInfoWindow(Marker marker) {
        view.removeAllViews();
        // getInfoContents is never asked, though Map Kit falls back to it when this gives null.
        View window = adapter == null ? null : adapter.getInfoWindow(marker);
        if (window != null) view.addView(window);
    }

    /** Called by Marker.remove(). */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        view.removeAllViews();
    }
}
