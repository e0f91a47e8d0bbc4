// Stand-in for Huawei HMS Map Kit, written for this project.
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        // The bitmap is ignored here, unlike Map Kit, which wraps it as the marker image.
        return new BitmapDescriptor();
    }
}
