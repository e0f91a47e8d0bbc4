// Stand-in for Huawei HMS Map Kit, written for this project.
package com.huawei.hms.maps;

import android.content.Context;

public class MapsInitializer {
    /**
     * Does nothing here, unlike Map Kit, which sets up the SDK.
     */
    public static void initialize(Context context) {
    }

    public static void setApiKey(String apiKey) {
    }
}
