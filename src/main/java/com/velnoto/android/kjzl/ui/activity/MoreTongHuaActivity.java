/*
 * Runs the screen for a group voice call with one device, named by the deviceSn intent extra.
 * onCreate reads the intent extras, subscribes to the device's event topic over EventBus, and
 * picks the ringing, incoming or talking layout from page_status and from_start. Answering checks
 * RECORD_AUDIO, starts TongHuaService and publishes an answer message. An AgoraInfo event then
 * joins the RTC channel, starts a one-second timer thread and requests the answer list, which
 * fills the participant grid and starts avatar fetches whose results are cached in userAvatars.
 * Hangup buttons, the 60 s timeouts, 15 s of lost network and PassivityHangup events all end in
 * finish(), and onDestroy releases the service, sounds, timers and RTC engine.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityMoreTongHuaBinding;
import com.velnoto.android.kjzl.logic.model.MoreCallInfo;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.PassivityHangupEnum;
import com.velnoto.android.kjzl.logic.model.event.AgoraInfo;
import com.velnoto.android.kjzl.logic.model.event.CallRinging;
import com.velnoto.android.kjzl.logic.model.event.EndTheOldCallEvent;
import com.velnoto.android.kjzl.logic.model.event.GroupStatus;
import com.velnoto.android.kjzl.logic.model.event.NetworkConnectedStatus;
import com.velnoto.android.kjzl.logic.model.event.PassivityHangup;
import com.velnoto.android.kjzl.logic.model.event.PublishMessageEvent;
import com.velnoto.android.kjzl.logic.model.event.RefreshCallEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicSendEvent;
import com.velnoto.android.kjzl.logic.model.event.TopicSubscribeEvent;
import com.velnoto.android.kjzl.logic.model.type.FromStart;
import com.velnoto.android.kjzl.service.TongHuaService;
import com.velnoto.android.kjzl.ui.adapter.MoreUserAdapter;
import com.velnoto.android.kjzl.ui.viewmodel.MoreTongHuaViewModel;

import json.ApiResponse;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.ChimeSoundPlayer;
import app.common.NetworkUtils;
import app.common.ThreadPoolManager;
import app.common.RingerUtils;
import app.common.CallSoundPlayer;
import app.common.PrefsStore;

public class MoreTongHuaActivity extends BaseActivity {

    /**
     * Created only when from_start is not one; cancelTimeout sets it to null, so a non-null value
     * means a 60 s timeout is still pending.
     */
    public Handler timeoutHandler;
    /**
     * Holds postCallTimeout for outgoing calls (from_start two) or postRingTimeout otherwise; both
     * send a hangup and close the screen.
     */
    public Runnable timeoutRunnable;
    public boolean micOn = true;//麦克风默认开启
    public boolean speakerOn = false;//喇叭默认关闭
    public ActivityMoreTongHuaBinding binding;
    /**
     * Compared with FromStart.one and two; AgoraInfo sets it to three, so a later AgoraInfo no
     * longer stops ring sounds or switches layouts.
     */
    public int fromStartType;
    public String[] requiredPerms = null;
    public String deviceSn = "";
    /**
     * Advanced only by the timer thread and never reset, so the displayed duration counts from the
     * first connection.
     */
    public int hours = 0, minutes = 0, seconds = 0;
    public boolean timerRunning = false;
    /**
     * True once an AgoraInfo connects the call; the hang-up paths clear it first so that onDestroy
     * does not publish a second hangup.
     */
    public boolean callActive = false;
    //网络断开超时处理
    public Handler networkHandler = null;
    public Runnable networkTimeoutRunnable;
    public Intent serviceIntent;
    /**
     * requestId comes from AgoraInfo and recordId from the intent; all three are embedded in the
     * answer and hangup payloads.
     */
    public String requestId = ""; // 请求ID
    public String responseId = ""; // 响应ID
    public String recordId = ""; // 记录ID
    public AudioManager audioManager;
    public MoreUserAdapter adapter;
    public MoreTongHuaViewModel viewModel;
    public String appId;
    public String channel;
    public String token;
    public RtcEngine rtcEngine;
    /**
     * Each map has the keys userId and avatarUrl; handleUserAvatar appends to it and
     * updateUserList searches it linearly so it can skip refetching.
     */
    public List<Map<String, String>> userAvatars;
    /**
     * Forwards onUserJoined to the base handler only; joinRtcChannel passes this handler into the
     * engine config.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
        }
    };
    public String deviceName = "";
    public String deviceModel = "";

    /**
     * Bound to callHangUpImage. Clearing callActive before finish() stops onDestroy from sending
     * the hangup a second time.
     */
    private void onAlreadyHungUp(View v) {
        callActive = false;
        sendHangup();
        finish();
        Toast.makeText(this, R.string.yiguaduan, Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound to answerHangUpImage; the chime is stopped here because an incoming ring may still be
     * playing.
     */
    private void onHangUp(View v) {
        callActive = false;
        ChimeSoundPlayer.getInstance().stop();
        sendHangup();
        finish();
        Toast.makeText(this, R.string.yigvjie, Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound to stopListenImage. The panels switch before the permission outcome is known, so the
     * talking layout shows even if RECORD_AUDIO is later denied.
     */
    private void onAnswerClick(View v) {
        if (NetworkUtils.getInstance().isNetworkConnected()) {
            binding.beiHuJiaoPanel.setVisibility(View.GONE);
            binding.talkingLayout.setVisibility(View.VISIBLE);
            startServiceIfPermitted();
        } else {
            Toast.makeText(MyAc.getInstance(), "Network disconnected.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * micOn mirrors the icon and text; the mute goes through the system AudioManager, and
     * onDestroy unmutes it again on exit.
     */
    private void toggleMicrophone(View v) {
        if (micOn) {
            // 关闭麦克风
            binding.microphoneImage.setImageResource(R.mipmap.icon_microphone_off);
            binding.microphoneText.setText(R.string.microphone_off); // 设置本地化字符串
            micOn = false;
            audioManager.setMicrophoneMute(true); // 关闭麦克风
        } else {
            // 打开麦克风
            binding.microphoneImage.setImageResource(R.mipmap.icon_microphone_on);
            binding.microphoneText.setText(R.string.microphone_on); // 设置本地化字符串
            micOn = true;
            audioManager.setMicrophoneMute(false); // 打开麦克风
        }
    }

    /**
     * speakerOn drives the icon and text shown, and setSpeakerphoneOn routes the audio output.
     */
    private void toggleSpeaker(View v) {
        if (speakerOn) {
            // 关闭喇叭
            binding.speakerImage.setImageResource(R.mipmap.icon_speaker_off);
            binding.speakerText.setText(R.string.speaker_off); // 设置本地化字符串
            speakerOn = false;
            audioManager.setSpeakerphoneOn(false); // 关闭喇叭
        } else {
            // 打开喇叭
            binding.speakerImage.setImageResource(R.mipmap.icon_speaker_on);
            binding.speakerText.setText(R.string.speaker_on); // 设置本地化字符串
            speakerOn = true;
            audioManager.setSpeakerphoneOn(true); // 打开喇叭
        }
    }

    /**
     * Collects the permissions not yet granted and requests them with code 200, which
     * onRequestPermissionsResult matches. If all are already granted, the service starts and the
     * answer is sent at once. After a prompt, the answer goes out 3 s later through
     * delayedStartCall.
     */
    private void startServiceIfPermitted() {
        List<String> missing = new ArrayList<>();
        for (String perm : requiredPerms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 200);
        } else {
            serviceIntent = new Intent(this, TongHuaService.class);
            startService(serviceIntent);
            //通知设备，开始响应电话
            sendAnswer();
        }
    }

    /**
     * Wires the five touch targets; the answer target and both hang-up targets are separate views
     * on the ringing and talking panels.
     */
    private void bindClickListeners() {
        binding.callHangUpImage.setOnClickListener(this::onAlreadyHungUp);
        binding.answerHangUpImage.setOnClickListener(this::onHangUp);
        binding.stopListenImage.setOnClickListener(this::onAnswerClick);
        binding.microphoneLayout.setOnClickListener(this::toggleMicrophone);
        binding.speakerLayout.setOnClickListener(this::toggleSpeaker);
    }

    /**
     * All five avatar results go to the same handler; the five separate LiveData slots let up to
     * five avatar requests run at once, and updateUserList picks a slot by its tag counter.
     */
    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(MoreTongHuaViewModel.class);
        viewModel.getUserAnswerList().observe(this, this::updateUserList);
        viewModel.getFirstAvatarResult().observe(this, this::handleUserAvatar);
        viewModel.getSecondAvatarResult().observe(this, this::handleUserAvatar);
        viewModel.getThirdAvatarResult().observe(this, this::handleUserAvatar);
        viewModel.getFourthAvatarResult().observe(this, this::handleUserAvatar);
        viewModel.getFifthAvatarResult().observe(this, this::handleUserAvatar);
    }

    /**
     * Runs on its own thread started by startTimer. It sleeps one second, increments, carries
     * seconds into minutes into hours, then posts the formatted text to the UI thread. For
     * example, 00:59:59 becomes seconds 60→0, minutes 60→0, hours 1, shown as 01:00:00.
     * timerRunning is checked only after each sleep, so the loop can outlive onDestroy by up to a
     * second.
     */
    public final void runTimer() {
        timerRunning = true;
        try {
            while (timerRunning) {
                Thread.sleep(1000); // 每秒更新一次
                seconds++;
                // 为了使秒数正常循环，我们需要处理一下分钟和小时的转换
                if (seconds == 60) {
                    seconds = 0;
                    minutes++;
                }
                if (minutes == 60) {
                    minutes = 0;
                    hours++;
                }
                // 格式化时间为 xx:xx:xx
                final String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                // 更新 TextView 显示新的时间
                runOnUiThread(() -> updateTimerText(time));
            }
        } catch (InterruptedException e) {
            // An interrupt only logs the trace and ends the loop, so the timer stops without
            // further updates.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the grid from the server answer list, with the local device first. For example,
     * statuses [1, 0, 2] give inviteValueText 3, inviteNumber 2 (so 3 columns), currentValue 1,
     * and a list holding the local entry plus two entries, because status 2 is dropped.
     */
    public final void updateUserList(MoreCallInfo[] callListBodies) {
        List<MoreCallInfo> callInfoList = new ArrayList<>();
        if (callListBodies != null) {
            if (adapter != null) {
                // Clears the old adapter; setupUserGrid below replaces it with a new one anyway.
                adapter.clear();
            }
            binding.inviteValueText.setText(String.valueOf(callListBodies.length));
            //先把本机数据添加到列表
            MoreCallInfo moreCallInfo = new MoreCallInfo();
            moreCallInfo.setUserId("");
            moreCallInfo.setAnswerStatus(1);
            moreCallInfo.setFileKey("");
            moreCallInfo.setDeviceModel(deviceModel);
            callInfoList.add(moreCallInfo);

            // Only pending (0) and answered (1) entries count toward the column choice; declined
            // ones (2) do not.
            int inviteNumber = 0;
            for (MoreCallInfo moreCallListBody : callListBodies) {
                int answerStatus = moreCallListBody.getAnswerStatus();
                if (answerStatus == 0 || answerStatus == 1) {
                    inviteNumber++;
                }
            }
            setupUserGrid(inviteNumber);
            int currentValue = 0;
            int tag = 0;
            for (MoreCallInfo moreCallListBody : callListBodies) {
                String userId = moreCallListBody.getUserId();
                String fileKey = moreCallListBody.getFileKey();
                int answerStatus = moreCallListBody.getAnswerStatus();
                MoreCallInfo moreCallInfo1 = new MoreCallInfo();
                moreCallInfo1.setUserId(userId);
                moreCallInfo1.setAnswerStatus(answerStatus);
                moreCallInfo1.setFileKey(fileKey);
                // Status 1 counts as answered; status 2 skips the rest of the loop, so that entry
                // gets neither a row nor an avatar request.
                if (answerStatus == 1) {
                    currentValue++;
                } else if (answerStatus == 2) {
                    continue;
                }
                moreCallInfo1.setJoinStatus(answerStatus);
                boolean isEnd = false;
                // Looks for a cached avatar. userId must be non-null here, or equals throws.
                for (int i = 0; i < userAvatars.size(); i++) {
                    Map<String, String> userAvatar = userAvatars.get(i);
                    if (userId.equals(userAvatar.get("userId"))) {
                        isEnd = true;
                        String avatarUrl = userAvatar.get("avatarUrl");
                        moreCallInfo1.setAvatarUrl(avatarUrl);
                        break;
                    }
                }
                // Avatars that are not cached and have a non-empty fileKey are fetched through
                // slot tag. tag advances only when a fetch is due, so the sixth and later such
                // users reach no branch and get no request.
                if (!isEnd) {
                    if (!(fileKey == null) && !fileKey.equals("")) {
                        Log.e("touxiang1: ", userId + "  ");
                        if (tag == 0) {
                            disposables.add(viewModel.fetchFirstAvatarUrl(userId, fileKey));
                        } else if (tag == 1) {
                            disposables.add(viewModel.fetchSecondAvatarUrl(userId, fileKey));
                        } else if (tag == 2) {
                            disposables.add(viewModel.fetchThirdAvatarUrl(userId, fileKey));
                        }else if (tag == 3) {
                            disposables.add(viewModel.fetchFourthAvatarUrl(userId, fileKey));
                        }else if (tag == 4) {
                            disposables.add(viewModel.fetchFifthAvatarUrl(userId, fileKey));
                        }
                        tag++;
                    }
                }
                callInfoList.add(moreCallInfo1);
            }
            binding.currentValueText.setText(String.valueOf(currentValue));
            // The adapter here is the one setupUserGrid created earlier in this call, so it is
            // non-null.
            adapter.setItems(callInfoList);
        }
    }

    /**
     * Reached through postCallTimeout when an outgoing call is not connected within 60 s.
     */
    public final void onCallTimeout() {
        sendHangup();
        Toast.makeText(this, R.string.call_timeout, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The Handler was built on the main thread, so runOnUiThread runs the timeout directly.
     */
    public final void postCallTimeout() {
        runOnUiThread(this::onCallTimeout);
    }

    /**
     * Same steps as onCallTimeout, but reached when the ring timeout set for other from_start
     * values fires.
     */
    public final void onRingTimeout() {
        sendHangup();
        Toast.makeText(this, R.string.call_timeout, Toast.LENGTH_SHORT).show();
        finish();
    }

    public final void postRingTimeout() {
        runOnUiThread(this::onRingTimeout);
    }

    /**
     * Closes without publishing a hangup here; onDestroy sends one if callActive is still true.
     */
    public final void onNetworkFailure() {
        Toast.makeText(MoreTongHuaActivity.this, R.string.toast_network_failure, Toast.LENGTH_LONG).show();
        Log.e("MqttService: ", "网络异常2");
        finish();
    }

    public final void postNetworkFailure() {
        runOnUiThread(MoreTongHuaActivity.this::onNetworkFailure);
    }

    /**
     * Runs on a ThreadPoolManager thread after a permission grant; the 3 s sleep delays the answer
     * message, which is then built on the UI thread.
     */
    public final void delayedStartCall() {
        try {
            Thread.sleep(3000);
            runOnUiThread(MoreTongHuaActivity.this::sendAnswer);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void scheduleTimeout() {
        // One 60 s deadline; AgoraInfo or onDestroy cancels it through cancelTimeout.
        timeoutHandler.postDelayed(timeoutRunnable, 60000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreTongHuaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be set before any startServiceIfPermitted call, including the one at the end of
        // onCreate.
        requiredPerms = new String[]{Manifest.permission.RECORD_AUDIO};
        // Both flags are set true here and false in onDestroy, so other code can tell this screen
        // is open.
        PrefsStore.getInstance().setBooleanFlag("tong_hua_page_status", true);
        PrefsStore.getInstance().setBooleanFlag("more_tong_hua_page_status", true);
        observeViewModel();
        userAvatars = new ArrayList<>();

        overridePendingTransition(R.anim.slide_in_from_top, 0);
        EventBus.getDefault().register(this);
        audioManager = (AudioManager) getSystemService(MoreTongHuaActivity.AUDIO_SERVICE);

        Log.e("msg", "通话页面创建");
        // deviceModel must be present when page_status is 0, since equals is called on it below.
        recordId = getIntent().getStringExtra("recordId");
        deviceSn = getIntent().getStringExtra("deviceSn");
        deviceModel = getIntent().getStringExtra("deviceModel");
        //订阅指定设备的消息
        String topic9 = "ksd-kj/tenant/1/device/" + deviceSn + "/event";
        EventBus.getDefault().post(new TopicSubscribeEvent(topic9, 0, 1));

        String topic = "ksd-kj/tenant/1/device/" + deviceSn + "/call";
        EventBus.getDefault().post(new TopicSendEvent(topic));

        // A missing page_status (-1) calls finish(), which only schedules the close, so the rest
        // of onCreate still runs.
        int isNowCall = getIntent().getIntExtra("page_status", -1);
        if (isNowCall == -1) {
            finish();
        } else if (isNowCall == 0) {
            binding.beiHuJiaoPanel.setVisibility(View.VISIBLE);
            if (deviceModel.equals(ChildDeviceType.SC01.getDeviceModel())) {
                binding.seniorHeadImage.setImageResource(R.drawable.img_msg_zhuji);
            } else {
                binding.seniorHeadImage.setImageResource(R.drawable.img_msg_leida);
            }
            String deviceName = getIntent().getStringExtra("deviceName");
            binding.seniorNameText.setText(deviceName);
        } else if (isNowCall == 1) {
            binding.talkingLayout.setVisibility(View.VISIBLE);
        }
        // from_start one is an incoming ring with a chime; two is an outgoing call that posts
        // CallRinging, plays the call sound and arms the call timeout; any other value arms the
        // ring timeout with no sound.
        fromStartType = getIntent().getIntExtra("from_start", FromStart.minus);
        if (fromStartType == FromStart.one) {
            Log.e("msg", "通话页面创建1");
            binding.beiHuJiaoLayout.setVisibility(View.VISIBLE);
            binding.talkingLayout.setVisibility(View.GONE);
            ChimeSoundPlayer.getInstance().init(this);
        } else if (fromStartType == FromStart.two) {
            Log.e("msg", "通话页面创建2");
            binding.beiHuJiaoLayout.setVisibility(View.GONE);
            binding.talkingLayout.setVisibility(View.VISIBLE);
            int userId = getIntent().getIntExtra("userId", -1);
            // finish() does not return, so CallRinging is still posted even when the id is -1.
            if (userId == -1) {
                Toast.makeText(this, "user id is error", Toast.LENGTH_SHORT).show();
                finish();
            }
            //发送id
            EventBus.getDefault().post(new CallRinging(userId));
            timeoutHandler = new Handler();
            timeoutRunnable = this::postCallTimeout;
            scheduleTimeout();
            CallSoundPlayer.getInstance().init(this);
        } else {
            Log.e("msg", "通话页面创建3");
            timeoutHandler = new Handler();
            timeoutRunnable = this::postRingTimeout;
            scheduleTimeout();
        }
        bindClickListeners();
        // The chime is loaded only when the ringer is not silent; the outgoing call sound always
        // loads.
        if (fromStartType == FromStart.one) {
            // 检查手机是否处于静音模式
            boolean isSilentMode = RingerUtils.isSilentMode(MyAc.getInstance());
            if (!isSilentMode) {
                // 如果不在静音模式，则播放提示音
                ChimeSoundPlayer.getInstance().load();
            }
        } else if (fromStartType == FromStart.two) {
            CallSoundPlayer.getInstance().load();
        }
        // page_status 1 means the call is already in the talking state, so service start and
        // answer happen without a tap.
        if (isNowCall == 1) {
            startServiceIfPermitted();
        }
    }

    /**
     * Teardown order: cancel any pending timeout so it cannot fire into a closing screen, stop the
     * sounds, publish the hangup while EventBus is still registered, then release RTC and unmute.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PrefsStore.getInstance().setBooleanFlag("tong_hua_page_status", false);
        PrefsStore.getInstance().setBooleanFlag("more_tong_hua_page_status", false);
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        if (timeoutHandler != null) {
            cancelTimeout();
        }
        ChimeSoundPlayer.getInstance().stop();
        CallSoundPlayer.getInstance().stop();
        if (callActive) {
            sendHangup();
        }
        timerRunning = false;
        EventBus.getDefault().unregister(this);
        leaveRtcChannel();
        audioManager.setMicrophoneMute(false); // 恢复麦克风状态
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing Back means the call can only be left through the hang-up buttons or one of
        // the automatic endings.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控返回键
            //屏蔽返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles only request code 200. An empty result from a cancelled prompt, or any denial,
     * starts nothing and sends no answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
                //延时后通知设备接听
                ThreadPoolManager.getInstance().execute(this::delayedStartCall);
            }
        }
    }

    /**
     * Each call starts a new thread; onEvent(AgoraInfo) calls it only while timerRunning is false.
     */
    public void startTimer() {
        new Thread(this::runTimer).start();
    }

    /**
     * Fired when call media details arrive. It stops ringing, marks the call active, cancels the
     * timeout, leaves any previous channel, takes the new ids and joins, then starts the timer
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AgoraInfo item) {
        disposables.add(viewModel.fetchUserAnswerList(recordId));

        if (fromStartType == FromStart.one) {
            ChimeSoundPlayer.getInstance().stop();
            binding.beiHuJiaoLayout.setVisibility(View.GONE);
            binding.talkingLayout.setVisibility(View.VISIBLE);
        } else if (fromStartType == FromStart.two) {
            CallSoundPlayer.getInstance().stop();
        }
        fromStartType = FromStart.three;
        audioManager.setSpeakerphoneOn(false);
        callActive = true;
        //取消超时计时
        if (timeoutHandler != null) {
            cancelTimeout();
        }
        // Leaving first means a repeated AgoraInfo switches channels instead of creating a second
        // engine.
        leaveRtcChannel();
        deviceSn = item.getDeviceSn();
        appId = item.getAppId();
        channel = item.getChannel();
        token = item.getToken();
        // Setting requestId here means hangups after connection carry it; an answer sent before
        // this carries the earlier value.
        requestId = item.getRequestId();
        joinRtcChannel();
        if (!timerRunning) {
            startTimer();
        }
    }

    /**
     * Publishes the answer command through EventBus. The variable named topic holds the JSON body,
     * built by concatenating the stored ids with client and user ids read from PrefsStore.
     */
    public final void sendAnswer() {
        String clientId = PrefsStore.getInstance().getStringWithDefault("mqtt_client_id", "");
        String userId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "");
        String topic = "{" +
                "\"from\":\"app-client\"," +
                "\"requestId\":\"" + requestId + "\"," +
                "\"responseId\":\"" + responseId + "\"," +
                "\"cmd\":\"answer\"," +
                "\"tenantId\":1," +
                "\"clientId\":\"" + clientId + "\"," +
                "\"userId\":\"" + userId + "\"," +
                "\"data\":{" +
                "\"deviceSn\":\"" + deviceSn + "\"," +
                "\"recordId\":\"" + recordId + "\"" +
                "}" +
                "}";
        EventBus.getDefault().post(new PublishMessageEvent(topic));
    }

    /**
     * Posts a TopicSubscribeEvent for the device event topic with arguments 1, 1, then publishes a
     * hangup body with the same fields as sendAnswer apart from cmd.
     */
    public final void sendHangup() {
        String clientId = PrefsStore.getInstance().getStringWithDefault("mqtt_client_id", "");
        String userId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "");
        String topic9 = "ksd-kj/tenant/1/device/" + deviceSn + "/event";
        EventBus.getDefault().post(new TopicSubscribeEvent(topic9, 1, 1));
        String topic = "{" +
                "\"from\":\"app-client\"," +
                "\"requestId\":\"" + requestId + "\"," +
                "\"responseId\":\"" + responseId + "\"," +
                "\"cmd\":\"hangup\"," +
                "\"tenantId\":1," +
                "\"clientId\":\"" + clientId + "\"," +
                "\"userId\":\"" + userId + "\"," +
                "\"data\":{" +
                "\"deviceSn\":\"" + deviceSn + "\"," +
                "\"recordId\":\"" + recordId + "\"" +
                "}" +
                "}";
        EventBus.getDefault().post(new PublishMessageEvent(topic));
    }

    public final void leaveRtcChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // Destroy is called inline after leaveChannel has returned, so it finishes before any
            // new engine is created. The field is cleared at once, so a second call does
            // nothing.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    /**
     * Sets the handler to null after removing the callback, so a second call would throw; callers
     * check for null first.
     */
    public final void cancelTimeout() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
        timeoutHandler = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setupUserGrid(int totalNumber) {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        if (totalNumber >= 2) {
            layoutManager = new GridLayoutManager(this, 3);
        }
        binding.moreRecyclerView.setLayoutManager(layoutManager);
        adapter = new MoreUserAdapter();
        binding.moreRecyclerView.setAdapter(adapter);
        binding.countPageText.setText(String.valueOf(adapter.getItemCount()));
    }

    /**
     * A failure to create the engine is rethrown as an unchecked exception, which ends the app.
     * The options set channel profile 1 and client role 1, and uid 0 is passed on join.
     */
    public final void joinRtcChannel() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = appId;
            config.mEventHandler = rtcEventHandler;
            rtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }
        ChannelMediaOptions option = new ChannelMediaOptions();
        option.channelProfile = 1; // 直播模式
        option.clientRoleType = 1; // 主播角色
        rtcEngine.joinChannel(token, channel, 0, option);
    }

    public final void updateTimerText(String time) {
        // Only INVISIBLE is turned visible; while a network loss has set the view to GONE, the
        // text still updates but stays hidden.
        if (binding.timerText.getVisibility() == View.INVISIBLE) {
            binding.timerText.setVisibility(View.VISIBLE);
        }
        binding.timerText.setText(time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RefreshCallEvent item) {
        disposables.add(viewModel.fetchUserAnswerList(recordId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassivityHangup item) {
        int hangupType = item.getHangupType();
        switch (hangupType) {
            case 1:
                return;
            case 2:
                finish();
                break;
            default:
                String errMsg = "";
                try {
                    callActive = false;
                    String message = item.getMessage();
                    errMsg = PassivityHangupEnum.getDescByCode(MoreTongHuaActivity.this, message);
                    binding.timerText.setText(errMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (item.getSid().equals(recordId)) {
                        Toast.makeText(MoreTongHuaActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (item.getSid().equals("")) {
                        Toast.makeText(MoreTongHuaActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndTheOldCallEvent item) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkConnectedStatus status) {
        if (status.isNetworkConnected()) {
            if (networkHandler != null) {
                binding.timerText.setVisibility(View.VISIBLE);
                binding.thMsgText.setVisibility(View.GONE);
                networkHandler.removeCallbacks(networkTimeoutRunnable);
                networkHandler = null;
                if (networkTimeoutRunnable != null) {
                    networkTimeoutRunnable = null;
                }
            }
        } else {
            if (networkHandler == null) {
                binding.timerText.setVisibility(View.GONE);
                binding.thMsgText.setVisibility(View.VISIBLE);
                binding.thMsgText.setText(R.string.toast_network_failure);
                networkTimeoutRunnable = this::postNetworkFailure;
                networkHandler = new Handler();
                networkHandler.postDelayed(networkTimeoutRunnable, 15000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupStatus status) {
        // The adapter stays null until the first answer list arrives, so nothing is refreshed
        // before then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Caches the avatar only when an adapter exists, so a result that arrives before the first
     * list is not stored and may be fetched again.
     */
    public final void handleUserAvatar(ApiResponse response) {
        if (isSuccessCode(response.getString("code"))) {
            ApiResponse jsonObject = response.getObject("data");
            if (jsonObject != null) {
                String user_id = jsonObject.getString("userId");
                String avatarUrl = jsonObject.getString("avatarUrl");
                if (adapter != null) {
                    adapter.updateAvatar(user_id, avatarUrl);
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("userId", user_id);
                    stringMap.put("avatarUrl", avatarUrl);
                    userAvatars.add(stringMap);
                }
            }
        }
    }
}
