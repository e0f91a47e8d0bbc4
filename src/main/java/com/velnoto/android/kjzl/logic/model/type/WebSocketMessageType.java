package com.velnoto.android.kjzl.logic.model.type;

/**
 *
 * websocket的消息
 */
public class WebSocketMessageType {
    /**
     * websocket通讯消息的种类
     */
    public static class NotifyType {

        //通话 ops over here
        public static String call = "call";
        //绑定推送
        public static String push_pair = "pair";
        //设备状态推送
        public static String push_dect_status = "dectStatus";
        // 环境传感器推送 alert
        public static String push_alarm = "alarm";
        // 设备用户状态变更推送
        public static String push_user_status = "userStatus";
        // zigbee子设备状态变更推送
        public static String push_zigbee_status = "zigbeeStatus";
        //已经废弃
        @Deprecated
        public static String push_dect = "dect";
        //已经废弃
        @Deprecated
        public static String push_zigbee = "zigbee";
        //群组状态变更推送
        public static String push_group_status = "groupStatus";
        //调整音量
        public static String set_volume = "setVolume";
        //心跳
        public static String heartbeat = "heartbeat";
        //在线状态
        public static String online = "online";
        //网络变更
        public static String push_network = "network";
    }

    /**
     * 通话
     **/
    public static class Ops {
        // 来电
        public static String ringing = "ringing";
        // 接听
        public static String answer = "answer";
        // 挂断
        public static String hangup = "hangup";
    }
}
