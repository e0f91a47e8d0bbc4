/*
 * Robolectric tests that run the app's call flows and background pieces from start to finish. They
 * use a signed-in app, the backend and MQTT broker from TestHosts, and an MqttClient that plays a
 * hub device. A call test signs in through the login screen and binds a hub whose call-topic
 * messages are collected in heard. It then rings the phone through the push receiver and steps the
 * main looper with run, settle and until. Along the way it checks screens, toasts, notifications,
 * RtcEngine's joined channel and the running services. settle also carries out the stopService
 * requests Robolectric records, so stopped services really end, and closeApp shuts the device
 * client and the host after every test.
 */
package com.velnoto.android.kjzl.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.TestHosts;
import com.velnoto.android.kjzl.glide.OkHttpUrlLoader;
import com.velnoto.android.kjzl.jiguang.common.UserService;
import com.velnoto.android.kjzl.logic.model.event.UpgradeEvent;
import com.velnoto.android.kjzl.service.ThMqttService;
import com.velnoto.android.kjzl.service.TongHuaService;
import com.velnoto.android.kjzl.service.UpgradeService;
import com.velnoto.android.kjzl.ui.activity.HomeActivity;
import com.velnoto.android.kjzl.ui.activity.LoginActivity;
import com.velnoto.android.kjzl.ui.activity.MoreTongHuaActivity;
import com.velnoto.android.kjzl.ui.activity.TongHuaActivity;

import app.common.NetworkUtils;
import app.common.PrefsStore;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

import device.widget.DeviceMainView;

import io.agora.rtc2.RtcEngine;

import json.ApiResponse;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.mqttv5.client.IMqttMessageListener;
import org.eclipse.paho.mqttv5.client.MqttClient;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;
import org.eclipse.paho.mqttv5.common.MqttSubscription;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Calls and the background services, receivers and the application. */
@RunWith(RobolectricTestRunner.class)
public class CallAndServiceJobsTest {
    /**
     * PWD is the password of every account these tests register. TOPIC is the prefix that hub()
     * and the device helpers extend with the serial and "/call" or "/event".
     */
    private static final String PWD = "abc12345", TOPIC = "ksd-kj/tenant/1/device/";
    /**
     * Only signIn sets this, so it stays null in tests that never sign in.
     */
    private AppHost host;
    /**
     * The app's running MQTT service, found after sign-in. Tests read its mqttClient, callView,
     * clientId and notificationId fields directly.
     */
    private ThMqttService mqtt;
    /**
     * hub() replaces this on each call, and closeApp disconnects whichever client it holds.
     */
    private MqttClient device;
    /**
     * The MQTT listener adds to this list on the client's thread while until() streams it on the
     * test thread. The copy-on-write list lets that stream run while additions happen without a
     * concurrent-modification failure.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    /**
     * Runs after every test, whether or not signIn ran.
     */
    @After
    public void closeApp() throws Exception {
        if (device != null) {
            device.disconnect();
            device.close();
        }
        // Tests that never sign in, such as imagesLoadThroughTheAppsOkHttpLoader, have no host to
        // close.
        if (host == null) return;
        host.close();
        // Idles the main looper so the work posted while the host closes runs before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in from the login screen (as AppHost.signIn, past the launch screen), lets the app's
     * delayed start-up run, and waits for the MQTT service to connect.
     */
    private void signIn(String phone) throws Exception {
        host = new AppHost();
        NetworkUtils.instance = null; // as in a new process: MyAc sets it up a second after start
        TestHosts.registerPhone(phone, PWD);
        PrefsStore.getInstance().setBooleanFlag("is_guide", true);
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", true);
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        host.type("edit_phone", phone);
        host.type("edit_password", PWD);
        host.click("login_btn");
        // host.until waits for the home screen. run(1000) then advances one second of phone time
        // so the app's delayed start-up tasks fire.
        host.until(HomeActivity.class);
        run(1000);
        // The service is looked up only after that second, among the services the host recorded as
        // started.
        mqtt = service(ThMqttService.class);
        // Blocks until the real client connects to the broker. The settle that follows lets the
        // main-thread work set off by the connection run.
        TestHosts.await(() -> mqtt.mqttClient.isConnected());
        host.settle(300);
    }

    /** Lets the app run (screens and services started and stopped as asked) until the condition holds. */
    private void until(BooleanSupplier condition) {
        // A ten-second wall-clock limit, because MQTT and HTTP replies arrive on real threads.
        // Each pass gives the app settle(20) and checks again, and the timeout message includes
        // host.screen() to show where it stuck.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + host.screen());
            settle(20);
        }
    }

    /** Runs the main thread through this much of the phone's time, delayed tasks included. */
    private Activity run(long millis) {
        // idleFor moves the looper's clock forward, so postDelayed tasks due within millis fire.
        // For example, run(60_000) makes a one-minute call timeout fire with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The settle afterwards gives background replies started by those tasks time to land.
        return settle(100);
    }

    /** AppHost.settle, and services the app stopped with stopService end as Android ends them. */
    private Activity settle(long millis) {
        host.settle(millis);
        Intent stop;
        // Robolectric only records stopService calls. Each recorded stop is matched by class name
        // to the live instance, which is removed from host.services and given onDestroy, so
        // service(...) returns null afterwards and the service's cleanup runs.
        while ((stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            // Loops over a copy because host.services changes inside the loop.
            for (Service s : new ArrayList<>(host.services)) {
                if (s.getClass().getName().equals(stop.getComponent().getClassName())) {
                    host.services.remove(s);
                    s.onDestroy();
                }
            }
        }
        // Returns the front activity once the stops are handled, which is what run returns too.
        return host.current();
    }

    /** The user taps this view (in the front dialog or screen). */
    private void tap(String idName) {
        // host.find looks up the id name in the front dialog or screen. The settle(300) after the
        // click lets its effects run.
        host.find(idName).performClick();
        settle(300);
    }

    /**
     * Returns the first started service of that type, or null when none is running. The unchecked
     * cast is covered by the isInstance test.
     */
    @SuppressWarnings("unchecked")
    private <T extends Service> T service(Class<T> type) {
        for (Service s : host.services) if (type.isInstance(s)) return (T) s;
        return null;
    }

    /** The user grants what the screen asked for in the system's permission dialog. */
    private void userAllows() {
        // Takes the front activity's most recent permission request and grants exactly the
        // permissions it named.
        ShadowActivity.PermissionsRequest asked = shadowOf(host.current()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The results array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        host.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle(100);
    }

    /** Another account, logged in on another phone: {token, userId}. */
    private static String[] account(String phone) throws Exception {
        TestHosts.registerPhone(phone, PWD);
        // Logs in through the backend's HTTP API rather than the UI. The returned {token, userId}
        // holds the token at index 0, used as the auth argument of later TestHosts.call calls, and
        // the user id at index 1.
        ApiResponse data = TestHosts.call("login/login", "{\"userName\":\"" + phone + "\",\"password\":\"" + PWD + "\",\"type\":0,\"areaId\":\"CN\"}", null).getObject("data");
        return new String[]{data.getString("token"), data.getString("userId")};
    }

    /** The family member with this token joins the family the app user is in. */
    private static void joins(String token) throws Exception {
        // Reads the app user's own token and current family from the prefs written at sign-in, so
        // signIn must have run first.
        String own = PrefsStore.getInstance().getStringOrEmpty("request_token");
        // The app user creates an invite code for the current family. The next line redeems it
        // with the other account's token.
        String code = TestHosts.call("familyInvite/inviteCode?familyId=" + PrefsStore.getInstance().getTextOrEmpty("used_family_id"), "{}", own).getString("data");
        TestHosts.call("family/joinByInvitedCode?invitedCode=" + code, "{}", token);
    }

    /** An online hub bound to the app user's family. */
    private String hub(String sn, String name) throws Exception {
        // Defaults to the signed-in user's token and current family, with the hub online.
        return hub(sn, name, PrefsStore.getInstance().getStringOrEmpty("request_token"), PrefsStore.getInstance().getTextOrEmpty("used_family_id"), true);
    }

    /** A hub bound to this family; the test plays the device on its MQTT topics. */
    private String hub(String sn, String name, String token, String familyId, boolean online) throws Exception {
        // Registers the serial with secret "secret" and model SC01 in the backend before binding.
        // The online flag sets the status that noCallWithoutNetworkOrWithTheHubOffline relies on.
        TestHosts.backend().addDevice(sn, "secret", "SC01", online);
        TestHosts.call("device/app/bind", "{\"familyId\":\"" + familyId + "\",\"deviceSn\":\"" + sn + "\",\"deviceSecret\":\"secret\"}", token);
        // Gives the hub the phone number 13912345678, which the dial tests expect to see as
        // tel:+8613912345678.
        TestHosts.call("device/app/edit", "{\"id\":\"" + sn + "\",\"deviceName\":\"" + name + "\",\"phone\":\"13912345678\",\"areaId\":\"1\"}", token);
        // The client id is "device-" plus the serial. MemoryPersistence keeps the client's state
        // in memory only.
        device = new MqttClient(TestHosts.broker(), "device-" + sn, new MemoryPersistence());
        device.connect();
        // Subscribes at QoS 1 to the hub's call topic, where the app publishes commands such as
        // answer, ringing and hangup. Each payload is decoded as UTF-8 and added to heard.
        device.subscribe(new MqttSubscription[]{new MqttSubscription(TOPIC + sn + "/call", 1)},
                new IMqttMessageListener[]{(topic, m) -> heard.add(new String(m.getPayload(), StandardCharsets.UTF_8))});
        return sn;
    }

    /** The device says something on its event topic. */
    private void deviceSays(String sn, String cmd, String data) throws Exception {
        // Publishes at QoS 1, not retained, e.g.
        // {"from":"device","code":"0","cmd":"hangup","data":{"recordId":"J7REC0008"}}. data is
        // inserted as raw text, so callers pass a JSON object.
        device.publish(TOPIC + sn + "/event", ("{\"from\":\"device\",\"code\":\"0\",\"cmd\":\"" + cmd + "\",\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8), 1, false);
    }

    /** Another member's phone answers the call (as its app does on the device's call topic). */
    private void memberAnswers(String sn, String userId, String recordId) throws Exception {
        // Published on the call topic with from "app-client" and the member's userId, as another
        // phone's app would do.
        device.publish(TOPIC + sn + "/call", ("{\"from\":\"app-client\",\"cmd\":\"answer\",\"userId\":\"" + userId
                + "\",\"data\":{\"deviceSn\":\"" + sn + "\",\"recordId\":\"" + recordId + "\"}}").getBytes(StandardCharsets.UTF_8), 1, false);
    }

    /** Waits until the device heard this command about this call record. */
    private void deviceHears(String cmd, String recordId) {
        // Matches substrings of the compact JSON forms "cmd":"x" and "recordId":"y". A payload
        // with spaces after the colons would not match.
        until(() -> heard.stream().anyMatch(m -> m.contains("\"cmd\":\"" + cmd + "\"") && m.contains("\"recordId\":\"" + recordId + "\"")));
    }

    /** The device rings: the push service tells the phone, as the cloud does for a device call. */
    private void ring(String sn, String name, String recordId) {
        // message "call" and an extra holding the device name, model, serial and record id make up
        // the push. deliver hands it straight to the app's JPush receiver.
        CustomMessage push = new CustomMessage();
        push.message = "call";
        push.extra = "{\"deviceName\":\"" + name + "\",\"deviceModel\":\"SC01\",\"deviceSn\":\"" + sn + "\",\"recordId\":\"" + recordId + "\"}";
        JPushMessageReceiver.deliver(RuntimeEnvironment.getApplication(), push, false);
        settle(300);
    }

    /** Rings and answers from the call window (the microphone was allowed before); ends in the call. */
    private void answered(String sn, String name, String recordId) {
        // Granted in advance so answering does not stop at a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ring(sn, name, recordId);
        // Clicks the answer button in the call window that the MQTT service shows.
        mqtt.callView.findViewById(R.id.jieting_img).performClick();
        // The RTC channel joined is named by the call's record id, so this waits for the answer to
        // reach the voice channel.
        until(() -> recordId.equals(RtcEngine.joinedChannel()));
        run(100);
    }

    /** Home's hub card for this device, as the user sees it on the home tab. */
    private DeviceMainView hubCard() {
        // Walks the front window's view tree again on each pass, because the home cards load
        // asynchronously. It returns the first DeviceMainView found.
        List<DeviceMainView> cards = new ArrayList<>();
        until(() -> {
            cards.clear();
            collect(host.current().getWindow().getDecorView(), DeviceMainView.class, cards);
            return !cards.isEmpty();
        });
        return cards.get(0);
    }

    /**
     * Depth-first search that adds the view itself before its children, so outer matches come
     * first in out.
     */
    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
    }

    /** The texts of the notifications in the notification shade. */
    private static String shade() {
        // Each notification is written as [title: text], in the order the manager returns them.
        // Missing extras print as "null".
        StringBuilder out = new StringBuilder();
        for (Notification n : shadowOf(notifications()).getAllNotifications()) {
            out.append('[').append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append(']');
        }
        return out.toString();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Assumes the id names a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void answerAnIncomingDeviceCall() throws Exception {
        signIn("13800070001");
        String sn = hub("J7HUB0001", "Grandma");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ring(sn, "Grandma", "J7REC0001");
        // The incoming call is a view the MQTT service attaches to a window, not an activity.
        assertTrue(mqtt.callView.isAttachedToWindow());
        assertEquals("Grandma", text(mqtt.callView, R.id.tv_user_name));

        mqtt.callView.findViewById(R.id.jieting_img).performClick();
        // Answering publishes "answer" with the record id on the hub's call topic.
        deviceHears("answer", "J7REC0001");
        // iot-center answers with the RTC settings: the app joins the channel and the call time runs.
        until(() -> "J7REC0001".equals(RtcEngine.joinedChannel()));
        // The timer check below accepts "00:00:01" to "00:00:09", so at least one second must have
        // been counted after joining.
        settle(1300);
        // Once the call runs, the call window is gone and the multi-party call screen and
        // TongHuaService are up.
        assertNull(mqtt.callView);
        assertTrue(host.current() instanceof MoreTongHuaActivity);
        assertTrue(host.screen(), host.screen().matches(".*\"00:00:0[1-9]\".*"));
        assertNotNull(service(TongHuaService.class));
        // Proves the app asked the backend who has answered this record.
        assertTrue(TestHosts.backend().requests().stream().anyMatch(r -> r.contains("calling/getUserAnswerList?recordId=J7REC0001")));
    }

    @Test
    public void rejectOrHangUpTheCall() throws Exception {
        signIn("13800070002");
        String sn = hub("J7HUB0002", "Grandpa");
        ring(sn, "Grandpa", "J7REC0002");
        // Hang-up in the ringing window rejects the call: the device hears hangup and the window
        // is removed.
        mqtt.callView.findViewById(R.id.answer_hang_up_img).performClick();
        deviceHears("hangup", "J7REC0002");
        assertNull(mqtt.callView);

        // Opened from the call window's body, the call rings on in the app until nobody answered for a minute.
        ring(sn, "Grandpa", "J7REC0005");
        mqtt.callView.findViewById(R.id.layout_root).performClick();
        settle(300);
        assertTrue(host.screen(), host.screen().contains("\"Grandpa\" \"is inviting you to a voice call\""));
        // One minute of looper time in a single step, so the no-answer timeout fires at once.
        run(60_000);
        deviceHears("hangup", "J7REC0005");
        assertEquals("No answer, the call timed out", ShadowToast.getTextOfLatestToast());

        // Ends in the answered call. The hang-up below is the call screen's own button.
        answered(sn, "Grandpa", "J7REC0003");
        tap("answer_hang_up_img");
        deviceHears("hangup", "J7REC0003");
        assertEquals("Call ended", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof HomeActivity);
        // Hanging up leaves the RTC channel and stops TongHuaService, which settle carries out
        // through the recorded stopService.
        assertNull(RtcEngine.joinedChannel());
        assertNull(service(TongHuaService.class));
    }

    @Test
    public void seeWhoHasJoinedTheCall() throws Exception {
        signIn("13800070003");
        // Bob is a second account with a nickname and an avatar key, and he joins the app user's
        // family.
        String[] bob = account("13800070013");
        TestHosts.call("clientUser/edit", "{\"nickName\":\"Bob\",\"avatar\":\"avatar/13800070013.png\"}", bob[0]);
        joins(bob[0]);
        String sn = hub("J7HUB0003", "Grandma");
        answered(sn, "Grandma", "J7REC0004");
        // Waits for the invited count to read 2 while the current count still reads 1, before
        // anyone else answers.
        until(() -> text(host.current().getWindow().getDecorView(), R.id.tv_invite_value).equals("2"));
        assertEquals("1", text(host.current().getWindow().getDecorView(), R.id.tv_current_value));

        // Bob's answer on the call topic plus the device's refreshCalling event make the app
        // reload the list, and the current count goes to 2.
        memberAnswers(sn, bob[1], "J7REC0004");
        deviceSays(sn, "refreshCalling", "{\"recordId\":\"J7REC0004\"}");
        until(() -> text(host.current().getWindow().getDecorView(), R.id.tv_current_value).equals("2"));
        run(100);
        // A GET on /oss/ for Bob's avatar key shows the app turned the avatar URL into an image
        // download.
        until(() -> TestHosts.backend().requests().stream().anyMatch(r -> r.startsWith("GET /oss/avatar/13800070013.png")));
        assertTrue(TestHosts.backend().requests().stream().anyMatch(r -> r.contains("calling/getAvatarUrl?userId=" + bob[1] + "&fileKey=avatar")));
    }

    @Test
    public void startAVoiceTalkWithTheHub() throws Exception {
        signIn("13800070004");
        String sn = hub("J7HUB0004", "Grandma");
        // Tapping the hub card's call area opens the call choices.
        hubCard().callLayout.performClick();
        settle(300);
        tap("layout_tong_yi"); // the microphone explained, the first time only
        assertTrue(host.screen(), host.screen().contains("\"Voice call\" \"Call +8613912345678\" \"Cancel\""));
        tap("tv_yuyintonghua");
        assertTrue(host.current() instanceof TongHuaActivity);
        assertTrue(host.screen().contains("\"Grandma\""));
        userAllows(); // microphone
        // requestId is the record id the app uses in its commands to the device.
        String recordId = ((TongHuaActivity) host.current()).requestId;
        deviceHears("ringing", recordId);
        // Waits for the second permission request, known by its request code, before granting it.
        until(() -> shadowOf(host.current()).getLastRequestedPermission().requestCode == 22);
        userAllows(); // phone state and Bluetooth, for the voice channel
        until(() -> recordId.equals(RtcEngine.joinedChannel()));
        settle(1300);
        assertTrue(host.screen(), host.screen().matches(".*\"00:00:0[1-9]\".*"));

        tap("answer_hang_up_img");
        deviceHears("hangup", recordId);
        assertEquals("Call ended", ShadowToast.getTextOfLatestToast());
        assertNull(RtcEngine.joinedChannel());
    }

    @Test
    public void dialTheHubsSimNumber() throws Exception {
        signIn("13800070005");
        hub("J7HUB0005", "Grandma");
        // With this pref preset, the card's tap goes straight to the call choices without the
        // layout_tong_yi step used in startAVoiceTalkWithTheHub.
        PrefsStore.getInstance().setInt("microphone_permission_explanation", 0); // explained before
        hubCard().callLayout.performClick();
        settle(300);
        host.find("tv_call").performClick();
        // Robolectric records the ACTION_CALL intent instead of starting a dialer.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+8613912345678", dial.getDataString());
    }

    @Test
    public void callAFamilyMember() throws Exception {
        signIn("13800070006");
        String[] bob = account("13800070016");
        TestHosts.call("clientUser/edit", "{\"nickName\":\"Bob\"}", bob[0]);
        joins(bob[0]);
        // Switches to the Calls tab and waits for Bob's row to load before tapping his call
        // button.
        tap("layout_call"); // the Calls tab
        until(() -> host.screen().contains("\"Bob\""));
        run(100);
        tap("icon_jieting");
        assertTrue(host.screen(), host.screen().contains("\"Call +8613800070016\""));
        host.find("layout_call").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+8613800070016", dial.getDataString());
    }

    @Test
    public void muteTheMicrophoneAndTurnOnTheSpeaker() throws Exception {
        signIn("13800070007");
        String sn = hub("J7HUB0007", "Grandma");
        answered(sn, "Grandma", "J7REC0007");
        // Robolectric's AudioManager shadow keeps the mute and speakerphone state the app sets.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        tap("microphone_layout");
        tap("speaker_layout");
        assertTrue(host.screen(), host.screen().contains("\"Mic off\"") && host.screen().contains("\"Speaker on\""));
        assertTrue(audio.isMicrophoneMute());
        assertTrue(audio.isSpeakerphoneOn());
        tap("answer_hang_up_img");
        // Hanging up unmutes the microphone again.
        assertFalse(audio.isMicrophoneMute());
    }

    @Test
    public void theCallEndsRemotely() throws Exception {
        signIn("13800070008");
        String sn = hub("J7HUB0008", "Nana");
        answered(sn, "Nana", "J7REC0008");
        // A hangup event from the device ends the call from the far side.
        deviceSays(sn, "hangup", "{\"recordId\":\"J7REC0008\"}");
        until(() -> "The device hung up".equals(ShadowToast.getTextOfLatestToast()));
        settle(300);
        assertTrue(host.current() instanceof HomeActivity);
        assertNull(RtcEngine.joinedChannel());

        // A voice talk the device refuses: it is busy.
        host.open(new Intent(host.current(), TongHuaActivity.class).putExtra("deviceSn", sn).putExtra("deviceModel", "SC01")
                .putExtra("deviceName", "Nana").putExtra("from_start", 2));
        // Grants the talk screen's microphone request so it starts ringing the device.
        userAllows();
        String recordId = ((TongHuaActivity) host.current()).requestId;
        deviceHears("ringing", recordId);
        // The failed event carries the record id under "sid", not "recordId".
        deviceSays(sn, "failed", "{\"sid\":\"" + recordId + "\"}");
        until(() -> host.screen().contains("\"The other party is busy\""));
        // Three seconds of looper time for the busy screen to close back to home.
        run(3000);
        assertTrue(host.current() instanceof HomeActivity);
    }

    @Test
    public void noCallWithoutNetworkOrWithTheHubOffline() throws Exception {
        signIn("13800070019");
        // The hub is bound offline, so the voice call below is refused with a toast.
        String sn = hub("J7HUB0019", "Grandma", PrefsStore.getInstance().getStringOrEmpty("request_token"),
                PrefsStore.getInstance().getTextOrEmpty("used_family_id"), false);
        PrefsStore.getInstance().setInt("microphone_permission_explanation", 0);
        hubCard().callLayout.performClick();
        settle(300);
        tap("tv_yuyintonghua");
        assertEquals("The device is offline", ShadowToast.getTextOfLatestToast());
        assertTrue(host.screen().contains("\"Voice call\""));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, answering shows a toast and leaves the call window in place.
        shadowOf(network).setActiveNetworkInfo(null);
        ring(sn, "Grandma", "J7REC0019");
        mqtt.callView.findViewById(R.id.jieting_img).performClick();
        settle(300);
        assertEquals("Network disconnected.", ShadowToast.getTextOfLatestToast());
        assertNotNull(mqtt.callView);
        // Checked right after settle(300), so it shows that no answer was heard in that time.
        assertTrue(heard.stream().noneMatch(m -> m.contains("\"answer\"")));
    }

    @Test
    public void applicationStartsItsLibrariesASecondAfterLaunch() {
        // Runs without signIn: the push registration ID stays empty until one second of looper
        // time has passed.
        NetworkUtils.instance = null; // as in a new process
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", true); // agreed on an earlier run
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("", JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(NetworkUtils.getInstance().isNetworkConnected());
        assertFalse(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()).isEmpty());
        // A plain Activity with a SmartRefreshLayout that has no header of its own still gets a
        // ClassicsHeader, which must come from the app's default.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout list = new SmartRefreshLayout(screen); // a pull-to-refresh list with no header of its own
        screen.setContentView(list);
        assertTrue(list.getRefreshHeader() instanceof ClassicsHeader);
    }

    @Test
    public void theConnectionDropsDuringACallAndComesBack() throws Exception {
        signIn("13800070009");
        String sn = hub("J7HUB0009", "Grandma");
        answered(sn, "Grandma", "J7REC0009");
        // The broker drops the phone (its session goes too): the call shows the network failure.
        MqttClient other = new MqttClient(TestHosts.broker(), mqtt.clientId, new MemoryPersistence());
        other.connect();
        other.disconnect();
        other.close();
        until(() -> host.screen().contains("\"Network connection failed\""));
        // The phone reconnects and subscribes again; the device's hangup reaches the call.
        until(() -> mqtt.mqttClient.isConnected() && !host.screen().contains("\"Network connection failed\""));
        settle(300);
        deviceSays(sn, "hangup", "{\"recordId\":\"J7REC0009\"}");
        until(() -> host.current() instanceof HomeActivity);
        assertEquals("The device hung up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removedFromTheFamilyDuringACall() throws Exception {
        // Ann owns the family. family/switching without an id returns her current family, and the
        // app user joins it and switches to it before signing in.
        String[] ann = account("13800070010");
        String annFamily = TestHosts.call("family/switching", "{}", ann[0]).getObject("data").getString("id");
        String[] me = account("13800070020");
        String code = TestHosts.call("familyInvite/inviteCode?familyId=" + annFamily, "{}", ann[0]).getString("data");
        TestHosts.call("family/joinByInvitedCode?invitedCode=" + code, "{}", me[0]);
        TestHosts.call("family/switching?familyId=" + annFamily, "{}", me[0]);
        // The hub is bound by Ann with her token, so it belongs to her family.
        String sn = hub("J7HUB0010", "Grandma", ann[0], annFamily, true);
        signIn("13800070020");
        answered(sn, "Grandma", "J7REC0010");
        // Finds the app user's membership id in Ann's member list by user id, then removes it
        // using Ann's token.
        String memberId = null;
        json.JsonArray members = TestHosts.call("familyUser/list", "{\"familyId\":\"" + annFamily + "\"}", ann[0]).getArray("data");
        for (int i = 0; i < members.size(); i++) if (me[1].equals(members.getObject(i).getString("userId"))) memberId = members.getObject(i).getString("id");
        TestHosts.call("familyUser/remove?id=" + memberId, "{}", ann[0]);
        // The app notices the removal, hangs up the call on the device and returns home.
        until(() -> "You were removed from the family".equals(ShadowToast.getTextOfLatestToast()));
        deviceHears("hangup", "J7REC0010");
        until(() -> host.current() instanceof HomeActivity);
    }

    @Test
    public void aCallLeftOpenIsHungUpWhenTheServiceStarts() throws Exception {
        // Everything before signIn happens on the backend and broker only: the app user's answer
        // to record J7REC0011 is published as if from this phone.
        String[] me = account("13800070011");
        String family = TestHosts.call("family/switching", "{}", me[0]).getObject("data").getString("id");
        String sn = hub("J7HUB0011", "Grandma", me[0], family, true);
        memberAnswers(sn, me[1], "J7REC0011"); // answered on this phone before the app was closed
        signIn("13800070011");
        deviceHears("hangup", "J7REC0011");
        // The app checked for an open call under its own MQTT client id when the service started.
        assertTrue(TestHosts.backend().requests().stream().anyMatch(r -> r.contains("calling/callExists?clientId=" + mqtt.clientId)));
    }

    @Test
    public void unreadAlarmsInTheServiceNotification() throws Exception {
        signIn("13800070012");
        String sn = hub("J7HUB0012", "Grandma");
        // Raises one SOS alarm on the hub in the backend.
        TestHosts.backend().alarm(sn, 1, "SOS");
        until(() -> {
            Notification n = shadowOf(notifications()).getNotification(mqtt.notificationId);
            // Inflates the notification's RemoteViews into real views so the unread count can be
            // read.
            View shown = n.contentView.apply(RuntimeEnvironment.getApplication(), null);
            return text(shown, R.id.tv_unread_count).equals("1");
        });
    }

    @Test
    public void aPushedDeviceCallTakesOverAnOutgoingTalk() throws Exception {
        signIn("13800070014");
        String sn = hub("J7HUB0014", "Grandma");
        // Opens the outgoing talk screen for the hub directly, with the hub's serial, model and
        // name.
        host.open(new Intent(host.current(), TongHuaActivity.class).putExtra("deviceSn", sn).putExtra("deviceModel", "SC01")
                .putExtra("deviceName", "Grandma").putExtra("from_start", 2));
        ring(sn, "Grandma", "J7REC0014");
        // The pushed device call ends the outgoing talk, returns home and shows the incoming call
        // window for the same hub.
        assertEquals("The non-emergency call was hung up", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof HomeActivity);
        assertEquals("Grandma", text(mqtt.callView, R.id.tv_user_name));
    }

    @Test
    public void pushServiceFindsTheAppsUserService() {
        // Queries the app's manifest for services in this package with the JPush user-service
        // action, and expects exactly one match.
        List<android.content.pm.ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(new Intent("cn.jiguang.user.service.action").setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        assertEquals(1, found.size());
        assertEquals(UserService.class.getName(), found.get(0).serviceInfo.name);
    }

    @Test
    public void theMicrophoneNoticeWhileInACall() throws Exception {
        signIn("13800070015");
        String sn = hub("J7HUB0015", "Grandma");
        host.open(new Intent(host.current(), TongHuaActivity.class).putExtra("deviceSn", sn).putExtra("deviceModel", "SC01")
                .putExtra("deviceName", "Grandma").putExtra("from_start", 2));
        // The microphone notice appears only once the permission is granted, and it is gone again
        // after hanging up.
        assertFalse(shade().contains("正在使用麦克风"));
        userAllows();
        assertTrue(shade(), shade().contains("[正在使用麦克风: 请不要关闭此服务。]"));
        tap("answer_hang_up_img");
        assertFalse(shade(), shade().contains("正在使用麦克风"));
    }

    @Test
    public void downloadProgressInTheNotification() throws Exception {
        signIn("13800070018");
        // Asks with version v0.0.1 so the backend returns its newest release and that release's
        // download URL.
        String url = TestHosts.call("appVersion/getNewestAppVersion", "{\"appVersion\":\"v0.0.1\",\"osType\":\"android\"}",
                PrefsStore.getInstance().getStringOrEmpty("request_token")).getObject("data").getString("fileKeyUrl");
        EventBus.getDefault().post(new UpgradeEvent(url, "v9.9.9")); // as the upgrade screen's download button does
        until(() -> {
            // Polls notification id 3 until its progress view reads 100%.
            Notification n = shadowOf(notifications()).getNotification(3);
            return n != null && text(n.contentView.apply(RuntimeEnvironment.getApplication(), null), R.id.tv_progress).equals("100%");
        });
        until(() -> service(UpgradeService.class) == null); // ends once the installer is opened
    }

    @Test
    public void missedCallNoticeAndItsDismissal() throws Exception {
        signIn("13800070017");
        String sn = hub("J7HUB0017", "Grandma");
        ring(sn, "Grandma", "J7REC0017");
        // Nobody answers, so after a minute of looper time the call hangs up and a missed-call
        // notice is posted.
        run(60_000);
        deviceHears("hangup", "J7REC0017");
        assertNull(mqtt.callView);
        assertTrue(shade(), shade().contains("[Grandma: [未接通电话]]"));
        // Sending the notice's content intent removes it from the shade.
        shadowOf(notifications()).getNotification(2).contentIntent.send();
        settle(100);
        assertFalse(shade(), shade().contains("未接通电话"));
    }

    @Test
    public void imagesLoadThroughTheAppsOkHttpLoader() {
        // For a GlideUrl, the first registered model loader is the app's OkHttpUrlLoader.
        assertTrue(Glide.get(RuntimeEnvironment.getApplication()).getRegistry().getModelLoaders(new GlideUrl("http://127.0.0.1/a.png")).get(0) instanceof OkHttpUrlLoader);
    }
}
