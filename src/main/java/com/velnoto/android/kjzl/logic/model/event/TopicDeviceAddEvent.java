/*
 * Pairs a device serial string with an int topic type, both fixed in the constructor and read back
 * through getters.
 */
package com.velnoto.android.kjzl.logic.model.event;

/*
 * 新添加识别器TOPIC
 */
public class TopicDeviceAddEvent {

    private String deviceSn;
    private int topicType;

    public TopicDeviceAddEvent(String deviceSn,int topicType) {
        this.deviceSn = deviceSn;
        this.topicType = topicType;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getTopicType() {
        return topicType;
    }
}
