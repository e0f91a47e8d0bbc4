// Stand-in for Huawei HMS Map Kit, written for this project.
package com.huawei.hms.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
