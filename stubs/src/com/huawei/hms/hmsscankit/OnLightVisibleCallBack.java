// Stand-in for Huawei HMS Scan Kit, written for this project.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
