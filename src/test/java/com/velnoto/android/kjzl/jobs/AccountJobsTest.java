package com.velnoto.android.kjzl.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.TestHosts;
import com.velnoto.android.kjzl.service.ThMqttService;
import com.velnoto.android.kjzl.ui.activity.FamilyJoinActivity;
import com.velnoto.android.kjzl.ui.activity.HomeActivity;
import com.velnoto.android.kjzl.ui.activity.LoginActivity;
import com.velnoto.android.kjzl.ui.activity.PrivacyPolicyActivity;
import com.velnoto.android.kjzl.ui.activity.RegisterPhoneActivity;
import com.velnoto.android.kjzl.ui.activity.RetrievePasswordEmailActivity;
import com.velnoto.android.kjzl.ui.activity.RetrievePasswordPhoneActivity;

import app.common.PrefsStore;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Start and account jobs (privacy terms, sign-up, login, passwords) driven through the screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Eight characters, which passes the 8-to-16 length rule that registerByPhoneWithSmsCode trips
     * with the 7-character "abc1234".
     */
    private static final String PWD = "abc12345";
    /**
     * Replaced by each launch() or new AppHost(); still null if a test failed before creating one,
     * which closeApp checks.
     */
    private AppHost host;

    @After
    public void closeApp() {
        // closeApp does not clear the lists, so the next AppHost's constructor still finds these
        // parts and unregisters their event-bus subscriptions and MQTT clients.
        if (host == null) return;
        // Destroys screens from the top of the stack down, the order in which Android ends a back
        // stack.
        for (int i = host.stack.size() - 1; i >= 0; i--) host.stack.get(i).destroy();
        for (Service service : host.services) service.onDestroy();
    }

    @Test
    public void agreeOrDeclineThePrivacyTerms() {
        // No returningUser() here, so the privacy flag is unset and the login screen shows the
        // terms dialog with its Agree button.
        launch();
        assertTrue(host.screen(), host.screen().contains("dialog:") && host.screen().contains("\"Agree\""));
        // Declining finishes the screen and leaves the flag false.
        host.click("layout_bu_tong_yi");
        assertTrue(host.current().isFinishing());
        assertFalse(PrefsStore.getInstance().getBoolean2("read_the_privacy_policy", false));

        // Ends the first app before a second start, so the terms dialog is asked again on a fresh
        // host.
        closeApp();
        launch();
        host.click("layout_tong_yi");
        assertTrue(PrefsStore.getInstance().getBoolean2("read_the_privacy_policy", false));
        // Agreeing is what registers push, so a non-empty registration id must exist right after
        // it.
        String pushId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(pushId.isEmpty());

        // Unticked, the box blocks login; ticked again, the login carries the push registration id.
        host.click("img_privacy_policy");
        host.type("edit_phone", "13800010030");
        host.type("edit_password", PWD);
        // Saved before the login, so since(mark) holds only the login request and what follows it.
        int mark = requests().size();
        host.click("login_btn");
        // Read right after the click's 300 ms settle.
        assertEquals("Please read and agree to the Terms of Service and Privacy Policy first", ShadowToast.getTextOfLatestToast());
        host.click("img_privacy_policy");
        host.click("login_btn");
        // Polls in 100 ms steps for up to 3 s, because the request goes out over the network.
        assertTrue(waitFor(() -> since(mark).stream().anyMatch(r -> r.contains("login/login") && r.contains(pushId)), 3000));
    }

    @Test
    public void readTheLegalDocuments() {
        launch();
        // The first link is in tv_terms_of_service; the other two are in tv_click after agreeing,
        // and each one opens PrivacyPolicyActivity with its own title and URL.
        clickSpan("tv_terms_of_service", "Terms of Service");
        assertDocument("Terms of Service", "https://docs.example/#/userAgreement?lang=en");
        host.click("img_back");
        host.click("layout_tong_yi");
        clickSpan("tv_click", "Privacy Policy");
        assertDocument("Privacy Policy", "https://docs.example/#/privacyPolicy?lang=en");
        host.click("img_back");
        clickSpan("tv_click", "Third-party SDK List");
        assertDocument("Third-party SDK List", "https://docs.example/#/serviceList?lang=en");
    }

    @Test
    public void homeAsksForPermissionsOnFirstEntry() throws Exception {
        // signIn registers the phone, sets the guide and terms flags and ends on HomeActivity.
        host = new AppHost();
        Activity home = host.signIn("13800010005", PWD);
        assertTrue(home instanceof HomeActivity);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Code 200 is what home asks with; it is reused when the result is delivered by hand
        // below.
        assertEquals(200, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));
        // Lets the overlay and battery-optimisation settings intents reach host.outside, which
        // collects intents that have no component.
        host.settle(100);
        List<String> settings = new ArrayList<>();
        for (Intent asked : host.outside) settings.add(asked.getAction());
        // The list of actions is the failure message, so a missing action shows what did arrive.
        assertTrue(settings.toString(), settings.containsAll(List.of(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)));

        // Everything granted while the app's notifications are off: the guide to turn them on. The overlay
        // and install permissions are granted in settings, so the request reports them denied.
        shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        List<String> asked = Arrays.asList(request.requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.SYSTEM_ALERT_WINDOW));
        // A new int array is all zeros, which is PERMISSION_GRANTED, so only the overlay entry
        // needs setting to denied.
        int[] results = new int[asked.size()];
        results[asked.indexOf(Manifest.permission.SYSTEM_ALERT_WINDOW)] = PackageManager.PERMISSION_DENIED;
        // Robolectric does not answer permission requests, so the result is delivered straight to
        // the activity.
        home.onRequestPermissionsResult(200, request.requestedPermissions, results);
        host.settle(100);
        assertTrue(host.screen(), host.screen().contains("\"Turn on notifications\""));
    }

    @Test
    public void chooseCountryAndDialCode() {
        // Set before launch so the terms dialog does not cover the login screen.
        returningUser();
        launch();
        // The country list has to be fetched and cached in prefs before the picker can show it.
        assertTrue(waitFor(() -> PrefsStore.getInstance().getString2("country_code_list") != null, 3000));
        host.click("layout_area_code");
        assertTrue(host.screen(), host.screen().contains("\"China (+86)\""));
        // Turned sideways with the picker open: the screen comes back with the picker still showing.
        host.stack.get(host.stack.size() - 1).recreate();
        host.settle(100);
        assertTrue(host.screen(), host.screen().contains("\"China (+86)\""));
        host.back();
        host.settle(2000);
        host.click("layout_area_code");
        // tap scrolls the picker's list by half its height at a time until this row is shown.
        host.tap("United States (+1)");
        // screen() appends texts in view order, so the name and its code appear side by side.
        assertTrue(host.screen(), host.screen().contains("\"United States\" \"+1\""));

        host.click("tv_register");
        host.click("tv_register_phone");
        // The chosen country carries over to the phone registration screen.
        assertTrue(host.screen(), host.screen().contains("\"United States\" \"+1\""));
        host.type("edit_phone", "13800010011");
        host.click("tv_huoqu_yanzhengma");
        // For +1 the 11-digit number is rejected with a length message, and the request below uses
        // 10 digits.
        assertEquals("Invalid phone number length (10)", ShadowToast.getTextOfLatestToast());
        int mark = requests().size();
        host.type("edit_phone", "1380001011");
        host.click("tv_huoqu_yanzhengma");
        // The SMS request must carry the US dial code 1 and the picker's countryNumberId 5 with
        // the 10-digit number.
        assertTrue(waitFor(() -> since(mark).stream().anyMatch(r -> r.contains("register/registerSendSmsCode")
                && r.contains("\"countryCode\":1") && r.contains("\"countryNumberId\":5") && r.contains("1380001011")), 3000));
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        String phone = "13800010002";
        // The account exists on the backend before the UI is touched.
        TestHosts.registerPhone(phone, PWD);
        returningUser();
        launch();
        // Empty fields are checked in order: account first, then password.
        host.click("login_btn");
        assertEquals("The account must not be empty", ShadowToast.getTextOfLatestToast());
        host.type("edit_phone", phone);
        host.click("login_btn");
        assertEquals("The password must not be empty", ShadowToast.getTextOfLatestToast());
        host.type("edit_password", "abc99999");
        host.click("login_btn");
        // The wrong-password answer comes from the backend, hence the 4 s poll rather than a
        // direct check.
        assertTrue(waitFor(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()), 4000));
        assertTrue(host.current() instanceof LoginActivity);

        int mark = requests().size();
        host.type("edit_password", PWD);
        host.click("login_btn");
        // until runs the main thread for up to 30 s while waiting for the home screen.
        assertTrue(host.screen(), host.until(HomeActivity.class) instanceof HomeActivity);
        assertTrue(ShadowToast.showedToast("Logged in"));
        List<String> sent = since(mark);
        // Type 0 marks a phone login, compared with type 20 for email below.
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.contains("login/login") && r.contains("\"type\":0") && r.contains(phone)));
        assertTrue(sent.stream().anyMatch(r -> r.contains("clientUser/syncOperatingInfo")));
        assertTrue(sent.stream().anyMatch(r -> r.contains("family/switching")));
        assertFalse(PrefsStore.getInstance().getTextOrEmpty("used_family_id").isEmpty());
        assertTrue(PrefsStore.getInstance().getFlag("automatic_login_or_not", false));
    }

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        String email = "ac3@jobs1.test";
        registerEmail(email);
        returningUser();
        launch();
        host.click("tv_email_login");
        // An address without "@" is rejected before any request is sent.
        host.type("edit_email", "ac3.jobs1.test");
        host.type("edit_password", PWD);
        host.click("login_btn");
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());

        int mark = requests().size();
        host.type("edit_email", email);
        host.click("login_btn");
        assertTrue(host.screen(), host.until(HomeActivity.class) instanceof HomeActivity);
        assertTrue(since(mark).stream().anyMatch(r -> r.contains("login/login") && r.contains("\"type\":20") && r.contains(email)));
        assertEquals("email", PrefsStore.getInstance().getStringOrEmpty("last_login_mode"));
    }

    @Test
    public void autoLoginWithTheRememberedAccount() throws Exception {
        String phone = "13800010004";
        host = new AppHost();
        host.signIn(phone, PWD);
        // Remembered for the next start, but not as typed.
        assertFalse(PrefsStore.getInstance().getStringOrEmpty("login_pwd_phone").contains(PWD));
        // Taken after the first sign-in, so only the automatic login of the restart is counted.
        int mark = requests().size();
        // The new AppHost ends the signed-in app first, as a process restart would.
        launch();
        assertTrue(host.screen(), host.until(HomeActivity.class) instanceof HomeActivity);
        // The stored value did not hold the password as typed, yet the automatic login sends the
        // plain password.
        assertTrue(since(mark).stream().anyMatch(r -> r.contains("login/login") && r.contains(phone) && r.contains(PWD)));
    }

    @Test
    public void registerByPhoneWithSmsCode() {
        String phone = "13800010015";
        returningUser();
        launch();
        host.click("tv_register");
        host.click("tv_register_phone");
        assertTrue(host.current() instanceof RegisterPhoneActivity);
        host.type("edit_phone", phone);
        host.click("tv_huoqu_yanzhengma");
        // lastCode is what the backend recorded for this phone; it is polled until the SMS request
        // has arrived.
        assertTrue(waitFor(() -> TestHosts.backend().lastCode(phone) != null, 3000));
        host.type("edit_valid_code", TestHosts.backend().lastCode(phone));
        host.type("edit_password_one", "abc1234");
        host.type("edit_password_two", "abc1234");
        host.click("btn_register");
        assertEquals("The password must be 8 to 16 characters long", ShadowToast.getTextOfLatestToast());
        // The first field still holds the 7-character value, and the differing second field brings
        // the mismatch toast.
        host.type("edit_password_two", "abc123456");
        host.click("btn_register");
        assertEquals("The two passwords do not match", ShadowToast.getTextOfLatestToast());

        int mark = requests().size();
        host.type("edit_password_one", "abc123456");
        host.click("btn_register");
        assertTrue(host.screen(), host.until(FamilyJoinActivity.class) instanceof FamilyJoinActivity);
        assertTrue(ShadowToast.showedToast("Created"));
        // Type 1 registers by phone; countryCode 86 is the dial code used when no country is
        // picked.
        assertTrue(since(mark).stream().anyMatch(r -> r.contains("register/register") && r.contains("\"type\":1") && r.contains("\"countryCode\":86")));
        // A direct backend login with the new password gives code "0", so the account was created.
        assertEquals("0", login(phone, "abc123456", 0));
    }

    @Test
    public void registerByEmailWithCode() {
        String email = "ac6@jobs1.test";
        returningUser();
        launch();
        host.click("tv_register");
        host.click("tv_register_email");
        host.type("edit_email", "ac6.jobs1.test");
        host.click("tv_huoqu_yanzhengma");
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        host.type("edit_email", email);
        host.click("tv_huoqu_yanzhengma");
        assertTrue(waitFor(() -> TestHosts.backend().lastCode(email) != null, 3000));
        host.type("edit_valid_code", TestHosts.backend().lastCode(email));
        host.type("edit_password_one", PWD);
        host.type("edit_password_two", PWD);
        host.click("btn_register");
        assertTrue(host.screen(), host.until(FamilyJoinActivity.class) instanceof FamilyJoinActivity);
        // Type 20 is the email login type.
        assertEquals("0", login(email, PWD, 20));
    }

    @Test
    public void resetForgottenPasswordByPhone() throws Exception {
        String phone = "13800010007";
        TestHosts.registerPhone(phone, PWD);
        returningUser();
        launch();
        host.click("tv_retrieve_password");
        host.click("tv_retrieve_phone");
        assertTrue(host.current() instanceof RetrievePasswordPhoneActivity);
        host.type("edit_phone", phone);
        host.click("tv_huoqu_yanzhengma");
        // Also checks that the code is non-empty, because wrong() reads its first character.
        assertTrue(waitFor(() -> TestHosts.backend().lastCode(phone) != null && !TestHosts.backend().lastCode(phone).isEmpty(), 3000));
        String code = TestHosts.backend().lastCode(phone);
        // The first digit is flipped, so the code always differs from the real one, for example
        // "1234" becomes "2234".
        host.type("edit_valid_code", wrong(code));
        host.type("edit_password_one", "new12345");
        host.type("edit_password_two", "new12345");
        host.click("btn_submit");
        assertTrue(waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()), 3000));

        host.type("edit_valid_code", code);
        host.click("btn_submit");
        assertTrue(host.screen(), host.until(HomeActivity.class) instanceof HomeActivity);
        assertEquals("0", login(phone, "new12345", 0));
    }

    @Test
    public void resetForgottenPasswordByEmail() throws Exception {
        String email = "ac8@jobs1.test";
        registerEmail(email);
        returningUser();
        launch();
        host.click("tv_retrieve_password");
        host.click("tv_retrieve_email");
        assertTrue(host.current() instanceof RetrievePasswordEmailActivity);
        host.type("edit_email", email);
        host.click("tv_huoqu_yanzhengma");
        // registerEmail already left a code for this address, so the wait also needs the reset's
        // own updatePwdSendEmailCode request.
        assertTrue(waitFor(() -> !TestHosts.backend().lastCode(email).isEmpty() && requests().stream().anyMatch(r -> r.contains("updatePwdSendEmailCode")), 3000));
        host.type("edit_valid_code", TestHosts.backend().lastCode(email));
        host.type("edit_password_one", "new12345");
        host.type("edit_password_two", "new12345");
        host.click("btn_submit");
        assertTrue(host.screen(), host.until(HomeActivity.class) instanceof HomeActivity);
        assertEquals("0", login(email, "new12345", 20));
    }

    @Test
    public void forcedOutWhenLoggedInElsewhereOrExpired() throws Exception {
        String phone = "13800010017";
        host = new AppHost();
        assertTrue(host.signIn(phone, PWD) instanceof HomeActivity);
        // The first service the signed-in app started, taken here to be the MQTT service.
        ThMqttService service = (ThMqttService) host.services.get(0);
        // Waits until the client is connected and its user topic is known, so the backend's push
        // about the second login reaches it.
        TestHosts.await(() -> service.mqttClient != null && service.mqttClient.isConnected() && !service.userTopic.isEmpty());
        host.settle(500);

        int mark = requests().size();
        // A login from "another phone" through the backend leads to the forced-out message.
        login(phone, PWD, 0);
        assertTrue(host.screen(), host.until(LoginActivity.class) instanceof LoginActivity);
        assertTrue(since(mark).toString(), ShadowToast.showedToast("Your account has logged in on another device"));
        assertFalse(PrefsStore.getInstance().getFlag("automatic_login_or_not", true));
        assertEquals("", PrefsStore.getInstance().getStringOrEmpty("request_token"));
        host.settle(300);
        // Exactly one login since the mark, the one sent from here, so the app did not log itself
        // back in.
        assertEquals("no automatic login", 1, since(mark).stream().filter(r -> r.contains("login/login")).count());

        // Back in; the token then stops being valid on the server: the next request leads to login.
        host.click("login_btn");
        assertTrue(host.until(HomeActivity.class) instanceof HomeActivity);
        // Logs out on the server with the app's own token, which leaves that token invalid there.
        TestHosts.call("logout/logout", "{}", PrefsStore.getInstance().getStringOrEmpty("request_token"));
        // Opening the Me tab sends a request with the invalid token.
        host.click("layout_me");
        assertTrue(host.screen(), host.until(LoginActivity.class) instanceof LoginActivity);
        assertTrue(ShadowToast.showedToast("Your login has expired. Please log in again."));
        host.settle(500);
        // Exactly one live login screen, so the expiry did not stack a second one.
        assertEquals(host.screen(), 1, host.stack.stream().filter(c -> c.get() instanceof LoginActivity && !c.get().isFinishing()).count());
    }

    /** The login screen, as the launch screen opens it for a user who has seen the guide. */
    private void launch() {
        // Opens the login screen directly and skips LaunchActivity with its guide and delays.
        host = new AppHost();
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void returningUser() {
        // Only the terms flag is needed, because launch() skips the screen that checks the guide
        // flag.
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", true);
    }

    private static void registerEmail(String email) throws Exception {
        // Registers through the backend directly, using the code the backend just recorded for
        // this address.
        TestHosts.call("register/registerSendEmailCode", "{\"email\":\"" + email + "\"}", null);
        TestHosts.call("register/register", "{\"type\":2,\"validCode\":\"" + TestHosts.backend().lastCode(email) + "\",\"email\":\"" + email
                + "\",\"password\":\"" + PWD + "\"}", null);
    }

    /** The backend's answer to a login from another phone. */
    private static String login(String user, String password, int type) {
        try {
            // Returns the "code" field of the backend's answer; any failure becomes a test
            // failure.
            return TestHosts.call("login/login", "{\"userName\":\"" + user + "\",\"password\":\"" + password + "\",\"type\":" + type + ",\"areaId\":\"1\"}", null).getString("code");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String wrong(String code) {
        // Replaces only the first character: "4821" becomes "1821" and "1821" becomes "2821".
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    private static List<String> requests() {
        return TestHosts.backend().requests();
    }

    private static List<String> since(int mark) {
        List<String> all = requests();
        // A view over the backend's list from the mark to its current end.
        return all.subList(mark, all.size());
    }

    /**
     * Runs the main thread in 100 ms slices and checks once more at the end, so a condition met on
     * the last slice still counts.
     */
    private boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) host.settle(100);
        return condition.getAsBoolean();
    }

    private void assertDocument(String title, String url) {
        assertTrue(host.current() instanceof PrivacyPolicyActivity);
        assertEquals(title, ((TextView) host.find("tv_title")).getText().toString());
        // The shadow remembers the last URL that the WebView was asked to load.
        assertEquals(url, shadowOf((WebView) host.find("webview")).getLastLoadedUrl());
    }

    /** Taps the link with this text inside a text view, as a finger on it would. */
    private void clickSpan(String idName, String text) {
        TextView view = (TextView) host.find(idName);
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(text);
        // Takes the first clickable span covering the first character of the text and calls it
        // with the view, as a tap would.
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
        // Lets the host follow any screen the link starts.
        host.settle(300);
    }
}
