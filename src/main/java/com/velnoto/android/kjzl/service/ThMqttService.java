/*
 * Runs as a foreground Android service that keeps one MQTT v5 connection open for the logged-in
 * user. It subscribes to the user, family and device event topics and turns incoming broker
 * messages into EventBus events, an incoming-call overlay window and foreground-notification
 * updates. Other components drive it through EventBus: topic events subscribe or unsubscribe,
 * PublishMessageEvent sends on the current publishTopic, and DeviceCallEvent starts the ring,
 * answer, reject and timeout flow. The event handlers, the MQTT callback and the overlay buttons
 * all read and write the same call fields (deviceSn, deviceTopic, publishTopic, recordId,
 * windowManager, callView, timeoutHandler), so a hangup always uses whatever those fields hold at
 * that moment. onStartCommand must build the connection options before connectMqtt, and broadcast
 * receivers refresh the unread alarm count and trigger a delayed reconnect after network changes.
 */
package com.velnoto.android.kjzl.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.QuitApp;
import com.velnoto.android.kjzl.logic.model.enums.AppMultiLanguageEnum;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.NotityIdType;
import com.velnoto.android.kjzl.logic.model.enums.PassivityHangupEnum;
import com.velnoto.android.kjzl.logic.model.event.AgoraInfo;
import com.velnoto.android.kjzl.logic.model.event.CloseThMqttService;
import com.velnoto.android.kjzl.logic.model.event.DeviceCallEvent;
import com.velnoto.android.kjzl.logic.model.event.EndTheOldCallEvent;
import com.velnoto.android.kjzl.logic.model.event.NetworkConnectedStatus;
import com.velnoto.android.kjzl.logic.model.event.PassivityHangup;
import com.velnoto.android.kjzl.logic.model.event.PublishMessageEvent;
import com.velnoto.android.kjzl.logic.model.event.PushZigbeeData;
import com.velnoto.android.kjzl.logic.model.event.QuitFamilyEvent;
import com.velnoto.android.kjzl.logic.model.event.RefreshCallEvent;
import com.velnoto.android.kjzl.logic.model.event.RefreshHomeDeviceEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicDeviceAddEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicFamilyEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicSendEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicSubscribeEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicUserEvent;
import com.velnoto.android.kjzl.logic.network.Repository;
import com.velnoto.android.kjzl.logic.network.RetrofitClient;
import com.velnoto.android.kjzl.ui.activity.MessageActivity;
import com.velnoto.android.kjzl.ui.activity.MoreTongHuaActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import json.ApiResponse;
import json.JsonArray;
import json.JsonUtils;

import app.common.ChimeSoundPlayer;
import app.common.NetworkUtils;
import app.common.PrefsStore;
import app.common.RingerUtils;
import app.common.ThreadPoolManager;

import app.notification.UnansweredCallNotifier;

import network.ApiService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.eclipse.paho.mqttv5.client.IMqttToken;
import org.eclipse.paho.mqttv5.client.MqttActionListener;
import org.eclipse.paho.mqttv5.client.MqttAsyncClient;
import org.eclipse.paho.mqttv5.client.MqttCallback;
import org.eclipse.paho.mqttv5.client.MqttClientPersistence;
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions;
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;
import org.eclipse.paho.mqttv5.common.MqttException;
import org.eclipse.paho.mqttv5.common.MqttMessage;
import org.eclipse.paho.mqttv5.common.packet.MqttProperties;
import org.eclipse.paho.mqttv5.common.packet.UserProperty;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThMqttService extends Service {
    /**
     * In-memory store for in-flight QoS 1 and 2 state, so that state is lost when the process
     * ends; every client created by connectMqtt reuses this one instance.
     */
    public final MqttClientPersistence mqttPersistence = new MemoryPersistence();

    /**
     * Read once from the kjzl.mqttUri system property, with a built-in fallback;
     * initConnectOptions overwrites it with its host argument, and onStartCommand passes this same
     * field back in.
     */
    public String serverUri = System.getProperty("kjzl.mqttUri", "ssl://mqtt-broker.example:8884");

    /**
     * Destination for publishMessage; while it is empty or null nothing is sent. It is set by
     * TopicSendEvent, DeviceCallEvent and checkActiveCall.
     */
    public String publishTopic = "";
    /**
     * userTopic, deviceTopic and familyTopic hold the last topics built for subscription;
     * connectComplete re-subscribes them after an automatic reconnect, and an empty deviceTopic
     * means no device call topic is being tracked.
     */
    public String userTopic = "";
    public String deviceTopic = "";
    public String familyTopic = "";

    /**
     * The field initializer runs when the service object is constructed, so the id stays fixed for
     * this instance across every connectMqtt call; generateClientId also writes it to preferences
     * under mqtt_client_id, where the hangup payloads read it back.
     */
    public final String clientId = generateClientId();

    /**
     * Built by initConnectOptions and handed to connect in connectMqtt, so initConnectOptions has
     * to run first or connect receives null.
     */
    public MqttConnectionOptions connectOptions;

    /**
     * Replaced on every connectMqtt call and null until the first onStartCommand; subscribeTopic
     * and publishMessage use it without a null check, while unsubscribeTopic checks.
     */
    public MqttAsyncClient mqttClient;

    /**
     * Set by startForegroundNotification; until then updateForegroundNotification does nothing.
     */
    public Notification foregroundNotification = null;

    /**
     * The same id is passed to every startForeground call, so each update replaces the one ongoing
     * notification instead of adding another.
     */
    public final int notificationId = NotityIdType.MQTT_SERVICE.getCode();

    /**
     * A non-null windowManager marks the incoming-call overlay as showing: handleControlMessage
     * and checkActiveCall test it for that. callView is the inflated overlay that gets removed
     * from it.
     */
    public WindowManager windowManager = null;
    public View callView = null;

    /**
     * Three separate main-looper handlers, so that
     * receiverHandler.removeCallbacksAndMessages(null) in the network debounce clears only its own
     * pending reconnect and not posts queued on the other two.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler receiverHandler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily by wakeScreen and then reused; onDestroy releases the wake lock if it is
     * still held.
     */
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;

    /**
     * deviceSn stays null until the first DeviceCallEvent; the quitFamily branch calls
     * deviceSn.equals, and the per-record catch there absorbs the exception if no call has arrived
     * yet.
     */
    public String deviceSn;          // 当前通话设备 SN
    public String requestId = "";    // 请求ID
    public String responseId = "";   // 响应ID
    public String recordId = "";     // 通话记录ID

    /**
     * Holds the layout picked by device model; after build, the notification's contentView refers
     * to this layout and is the one edited later.
     */
    public RemoteViews remoteViews;
    /**
     * Set true by ACTION_SCREEN_OFF and false by ACTION_USER_PRESENT. While it is true (screen
     * went off and has not been unlocked since), a device call also gets a heads-up notification
     * and a screen wake.
     */
    public boolean screenOn = false;
    /**
     * Non-null only while the call notification with id 30 may be showing; the user-present
     * receiver cancels id 30 and clears this field.
     */
    public NotificationManager notificationManager = null;

    public BroadcastReceiver userPresentReceiver;
    public BroadcastReceiver networkReceiver;
    /**
     * Time of the last accepted network broadcast, used for the 2-second debounce; it starts at 0,
     * so the first broadcast always passes.
     */
    public long lastReceiverTime = 0L;

    /**
     * Non-null exactly while an unanswered-call timeout is pending. cancelTimeout dereferences it
     * and then nulls it, which is why every caller checks for null first.
     */
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    public MutableLiveData<ApiResponse> resultLiveData;
    public Repository repository;

    @Override
    public void onCreate() {
        // Runs once per service instance, before any onStartCommand, so EventBus events can be
        // handled as soon as the service exists; both receivers registered here are unregistered
        // in onDestroy.
        super.onCreate();
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        repository = new Repository();
        resultLiveData = new MutableLiveData<>();
        registerUserPresentReceiver();
        registerNetworkReceiver();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is only ever started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("MqttService: ", "onStartCommand");
        // onStartCommand can run several times for one instance; EventBus throws on a second
        // register of the same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 启动前台通知
        startForegroundNotification();
        // 初始化MQTT连接并建立连接
        String token = PrefsStore.getInstance().getStringOrEmpty("request_token");
        // The stored request token becomes the MQTT password and the MQTT-specific login name the
        // user name; the options are rebuilt on each start so the new client created by
        // connectMqtt uses the current token.
        initConnectOptions(serverUri, getLoginUserName(), token);
        connectMqtt();
        // Returns the default restart mode from Service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Cleanup order: release the wake lock, unregister both receivers, drop pending reconnect
        // and main-thread posts, cancel the timeout, remove the overlay, then ask the client to
        // disconnect, so none of these can fire after destruction.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
        Log.e("MqttService: ", "*** onDestroy ***");
        if (userPresentReceiver != null) {
            unregisterReceiver(userPresentReceiver);
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        receiverHandler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mainHandler.removeCallbacksAndMessages(null);
        if (timeoutHandler != null) {
            cancelTimeout();
        }
        if (windowManager != null && callView != null) {
            // The overlay is attached to the system window manager, not to an activity, so it
            // stays on screen unless it is removed explicitly here.
            windowManager.removeView(callView);
        }
        windowManager = null;
        callView = null;
        if (mqttClient != null) {
            try {
                // MqttAsyncClient.disconnect only starts an asynchronous disconnect and does not
                // close the client; a failure is only printed.
                mqttClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        stopSelf();
    }

    // 监听关闭服务事件
    @Subscribe
    public void onCloseService(CloseThMqttService event) {
        // Posting CloseThMqttService stops the service, which then runs the onDestroy cleanup
        // because the service is never bound.
        stopSelf();
    }

    // 主题订阅事件
    @Subscribe
    public void onEvent(TopicSubscribeEvent event) {
        try {
            // topicManage 0 subscribes and any other value unsubscribes; only topicType 1 does
            // anything. Subscribing stores the event's topic in deviceTopic, while unsubscribing
            // always uses the stored deviceTopic rather than anything carried by the event.
            if (event.getTopicManage() == 0) {
                if (event.getTopicType() == 1) {
                    deviceTopic = event.getTopicSub();
                    subscribeTopic(deviceTopic);
                }
            } else {
                if (event.getTopicType() == 1) {
                    unsubscribeTopic(deviceTopic);
                }
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    // 主题发布事件
    @Subscribe
    public void onEvent(TopicSendEvent event) {
        // Only changes the target; the next PublishMessageEvent is sent to this topic.
        publishTopic = event.getTopicSend();
    }

    // 发布消息事件
    @Subscribe
    public void onEvent(PublishMessageEvent event) {
        // Runs on the posting thread; the message is dropped without notice while publishTopic is
        // empty.
        publishMessage(event.getMsg());
    }

    // 设备呼叫事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceCallEvent event) {
        try {
            // 重新订阅家庭与用户主题
            EventBus.getDefault().post(new TopicFamilyEvent());
            EventBus.getDefault().post(new TopicUserEvent());

            deviceSn = event.getDeviceSn();
            // With deviceSn A1, device messages arrive on ksd-kj/tenant/1/device/A1/event, and
            // hangups from this app go out on ksd-kj/tenant/1/device/A1/call.
            deviceTopic = "ksd-kj/tenant/1/device/" + deviceSn + "/event";
            subscribeTopic(deviceTopic);

            publishTopic = "ksd-kj/tenant/1/device/" + deviceSn + "/call";

            // Only when the screen went off and has not been unlocked since; otherwise the overlay
            // alone announces the call.
            if (screenOn) {
                showCallNotification(event.getDeviceName());
                wakeScreen();
            }

            // The chime player is initialised on every call, but the sound is loaded only when the
            // ringer is not silent; answerCall and clearCallViewState stop it.
            ChimeSoundPlayer.getInstance().init(this);
            if (!RingerUtils.isSilentMode(MyAc.getInstance())) {
                ChimeSoundPlayer.getInstance().load();
            }

            // recordId must be set before the overlay appears, because the answer, open, reject
            // and timeout paths all read this field.
            recordId = event.getRecordId();
            // Replaces any earlier overlay and starts a fresh 60-second unanswered timeout tied to
            // this device's topic.
            showIncomingCallView(event.getDeviceName(), event.getDeviceModel(), deviceSn, deviceTopic);
            Log.e("MqttService: ", "收到极光呼叫...");
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    // 家庭相关事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopicFamilyEvent event) {
        try {
            // The family id is read from preferences on every event, so after a family switch the
            // new id is used and the field is overwritten with the new topic.
            familyTopic = "ksd-kj/tenant/1/family/" +
                    PrefsStore.getInstance().getTextOrEmpty("used_family_id") + "/event";
            subscribeTopic(familyTopic);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    // 用户相关事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopicUserEvent event) {
        try {
            // Uses the login_user_name preference, which is a different key from the one
            // getLoginUserName reads for the MQTT user name.
            userTopic = "ksd-kj/tenant/1/user/" +
                    PrefsStore.getInstance().getStringWithDefault("login_user_name", "") + "/event";
            subscribeTopic(userTopic);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    // 添加设备相关事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopicDeviceAddEvent event) {
        // topicType 1 subscribes and any other value unsubscribes. The topic is not stored in
        // deviceTopic, so connectComplete does not re-subscribe it; restoring it depends on the
        // broker session kept by clean start off and the 300-second expiry.
        int topicType = event.getTopicType();
        String topic = "ksd-kj/tenant/1/device/" + event.getDeviceSn() + "/event";
        try {
            if (topicType == 1) {
                subscribeTopic(topic);
            } else {
                unsubscribeTopic(topic);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    // === MQTT 链接回调监听===
    public static class ConnectListener implements MqttActionListener {
        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            Log.e("MqttService: ", "MqttListener -> onSuccess");
            EventBus.getDefault().post(new TopicFamilyEvent());
            EventBus.getDefault().post(new TopicUserEvent());
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            // Failure is only logged; the delayed reconnect scheduled by the network receiver is
            // the other path in this class that tries again.
            Log.e("MqttService: ", "MqttListener -> onFailure");
        }
    }

    // === MQTT 消息回调监听===
    public class MqttCallbackHandler implements MqttCallback {
        @Override
        public void disconnected(MqttDisconnectResponse mqttDisconnectResponse) {
            // Pairs with the NetworkConnectedStatus(true) posted from connectComplete after a
            // successful reconnect.
            Log.e("MqttService: ", "MqttCallback -> disconnected");
            // 断开处理
            EventBus.getDefault().post(new NetworkConnectedStatus(false));
        }

        @Override
        public void mqttErrorOccurred(MqttException e) {
            Log.e("MqttService: ", "MqttCallback -> mqttErrorOccurred");
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Log.e("MqttService: ", "MqttCallback -> messageArrived, topic: " + topic);
            // The payload is decoded as UTF-8 JSON and routed on its from field: iot-center,
            // device or saas. Any other sender is ignored, and the device and saas branches act
            // only when code is the string 0.
            String jsonContent = new String(message.getPayload(), StandardCharsets.UTF_8);
            ApiResponse response = JsonUtils.parseResponse(jsonContent);
            String from = response.getString("from");
            if (from.equals("iot-center")) {
                // Moved to the main thread because handleControlMessage can hang up the call and
                // so touch the overlay window.
                mainHandler.post(() -> handleControlMessage(response, message));
            } else if (from.equals("device")) {
                String code = response.getString("code");
                if ("0".equals(code)) {
                    String cmd = response.getString("cmd");
                    // The device hung up: the overlay is cleared on the main thread, then
                    // PassivityHangup carries the record id from data, or an empty string when
                    // data is missing.
                    if (cmd.equals("hangup")) {  // 挂断通话
                        mainHandler.post(() -> clearCallViewState());
                        ApiResponse responseData = response.getObject("data");
                        EventBus.getDefault().post(new PassivityHangup(PassivityHangupEnum.DEVICE_HUNG_UP.getCode(), 0,
                                responseData != null ? responseData.getString("recordId") : ""));
                    } else if (cmd.equals("refreshCalling")) {   // 抢接
                        // Another party took the call; listeners decide what to refresh.
                        EventBus.getDefault().post(new RefreshCallEvent());
                    } else if (cmd.equals("failed")) {  // 占线
                        // Busy signal: nothing is posted without data, and the id passed on is the
                        // sid field, not a recordId.
                        ApiResponse responseData = response.getObject("data");
                        if (responseData != null) {
                            String sId = responseData.getString("sid");
                            EventBus.getDefault().post(new PassivityHangup(PassivityHangupEnum.CALL_PEER_BUSY.getCode(), 0, sId));
                        }
                    } else if (cmd.equals("addedSubDev")) {  // 子设备添加成功
                        // A sub-device was added; its serial and model go out in PushZigbeeData
                        // with an empty first argument.
                        ApiResponse responseData = response.getObject("data");
                        if (responseData != null) {
                            String deviceSn = responseData.getString("deviceSn");
                            String deviceModel = responseData.getString("model");
                            EventBus.getDefault().post(new PushZigbeeData("", deviceSn, deviceModel));
                        }
                    }
                }
            } else if (from.equals("saas")) {
                String code = response.getString("code");
                if ("0".equals(code)) {
                    String cmd = response.getString("cmd");
                    // Refreshes the unread count in the foreground notification and asks the home
                    // screen to reload its devices.
                    if (cmd.equals("refreshDevice")) {   // 刷新设备
                        fetchUnreadCount();
                        EventBus.getDefault().post(new RefreshHomeDeviceEvent());
                    } else if (cmd.equals("quitFamily")) {  // 退出家庭
                        // Posts a REMOVED_FROM_FAMILY hangup for every record, and hangs up the
                        // active call only when the record's device matches deviceSn.
                        // QuitFamilyEvent is posted once after the loop, even when recordList is
                        // absent.
                        ApiResponse data = response.getObject("data");
                        JsonArray recordList = data.getArray("recordList");
                        if (recordList != null) {
                            for (int i = 0; i < recordList.size(); i++) {
                                try {
                                    ApiResponse record = recordList.getObject(i);
                                    String deviceSn1 = record.getString("deviceSn");
                                    String recordId1 = record.getString("recordId");
                                    EventBus.getDefault().post(new PassivityHangup(PassivityHangupEnum.REMOVED_FROM_FAMILY.getCode(), 0, recordId1));
                                    if (deviceSn.equals(deviceSn1)) {
                                        hangUpCall(deviceTopic);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        EventBus.getDefault().post(new QuitFamilyEvent());
                    }
                }
            }
        }

        @Override
        public void deliveryComplete(IMqttToken iMqttToken) {
            Log.e("MqttService: ", "MqttCallback -> deliveryComplete");
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Runs after the first connect and after every automatic reconnect; reconnect is false
            // only for the first.
            Log.e("MqttService: ", "MqttCallback -> connectComplete");
            // 检查是否存在未完成的通话 (once connected, so its hangup can be published)
            if (!reconnect) checkActiveCall();
            // 重连后重新处理
            if (reconnect && mqttClient.isConnected()) {
                EventBus.getDefault().post(new NetworkConnectedStatus(true));
                try {
                    // 1. 重新订阅用户主题
                    if (userTopic == null || userTopic.isEmpty()) {
                        String userId = PrefsStore.getInstance().getStringWithDefault("login_user_name", "");
                        userTopic = "ksd-kj/tenant/1/user/" + userId + "/event";
                    }
                    subscribeTopic(userTopic);
                    // 2. 重新订阅家庭主题
                    if (familyTopic == null || familyTopic.isEmpty()) {
                        familyTopic = "ksd-kj/tenant/1/family/" +
                                PrefsStore.getInstance().getTextOrEmpty("used_family_id") + "/event";
                    }
                    subscribeTopic(familyTopic);
                    // 3. 重新订阅设备主题（仅当存在设备通话时）
                    if (deviceTopic != null && !deviceTopic.isEmpty()) {
                        subscribeTopic(deviceTopic);
                    }
                    // 4. 重新检查未完成通话
                    checkActiveCall();
                } catch (MqttException e) {
                    e.printStackTrace();
                    Log.e("MqttService", "恢复订阅失败: " + e.getMessage());
                }
            }
        }

        @Override
        public void authPacketArrived(int i, MqttProperties mqttProperties) {
            Log.e("MqttService: ", "MqttCallback -> authPacketArrived");
        }

        // 账号在其他设备登录
        public final void quitForOtherLogin() {
            try {
                Thread.sleep(2000);
                EventBus.getDefault().post(new QuitApp(true, getString(R.string.logged_in_elsewhere)));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same 2-second wait as quitForOtherLogin, but with the disabled-account message.
         */
        public final void quitForDisabledAccount() {
            try {
                Thread.sleep(2000);
                EventBus.getDefault().post(new QuitApp(true, getString(R.string.account_disabled)));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs on the main thread. settings turns appid, token and channel from data into an
         * AgoraInfo event, with the top-level requestId as its last argument; the other getString
         * results are discarded.
         */
        public final void handleControlMessage(ApiResponse response, MqttMessage message) {
            try {
                String code = response.getString("code");
                if ("0".equals(code)) {
                    String cmd = response.getString("cmd");
                    ApiResponse responseData = response.getObject("data");
                    if (cmd.equals("settings")) {  // 声网呼叫
                        Log.e("MqttService: ", "sw_message");
                        String sn = response.getString("requestId");
                        response.getString("time");
                        if (responseData != null) {
                            String deviceSn = responseData.getString("deviceSn");
                            responseData.getString("deviceModel");
                            responseData.getString("choice");
                            String appid = responseData.getString("appid");
                            String channel = responseData.getString("channel");
                            String token = responseData.getString("token");
                            EventBus.getDefault().post(new AgoraInfo(appid, token, channel, "", deviceSn, sn));
                        }
                    } else if (cmd.equals("logOut")) {  // 强制下线
                        // logOut hangs up first when an overlay is showing. A remark containing
                        // login quits only if the token in the message differs from the stored
                        // request_token, so a notice for the current session is ignored; any other
                        // remark counts as a disabled account.
                        if (windowManager != null) {
                            hangUpCall(deviceTopic);
                        }
                        if (responseData.getString("remark").contains("login")) {
                            if (!responseData.getString("token").equalsIgnoreCase(PrefsStore.getInstance().getStringOrEmpty("request_token"))) {
                                EventBus.getDefault().post(new PassivityHangup(PassivityHangupEnum.HUNG_UP.getCode(), 2, recordId));
                                ThreadPoolManager.getInstance().execute(() -> quitForOtherLogin());
                            }
                        } else {
                            EventBus.getDefault().post(new PassivityHangup(PassivityHangupEnum.HUNG_UP.getCode(), 2, recordId));
                            ThreadPoolManager.getInstance().execute(() -> quitForDisabledAccount());
                        }
                    }
                }
            } catch (Exception e) {
                // Every exception is caught here, including a missing data object in the logOut
                // branch, so a malformed control message is only printed.
                e.printStackTrace();
            }
        }
    }

    // ======================================== 方法定义 ========================================
    // 连接MQTT
    public void connectMqtt() {
        // Closing the old client first matters because the new one reuses clientId, and an MQTT
        // broker drops an existing connection when another client connects with the same id.
        Log.e("MqttService: ", "connectMQTT");
        try {
            // A new client is created each time onStartCommand runs; the previous instance is
            // disconnected and closed first.
            if (mqttClient != null) {
                try {
                    mqttClient.disconnectForcibly();
                    mqttClient.close();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
            mqttClient = new MqttAsyncClient(serverUri, clientId, mqttPersistence);
            // The callback is set before connect so that connectComplete and early messages are
            // not missed.
            mqttClient.setCallback(new MqttCallbackHandler());
            // Returns at once; the outcome arrives later in ConnectListener and in
            // connectComplete.
            mqttClient.connect(connectOptions, null, new ConnectListener());
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    // 初始化Mqtt节点
    public void initConnectOptions(String host, String userName, String password) {
        // With clean start off and a 300-second session expiry, the broker keeps subscriptions and
        // queued QoS 1 and 2 messages for up to 300 seconds after a drop, so a quick reconnect
        // resumes the same session.
        Log.e("MqttService: ", "initConnectOptions");
        serverUri = host;
        connectOptions = new MqttConnectionOptions();
        connectOptions.setCleanStart(false); // 连接MQTT服务器获取之前的session
        connectOptions.setSessionExpiryInterval(300L); // 300秒
        connectOptions.setUserName(userName);
        // password must not be null, because getBytes on it would throw before any connection is
        // attempted.
        connectOptions.setPassword(password.getBytes(StandardCharsets.UTF_8));
        String mqttProjectName = PrefsStore.getInstance().getMqttKey("mqtt_project_name");
        List<UserProperty> userProperties = new ArrayList<>();
        // The project name from preferences travels as the authServer user property in the CONNECT
        // packet.
        userProperties.add(new UserProperty("authServer", mqttProjectName));
        connectOptions.setUserProperties(userProperties);
        // 设置连接超时时间
        connectOptions.setConnectionTimeout(30);
        // 设置心跳间隔
        connectOptions.setKeepAliveInterval(30);
        // 设置最大重连间隔
        connectOptions.setMaxReconnectDelay(1500);
        // 启用自动重连
        connectOptions.setAutomaticReconnect(true);
        // 遗嘱
        String content = "{\n" +
                "\"clientId\":\"" + clientId + "\",\n" +
                "\"userName\":\"" + getLoginUserName() + "\"\n" +
                "}";
        // The broker publishes this JSON, for example {"clientId":"p-42","userName":"u1"}, to the
        // offline topic when the connection ends without a normal disconnect. The 15-second will
        // delay lets a reconnect within that window cancel the will.
        connectOptions.setWill("ksd-kj/tenant/1/offline",
                new MqttMessage(content.getBytes()));
        MqttProperties mqttProperties = new MqttProperties();
        mqttProperties.setWillDelayInterval(15L);
        connectOptions.setWillMessageProperties(mqttProperties);
    }

    // 订阅主题
    public final void subscribeTopic(String topic) throws MqttException {
        // Uses QoS 2 and needs mqttClient to be non-null. Failures detected synchronously throw
        // MqttException to the caller; asynchronous failures are only logged.
        mqttClient.subscribe(topic, 2, null, new MqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                Log.e("MqttService: ", "subscribeTopic -> onSuccess " + topic);
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                Log.e("MqttService: ", "subscribeTopic -> onFailure");
            }
        });
    }

    // 取消订阅
    public final void unsubscribeTopic(String topic) throws MqttException {
        // Does nothing when no client exists yet; the result is only logged.
        Log.e("MqttService: ", "unSubscribe");
        if (mqttClient != null) {
            mqttClient.unsubscribe(topic, null, new MqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Log.e("MqttService: ", "unSubscribe -> onSuccess " + topic);
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    Log.e("MqttService: ", "unSubscribe -> onFailure " + topic);
                }
            });
        }
    }

    // 发布消息
    public final void publishMessage(String message) {
        try {
            // Uses QoS 1, so the receiver may get a message more than once. message must be
            // non-null, and publishing on an unconnected client throws MqttException, which is
            // caught and printed here.
            if (publishTopic != null && !publishTopic.equals("")) {
                MqttMessage mqttMessage = new MqttMessage();
                mqttMessage.setQos(1);
                mqttMessage.setPayload(message.getBytes(StandardCharsets.UTF_8));
                mqttClient.publish(publishTopic, mqttMessage, null, new MqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        Log.e("MqttService: ", "publishMessage -> onSuccess send=" + message);
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        Log.e("MqttService: ", "publishMessage -> onFailure");
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    // 挂断（自己点击了挂断 / 接听超时主动挂断）
    public final void sendHangUpMessage() {
        // clientId here is a local read of the id that generateClientId saved. Values are
        // concatenated without escaping; with deviceSn A1 and recordId R9 the data part is
        // {"deviceSn":"A1","recordId":"R9"}. The message goes to the current publishTopic, and
        // then the overlay state is cleared.
        String clientId = PrefsStore.getInstance().getStringWithDefault("mqtt_client_id", "");
        String userId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "");
        String payload = "{\"from\":\"app-client\",\"requestId\":\"" + requestId
                + "\",\"responseId\":\"" + responseId + "\",\"cmd\":\"hangup\",\"tenantId\":1,"
                + "\"clientId\":\"" + clientId + "\",\"userId\":\"" + userId
                + "\",\"data\":{\"deviceSn\":\"" + deviceSn + "\",\"recordId\":\"" + recordId + "\"}}";
        publishMessage(payload);
        clearCallViewState();
    }

    // 挂断
    public final void hangUpCall(String topic) {
        // The timeout is cancelled first so its runnable cannot send a second hangup; a failed
        // unsubscribe still lets the hangup go out.
        if (timeoutHandler != null) {
            cancelTimeout();
        }
        try {
            unsubscribeTopic(topic);
        } catch (MqttException e) {
            e.printStackTrace();
        }
        sendHangUpMessage();
    }

    // 检查未结束的通讯
    public final void checkActiveCall() {
        // Asks the server whether this clientId still has an open call. If one exists while no
        // overlay is showing and the call page flag is off, a hangup is published to that device's
        // call topic, and publishTopic is switched to it as a side effect.
        RetrofitClient.getInstance().create(ApiService.class).callExists(clientId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        ApiResponse reply = JsonUtils.parseResponse(response.body().string());
                        String code = reply.getString("code");
                        if ("0".equals(code)) {
                            ApiResponse data = reply.getObject("data");
                            if (data != null) {
                                String deviceSn = data.getString("deviceSn");
                                String recordId = data.getString("recordId");
                                // An empty or missing recordId means there is no open call, so
                                // nothing is sent.
                                if (recordId == null || recordId.isEmpty()) {
                                    return;
                                }
                                boolean moreTongHuaPageStatus = PrefsStore.getInstance().getBoolean2("tong_hua_page_status", false);
                                // The local deviceSn and recordId from the reply shadow the
                                // fields, while requestId and responseId still come from the
                                // fields.
                                if (windowManager == null && !moreTongHuaPageStatus) {
                                    // 发布挂断
                                    String clientId = PrefsStore.getInstance().getStringWithDefault("mqtt_client_id", "");
                                    String userId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "");
                                    String payload = "{\"from\":\"app-client\",\"requestId\":\"" + requestId
                                            + "\",\"responseId\":\"" + responseId + "\",\"cmd\":\"hangup\",\"tenantId\":1,"
                                            + "\"clientId\":\"" + clientId + "\",\"userId\":\"" + userId
                                            + "\",\"data\":{\"deviceSn\":\"" + deviceSn + "\",\"recordId\":\"" + recordId + "\"}}";
                                    publishTopic = "ksd-kj/tenant/1/device/" + deviceSn + "/call";
                                    publishMessage(payload);
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            // Network failures are ignored; the next connect or reconnect checks again.
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
            }
        });
    }

    // 获取统一的客户端ID
    public final String generateClientId() {
        // The id is the project name, a dash, and login_user_id; when no user id is stored it
        // falls back to a timestamp in the pattern yyyyMMddHHmm ssSSS, space included. For
        // example, project p and user id 42 give p-42.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm ssSSS", Locale.getDefault());
        String clientId = PrefsStore.getInstance().getMqttKey("mqtt_project_name") + "-" + PrefsStore.getInstance().
                getStringWithDefault("login_user_id", dateFormat.format(new Date()));
        PrefsStore.getInstance().setStringPref("mqtt_client_id", clientId);
        return clientId;
    }

    // 获取消息告警未读总数
    public final void fetchUnreadCount() {
        // Called on refreshDevice and on every minute tick; on code 0 the integer data becomes the
        // unread count shown in the foreground notification.
        RetrofitClient.getInstance().create(ApiService.class).getUnreadAlarmCount().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        ApiResponse json = JsonUtils.parseResponse(response.body().string());
                        String code = json.getString("code");
                        if ("0".equals(code)) {
                            int data = json.getInt("data");
                            updateForegroundNotification(data);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {

            }
        });
    }

    // 获取登录名
    public final String getLoginUserName() {
        // Reads the MQTT user name, which is stored under its own key apart from login_user_name.
        return PrefsStore.getInstance().getStringWithDefault("theUserNameReturnedUponLoginForMqtt", "");
    }

    // 显示呼叫通知
    public final void showCallNotification(String title) {
        // Only the English language code gets English text; every other code gets the Chinese
        // text. Below API 26 nothing is shown. Creating a channel that already exists has no
        // effect, and id 30 is also the id the user-present receiver cancels.
        int languageType = PrefsStore.getInstance().getInt2("app_multi_language", AppMultiLanguageEnum.DEFAULT.getCode());
        String content = languageType == AppMultiLanguageEnum.EN.getCode() ? "Invite you to join the call" : "邀请你加入通话";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("laidian01", "call_channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new Notification.Builder(MyAc.getInstance(), "laidian01")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .build();
            // 显示通知
            notificationManager.notify(30, notification);
        }
    }

    // 唤醒屏幕
    @SuppressLint("InvalidWakeLockTag")
    public void wakeScreen() {
        // The lock is created once with ACQUIRE_CAUSES_WAKEUP, so acquiring it turns the screen
        // on; it is released right away, and this happens only when the screen is off.
        try {
            if (powerManager == null) {
                powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            }
            if (wakeLock == null) {
                // 创建唤醒锁
                wakeLock = powerManager.newWakeLock(
                        PowerManager.SCREEN_DIM_WAKE_LOCK |  // 保持屏幕亮度
                                PowerManager.ACQUIRE_CAUSES_WAKEUP,    // 唤醒设备
                        "TAG"
                );
            }
            if (!powerManager.isScreenOn()) {
                wakeLock.acquire(10 * 60 * 1000L /*10分钟*/);
                wakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("service", "唤醒屏幕异常");
        }
    }

    // 处理无人接听超时
    public final void handleCallTimeout(String topic, String deviceName, String deviceMode) {
        // Runs from timeoutRunnable 60 seconds after the overlay appears. sendHangUpMessage clears
        // the overlay and nulls timeoutHandler through cancelTimeout, and then a missed-call
        // notification is shown.
        try {
            unsubscribeTopic(topic);
        } catch (MqttException e) {
            e.printStackTrace();
        }
        sendHangUpMessage();
        UnansweredCallNotifier.showUnansweredCall(this, deviceName, deviceMode);
    }

    // 进入app
    public final void openCallPage(String deviceSn, String deviceName, String deviceMode, View view) {
        // Tapping the overlay body opens the call page with page_status 0, while the answer button
        // uses 1. This path skips the network check and the chime stop that answerCall performs.
        if (timeoutHandler != null) {
            cancelTimeout();
        }
        Intent intent = new Intent(MyAc.getInstance(), MoreTongHuaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("page_status", 0);
        intent.putExtra("deviceSn", deviceSn);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("deviceModel", deviceMode);
        intent.putExtra("recordId", recordId);
        startActivity(intent);
        if (callView != null) {
            windowManager.removeView(callView);
            callView = null;
        }
        windowManager = null;
    }

    // 接听通话
    public final void answerCall(String deviceSn, String deviceName, String deviceModel, View view) {
        // While offline only a toast is shown, and the overlay and its timeout stay as they are.
        // Online, the ring state is torn down before the call page opens with page_status 1.
        if (NetworkUtils.getInstance().isNetworkConnected()) {
            if (timeoutHandler != null) {
                cancelTimeout();
            }
            ChimeSoundPlayer.getInstance().stop();
            if (callView != null) {
                windowManager.removeView(callView);
                callView = null;
            }
            windowManager = null;

            Intent intent = new Intent(MyAc.getInstance(), MoreTongHuaActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("page_status", 1);
            intent.putExtra("deviceSn", deviceSn);
            intent.putExtra("deviceName", deviceName);
            intent.putExtra("recordId", recordId);
            intent.putExtra("deviceModel", deviceModel);
            boolean moreTongHuaPageStatus = PrefsStore.getInstance().getBoolean2("more_tong_hua_page_status", false);
            // When a call page is already open, EndTheOldCallEvent is posted first and the new
            // page is started 1.5 seconds later from a pool thread.
            if (moreTongHuaPageStatus) {
                EventBus.getDefault().post(new EndTheOldCallEvent());
                ThreadPoolManager.getInstance().execute(() -> startActivityDelayed(intent));
            } else {
                startActivity(intent);
            }
        } else {
            Toast.makeText(MyAc.getInstance(),"Network disconnected.", Toast.LENGTH_SHORT).show();
        }
    }

    // 拒绝通话
    public final void rejectCall(String topic, View view) {
        // Rejecting is the same as hangUpCall on the overlay's device topic, so it cancels the
        // timeout, unsubscribes and publishes a hangup.
        hangUpCall(topic);
    }

    public final void startActivityNow(Intent intent) {
        startActivity(intent);
    }

    /**
     * Sleeps on the calling pool thread, never the main thread, then starts the activity through
     * uiHandler on the main thread; an interrupt drops the start.
     */
    public final void startActivityDelayed(Intent intent) {
        try {
            Thread.sleep(1500);
            uiHandler.post(() -> startActivityNow(intent));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 停止计时提醒
    public final void cancelTimeout() {
        // Requires a non-null timeoutHandler; setting it to null is what tells the other methods
        // that no timeout is pending.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        timeoutHandler = null;
    }

    // 安排超时处理
    public final void scheduleTimeout() {
        // 60 000 ms; timeoutHandler and timeoutRunnable must already be set, as
        // showIncomingCallView does just before calling this.
        timeoutHandler.postDelayed(timeoutRunnable, 60 * 1000);
    }

    // 注册接收器（1）：解锁与锁屏广播
    public final void registerUserPresentReceiver() {
        // Screen-off broadcasts are delivered only to receivers registered at runtime, which is
        // why this receiver is created here. Unlocking also cancels the call notification; the
        // priority affects only ordered broadcasts.
        userPresentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    screenOn = false;
                    if (notificationManager != null) {
                        notificationManager.cancel(30);
                        notificationManager = null;
                    }
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    screenOn = true;
                }
            }
        };
        // 注册接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.setPriority(888);
        registerReceiver(userPresentReceiver, filter);
    }

    // 通知栏显示（前台服务 通知栏展示）
    public final void startForegroundNotification() {
        // A minimum-importance channel backs the ongoing notification, and one specific device
        // model gets an alternative layout.
        Log.e("MqttService: ", "startForegroundService");
        String channelId = "th_mqtt_service";
        String channelName = "th_mqtt_notification";
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            if (Build.MODEL.equals("SM-C5560")) {
                remoteViews = new RemoteViews(getPackageName(), R.layout.foreground_notification_sm_c5560);
            } else {
                remoteViews = new RemoteViews(getPackageName(), R.layout.foreground_notification);
            }
            foregroundNotification = new NotificationCompat.Builder(this, channelId)
                    .setContentTitle("Run...")
                    .setContent(remoteViews)
                    .setSmallIcon(R.drawable.img_web_socket_connect)
                    .setAutoCancel(false)
                    .setWhen(System.currentTimeMillis())
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .build();

            // img-logo 触发点击事件
            Intent intent = new Intent(MyAc.getInstance(), MessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int mFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every rebuild;
            // FLAG_IMMUTABLE is required when targeting Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(MyAc.getInstance(), 0, intent, mFlags);
            foregroundNotification.contentView.setOnClickPendingIntent(R.id.img_logo, pendingIntent);
            // APP名、告警、时间
            int languageType = PrefsStore.getInstance().getInt2("app_multi_language", AppMultiLanguageEnum.DEFAULT.getCode());
            String appName = languageType == AppMultiLanguageEnum.EN.getCode() ? "HomeLink" : "居安通";
            String alertName = languageType == AppMultiLanguageEnum.EN.getCode() ? "Alarm" : "告警";
            foregroundNotification.contentView.setTextViewText(R.id.tv_app_name, appName);
            foregroundNotification.contentView.setTextViewText(R.id.tv_alert, alertName);
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            // Neither value is zero-padded, so 9:05 shows as 9:5.
            foregroundNotification.contentView.setTextViewText(R.id.tv_time, hour + ":" + minute);
            // 通知栏显示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(notificationId, foregroundNotification, 512);
            } else {
                startForeground(notificationId, foregroundNotification);
            }
        } catch (IllegalStateException e) {
            // startForeground throws IllegalStateException subclasses when a foreground start is
            // not allowed; the service then keeps running without its notification.
            e.printStackTrace();
            Log.e("service", "th_mqtt_notification_error");
        }
    }

    // 显示来电窗口
    public final void showIncomingCallView(String deviceName, String deviceModel, String deviceSn, String deviceTopic) {
        // Any previous overlay is removed and any pending timeout cancelled, so only one overlay
        // and one 60-second timeout exist at a time. new Handler() binds to the caller's looper,
        // which is the main thread for DeviceCallEvent.
        if (windowManager != null) {
            if (callView != null) {
                windowManager.removeView(callView);
            }
            windowManager = null;
            callView = null;
        }
        if (timeoutHandler != null) {
            cancelTimeout();
        }
        timeoutHandler = new Handler();
        timeoutRunnable = () -> handleCallTimeout(deviceTopic, deviceName, deviceModel);
        scheduleTimeout();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; addView throws unless the app
        // holds the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0新特性
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // 8.0以下可以使用2002
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.TOP; // 窗口对齐位置
        // Not focusable, so keys stay with the app underneath; not touch-modal, so touches outside
        // the 350-pixel-high banner pass through to it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = 350;

        callView = LayoutInflater.from(MyAc.getInstance()).inflate(R.layout.dialog_tonghua, null, false);
        FrameLayout container = callView.findViewById(R.id.layout_root);
        container.setOnClickListener(view -> openCallPage(deviceSn, deviceName, deviceModel, view));
        CircleImageView ivAvatar = callView.findViewById(R.id.img_head);
        // Only the SC01 model gets its own avatar; every other model shows the second image.
        if (deviceModel.equals(ChildDeviceType.SC01.getDeviceModel())) {
            ivAvatar.setImageResource(R.drawable.img_msg_zhuji);
        } else {
            ivAvatar.setImageResource(R.drawable.img_msg_leida);
        }
        TextView tvDevice = callView.findViewById(R.id.tv_user_name);
        tvDevice.setText(deviceName);
        ImageView ivAnswer = callView.findViewById(R.id.jieting_img);
        ivAnswer.setOnClickListener(view -> answerCall(deviceSn, deviceName, deviceModel, view));
        ImageView ivHangUp = callView.findViewById(R.id.answer_hang_up_img);
        ivHangUp.setOnClickListener(view -> rejectCall(deviceTopic, view));

        windowManager.addView(callView, params);
    }

    // 清空窗口UI状态
    public final void clearCallViewState() {
        // Safe to call repeatedly: each step checks its own state. deviceTopic is unsubscribed
        // only while an overlay is showing, and the field keeps its value afterwards.
        try {
            if (timeoutHandler != null) {
                cancelTimeout();
            }
            ChimeSoundPlayer.getInstance().stop();
            if (windowManager != null) {
                if (callView != null) {
                    if (!Objects.equals(deviceTopic, "")) {
                        unsubscribeTopic(deviceTopic);
                    }
                    windowManager.removeView(callView);
                }
                windowManager = null;
                callView = null;
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    // 创建网络监听器
    public final void registerNetworkReceiver() {
        // Minute ticks refresh the unread count. Any other action is debounced: one at t=0 is
        // accepted, one at t=1.5s is dropped, and one at t=3s replaces the pending check, so the
        // reconnect check then runs at t=13s.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null || action.isEmpty()) {
                    return;
                }
                if (action.equals(Intent.ACTION_TIME_TICK)) {  // 时间刷新
                    fetchUnreadCount();
                } else {
                    long currentTime = System.currentTimeMillis();
                    // 2秒内重复触发无效
                    if (currentTime - lastReceiverTime < 2000) {
                        return;
                    }
                    lastReceiverTime = currentTime;
                    // 清除之前的回调
                    receiverHandler.removeCallbacksAndMessages(null);
                    // 延迟10秒后执行重连
                    receiverHandler.postDelayed(() -> {
                        try {
                            if (mqttClient == null) {
                                Log.e("MqttService: ", "mqtt client=null");
                                return;
                            }
                            // A reconnect is requested only when the client exists and is not
                            // connected; errors are only logged.
                            if (mqttClient.isConnected()) {
                                Log.e("MqttService: ", "mqtt reconnect success end");
                            } else {
                                Log.e("MqttService: ", "mqtt 重连");
                                mqttClient.reconnect();
                            }
                        } catch (MqttException e) {
                            Log.e("MqttService: ", "mqtt 重连异常");
                        }
                    }, 10 * 1000);
                }
            }
        };
        // 注册接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Minute ticks are delivered only to runtime-registered receivers, so this receiver also
        // drives the periodic unread-count refresh.
        filter.setPriority(999);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Rewrites the labels, count and time on the existing contentView, then calls startForeground
     * again with the same id to republish the changed notification; it does nothing before
     * startForegroundNotification has built it.
     */
    public final void updateForegroundNotification(int unreadCount) {
        if (foregroundNotification != null) {
            int languageType = PrefsStore.getInstance().getInt2("app_multi_language", AppMultiLanguageEnum.DEFAULT.getCode());
            String appName = languageType == AppMultiLanguageEnum.EN.getCode() ? "HomeLink" : "居安通";
            String alertName = languageType == AppMultiLanguageEnum.EN.getCode() ? "Alarm" : "告警";
            foregroundNotification.contentView.setTextViewText(R.id.tv_app_name, appName);
            foregroundNotification.contentView.setTextViewText(R.id.tv_alert, alertName);

            foregroundNotification.contentView.setTextViewText(R.id.tv_unread_count, String.valueOf(unreadCount));
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            foregroundNotification.contentView.setTextViewText(R.id.tv_time, hour + ":" + minute);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(notificationId, foregroundNotification, 512);
            } else {
                startForeground(notificationId, foregroundNotification);
            }
        }
    }
}
