/*
 * Carries a volume change for one device: a level string, a numeric volume level and the
 * isSendService flag. It extends EventBus, so each construction also runs the EventBus
 * constructor. The values are fixed once constructed.
 */
package com.velnoto.android.kjzl.logic.model;

import org.greenrobot.eventbus.EventBus;

public class IosColumnAudio extends EventBus {

    private String level;

    private int volumeLevel;

    private String deviceSn;

    private boolean isSendService;

    public IosColumnAudio(String level, int volumeLevel, String deviceSn, boolean isSendService) {
        super();
        this.level = level;
        this.volumeLevel = volumeLevel;
        this.deviceSn = deviceSn;
        this.isSendService = isSendService;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getLevel() {
        return level;
    }

    public int getVolumeLevel() {
        return volumeLevel;
    }

    public boolean isSendService() {
        return isSendService;
    }

}
