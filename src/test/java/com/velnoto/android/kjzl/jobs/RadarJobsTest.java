/*
 * Drives the fall-radar and sleep-radar settings screens under Robolectric and checks each change
 * on the screen and on the backend. Each test signs in with host.signIn, waits for the app's MQTT
 * service to connect, then has the backend create a radar and binds it with the app's own token,
 * so Home shows the radar's card. tap and enter look for a view in the newest shown dialog before
 * the screen, and tap fails when that view is hidden. Most steps wait a fixed settle time, and
 * assertShows checks the screen once without polling. Screens that nothing in the app opens are
 * started directly with the extras a card would put.
 */
package com.velnoto.android.kjzl.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.TestHosts;
import com.velnoto.android.kjzl.logic.model.cache.CacheLeidaJianCe;
import com.velnoto.android.kjzl.service.ThMqttService;
import com.velnoto.android.kjzl.ui.activity.BedExitAlertConfigActivity;
import com.velnoto.android.kjzl.ui.activity.BreathingAnomalyAlertConfigActivity;
import com.velnoto.android.kjzl.ui.activity.HomeActivity;
import com.velnoto.android.kjzl.ui.activity.LeidaConnectionWifiActivity;
import com.velnoto.android.kjzl.ui.activity.LeidaJianCeActivity;
import com.velnoto.android.kjzl.ui.activity.LeidaParamActivity;
import com.velnoto.android.kjzl.ui.activity.LeidaSleepParamActivity;
import com.velnoto.android.kjzl.ui.activity.SleepAlarmSettingActivity;
import com.velnoto.android.kjzl.ui.activity.SleepDetectAreaConfigurationActivity;
import com.velnoto.android.kjzl.ui.activity.SleepInfoActivity;
import com.velnoto.android.kjzl.ui.activity.SleepRadarWorkModeConfigActivity;
import com.velnoto.android.kjzl.ui.activity.SleepReportActivity;
import com.warkiz.widget.IndicatorSeekBar;

import app.common.LeidaCacheStore;
import app.common.PrefsStore;

import ble.SimulatedBleDevice;

import device.widget.SensorTumbleView;

import json.ApiResponse;
import json.JsonUtils;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The fall and sleep radars' settings, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
public class RadarJobsTest {
    /**
     * Each test gets a new instance of the class and with it its own AppHost.
     */
    private final AppHost host = new AppHost();
    /**
     * Set by bind from request_token, so calls made with it run in the app's own session.
     */
    private String token;
    /**
     * The id from the bind response; fdConfig and sleepRadar key on it.
     */
    private String deviceId;

    @Test
    public void openFallRadarSettings() throws Exception {
        radarOnHome("13800050001", "FD0850001", "FD08-L");
        tap("layout_root");
        assertTrue(host.screen(), host.current() instanceof LeidaParamActivity);
        host.settle(500);
        // Waits half a second so the settings screen can load the device before its ordered texts
        // are checked.
        assertShows("\"Device name\" \"FD08-L\" \"Device phone number\" \"Emergency contacts\"");

        tap("img_switch");
        // Turning call blocking on saves at once, shown by the toast and the callBlock flag below.
        assertShows("toast: \"Saved\"");
        assertTrue(device("FD0850001").getBoolean("callBlock"));

        tap("layout_multi_language_en");
        tap("layout_submit");
        assertEquals("english", device("FD0850001").getString("language"));

        tap("layout_device_version");
        // The backend reports app version 1.0.0 for a new radar.
        assertShows("\"FD08-L\" \"Serial number\" \"FD0850001\" \"App version\" \"1.0.0\"");
        tap("img_back");

        tap("layout_ignore_this_device");
        tap("layout_sure");
        assertTrue(host.screen(), host.until(HomeActivity.class) instanceof HomeActivity);
        String home = host.screen();
        // Polls for up to ten seconds of wall-clock time until Home no longer shows the radar's
        // model.
        for (long end = System.currentTimeMillis() + 10_000; home.contains("FD08-L") && System.currentTimeMillis() < end; home = host.screen()) host.settle(100);
        assertFalse(home, home.contains("FD08-L"));
    }

    @Test
    public void aRadarCardShowsWhetherTheRadarIsOnline() {
        // The card is built directly on the application context, without any activity or backend.
        SensorTumbleView card = new SensorTumbleView(RuntimeEnvironment.getApplication());
        ImageView dot = card.findViewById(R.id.img_run_status);
        // runStatus 0 shows the gray dot and 1 shows img_dot_zaixian.
        card.setRunStatus(0);
        assertEquals(card.getContext().getDrawable(R.drawable.icon_dot_gray_2).getConstantState(), dot.getDrawable().getConstantState());
        card.setRunStatus(1);
        assertEquals(card.getContext().getDrawable(R.drawable.img_dot_zaixian).getConstantState(), dot.getDrawable().getConstantState());
    }

    @Test
    public void provisionRadarWifiOverBluetooth() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the Bluetooth and location permissions the scan needs, the same setup HubJobsTest
        // does in phoneWithBluetooth.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ScanResult network = new ScanResult();
        network.SSID = "RadarNet";
        network.capabilities = "[WPA2-PSK]";
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(List.of(network));
        // The second simulated device is the radar; the password set here is the only one it
        // accepts, so the first attempt below fails.
        SimulatedBleDevice radar = SimulatedBleDevice.ALL.get(1);
        radar.wifiPassword = "radar-pw";
        radarSettings("13800050002", "FD0850002", "FD08-W");

        tap("layout_connection_wifi");
        assertTrue(host.screen(), host.current() instanceof LeidaConnectionWifiActivity);
        tap("btn_next_step");
        assertShows("toast: \"Please confirm you have completed the steps above\"");
        tap("layout_inspected");
        tap("btn_next_step");
        tap("btn_submit");
        assertShows("\"Please select a device first\"");

        tap("img_search_ble");
        host.settle(1200);
        later(6);
        host.tap(radar.name);
        tap("img_search_wifi");
        host.tap("RadarNet");
        host.type("edit_wifi_password", "wrong");
        tap("btn_submit");
        // Waits 3.5 s of real time for the wrong password to be rejected.
        host.settle(3500);
        assertShows("\"Wrong Wi-Fi password\"");

        // Still connected: the settings go out at once.
        host.type("edit_wifi_password", "radar-pw");
        // With the right password the same selected radar takes the settings; no new scan is
        // needed.
        tap("btn_submit");
        assertShows("\"Network setup succeeded\"");
        assertEquals("RadarNet", radar.ssid);
        assertTrue(host.until(LeidaParamActivity.class) instanceof LeidaParamActivity);
        // Compares the exact request line, so any change to the path or its query order fails this
        // check.
        assertTrue(TestHosts.backend().requests().contains("GET /api/device/app/saveWifiName?deviceSn=FD0850002&wifiName=RadarNet"));
        assertShows("\"RadarNet\"");
    }

    @Test
    public void configureDetectionArea() throws Exception {
        radarSettings("13800050003", "FD0850003", "FD08-L");
        tap("layout_jian_ce");
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof LeidaJianCeActivity);
        // A new radar starts with installation height 1.5 and front margin 3.0.
        assertEquals(1.5f, bar("seek_bar_installation_height"), 0.001);
        assertEquals(3.0f, bar("seek_bar_margin_front"), 0.001);
        // One minus tap turns the left margin into 1.49 and one plus tap turns 3.0 into 3.01, so
        // each tap moves 0.01. Sixty taps would add 0.6 to 1.5, yet the height reads 2.0, so the
        // height stops at 2.0.
        for (int i = 0; i < 60; i++) host.find("img_installation_height_plus_sign").performClick();
        host.find("img_margin_left_minus").performClick();
        host.find("img_margin_front_plus_sing").performClick();
        assertEquals(2.0f, bar("seek_bar_installation_height"), 0.001);

        // Saving sends all three values together; the backend then holds 2.0, 1.49 and 3.01.
        tap("btn_save");
        host.settle(500);
        assertShows("toast: \"Saved\"");
        ApiResponse device = device("FD0850003");
        assertEquals(2.0, device.getDouble("installHeight"), 0.001);
        assertEquals(1.49, device.getDouble("marginLeft"), 0.001);
        assertEquals(3.01, device.getDouble("marginFront"), 0.001);
        // Kept for the next visit, as saved.
        assertEquals(1.49, JsonUtils.parseObject(LeidaCacheStore.getCache("FD0850003"), CacheLeidaJianCe.class).getMarginLeft(), 0.001);
    }

    @Test
    public void setFallAlarmTime() throws Exception {
        radarSettings("13800050004", "FD0850004", "FD08-W");
        tap("layout_gong_zuo_mo_shi");
        host.settle(300);
        // A new radar shows a 30-second fall delay.
        assertShows("\"Fall lasting 30 seconds before alarming\"");
        tap("layout_fall_detect_configuration");
        host.tap("Fall lasting 40 seconds before alarming");
        host.settle(500);
        // The choice is saved as soon as it is picked, as tumbleDetection 40, with no separate
        // save button.
        assertEquals(40, fdConfig().getInt("tumbleDetection"));
        assertShows("\"Fall lasting 40 seconds before alarming\"");
    }

    @Test
    public void setStayDetection() throws Exception {
        radarSettings("13800050005", "FD0850005", "FD08-W");
        tap("layout_gong_zuo_mo_shi");
        host.settle(300);
        // Stay detection starts switched off.
        assertShows("\"Off\"");
        tap("layout_stay_detect_configuration");
        host.tap("Stay over 10 minutes before reminding");
        host.settle(500);
        ApiResponse device = fdConfig();
        // Picking 10 minutes sets both the enable flag and the duration.
        assertTrue(device.getBoolean("stayEnable"));
        assertEquals(10, device.getInt("stayDetection"));
        assertShows("\"Stay over 10 minutes before reminding\"");

        tap("layout_stay_detect_configuration");
        host.tap("Off");
        host.settle(500);
        // Picking Off clears stayEnable.
        assertFalse(fdConfig().getBoolean("stayEnable"));
        assertShows("\"Off\"");
    }

    @Test
    public void manageInterferenceAreas() throws Exception {
        radarSettings("13800050006", "FD0850006", "FD08-W");
        tap("layout_gan_rao");
        host.settle(500);
        tap("btn_create_interference_area");
        // Saving checks the area type first and the name second; each missing value gives its own
        // toast.
        tap("btn_save");
        assertShows("toast: \"Please select an area type\"");
        tap("layout_qu_yu_type");
        host.tap("Bed");
        tap("btn_save");
        assertShows("toast: \"Please enter an area name\"");
        enter("edit_name", "Bed 1");
        // layout_150 selects the 150*200 cm size; the backend holds width 150 and height 200.
        tap("layout_150");
        tap("btn_save");
        host.settle(500);
        assertShows("toast: \"Added\"");
        assertShows("\"Bed 1\" \"150*200cm\"");
        ApiResponse zone = device("FD0850006").getArray("interferenceZone").getObject(0);
        // The area type Bed is held as type 2.
        assertEquals(2, zone.getInt("type"));
        assertEquals(150, zone.getInt("width"));
        assertEquals(200, zone.getInt("height"));

        // Editing keeps the size; only the name changes and is saved under the same index.
        tap("layout_update");
        enter("edit_name", "Bed 2");
        tap("btn_save");
        host.settle(500);
        assertShows("\"Bed 2\" \"150*200cm\"");
        assertEquals("Bed 2", device("FD0850006").getArray("interferenceZone").getObject(0).getString("name"));

        // The swipe reveals the row's delete control, which the next tap uses.
        swipeLeft("swipe_delete_view");
        tap("layout_delete");
        host.settle(500);
        assertFalse(host.screen(), host.screen().contains("Bed 2"));
        // Deleting removes the area from the screen and from the backend's list.
        assertEquals(0, device("FD0850006").getArray("interferenceZone").size());
    }

    @Test
    public void setSosContacts() throws Exception {
        radarSettings("13800050007", "FD0850007", "FD08-L");
        tap("layout_emergency_contact");
        host.settle(500);
        assertShows("\"Notification\"");
        tap("tv_sos_type");
        // tv_normal_call is the choice held as callType 1 below.
        tap("tv_normal_call");
        tap("btn_submit");
        assertShows("toast: \"Please add an SOS contact\"");

        tap("tv_sos_add");
        host.settle(500);
        // The contact row is found by the signed-in user's phone number.
        host.tap("13800050007");
        tap("tv_close");
        // The chosen contact shows with its dial prefix before saving.
        assertShows("\"+8613800050007\"");
        tap("btn_submit");
        host.settle(500);
        assertShows("toast: \"Saved\"");
        // Slot 0 is the SOS setting; it must hold the user chosen above.
        ApiResponse slot = TestHosts.call("asrConfig/settingInfo?deviceSn=FD0850007", "{}", token).getArray("data").getObject(0);
        assertEquals(1, slot.getInt("callType"));
        assertEquals("13800050007", slot.getArray("familyUserList").getObject(0).getString("phone"));
    }

    /** Nothing in the app opens the sleep-radar screens (Home shows no SM08 card in this stage): opened as a card would. */
    @Test
    public void sleepRadarSettings() throws Exception {
        // Only binds; unlike radarOnHome it does not wait for a card on Home.
        bind("13800050008", "SM0850008", "SM08-L");
        host.open(sleepRadar("SM0850008", "SM08-L"));
        host.settle(500);
        assertShows("\"SM08-L\"");
        tap("img_switch");
        // Each click saves at once, so the backend can be read right after tap's settle.
        assertTrue(device("SM0850008").getBoolean("callBlock"));
        tap("layout_multi_language_cantonese");
        tap("layout_submit");
        assertEquals("cantonese", device("SM0850008").getString("language"));
        tap("layout_ignore_this_device");
        tap("layout_sure");
        assertTrue(host.screen(), host.until(HomeActivity.class) instanceof HomeActivity);
        // After unbinding, finding the device returns code -30013 instead of data.
        assertEquals("-30013", TestHosts.call("device/app/find?deviceSn=SM0850008", "{}", token).getString("code"));
    }

    /** Bed-exit, breathing and report screens are empty placeholders; only the way to them is there. */
    @Test
    public void sleepRadarWorkMode() throws Exception {
        bind("13800050009", "SM0850009", "SM08-W");
        host.open(sleepRadar("SM0850009", "SM08-W"));
        // Each step opens the next screen; back returns to the work-mode screen before the next
        // row is tapped.
        tap("layout_work_mode_config");
        assertTrue(host.screen(), host.current() instanceof SleepRadarWorkModeConfigActivity);
        tap("layout_bed_exit_alert_config");
        assertTrue(host.screen(), host.current() instanceof BedExitAlertConfigActivity);
        back();
        tap("layout_breathing_anomaly_alert_config");
        assertTrue(host.screen(), host.current() instanceof BreathingAnomalyAlertConfigActivity);
        back();
        tap("layout_sleep_report");
        assertTrue(host.screen(), host.current() instanceof SleepReportActivity);
    }

    /** Nothing opens the sleep-device info screen and it has no backend; opened with the extras it reads. */
    @Test
    public void sleepDeviceInfo() throws Exception {
        host.signIn("13800050010", "abc12345");
        // The extras carry everything the screen shows, from names to version strings.
        Intent intent = new Intent(host.current(), SleepInfoActivity.class).putExtra("pairName", "Bedroom").putExtra("pairSn", "SM0850010")
                .putExtra("deviceSn", "SC0150010").putExtra("appVersion", "2.1").putExtra("sysVersion", "3.2").putExtra("aiVersion", "4.3");
        host.open(intent);
        assertShows("\"Bedroom\" \"Serial number\" \"SM0850010\"");
        // The versions show on a second page; back_layout returns from it.
        tap("layout_current_version");
        assertShows("\"App version\" \"2.1\" \"Firmware version\" \"3.2\" \"Algorithm version\" \"4.3\"");
        tap("back_layout");
        tap("layout_detect_area_configuration");
        assertTrue(host.screen(), host.current() instanceof SleepDetectAreaConfigurationActivity);
        back();
        tap("layout_alarm_setting");
        assertTrue(host.screen(), host.current() instanceof SleepAlarmSettingActivity);
        back();
        tap("layout_ignore_this_device");
        // Confirming removal returns straight to Home, with no backend call checked.
        tap("layout_delete");
        assertTrue(host.screen(), host.current() instanceof HomeActivity);
    }

    // ------------------------------------------------------------------ helpers

    /** The sleep radar's settings, with the extras a radar card puts. */
    private Intent sleepRadar(String sn, String model) {
        // Uses the deviceId saved by bind, an empty Wi-Fi name and runStatus 1.
        return new Intent(host.current(), LeidaSleepParamActivity.class).putExtra("deviceId", deviceId).putExtra("leidaSn", sn)
                .putExtra("deviceModel", model).putExtra("wifiName", "").putExtra("runStatus", 1);
    }

    /** The radar's settings screen, opened from its card on Home. */
    private void radarSettings(String phone, String sn, String model) throws Exception {
        // Leaves the test on the radar's settings screen, after a 300 ms settle.
        radarOnHome(phone, sn, model);
        tap("layout_root");
        host.settle(300);
    }

    /** The radar's fall and stay settings as the backend stand-in holds them. */
    private ApiResponse fdConfig() throws Exception {
        // The fall and stay settings are keyed by the device's id, not its serial number.
        return TestHosts.call("deviceFdConfig/find/" + deviceId, "{}", token).getObject("data");
    }

    /** The system back key. */
    private void back() {
        // Calls onBackPressed on the current activity directly; no key event is sent.
        host.current().onBackPressed();
        host.settle(100);
    }

    /** Lets this much time pass for the app's timers (the main looper's clock). */
    private void later(int seconds) {
        // Moves the main looper's clock forward so timers due in that span run, then settles
        // briefly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        host.settle(100);
    }

    private void assertShows(String text) {
        // Checks the screen once without waiting, so callers settle before calling it.
        String screen = host.screen();
        assertTrue(screen, screen.contains(text));
    }

    private float bar(String idName) {
        // Reads the seek bar's current value as a float.
        return ((IndicatorSeekBar) host.find(idName)).getProgressFloat();
    }

    /** The view with this id in the front-most dialog still showing (a picker over an editor), else on the screen. */
    private View view(String idName) {
        // Resolves the id by name at run time in the app's package.
        int id = host.current().getResources().getIdentifier(idName, "id", host.current().getPackageName());
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog back, skipping dialogs that are no longer showing, so a
        // picker opened over an editor wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (found != null) return found;
        }
        // Falls back to the screen when no shown dialog has the view.
        return host.find(idName);
    }

    private void tap(String idName) {
        View view = view(idName);
        // Fails with the id and the whole screen when the view exists but is not shown.
        assertTrue(idName + " hidden on " + host.screen(), view.isShown());
        view.performClick();
        host.settle(300);
    }

    /**
     * Sets the text directly, with no key events, then settles 50 ms.
     */
    private void enter(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        host.settle(50);
    }

    /** Drags the row from right to left across its text, as a finger would. */
    private void swipeLeft(String idName) {
        View row = view(idName);
        long t = SystemClock.uptimeMillis();
        // The drag runs from 60% to 10% of the row's width at half its height; for a 400 px row
        // that is from 240 to 40.
        float y = row.getHeight() / 2f, from = row.getWidth() * 0.6f, to = row.getWidth() * 0.1f;
        // A zero width would make a drag of no distance, so the row must be laid out first.
        assertTrue(row.getWidth() > 0);
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        host.settle(300);
    }

    /** Signs in, has the backend make the radar and binds it to the user's family, as the add flow does; ends on Home showing its card. */
    private void radarOnHome(String phone, String sn, String model) throws Exception {
        // Waits up to ten seconds for the model to show on Home but asserts nothing; callers check
        // later.
        bind(phone, sn, model);
        long end = System.currentTimeMillis() + 10_000;
        while (!host.screen().contains("\"" + model + "\"") && System.currentTimeMillis() < end) host.settle(100);
    }

    private void bind(String phone, String sn, String model) throws Exception {
        host.signIn(phone, "abc12345");
        // Takes the first service AppHost started as the MQTT service.
        ThMqttService service = (ThMqttService) host.services.get(0);
        // Binding waits until the MQTT client exists, is connected and has a non-empty family
        // topic.
        TestHosts.await(() -> service.mqttClient != null && service.mqttClient.isConnected() && !service.familyTopic.isEmpty());
        host.settle(300);
        token = PrefsStore.getInstance().getStringOrEmpty("request_token");
        // The secret "secret" must match the deviceSecret sent in the bind call below.
        TestHosts.backend().addDevice(sn, "secret", model, true);
        // The radar is bound to the family in used_family_id, the one Home shows.
        deviceId = TestHosts.call("device/app/bind", "{\"familyId\":\"" + PrefsStore.getInstance().getTextOrEmpty("used_family_id")
                + "\",\"deviceSn\":\"" + sn + "\",\"deviceSecret\":\"secret\"}", token).getObject("data").getString("id");
    }

    /** The device as the backend stand-in holds it. */
    private ApiResponse device(String sn) throws Exception {
        // Looks the device up by serial number with the app's token and returns the data object.
        return TestHosts.call("device/app/find?deviceSn=" + sn, "{}", token).getObject("data");
    }
}
