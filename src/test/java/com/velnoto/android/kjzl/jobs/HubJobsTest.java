/*
 * Drives the app under Robolectric through its hub screens: the home dashboard, binding by QR
 * code, the hub's settings, Wi-Fi setup over Bluetooth and unbinding. It then checks both what the
 * user sees and what the backend holds afterwards. Most tests first prepare the backend directly
 * through TestHosts (register, log in, bind a hub) so that the app signs in to a family that
 * already has the hub. Each test then acts through AppHost by view id or by visible text. The see,
 * expect and until helpers poll by settling the app in 100 ms steps for at most ten seconds of
 * wall-clock time, while later advances the main looper's clock for the app's timers. Assertions
 * read one string that joins the screen's texts, the front dialog's texts and the latest toast, so
 * expected texts use the quoted form that now builds.
 */
package com.velnoto.android.kjzl.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.TestHosts;
import com.velnoto.android.kjzl.ui.activity.HmsScanActivity;
import com.velnoto.android.kjzl.ui.activity.HomeActivity;
import com.velnoto.android.kjzl.ui.activity.LoginActivity;
import com.velnoto.android.kjzl.ui.activity.NetworkModelActivity;
import com.velnoto.android.kjzl.ui.activity.ZhuJiParamActivity;
import com.velnoto.android.kjzl.ui.activity.ZhujiWifiSettingsActivity;

import app.common.PrefsStore;
import ble.SimulatedBleDevice;
import json.ApiResponse;
import json.JsonArray;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home dashboard, adding devices and the hub settings, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
public class HubJobsTest {
    /**
     * Every phone in this class is registered with this password, both in the direct backend calls
     * and when the login screen is filled in.
     */
    private static final String PWD = "abc12345";
    /**
     * JUnit makes a new instance of the class for each test method, so each test drives its own
     * AppHost, which closeApp closes afterwards.
     */
    private final AppHost host = new AppHost();
    /**
     * Only hubOf sets these, from the backend's login and bind responses; in tests that never call
     * hubOf they stay null. token authorises the test's own backend calls, and deviceId keys calls
     * that take the device's id rather than its serial number.
     */
    private String token, deviceId;

    /** Closes the app while this test's Android is still up (its receivers are registered with it). */
    @After
    public void closeApp() {
        // Runs after every test, whether it passed or failed.
        host.close();
    }

    /** The phone has Bluetooth LE switched on, location on, and the user has granted the app Bluetooth and location. */
    private static Application phoneWithBluetooth() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted on the shadow application, so the app's permission checks
        // find them already granted and no runtime prompt is involved.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        // Sets the default adapter's enabled state; theBluetoothListFillsOnceBluetoothIsTurnedOn
        // switches it off again after this call.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Only the GPS provider is switched on; this is the location state the Bluetooth scans in
        // these tests run with.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return app;
    }

    /** Runs the app until the condition holds (10 s at most). */
    private boolean until(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the looper's clock, and each round lets the app
        // run for 100 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) host.settle(100);
        // The condition is checked once more after the loop, so the result is still correct when
        // the loop stopped because time ran out; callers assert on it.
        return condition.getAsBoolean();
    }

    /** A user whose family has this hub, set up on the stand-in (as another phone would) before the app signs in. */
    private void hubOf(String phone, String sn, boolean online) throws Exception {
        // This registers and logs in through the backend API, not through the app's screens, so
        // the app later signs in to a family that already holds the hub.
        TestHosts.registerPhone(phone, PWD);
        token = TestHosts.call("login/login", "{\"userName\":\"" + phone + "\",\"password\":\"" + PWD + "\",\"type\":0}", null)
                .getJsonObject("data").getString("token");
        // Takes the first family in the user's list; binding below needs its id, so this relies on
        // the new user already having at least one family.
        String family = TestHosts.call("family/listView", "{}", token).getJsonArray("data").getJsonObject(0).getString("id");
        // The secret is "key-" followed by the serial number, for example "key-SC0140014", and the
        // bind call below must send the same value.
        TestHosts.backend().addDevice(sn, "key-" + sn, "SC01", online);
        deviceId = TestHosts.call("device/app/bind", "{\"familyId\":\"" + family + "\",\"deviceSn\":\"" + sn + "\",\"deviceSecret\":\"key-" + sn + "\"}", token)
                .getJsonObject("data").getString("id");
    }

    /** AppHost.signIn without the three-second launch screen: a returning user logs in on the login screen and reaches Home. */
    private void signIn(String phone) throws Exception {
        // openHub calls this after hubOf has already registered the same phone, so in those tests
        // registerPhone runs twice for one number.
        TestHosts.registerPhone(phone, PWD);
        // Both preference flags are written before LoginActivity opens, so they are already in
        // place when the app's first screen starts.
        PrefsStore.getInstance().setBooleanFlag("is_guide", true);
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", true);
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        host.type("edit_phone", phone);
        host.type("edit_password", PWD);
        host.click("login_btn");
        // host.until returns once HomeActivity is current; if Home never appears, the instanceof
        // check fails the test.
        assertTrue(host.until(HomeActivity.class) instanceof HomeActivity);
    }

    /** Signs in and opens the hub's settings from its home card. */
    private void openHub(String phone) throws Exception {
        signIn(phone);
        // The quotes make this match a view whose whole text is Call, in the form texts builds.
        // That way the wait ends only once the hub's card has loaded on Home.
        see("\"Call\"");
        // Clicking the card's root opens the hub's settings; waiting for the Remove device text
        // confirms that screen has loaded before the test goes on.
        host.click("layout_root");
        see("Remove device");
    }

    /** What the stand-in holds for the device, read with the app's own session. */
    private static ApiResponse held(String sn) throws Exception {
        // Uses the token the app stored under request_token rather than the field token, so the
        // lookup runs in the session the app signed in with.
        return TestHosts.call("device/app/find?deviceSn=" + sn, "{}", PrefsStore.getInstance().getStringOrEmpty("request_token")).getJsonObject("data");
    }

    /** The device as the stand-in lists it on the family's home page. */
    private static ApiResponse listed(String sn) throws Exception {
        String token = PrefsStore.getInstance().getStringOrEmpty("request_token");
        // The family id comes from the app's own preference used_family_id, so this lists the
        // family the app is currently showing.
        JsonArray devices = TestHosts.call("device/app/homePageList?familyId=" + PrefsStore.getInstance().getTextOrEmpty("used_family_id"), "{}", token).getJsonArray("data");
        // A linear search by serial number returns the first matching row. If no row matches, the
        // method returns null, which unbindTheHub asserts.
        for (int i = 0; i < devices.size(); i++) if (sn.equals(devices.getJsonObject(i).getString("deviceSn"))) return devices.getJsonObject(i);
        return null;
    }

    /** What the user sees now: the screen, the front dialog and the last toast. */
    private String now() {
        // The result reads like: screen texts, then " | front dialog:" with the dialog's quoted
        // texts, then " | last toast: " and the toast in quotes. For example, a dialog with one
        // visible text gives ...front dialog: "Remove this device?" | last toast: ....
        return host.screen() + " | front dialog:" + dialogTexts() + " | last toast: \"" + ShadowToast.getTextOfLatestToast() + "\"";
    }

    /** Runs the app until the user sees this text (10 s at most); returns what they see. */
    private String see(String text) {
        // Polls with the same wall-clock limit as until, rebuilding the whole now string each
        // round.
        long end = System.currentTimeMillis() + 10_000;
        String now;
        while (!(now = now()).contains(text) && System.currentTimeMillis() < end) host.settle(100);
        // Returns the last string seen even when the text never appeared, so callers can use it as
        // the failure message.
        return now;
    }

    /**
     * Checks once and does not wait; this suits results that appear at once after a click, such as
     * a validation toast.
     */
    private void shows(String text) {
        String now = now();
        assertTrue(now, now.contains(text));
    }

    /**
     * Unlike shows, this waits up to ten seconds for the text first, then fails with everything
     * the user saw.
     */
    private void expect(String text) {
        String now = see(text);
        assertTrue(now, now.contains(text));
    }

    /** Lets this much time pass for the app's timers (the main looper's clock). */
    private void later(int seconds) {
        // idleFor moves the main looper's clock forward and runs the tasks that fall due in that
        // span; the short settle then lets any follow-up work proceed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        host.settle(100);
    }

    /** The texts of the front dialog. */
    private static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        // With no front dialog the result is empty, so now then reads "front dialog:" followed
        // directly by " | last toast".
        if (AppHost.front() != null) texts(AppHost.front().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not shown has no shown children either, so returning here skips the whole
        // hidden subtree.
        if (!view.isShown()) return;
        // Empty TextViews are skipped; each text is added as a space, a quote, the text and a
        // quote, for example  "Remove this device?".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(" \"").append(((TextView) view).getText()).append('"');
        // The tree is walked depth-first in child order, so texts appear in layout order. The
        // expected strings in the tests rely on that order.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** Home "+" → hub row → camera rationale → the scanner sees the code; its result goes back to Home. */
    private void scan(String code) throws Exception {
        // Starts on Home: the plus button opens the add menu, and the Hub row leads to the
        // scanner.
        host.click("img_device_add");
        host.tap("Hub");
        // Agree is tapped only when the Hub row did not lead straight to HmsScanActivity, that is,
        // when the camera rationale is shown in between.
        if (!(host.current() instanceof HmsScanActivity)) host.tap("Agree");
        host.camera(code);
    }

    /** Whether the image view shows this drawable resource. */
    private boolean icon(String idName, int drawable) {
        ImageView view = (ImageView) host.find(idName);
        // Drawables loaded from the same resource share one ConstantState, so comparing the
        // references tells whether the view shows that resource.
        return view.getDrawable().getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
    }

    @Test
    public void viewTheHomeDeviceDashboard() throws Exception {
        hubOf("13800040011", "SC0140011", true);
        // Clears the family's messages through the backend before the app signs in; the red dot is
        // then asserted hidden before the alarm is raised.
        TestHosts.call("familyUserMsg/oneClickRead", "{}", token);
        signIn("13800040011");
        String home = see("\"Call\"");
        assertTrue(home, home.contains("\"SC01\"") && home.contains("\"My Home\""));
        assertTrue(icon("img_run_status", R.drawable.img_dot_zaixian));
        assertTrue(icon("img_wang_luo", R.drawable.img_wifi_strength_3));
        assertTrue(icon("img_battery_status", R.drawable.icon_baise_battery));
        assertEquals(View.GONE, host.find("img_red").getVisibility());

        // The hub raises an alarm; pulling the list down fetches the unread counts and lights the red dot.
        TestHosts.backend().alarm("SC0140011", 1, "SOS");
        ((SmartRefreshLayout) host.find("smart_refresh_layout")).autoRefresh();
        // The refresh is started in code; three seconds of looper time let its timers run, and the
        // extra settle lets the unread requests finish.
        later(3);
        host.settle(500);
        assertEquals(View.VISIBLE, host.find("img_red").getVisibility());
        // Checks that the red dot follows from the unread-count request to the backend rather than
        // from some other path.
        assertTrue(TestHosts.backend().requests().stream().anyMatch(r -> r.startsWith("GET /api/alarmUserMsg/unread")));
    }

    @Test
    public void addAHubByScanningItsQrCode() throws Exception {
        // The hub exists on the backend but is not bound to anyone, so the app's own scan-and-bind
        // flow must bind it.
        TestHosts.backend().addDevice("SC0140012", "key-12", "SC01", true);
        signIn("13800040012");
        expect("\"Add device\"");

        // Plain text with a space is not the JSON the app expects, so the scan is rejected with a
        // toast and no bind happens.
        scan("SC0140012 key-12");
        shows("last toast: \"Could not read the QR code\"");

        // The code is JSON with deviceSn and secretKey; the bind request checked below carries
        // secretKey's value as deviceSecret.
        scan("{\"deviceSn\":\"SC0140012\",\"secretKey\":\"key-12\"}");
        String screen = see("\"Call\"");
        assertTrue(screen, screen.contains("last toast: \"Bound\"") && screen.contains("\"SC01\""));
        assertTrue(TestHosts.backend().requests().stream().anyMatch(r -> r.startsWith("POST /api/device/app/bind")
                && r.contains("\"deviceSn\":\"SC0140012\"") && r.contains("\"deviceSecret\":\"key-12\"")));
        // held reads with the app's session, so this confirms the hub is bound to the user the app
        // signed in as.
        assertEquals("SC01", held("SC0140012").getString("deviceModel"));
    }

    @Test
    public void configureTheNetworkNowAfterBindingAnOfflineHub() throws Exception {
        // Bluetooth and location are prepared because choosing Set up now opens the Wi-Fi setup
        // screen.
        phoneWithBluetooth();
        // The last argument false makes the hub offline, which leads the app to offer network
        // setup right after binding.
        TestHosts.backend().addDevice("SC0140013", "key-13", "SC01", false);
        signIn("13800040013");
        see("Add device");
        scan("{\"deviceSn\":\"SC0140013\",\"secretKey\":\"key-13\"}");
        String seen = see("Set up now");
        // Both conditions are checked against one snapshot, so the offline dialog and the Bound
        // toast must be present at the same time.
        assertTrue(seen, seen.contains("front dialog: \"The device is offline. Set up its network now?\"") && seen.contains("last toast: \"Bound\""));
        see("\"SC01\"");
        // An offline hub's card shows the gray dot, not the online one.
        assertTrue(icon("img_run_status", R.drawable.icon_dot_gray_2));
        host.tap("Set up now");
        assertTrue(host.screen(), host.current() instanceof ZhujiWifiSettingsActivity);
        // The setup screen must receive the serial number of the hub just bound.
        assertEquals("SC0140013", ((ZhujiWifiSettingsActivity) host.current()).deviceSn);
    }

    @Test
    public void openHubSettingsAndViewDetails() throws Exception {
        hubOf("13800040014", "SC0140014", true);
        // These values are set on the backend before the app signs in, so the settings screen
        // shows them when it loads. Here areaId and countryNumberId 2 with phone 51234567 are
        // expected to show as +85251234567.
        TestHosts.call("device/app/edit", "{\"id\":\"" + deviceId + "\",\"phone\":\"51234567\",\"areaId\":\"2\",\"countryNumberId\":2}", token);
        TestHosts.call("device/app/setLanguage?deviceId=" + deviceId + "&language=english", "{}", token);
        TestHosts.call("device/app/updateBlock", "{\"id\":\"" + deviceId + "\",\"callBlock\":true}", token);
        TestHosts.call("device/app/saveWifiName?deviceSn=SC0140014&wifiName=HomeNet", "{}", token);
        openHub("13800040014");
        String screen = see("+85251234567");
        // This checks an ordered run of texts, so reordering rows on the settings screen fails the
        // test even when every value is present.
        assertTrue(screen, screen.contains("\"Hub settings\" \"Device name\" \"SC01\" \"Device phone number\" \"+85251234567\" \"Network\" \"HomeNet\""));
        // The test never sets the volume, so level 3 is what the backend holds for a newly added
        // hub.
        assertTrue(screen, screen.contains("\"Volume level 3\""));
        assertTrue(icon("img_switch", R.drawable.img_switch_on));
        ZhuJiParamActivity settings = (ZhuJiParamActivity) host.current();
        // The selected language is marked by a background: english, set above, has one and chinese
        // has none.
        assertTrue(settings.binding.englishLayout.getBackground() != null && settings.binding.chineseLayout.getBackground() == null);
    }

    @Test
    public void renameTheHub() throws Exception {
        hubOf("13800040015", "SC0140015", true);
        openHub("13800040015");
        host.click("layout_change_device_name");
        // A name of spaces only is rejected like an empty one, as the next toast shows.
        host.type("edit_device_name", "  ");
        host.click("btn_submit");
        shows("last toast: \"Please enter a device name\"");
        host.type("edit_device_name", "Living room");
        host.click("btn_submit");
        expect("last toast: \"Saved\"");
        assertEquals("Living room", held("SC0140015").getString("deviceName"));
        // Going back to the hub's settings must show the new name; the ordered text check also
        // fails if it appears elsewhere.
        host.click("img_back");
        expect("\"Hub settings\" \"Device name\" \"Living room\"");
    }

    @Test
    public void changeTheHubsPhoneNumber() throws Exception {
        hubOf("13800040016", "SC0140016", true);
        openHub("13800040016");
        host.click("layout_change_phone_number");
        host.click("layout_country_code");
        // The row is found by its visible text in the country list.
        host.tap("Hong Kong, China (+852)");
        host.type("edit_phone", "51234567");
        host.click("btn_submit");
        String screen = see("+85251234567");
        assertTrue(screen, host.current() instanceof ZhuJiParamActivity && screen.contains("last toast: \"Saved\""));
        ApiResponse hub = held("SC0140016");
        assertEquals("51234567", hub.getString("phone"));
        // The hub holds the dial code 852 as a number, not the list entry's text.
        assertEquals(852, hub.getInt("countryCode"));
    }

    @Test
    public void provisionTheHubsWifiOverBluetooth() throws Exception {
        Application app = phoneWithBluetooth();
        // A single WPA2 network named HomeNet is what the phone's Wi-Fi scan returns for the
        // picker below.
        ScanResult network = new ScanResult();
        network.SSID = "HomeNet";
        network.capabilities = "[WPA2-PSK]";
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(List.of(network));
        // The hub is bound offline, like a hub that still needs its network set up.
        hubOf("13800040017", "SC0140017", false);
        openHub("13800040017");

        host.click("layout_change_device_network");
        host.click("btn_next_step");
        // Next step is refused until layout_inspected is ticked, which the next click does.
        shows("last toast: \"Please confirm you have completed the steps above\"");
        host.click("layout_inspected");
        host.click("btn_next_step");
        host.click("btn_submit");
        // Submitting before a Bluetooth device is picked shows this message and does not go on.
        shows("\"Please select a device first\"");

        host.click("img_search_ble");
        // First real time for the scan to start, then six seconds of looper time for the scan's
        // timers.
        host.settle(1200);
        later(6);
        // Picks the first simulated device by its visible name, SC01; it is the device read back
        // below as ALL.get(0).
        host.tap("SC01");
        host.click("img_search_wifi");
        host.tap("HomeNet");
        host.type("edit_wifi_password", "secret-pw");
        host.click("btn_submit");
        expect("\"Network setup succeeded\"");
        // The simulated device keeps the SSID and password the app wrote to it over Bluetooth.
        SimulatedBleDevice hub = SimulatedBleDevice.ALL.get(0);
        assertEquals("HomeNet", hub.ssid);
        assertEquals("secret-pw", hub.password);
        assertTrue(host.until(ZhuJiParamActivity.class) instanceof ZhuJiParamActivity);
        // After setup the backend lists the hub with the chosen network's name.
        assertEquals("HomeNet", listed("SC0140017").getString("wifiName"));
    }

    @Test
    public void theBluetoothListFillsOnceBluetoothIsTurnedOn() throws Exception {
        Application app = phoneWithBluetooth();
        // Bluetooth is switched off after phoneWithBluetooth switched it on, so the page must ask
        // for it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // The page is opened directly with the extra DeviceSn, without going through Home.
        host.open(new Intent(app, NetworkModelActivity.class).putExtra("DeviceSn", "SC0140024"));
        later(6);
        // host.outside records intents the app sent outside itself; one of them must be the system
        // request to enable Bluetooth.
        assertTrue(host.outside.stream().anyMatch(asked -> BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(asked.getAction())));
        assertTrue(host.screen(), !host.screen().contains(SimulatedBleDevice.ALL.get(0).name));

        // The user turns Bluetooth on when asked: the page scans again.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Delivers RESULT_OK with request code 1 to the page, as the system would after the user
        // agrees.
        shadowOf(host.current()).callOnActivityResult(1, Activity.RESULT_OK, null);
        later(6);
        assertTrue(host.screen(), host.screen().contains(SimulatedBleDevice.ALL.get(0).name));
    }

    @Test
    public void turnCallBlockingOnOrOff() throws Exception {
        hubOf("13800040018", "SC0140018", true);
        openHub("13800040018");
        // Checking both drawables guards against the two switch images being the same resource.
        assertTrue(icon("img_switch", R.drawable.img_switch_off) && !icon("img_switch", R.drawable.img_switch_on));
        host.click("img_switch");
        expect("last toast: \"Saved\"");
        // The icon changes after the save response, so this polls rather than checking once.
        assertTrue(until(() -> icon("img_switch", R.drawable.img_switch_on)));
        assertTrue(held("SC0140018").getBoolean("callBlock"));
        host.click("img_switch");
        // The second click has no toast wait, so until does the waiting for the icon to turn back
        // off.
        assertTrue(until(() -> icon("img_switch", R.drawable.img_switch_off)));
        assertTrue(!held("SC0140018").getBoolean("callBlock"));
    }

    @Test
    public void setTheSpeakerVolume() throws Exception {
        hubOf("13800040019", "SC0140019", true);
        openHub("13800040019");
        host.click("layout_change_device_volume");
        // The volume bar lives in the front dialog, not in the activity's layout.
        View bar = AppHost.front().findViewById(R.id.ios_column_audio);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at the bar's bottom edge (y equals its height), moves to the top (y
        // 0) and lifts there; the drag ends at level 5, as asserted.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, bar.getHeight(), 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 0, 0));
        // Draws the bar once onto an offscreen bitmap before the finger lifts, so any work the
        // view does in onDraw has run by the up event.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 0, 0));
        String screen = see("Volume level 5");
        assertTrue(screen, screen.contains("\"Volume level 5\"") && screen.contains("last toast: \"Saved\""));
        assertEquals(5, listed("SC0140019").getInt("speakerVolume"));
        // Four seconds of looper time later the dialog has closed, so no front dialog remains.
        later(4);
        assertEquals(null, AppHost.front());
    }

    @Test
    public void setTheDevicesVoicePromptLanguage() throws Exception {
        hubOf("13800040020", "SC0140020", true);
        openHub("13800040020");
        host.click("layout_multi_language_cantonese");
        // Choosing a language first asks for confirmation; layout_submit confirms it.
        shows("front dialog: \"Switch the device language to Cantonese?\"");
        host.click("layout_submit");
        expect("last toast: \"Saved\"");
        assertEquals("cantonese", held("SC0140020").getString("language"));
        ZhuJiParamActivity settings = (ZhuJiParamActivity) host.current();
        assertTrue(settings.binding.cantoneseLayout.getBackground() != null && settings.binding.chineseLayout.getBackground() == null);
    }

    @Test
    public void viewTheHubsVersions() throws Exception {
        hubOf("13800040021", "SC0140021", true);
        openHub("13800040021");
        host.click("layout_look_zhuji_version");
        // The expected versions are read from the backend after opening the screen, so the test
        // follows whatever values the backend holds.
        ApiResponse hub = held("SC0140021");
        shows("\"Device version\" \"Model\" \"SC01\" \"Serial number\" \"SC0140021\" \"App version\" \""
                + hub.getString("appVersion") + "\" \"Firmware version\" \"" + hub.getString("fwVersion") + "\" \"Algorithm version\" \"" + hub.getString("radarVersion") + "\"");
    }

    @Test
    public void configureEmergencyContacts() throws Exception {
        hubOf("13800040022", "SC0140022", true);
        String family = TestHosts.call("family/listView", "{}", token).getJsonArray("data").getJsonObject(0).getString("id");
        // Six members are added with phones 13900040001 to 13900040006, one more than the SOS list
        // keeps.
        for (int n = 1; n <= 6; n++) {
            TestHosts.call("familyUser/add", "{\"familyId\":\"" + family + "\",\"nickName\":\"Neighbour " + n + "\",\"phone\":\"1390004000" + n
                    + "\",\"areaId\":\"1\",\"countryNumberId\":1}", token);
        }
        openHub("13800040022");
        host.click("layout_change_device_contacts");
        host.click("tv_sos_type");
        host.tap("Phone call");
        host.click("btn_submit");
        shows("last toast: \"Please add an SOS contact\"");

        host.click("tv_sos_add");
        // All six are tapped, but only five are kept: the fifth number shows and the sixth does
        // not.
        for (int n = 1; n <= 6; n++) host.tap("Neighbour " + n);
        host.click("tv_close");
        String screen = host.screen();
        assertTrue(screen, screen.contains("\"+8613900040005\"") && !screen.contains("\"+8613900040006\""));
        // The second slot uses Data call with the signed-in user as its contact.
        host.click("tv_call_one_type");
        host.tap("Data call");
        host.click("tv_call_one_add");
        host.tap("13800040022");
        host.click("tv_close");
        host.click("btn_submit");
        expect("last toast: \"Saved\"");

        // Reads the saved slots with the app's own session; slot 0 holds the SOS setting and slot
        // 1 the second call setting.
        JsonArray slots = TestHosts.call("asrConfig/settingInfo?deviceSn=SC0140022", "{}", PrefsStore.getInstance().getStringOrEmpty("request_token")).getJsonArray("data");
        assertEquals("emergency", slots.getJsonObject(0).getString("keyword"));
        // Phone call is held as callType 1 and Data call as callType 2.
        assertEquals(1, slots.getJsonObject(0).getInt("callType"));
        assertEquals(5, slots.getJsonObject(0).getJsonArray("familyUserList").size());
        assertEquals(2, slots.getJsonObject(1).getInt("callType"));
        assertEquals("13800040022", slots.getJsonObject(1).getJsonArray("familyUserList").getJsonObject(0).getString("nickName"));
    }

    @Test
    public void unbindTheHub() throws Exception {
        hubOf("13800040023", "SC0140023", true);
        openHub("13800040023");
        host.click("layout_ignore_this_device");
        // Removing asks first; layout_sure confirms.
        shows("front dialog: \"Remove this device?\"");
        host.click("layout_sure");
        assertTrue(host.until(HomeActivity.class) instanceof HomeActivity);
        String screen = see("Add device");
        // Home must show the Bound toast's counterpart Unbound and the add prompt, and no hub card
        // with Call.
        assertTrue(screen, screen.contains("last toast: \"Unbound\"") && screen.contains("\"Add device\"") && !screen.contains("\"Call\""));
        assertEquals(null, listed("SC0140023"));
    }
}
