/*
 * Drives the app under Robolectric through AppHost, against the backend that TestHosts provides,
 * to check how sub-devices are paired, viewed, renamed, configured and removed behind a hub, and
 * how alarm, family and system messages are read, paged, deleted and opened. Most tests start with
 * home(), which signs in and waits for the family id and the MQTT connection. They then create
 * hubs and sub-devices with bindHub or subDevice, which call the backend directly with the stored
 * request token. Before an action a test stores the backend's request count in since, and received
 * then searches only the requests made after that point. tap finds views by their visible text,
 * searching the front dialog first, while host.click finds them by id name.
 */
package com.velnoto.android.kjzl.jobs;

import static com.velnoto.android.kjzl.TestHosts.await;
import static com.velnoto.android.kjzl.TestHosts.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.TestHosts;
import com.velnoto.android.kjzl.logic.model.data.AlarmMsgBody;
import com.velnoto.android.kjzl.service.ThMqttService;
import com.velnoto.android.kjzl.ui.activity.ChangeDeviceNameActivity;
import com.velnoto.android.kjzl.ui.activity.GaoJingSheZhiActivity;
import com.velnoto.android.kjzl.ui.activity.HomeActivity;
import com.velnoto.android.kjzl.ui.activity.IgnoreThisDeviceActivity;
import com.velnoto.android.kjzl.ui.activity.MessageActivity;

import app.common.PrefsStore;
import json.ApiResponse;
import json.JsonUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sub-devices paired through a hub and the message jobs, run through the screens. */
@RunWith(RobolectricTestRunner.class)
public class SubDeviceAndMessageJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own AppHost.
     */
    private final AppHost host = new AppHost();
    /**
     * Index into backend().requests() from which received starts searching; while it is still 0,
     * received searches every recorded request.
     */
    private int since;

    /** Closed while this test's app still runs (Robolectric resets it before the next test). */
    @After
    public void close() {
        host.close();
    }

    /**
     * Signing in must land on HomeActivity, and the method then waits until a family id is stored.
     * The MQTT service is taken as the first entry of host.services and must be connected before
     * the settle lets queued UI work run.
     */
    private void home(String phone) throws Exception {
        assertTrue(host.signIn(phone, "abc12345") instanceof HomeActivity);
        await(() -> !family().isEmpty());
        ThMqttService mqtt = (ThMqttService) host.services.get(0);
        await(() -> mqtt.mqttClient.isConnected());
        host.settle(300);
    }

    /**
     * Gives an empty string until a family id is stored, which is why home() waits for it to be
     * non-empty.
     */
    private static String family() {
        return PrefsStore.getInstance().getTextOrEmpty("used_family_id");
    }

    /**
     * Calls the backend as the signed-in user by passing the stored request_token; the response is
     * returned unchecked.
     */
    private static ApiResponse asUser(String path, String json) throws Exception {
        return TestHosts.call(path, json, PrefsStore.getInstance().getStringOrEmpty("request_token"));
    }

    /** A hub the user bound to the current family. */
    private static void bindHub(String sn) throws Exception {
        // The hub is registered with the secret "key" and the model "SC01", and is then bound with
        // that same secret; "SC01" is the text the screens show for hubs.
        backend().addDevice(sn, "key", "SC01", true);
        asUser("device/app/bind", "{\"familyId\":\"" + family() + "\",\"deviceSn\":\"" + sn + "\",\"deviceSecret\":\"key\"}");
    }

    /** A sub-device that joined the hub while it paired; Home shows its card once the cloud says the devices changed. */
    private void subDevice(String hub, String sn, String model) throws Exception {
        // The order matters: zigbee pairing is started on the hub, the backend adds the sub-device
        // while pairing is open, and the unpaired call ends it. The wait is for the model name
        // wrapped in quotes because the screen text quotes each visible text, so only a whole text
        // matches.
        bindHub(hub);
        asUser("device/pairing/subDevice", "{\"deviceSn\":\"" + hub + "\",\"subDevType\":\"zigbee\"}");
        backend().addSubDevice(hub, sn, model);
        asUser("device/unpaired", "{\"deviceSn\":\"" + hub + "\",\"subDevType\":\"zigbee\"}");
        waitFor("\"" + model + "\"");
    }

    private void waitFor(String text) {
        // Polls for up to 30 seconds, settling 200 ms each round, and then asserts through shows,
        // so a timeout fails with the whole screen as its message.
        long end = System.currentTimeMillis() + 30_000;
        while (!host.screen().contains(text) && System.currentTimeMillis() < end) host.settle(200);
        shows(text);
    }

    /** The screen, asserted to show the text (read once: a toast is reported once). */
    private String shows(String text) {
        String screen = host.screen();
        // The screen is the assertion message, so a failure prints everything that was visible.
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    private boolean received(String what) {
        // Each recorded request is plain text such as "device/pairing/subDevice {json}" or "GET
        // /api/...?query", so a substring match also checks the JSON key order and values exactly
        // as written.
        return backend().requests().subList(since, backend().requests().size()).stream().anyMatch(r -> r.contains(what));
    }

    /** Taps the shown text (the front dialog's first), as a user taps a row or a card. */
    private void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while it is showing, so an older, dismissed dialog does not catch
        // the tap; otherwise the current activity's window is searched.
        View hit = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (hit == null) hit = find(host.current().getWindow().getDecorView(), text);
        if (hit == null) throw new AssertionError("no \"" + text + "\" on " + host.screen());
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        hit.performClick();
        host.settle(300);
    }

    private static View find(View view, String text) {
        // A view that is not shown hides its whole subtree. The search is depth-first in child
        // order, so the first visible match wins.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private int image(String idName) {
        // Reads, through the Robolectric shadow, the resource id the ImageView's drawable was
        // created from, so the result can be compared with R.drawable values.
        return shadowOf(((ImageView) host.find(idName)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pairDoorSensorThroughHub() throws Exception {
        home("13800060001");
        host.click("img_device_add");
        host.click("layout_men_ci");
        // With no hub bound, choosing the door sensor gives only this toast.
        shows("toast: \"Please add a hub first\"");

        bindHub("SC0160001");
        // Counted after the bind, so received sees only the requests caused by the next click.
        since = backend().requests().size();
        host.click("layout_men_ci");
        assertTrue(received("device/pairing/subDevice {\"subDevType\":\"zigbee\",\"deviceSn\":\"SC0160001\"}"));
        shows("\"Searching for devices…\"");

        // The hub finds the sensor and says so on its event topic.
        backend().addSubDevice("SC0160001", "ZD0160001", "ZDS16");
        // The hub's event topic reports the found sensor with the addedSubDev command; the backend
        // already knows the sub-device through addSubDevice.
        TestHosts.publish("ksd-kj/tenant/1/device/SC0160001/event",
                "{\"from\":\"device\",\"code\":\"0\",\"cmd\":\"addedSubDev\",\"data\":{\"deviceSn\":\"ZD0160001\",\"model\":\"ZDS16\"}}");
        waitFor("\"ZD0160001\"");
        // There is no closing quote, because the count is followed by more text in the same view.
        String screen = shows("\"Searching: 1");
        assertFalse(screen, screen.contains("Searching for devices"));
        host.click("tv_close");
        waitFor("\"ZDS16\"");
        // Closing a search that found a device must not end pairing; since still counts from
        // before the first search.
        assertFalse(received("device/unpaired"));

        // With two hubs the user picks one; closing a search that found nothing ends its pairing.
        bindHub("SC0160101");
        host.click("img_device_add");
        host.click("layout_shui_jin");
        // Each bound hub is listed by its model, so both rows read "SC01"; tap picks the first,
        // which the awaited request shows is SC0160001.
        shows("\"Select a hub\" \"Close\" \"SC01\" \"SC01\"");
        tap("SC01");
        host.click("tv_close");
        // Awaited rather than asserted, because the unpaired request may arrive after the click
        // returns.
        await(() -> received("device/unpaired {\"subDevType\":\"zigbee\",\"deviceSn\":\"SC0160001\"}"));
    }

    @Test
    public void viewSubDeviceDetails() throws Exception {
        home("13800060002");
        subDevice("SC0160002", "EB0160002", "eb01");
        since = backend().requests().size();
        tap("eb01");
        assertTrue(host.current() instanceof IgnoreThisDeviceActivity);
        // Tapping the card opens the details screen, which loads the device by its serial number.
        assertTrue(received("GET /api/device/app/find?deviceSn=EB0160002"));
        String screen = shows("\"Device name\" \"eb01\" \"Battery\" \"Normal\"");
        // The eb01 details have no Alarm reminder row, unlike the door sensor's in
        // doorSensorNoActivityAlarm.
        assertFalse(screen, screen.contains("Alarm reminder"));
        tap("Device version");
        shows("1.0.0");
    }

    @Test
    public void renameSubDevice() throws Exception {
        home("13800060003");
        subDevice("SC0160003", "ZW0160003", "ZWS16");
        tap("ZWS16");
        tap("Device name");
        assertTrue(host.current() instanceof ChangeDeviceNameActivity);
        host.type("edit_device_name", "Kitchen floor");
        // Counted after typing, so only the submit's request is matched.
        since = backend().requests().size();
        host.click("btn_submit");
        shows("toast: \"Saved\"");
        assertTrue(received("device/app/edit"));
        host.click("img_back");
        waitFor("\"Kitchen floor\"");
        assertTrue(host.current() instanceof IgnoreThisDeviceActivity);
    }

    @Test
    public void doorSensorNoActivityAlarm() throws Exception {
        home("13800060004");
        subDevice("SC0160004", "ZD0160004", "ZDS16");
        tap("ZDS16");
        tap("Alarm reminder");
        assertTrue(host.current() instanceof GaoJingSheZhiActivity);
        // A fresh door sensor shows 12 as its duration before anything is changed.
        shows("\"12\"");
        host.click("img_switch");
        host.click("layout_duration");
        tap("3 hours");
        shows("\"3\"");
        since = backend().requests().size();
        host.click("btn_submit");
        shows("toast: \"Saved\"");
        assertTrue(received("\"adiaphoriaEnable\":true"));
        // Reads the setting back from the backend by the view model's device id, so the test
        // checks what was stored, not only what was sent.
        ApiResponse saved = asUser("doorSensor/find?deviceId=" + ((GaoJingSheZhiActivity) host.current()).viewModel.getDeviceId(), "{}");
        assertEquals(3, saved.getObject("data").getInteger("duration").intValue());
    }

    @Test
    public void gasSensorSelfCheck() throws Exception {
        home("13800060005");
        subDevice("SC0160005", "TS0160005", "TS0602");
        tap("TS0602");
        assertFalse(shows("\"Self-test\"").contains("Alarm reminder"));
        since = backend().requests().size();
        host.click("img_switch");
        // The switch turns on at once, and the self-check command goes out with the sub-device's
        // serial number.
        assertEquals(R.drawable.img_switch_on, image("img_switch"));
        assertTrue(received("device/zdsDev/config"));
        assertTrue(received("\"deviceSn\":\"TS0160005\"") && received("\"command\":\"selfcheck\""));
        shows("toast: \"Done\"");
        // Advances the main looper's clock by one second, which runs delayed posts that fall due;
        // after that the switch must be off again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.img_switch_off, image("img_switch"));
    }

    @Test
    public void removeSubDevice() throws Exception {
        home("13800060006");
        subDevice("SC0160006", "ZD0160006", "ZDS16");
        tap("ZDS16");
        tap("Remove device");
        since = backend().requests().size();
        // tap searches the confirmation dialog first, so "Delete" hits the dialog's button.
        tap("Delete");
        assertTrue(received("GET /api/device/app/unbind?deviceId="));
        assertTrue(host.current() instanceof HomeActivity);
        shows("toast: \"Unbound\"");
        // The card can linger while Home refreshes, so its absence is polled for up to 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (host.screen().contains("\"ZDS16\"") && System.currentTimeMillis() < end) host.settle(200);
        assertFalse(host.screen(), host.screen().contains("\"ZDS16\""));
    }

    @Test
    public void viewAlarmMessages() throws Exception {
        home("13800060011");
        bindHub("SC0160011");
        // The backend holds eleven alarms: ten "water" alarms and one "asr" alarm.
        for (int i = 0; i < 10; i++) backend().alarm("SC0160011", 0, "water");
        backend().alarm("SC0160011", 10102, "asr");
        since = backend().requests().size();
        host.click("img_message");
        assertTrue(host.current() instanceof MessageActivity);
        // The keyword alarm appears on the first page, together with the water rows.
        waitFor("\"Alarms\" \"Keyword alarm（Call 1）\" \"SC01 in My Home raised an alarm. Please check.\"");
        shows("\"Water leak alarm\"");
        assertTrue(received("alarmUserMsg/oneClickRead") && received("alarmUserMsg/pageList"));

        // Pulling up loads the next page.
        MessageActivity messages = (MessageActivity) host.current();
        // The first page holds 10 rows; loading more must add the eleventh by requesting page 2.
        assertEquals(10, messages.adapter.getItemCount());
        messages.binding.smartRefreshLayout.autoLoadMore();
        // Lets the refresh layout's delayed load-more work run before waiting for the new row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> messages.adapter.getItemCount() == 11);
        assertTrue(received("\"pageIndex\":2"));
    }

    /** The rows' dates in the family's zone start a header where they change, across pages too. */
    @Test
    public void rowsGroupedUnderDateHeaders() {
        // Opens MessageActivity without signing in and feeds two pages straight into the view
        // model's LiveData, so no backend is involved.
        MessageActivity messages = (MessageActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        messages.viewModel.getAlarmMsgBody().setValue(JsonUtils.fromJson("{\"totalRecord\":3,\"dataList\":["
                + "{\"id\":\"1\",\"createTime\":\"2024-03-01T23:30:00.000Z\",\"timezoneName\":\"Asia/Shanghai\",\"deviceModel\":\"SC01\",\"warning\":\"water\"},"
                + "{\"id\":\"2\",\"createTime\":\"2024-03-01T10:00:00.000Z\",\"timezoneName\":\"Asia/Shanghai\",\"deviceModel\":\"SC01\",\"warning\":\"water\"}]}", AlarmMsgBody.class));
        messages.viewModel.getAlarmMsgBody().setValue(JsonUtils.fromJson("{\"totalRecord\":3,\"dataList\":["
                + "{\"id\":\"3\",\"createTime\":\"2024-03-01T08:00:00.000Z\",\"timezoneName\":\"Asia/Shanghai\",\"deviceModel\":\"SC01\",\"warning\":\"water\"}]}", AlarmMsgBody.class));
        host.settle(100);
        // In Asia/Shanghai (UTC+8), 23:30Z on March 1 is 07:30 on March 2, so row 0 opens a
        // "2024-03-02" header. 10:00Z becomes 18:00 on March 1, so row 1 opens "2024-03-01". The
        // second page's 08:00Z becomes 16:00 on the same date, so it adds no header.
        assertEquals(java.util.Map.of(0, "2024-03-02", 1, "2024-03-01"), messages.dateIndexMap);
        assertEquals("2024-03-01", messages.itemDecoration.findSectionTitle(2));
        // Row 0's local time, from the 23:30Z example above.
        shows("\"07:30:00\"");

        // The newest row is deleted: the rows left move up, and their date's header with them.
        host.click("img_duo_xuan");
        ((RecyclerView) host.find("recycler_view")).getChildAt(0).findViewById(R.id.img_checked).performClick();
        host.click("layout_delete");
        // Stands for the server's success reply, which makes the activity drop the ticked row and
        // rebuild the header map.
        messages.viewModel.getRemoveResult().setValue(JsonUtils.parse("{\"code\":\"0\"}"));
        assertEquals(java.util.Map.of(0, "2024-03-01"), messages.dateIndexMap);
    }

    @Test
    public void viewFamilyMessages() throws Exception {
        home("13800060012");
        bindHub("SC0160012");
        tap("Calls");
        since = backend().requests().size();
        host.click("img_message");
        waitFor("\"New device\"");
        shows("\"Family messages\" \"New device\" \"A new device was added to the family \"My Home\": Voice alarm\"");
        // Opening the family tab marks its messages read and loads their list; the "New device"
        // message comes from binding the hub.
        assertTrue(received("familyUserMsg/oneClickRead") && received("familyUserMsg/pageList"));
    }

    @Test
    public void viewSystemNotices() throws Exception {
        home("13800060013");
        backend().notice("Service window", "Tonight from 2:00 to 3:00");
        tap("Me");
        host.click("layout_message");
        // Opened from Me, the messages screen starts on the Alarms tab; img_tong_zhi switches it
        // to notifications.
        shows("\"Alarms\"");
        since = backend().requests().size();
        host.click("img_tong_zhi");
        waitFor("\"Service window\" \"Tonight from 2:00 to 3:00\"");
        shows("\"Notifications\"");
        assertTrue(received("systemUserNotice/oneClickRead") && received("systemUserNotice/pageList"));
    }

    @Test
    public void deleteSelectedOrAllMessages() throws Exception {
        home("13800060014");
        backend().notice("Notice A", "text");
        backend().notice("Notice B", "text");
        tap("Me");
        host.click("layout_message");
        host.click("img_tong_zhi");
        waitFor("\"Notice B\" \"text\"");
        host.click("img_duo_xuan");
        shows("\"Select all\" \"Delete\"");
        since = backend().requests().size();
        host.click("layout_delete");
        // Deleting with nothing ticked sends no remove request.
        assertFalse(received("remove"));

        // The newest row is ticked and deleted; the other stays.
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        // Rows are newest first, so child 0 is "Notice B".
        list.getChildAt(0).findViewById(R.id.img_checked).performClick();
        host.click("layout_delete");
        String screen = shows("toast: \"Deleted\"");
        assertTrue(received("systemUserNotice/remove {\"cleanAll\":false,\"idList\":["));
        assertTrue(screen, !screen.contains("Notice B") && screen.contains("\"Notice A\""));

        tap("Select all");
        host.click("layout_delete");
        // Select all sends a single cleanAll request instead of a list of ids. The list and the
        // backend must both end up empty.
        assertTrue(received("systemUserNotice/remove {\"cleanAll\":true"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, asUser("systemUserNotice/pageList", "{}").getObject("data").getInteger("totalRecord").intValue());
    }

    @Test
    public void unreadIndicators() throws Exception {
        home("13800060015");
        ThMqttService mqtt = (ThMqttService) host.services.get(0);
        bindHub("SC0160015");
        backend().alarm("SC0160015", 0, "smoke");
        // The cloud says the devices changed: the service's notification counts the unread alarms.
        await(() -> "1".equals(((TextView) mqtt.foregroundNotification.contentView.apply(RuntimeEnvironment.getApplication(), null)
                .findViewById(R.id.tv_unread_count)).getText().toString()));
        tap("Calls");
        // The red dot must show both on the Calls tab and after returning to Home.
        await(() -> host.find("img_red").isShown());
        tap("Home");
        await(() -> host.find("img_red").isShown());

        // Reading every tab clears the dots.
        host.click("img_message");
        host.click("img_family_msg");
        host.click("img_tong_zhi");
        since = backend().requests().size();
        host.click("img_back");
        // Returning from the message screen makes the app fetch the unread state of all three
        // kinds; the dot is checked once those requests have gone out.
        await(() -> received("alarmUserMsg/unread") && received("familyUserMsg/unread") && received("systemUserNotice/unread"));
        host.settle(300);
        assertFalse(host.find("img_red").isShown());
    }

    /** The user opens a push notification whose extras name the message type. */
    private void openNotification(String msgType) {
        NotificationMessage message = new NotificationMessage();
        // The extras carry only msgType as JSON, and that value chooses which message tab opens.
        message.notificationExtras = "{\"msgType\":\"" + msgType + "\"}";
        JPushMessageReceiver.deliver(RuntimeEnvironment.getApplication(), message, true);
        host.settle(500);
    }

    @Test
    public void openMessagesFromNotification() throws Exception {
        home("13800060016");
        openNotification("familyMsg");
        assertTrue(host.current() instanceof MessageActivity);
        shows("\"Family messages\"");
        openNotification("systemMsg");
        shows("\"Notifications\"");
        openNotification("alarmMsg");
        shows("\"Alarms\"");

        // The logo of the service's ongoing notification opens the messages too.
        assertTrue(host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)) instanceof HomeActivity);
        ThMqttService mqtt = (ThMqttService) host.services.get(0);
        // The notification's view is inflated and its logo is clicked as if on the phone.
        mqtt.foregroundNotification.contentView.apply(RuntimeEnvironment.getApplication(), null).findViewById(R.id.img_logo).performClick();
        host.settle(300);
        assertTrue(host.current() instanceof MessageActivity);
    }
}
