/*
 * Carries a pair name, a pair serial and a device model as strings, all fixed in the constructor
 * and read only through getters.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class PushZigbeeData extends EventBus{

    private String  pairName;
    private String pairSn;
    private String deviceModel;

    /**
     * The order is pairName, pairSn, deviceModel. All three are strings, so swapped arguments
     * compile and show up only when the getters are read.
     */
    public PushZigbeeData(String pairName, String pairSn,String deviceModel) {

        this.pairName = pairName;
        this.pairSn = pairSn;
        this.deviceModel = deviceModel;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getPairName() {
        return pairName;
    }

    public String getPairSn() {
        return pairSn;
    }
}
