/*
 * Runs one voice call with a device, named by the serial number in the launch intent, either as an
 * incoming call (from_start one: ring layout with an answer button) or an outgoing call
 * (from_start two: call layout with a 60-second timeout). Call signalling leaves as hand-built
 * JSON strings posted on EventBus as PublishMessageEvent, and replies come back as EventBus
 * events. AgoraInfo switches to the connected state and joins an Agora RTC channel,
 * PassivityHangup ends the call, and NetworkConnectedStatus starts or cancels a 15-second failure
 * timer. Once the first permission set (request code 200) is granted, a TongHuaService starts and
 * a ringing message is sent; joining the channel needs a second set (request code 22). onDestroy
 * undoes the page flag, service, sounds, timers, engine and microphone mute.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityTongHuaBinding;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.PassivityHangupEnum;
import com.velnoto.android.kjzl.logic.model.event.AgoraInfo;
import com.velnoto.android.kjzl.logic.model.event.NetworkConnectedStatus;
import com.velnoto.android.kjzl.logic.model.event.PassivityHangup;
import com.velnoto.android.kjzl.logic.model.event.PublishMessageEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicFamilyEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicSendEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicSubscribeEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicUserEvent;
import com.velnoto.android.kjzl.logic.model.type.FromStart;
import com.velnoto.android.kjzl.service.TongHuaService;
import com.velnoto.android.kjzl.ui.viewmodel.TongHuaViewModel;

import json.ApiResponse;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.CallSoundPlayer;
import app.common.ChimeSoundPlayer;
import app.common.NetworkUtils;
import app.common.PrefsStore;
import app.common.RingerUtils;

public class TongHuaActivity extends BaseActivity {

    /**
     * Starts as the intent's FromStart value and becomes FromStart.three once AgoraInfo arrives,
     * which turns off the sound branches in onDestroy and in a repeated AgoraInfo.
     */
    public int fromStartState;
    public ActivityTongHuaBinding binding;
    public TongHuaViewModel viewModel;

    /**
     * Only onUserJoined is overridden, and it just calls the default; no other engine callback is
     * handled here.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
        }
    };
    /**
     * Non-null means a network-loss timeout is pending; it guards against stacking a second timer
     * on repeated disconnect events.
     */
    public Handler networkHandler = null;
    public Intent serviceIntent;
    public AudioManager audioManager;
    public boolean micEnabled = true;
    public boolean speakerEnabled = false;
    /**
     * Generated once per screen in onCreate; it is also sent as data.recordId in ringing and
     * hangup messages and matched against a PassivityHangup sid.
     */
    public String requestId = "";
    public String responseId = "";
    public String deviceSn;
    public String deviceModel = "";
    public int hours = 0, minutes = 0, seconds = 0;
    /**
     * Set true by the timer thread and false by onDestroy; it also keeps a second timer thread
     * from starting.
     */
    public boolean timerRunning = false;
    /**
     * True only from AgoraInfo until a hangup; onDestroy sends a hangup only while it is true, and
     * updateTimerText shows time only while it is true.
     */
    public boolean callActive = false;
    public String recordId = "";
    public Runnable networkTimeoutRunnable;
    public String eventId = "";
    public String deviceName = "";
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;
    public RtcEngine rtcEngine;
    public String appId;
    public String channel;
    public String token;
    /**
     * Permissions needed before ringing; joining the channel checks the separate set from
     * getRequiredPermissions.
     */
    public String[] requiredPermissions = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTongHuaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // From Android 13, READ_MEDIA_AUDIO is requested together with RECORD_AUDIO before
        // ringing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        } else {
            requiredPermissions = new String[]{
                    Manifest.permission.RECORD_AUDIO
            };
        }

        // 标记通话界面打开
        PrefsStore.getInstance().setBooleanFlag("tong_hua_page_status", true);

        viewModel = new ViewModelProvider(this).get(TongHuaViewModel.class);
        // Example: "123e4567-e89b-12d3-a456-426614174000" becomes
        // "123e4567e89b12d3a456426614174000".
        requestId = UUID.randomUUID().toString().replaceAll("-", "");

        Window window = getWindow();
        // Lets the window draw the system bar backgrounds so the navigation bar color set next
        // takes effect.
        window.setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(getResources().getColor(R.color.color_121212, null));
        deviceSn = getIntent().getStringExtra("deviceSn");
        deviceModel = getIntent().getStringExtra("deviceModel");
        // SC01 devices get one avatar image; every other model gets the other.
        if (deviceModel.equals(ChildDeviceType.SC01.getDeviceModel())) {
            binding.headCiv.setImageResource(R.drawable.img_msg_zhuji);
        } else {
            binding.headCiv.setImageResource(R.drawable.img_msg_leida);
        }
        deviceName = getIntent().getStringExtra("deviceName");
        binding.nameTv.setText(deviceName);

        // Posts the device's event topic for subscription and its call topic as a TopicSendEvent;
        // hangup posts the same event topic again with different arguments.
        EventBus.getDefault().post(new TopicSubscribeEvent("ksd-kj/tenant/1/device/" + deviceSn + "/event", 0, 1));
        EventBus.getDefault().post(new TopicSendEvent("ksd-kj/tenant/1/device/" + deviceSn + "/call"));

        // Registration lets the @Subscribe handlers below receive AgoraInfo, PassivityHangup and
        // NetworkConnectedStatus; onDestroy unregisters.
        EventBus.getDefault().register(this);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        Log.e("msg","通话页面创建");

        eventId = getIntent().getStringExtra("eventId");
        // A missing extra gives FromStart.minus, which takes the last branch: no layout change, no
        // timeout and no sound.
        fromStartState = getIntent().getIntExtra("from_start", FromStart.minus);

        if (fromStartState == FromStart.one) {
            Log.e("msg","通话页面创建1");
            binding.beihujiaoLayout.setVisibility(View.VISIBLE);
            binding.callLayout.setVisibility(View.GONE);
            binding.tvTimer.setText("");
            // Incoming call: ring layout shown, timer text cleared, chime player prepared.
            ChimeSoundPlayer.getInstance().init(this);
        } else if (fromStartState == FromStart.two) {
            Log.e("msg","通话页面创建2");
            binding.beihujiaoLayout.setVisibility(View.GONE);
            binding.callLayout.setVisibility(View.VISIBLE);
            if (deviceSn == null || deviceSn.isEmpty()) {
                Toast.makeText(this, "deviceSn="+deviceSn, Toast.LENGTH_SHORT).show();
                finish();
            }
            // Outgoing call: unless AgoraInfo cancels it first, the timeout sends a hangup and
            // closes the screen after 60 seconds.
            timeoutHandler = new Handler();
            timeoutRunnable = this::postCallTimeout;
            scheduleTimeout();
            CallSoundPlayer.getInstance().init(this);
        } else {
            Log.e("msg","通话页面创建3");
        }

        setupListeners();

        // The chime loads only when the ringer is not in silent mode; the outgoing call sound
        // always loads.
        if (fromStartState == FromStart.one) {
            if (!RingerUtils.isSilentMode(MyAc.getInstance())) {
                ChimeSoundPlayer.getInstance().load();
            }
        } else if (fromStartState == FromStart.two) {
            CallSoundPlayer.getInstance().load();
        }

        // Runs last because, with permissions already granted, it starts the service and sends the
        // ringing message at once.
        requestPermissionsAndStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 标记通话界面关闭
        PrefsStore.getInstance().setBooleanFlag("tong_hua_page_status", false);

        // The service intent exists only if permissions were granted and the service was started.
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }

        if (timeoutHandler != null) {
            cancelTimeout();
        }

        if (fromStartState == FromStart.one) {
            ChimeSoundPlayer.getInstance().stop();
        } else if (fromStartState == FromStart.two) {
            CallSoundPlayer.getInstance().stop();
        }

        // Buttons and remote hangups clear callActive before finishing, so this sends a hangup
        // only for a connected call ended another way, such as a network failure.
        if (callActive) {
            sendHangupMessage();
        }

        // The timer thread sees this at its next tick and exits.
        timerRunning = false;
        EventBus.getDefault().unregister(this);
        releaseRtcEngine();

        // Microphone mute on AudioManager is system-wide, so it is cleared here rather than left
        // as the call set it.
        audioManager.setMicrophoneMute(false);
    }

    private void setupListeners() {
        binding.callHangUpImg.setOnClickListener(this::onDeclineClick);
        binding.answerHangUpImg.setOnClickListener(this::onHangupClick);
        binding.jietingImg.setOnClickListener(this::onCallClick);
        binding.microphoneLayout.setOnClickListener(this::toggleMicrophone);
        binding.speakerLayout.setOnClickListener(this::toggleSpeaker);

        // Results with data 1 or 2 update the status text; see onCallStatus.
        viewModel.getTongHuaResult().observe(this, this::onCallStatus);
    }

    /**
     * 通话拒绝
     */
    private void onDeclineClick(View view) {
        // Cleared first so onDestroy does not send a second hangup.
        callActive = false;
        sendHangupMessage();
        finish();
        Toast.makeText(this, R.string.yiguaduan, Toast.LENGTH_SHORT).show();
    }

    public final void finishActivity() {
        // Wrapped in runOnUiThread so delayed handlers and other threads can call it.
        runOnUiThread(this::finish);
    }

    /**
     * 通话挂断
     */
    private void onHangupClick(View view) {
        callActive = false;
        sendHangupMessage();
        finish();
        Toast.makeText(this, R.string.yigvjie, Toast.LENGTH_SHORT).show();
    }

    /**
     * 接听
     */
    private void onCallClick(View view) {
        // Answering needs a connection and an eventId from the intent; with no eventId nothing
        // happens. The layout switch waits for AgoraInfo.
        if (NetworkUtils.getInstance().isNetworkConnected()) {
            if (eventId != null && !eventId.isEmpty()) {
                sendAnswerMessage();
                return;
            }
        } else {
            Toast.makeText(MyAc.getInstance(), "Network disconnected.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void onCallStatus(ApiResponse jsonObject) {
        // Non-success codes are ignored. data 1 shows offline and keeps the screen open; data 2
        // shows busy and closes after 3000 ms.
        if (!isSuccessCode(jsonObject.getString("code"))) return;
        int code = jsonObject.getIntValue("data");
        if (code == 1) {
            binding.tvTimer.setText("设备离线");
        } else if (code == 2) {
            binding.tvTimer.setText("对方在忙...");
            new Handler().postDelayed(this::finishActivity, 3000);
        }
    }

    /**
     * 麦克风
     */
    private void toggleMicrophone(View view) {
        // Mutes through AudioManager rather than the RTC engine, so it works before the engine
        // exists; onDestroy unmutes.
        if (micEnabled) {
            binding.imgMicrophone.setImageResource(R.mipmap.icon_microphone_off);
            binding.microphoneTv.setText(R.string.microphone_off);
            micEnabled = false;
            audioManager.setMicrophoneMute(true);
        } else {
            binding.imgMicrophone.setImageResource(R.mipmap.icon_microphone_on);
            binding.microphoneTv.setText(R.string.microphone_on);
            micEnabled = true;
            audioManager.setMicrophoneMute(false);
        }
    }

    /**
     * 扬声器
     */
    private void toggleSpeaker(View view) {
        // Before the engine exists only the icon and text change; initAgoraEngine sets the
        // earpiece when it joins.
        if (speakerEnabled) {
            binding.imgSpeaker.setImageResource(R.mipmap.icon_speaker_off);
            binding.speakerTv.setText(R.string.speaker_off);
            speakerEnabled = false;
            if (rtcEngine != null) {
                rtcEngine.setEnableSpeakerphone(false);
            }
        } else {
            binding.imgSpeaker.setImageResource(R.mipmap.icon_speaker_on);
            binding.speakerTv.setText(R.string.speaker_on);
            speakerEnabled = true;
            if (rtcEngine != null) {
                rtcEngine.setEnableSpeakerphone(true);
            }
        }
    }

    /**
     * Reached from the 60-second timeout of an outgoing call that was never answered.
     */
    private void onCallTimeout() {
        sendHangupMessage();
        Toast.makeText(this, R.string.call_timeout, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The timeout Runnable; it routes onCallTimeout to the UI thread.
     */
    private void postCallTimeout() {
        runOnUiThread(this::onCallTimeout);
    }

    /**
     * Sends no hangup itself; onDestroy sends one if the call was connected.
     */
    private void onNetworkFailure() {
        Toast.makeText(this, R.string.toast_network_failure, Toast.LENGTH_LONG).show();
        Log.e("MqttService: ", "网络异常1");
        finish();
    }

    private void postFinishCall() {
        runOnUiThread(this::onRemoteHangup);
    }

    private void requestPermissionsAndStart() {
        List<String> missingPermissions = new ArrayList<>();
        // Only missing permissions are requested; the answer comes back with code 200 in
        // onRequestPermissionsResult.
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }

        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[0]), 200);
        } else {
            // Everything already granted: start the service and ring now, the same as the granted
            // branch in onRequestPermissionsResult.
            serviceIntent = new Intent(this, TongHuaService.class);
            startService(serviceIntent);
            sendRingingMessage();
        }
    }

    public final void onRemoteHangup() {
        // Reached 3000 ms after a PassivityHangup whose sid matched requestId.
        sendHangupMessage();
        finish();
    }

    /**
     * Checks the channel-join set from getRequiredPermissions, not requiredPermissions; one
     * missing grant gives false.
     */
    public final boolean hasPermissions() {
        String[] perms = getRequiredPermissions();
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(this, p)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final String[] getRequiredPermissions() {
        // From Android 12, phone state and Bluetooth connect are needed too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
            };
        }
    }

    private void scheduleTimeout() {
        // 60000 ms is 60 seconds.
        timeoutHandler.postDelayed(timeoutRunnable, 60000);
    }

    private void cancelTimeout() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
        // Nulling the handler makes later checks in onDestroy and onEvent skip a second cancel.
        timeoutHandler = null;
    }

    public void startTimer() {
        // A plain thread sleeps between ticks; each tick posts its text back to the UI thread.
        new Thread(this::runTimer).start();
    }

    /**
     * 发送响铃消息
     */
    public final void sendRingingMessage() {
        // 触发主题订阅
        EventBus.getDefault().post(new TopicFamilyEvent());
        EventBus.getDefault().post(new TopicUserEvent());

        // Missing preferences give empty strings, which still sit inside the quoted JSON fields.
        String clientId = PrefsStore.getInstance().getStringOrDefault("mqtt_client_id", "");
        String userId = PrefsStore.getInstance().getStringOrDefault("login_user_id", "");

        // Ringing, answer and hangup share this shape and differ only in cmd and data.recordId;
        // here recordId carries this screen's requestId.
        String message = "{"
                + "\"from\":\"app-client\","
                + "\"requestId\":\"" + requestId + "\","
                + "\"responseId\":\"" + responseId + "\","
                + "\"cmd\":\"ringing\","
                + "\"tenantId\":1,"
                + "\"clientId\":\"" + clientId + "\","
                + "\"userId\":\"" + userId + "\","
                + "\"data\":{"
                + "\"deviceSn\":\"" + deviceSn + "\","
                + "\"recordId\":\"" + requestId + "\""
                + "}"
                + "}";

        EventBus.getDefault().post(new PublishMessageEvent(message));
    }

    /**
     * 发送应答消息
     */
    private void sendAnswerMessage() {
        String clientId = PrefsStore.getInstance().getStringOrDefault("mqtt_client_id", "");
        String userId = PrefsStore.getInstance().getStringOrDefault("login_user_id", "");

        // Unlike ringing and hangup, data.recordId here comes from the recordId field, not
        // requestId.
        String message = "{"
                + "\"from\":\"app-client\","
                + "\"requestId\":\"" + requestId + "\","
                + "\"responseId\":\"" + responseId + "\","
                + "\"cmd\":\"answer\","
                + "\"tenantId\":1,"
                + "\"clientId\":\"" + clientId + "\","
                + "\"userId\":\"" + userId + "\","
                + "\"data\":{"
                + "\"deviceSn\":\"" + deviceSn + "\","
                + "\"recordId\":\"" + recordId + "\""
                + "}"
                + "}";

        EventBus.getDefault().post(new PublishMessageEvent(message));
    }

    /**
     * 发送挂断消息
     */
    private void sendHangupMessage() {
        String clientId = PrefsStore.getInstance().getStringOrDefault("mqtt_client_id", "");
        String userId = PrefsStore.getInstance().getStringOrDefault("login_user_id", "");

        // Posts the device event topic again with arguments 1 and 1, where onCreate used 0 and 1,
        // before the hangup is published.
        EventBus.getDefault().post(new TopicSubscribeEvent("ksd-kj/tenant/1/device/" + deviceSn + "/event", 1, 1));

        String message = "{"
                + "\"from\":\"app-client\","
                + "\"requestId\":\"" + requestId + "\","
                + "\"responseId\":\"" + responseId + "\","
                + "\"cmd\":\"hangup\","
                + "\"tenantId\":1,"
                + "\"clientId\":\"" + clientId + "\","
                + "\"userId\":\"" + userId + "\","
                + "\"data\":{"
                + "\"deviceSn\":\"" + deviceSn + "\","
                + "\"recordId\":\"" + requestId + "\""
                + "}"
                + "}";
        Log.e("MqttService","触发挂断: "+message);

        EventBus.getDefault().post(new PublishMessageEvent(message));
    }

    /**
     * appId, channel and token must already be set by the AgoraInfo event.
     */
    private void initAgoraEngine() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = appId;
            config.mEventHandler = rtcEventHandler;
            // If creation throws, rtcEngine stays null and the channel is not joined.
            rtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rtcEngine == null) {
            return;
        }

        ChannelMediaOptions options = new ChannelMediaOptions();
        // Live-broadcasting profile with the broadcaster role so this side publishes its audio.
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;

        // A uid of 0 lets the SDK assign one; speakerphone is then forced off whatever
        // toggleSpeaker showed before.
        rtcEngine.joinChannel(token, channel, 0, options);
        rtcEngine.setEnableSpeakerphone(false); // 默认听筒模式
    }

    private void releaseRtcEngine() {
        // The null check and the reset below make repeated calls harmless and stop toggleSpeaker
        // from using a destroyed engine.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // Destroy runs at once, after leaveChannel has returned, so a new engine is not hit.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }


    public final void updateTimerText(final String time) {
        // Ticks that arrive before connecting or after a hangup are dropped.
        if (callActive) {
            binding.tvTimer.setText(time);
        }
    }

    /**
     * Example: at 00:00:59 the next tick makes seconds 60, which wraps to 0 and gives "00:01:00";
     * at 00:59:59 both wrap and give "01:00:00".
     */
    public final void runTimer() {
        timerRunning = true;
        try {
            // The loop exits within one second of timerRunning turning false.
            while (timerRunning) {
                Thread.sleep(1000);
                seconds++;
                if (seconds == 60) {
                    seconds = 0;
                    minutes++;
                }
                if (minutes == 60) {
                    minutes = 0;
                    hours++;
                }
                String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                runOnUiThread(() -> updateTimerText(time));
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void onNetworkTimeout() {
        runOnUiThread(this::onNetworkFailure);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the back key from closing the call; the
        // hang-up buttons must be used.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 22 comes from onEvent(AgoraInfo): the engine joins once that grant arrives.
        if (requestCode == 22 && hasPermissions()) {
            initAgoraEngine();
            if (!timerRunning) {
                startTimer();
            }
        }
        // Only if every result is granted; any denial leaves the screen open with no service and
        // no ringing.
        if (requestCode == 200 && grantResults.length > 0) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            if (allGranted) {
                serviceIntent = new Intent(this, TongHuaService.class);
                startService(serviceIntent);
                sendRingingMessage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AgoraInfo agoraInfo) {
        // Incoming call: stop the chime and switch to the call layout; an outgoing call already
        // shows it.
        if (fromStartState == FromStart.one) {
            ChimeSoundPlayer.getInstance().stop();
            binding.beihujiaoLayout.setVisibility(View.GONE);
            binding.callLayout.setVisibility(View.VISIBLE);
        } else if (fromStartState == FromStart.two) {
            CallSoundPlayer.getInstance().stop();
        }

        // 已达成通话
        fromStartState = FromStart.three;
        // Clears the ringing or status text before the timer starts writing elapsed time.
        binding.tvTimer.setText("");

        callActive = true;
        if (timeoutHandler != null) {
            cancelTimeout();
        }

        // Any earlier engine is released before the new credentials are stored, so a repeated
        // AgoraInfo rejoins with fresh values.
        releaseRtcEngine();

        appId = agoraInfo.getAppId();
        channel = agoraInfo.getChannel();
        token = agoraInfo.getToken();

        if (hasPermissions()) {
            initAgoraEngine();
            if (!timerRunning) {
                startTimer();
            }
        } else {
            // Continues in onRequestPermissionsResult with request code 22.
            ActivityCompat.requestPermissions(this, getRequiredPermissions(), 22);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassivityHangup passivityHangup) {
        // Cleared first so onDestroy does not send another hangup.
        callActive = false;
        String msg = "";

        // 触发挂断消息
        if (passivityHangup.getHangupType() == 2) {
            sendHangupMessage();
            finish();
            return;
        }

        try {
            // Maps the message code to display text; if this throws, msg stays empty and the
            // finally block still runs.
            msg = PassivityHangupEnum.getDescByCode(this, passivityHangup.getMessage());
            binding.tvTimer.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A sid matching requestId shows the text for 3000 ms, then sends a hangup and
            // finishes. An empty sid toasts and closes now without a hangup. Any other sid only
            // shows the text.
            if (passivityHangup.getSid().equals(requestId)) {
                Handler handler = new Handler();
                handler.postDelayed(this::postFinishCall, 3000);
            } else if (passivityHangup.getSid().equals("")) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkConnectedStatus connectedStatus) {
        // The first loss swaps the timer for a failure message and starts the timeout; further
        // loss events are skipped while it is pending.
        if (!connectedStatus.isNetworkConnected()) {
            if (networkHandler == null) {
                binding.tvTimer.setVisibility(View.GONE);
                binding.tvThMsg.setVisibility(View.VISIBLE);
                binding.tvThMsg.setText(R.string.toast_network_failure);
                networkTimeoutRunnable = this::onNetworkTimeout;
                networkHandler = new Handler();
                // 15000 ms is 15 seconds before onNetworkTimeout closes the screen.
                networkHandler.postDelayed(networkTimeoutRunnable, 15000);
            }
        } else {
            // On reconnect the timer text returns and any pending timeout is cancelled and
            // cleared.
            binding.tvTimer.setVisibility(View.VISIBLE);
            binding.tvThMsg.setVisibility(View.GONE);
            if (networkHandler != null) {
                networkHandler.removeCallbacks(networkTimeoutRunnable);
                networkHandler = null;
                if (networkTimeoutRunnable != null) {
                    networkTimeoutRunnable = null;
                }
            }
        }
    }
}
