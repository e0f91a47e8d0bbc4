/*
 * Holds six strings (app id, token, channel, license, device serial and request id) that the
 * constructor sets once and getters read back. With no setters, an instance never changes after it
 * is built.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class AgoraInfo extends EventBus {
    private String appId;
    private String token;
    private String channel;
    private String license;
    private String deviceSn;
    private String requestId;

    /**
     * Each argument is stored exactly as passed, with no null or empty check, so a getter returns
     * null whenever null was given here.
     */
    public AgoraInfo(String appId, String token, String channel, String license, String deviceSn, String requestId) {
        this.appId = appId;
        this.token = token;
        this.channel = channel;
        this.license = license;
        this.deviceSn = deviceSn;
        this.requestId = requestId;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getLicense() {
        return license;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getToken() {
        return token;
    }
}
