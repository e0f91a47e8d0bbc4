// Stand-in for Huawei AGConnect core, written for this project.
package com.huawei.agconnect;

public class AGConnectInstance {
    private static final AGConnectInstance INSTANCE = new AGConnectInstance();

    public static AGConnectInstance getInstance() {
        return INSTANCE;
    }

    public AGConnectOptions getOptions() {
        return new AGConnectOptions();
    }
}
