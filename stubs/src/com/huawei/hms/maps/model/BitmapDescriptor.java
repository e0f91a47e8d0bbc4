// Stand-in for Huawei HMS Map Kit, written for this project.
package com.huawei.hms.maps.model;

public class BitmapDescriptor {
}
