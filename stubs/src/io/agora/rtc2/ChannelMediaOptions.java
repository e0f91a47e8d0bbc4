// Stand-in for Agora RTC SDK 4.x (io.agora.rtc2), written for this project.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
}
