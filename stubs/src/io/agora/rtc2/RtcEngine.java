// Stand-in for Agora RTC SDK 4.x (io.agora.rtc2), written for this project.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

/** No audio: joining and leaving only call the event handler (on the main thread). */
public class RtcEngine {
    private static RtcEngine engine;
    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String channel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (engine == null) engine = new RtcEngine(config.mEventHandler);
        return engine;
    }

    public static synchronized void destroy() {
        engine = null;
    }

    /**
     * Joining here ignores token and options and always succeeds.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        channel = channelId;
        // Uid 0 gets a uid made from the clock, as Agora assigns one.
        int ownUid = uid != 0 ? uid : 10000 + (int) (System.nanoTime() % 90000);
        main.post(() -> handler.onJoinChannelSuccess(channelId, ownUid, 0));
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        main.post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    /** Test hook: the channel the engine is in, or null. */
    public static synchronized String joinedChannel() {
        return engine == null ? null : engine.channel;
    }

    /** Test hook: a peer (e.g. the device) joins (true) or leaves (false) the joined channel. */
    public static synchronized void peer(int uid, boolean joined) {
        if (engine == null || engine.channel == null) return;
        IRtcEngineEventHandler h = engine.handler;
        engine.main.post(() -> {
            if (joined) h.onUserJoined(uid, 0);
            else h.onUserOffline(uid, 0);
        });
    }
}
