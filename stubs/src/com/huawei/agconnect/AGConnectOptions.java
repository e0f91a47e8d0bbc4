// Stand-in for Huawei AGConnect core, written for this project.
package com.huawei.agconnect;

public class AGConnectOptions {
    /** Values come from system properties "agconnect.<path>", e.g. agconnect.client/api_key. */
    public String getString(String path) {
        return System.getProperty("agconnect." + path, "");
    }
}
