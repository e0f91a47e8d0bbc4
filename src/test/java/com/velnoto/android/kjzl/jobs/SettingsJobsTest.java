/*
 * Drives profile and settings jobs end to end under Robolectric, with each test building a fresh
 * AppHost through signIn or signInByEmail and then tapping views by their id names. Checks combine
 * the screen text (see), the latest toast, and the backend reached through TestHosts: direct API
 * calls with the saved request token, the verification codes it recorded, and its log of received
 * requests. The helpers sendCode and enterCode pair up for the verification steps. The shared PWD
 * lets tests log in again over the API to show whether a change took effect.
 */
package com.velnoto.android.kjzl.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.TestHosts;
import com.velnoto.android.kjzl.ui.activity.AppSettingsActivity;
import com.velnoto.android.kjzl.ui.activity.HomeActivity;
import com.velnoto.android.kjzl.ui.activity.InstructionBookActivity;
import com.velnoto.android.kjzl.ui.activity.LoginActivity;
import com.velnoto.android.kjzl.ui.activity.PersonalDataActivity;
import com.velnoto.android.kjzl.ui.activity.PrivacyPolicyActivity;

import app.common.PrefsStore;

import gallery.MediaStoreStub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Objects;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Profile and settings jobs driven through the My tab and the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Password used for each sign-in and registration here; the login/login checks reuse it to
     * tell whether the account or its credentials changed.
     */
    private static final String PWD = "abc12345";
    /**
     * Replaced at the start of each test by signIn or signInByEmail; see, sendCode, enterCode and
     * switchIcon all read it, so calling them before a sign-in fails on a null host.
     */
    private AppHost host;

    @Test
    public void viewProfileAndChangeNickname() throws Exception {
        signIn("13800020101");
        host.click("layout_me");
        see("\"13800020101\"");
        host.click("layout_sc");
        assertTrue(host.current() instanceof PersonalDataActivity);
        see("\"+86 13800020101\" \"Email\" \"Not set\"");

        // A single space is rejected like an empty field, so the nickname check treats blank input
        // as missing.
        host.type("edit_nick_name", " ");
        host.click("btn_submit");
        assertEquals("Please enter a nickname", ShadowToast.getTextOfLatestToast());
        host.type("edit_nick_name", "Grandpa");
        host.click("btn_submit");
        // A successful save returns to HomeActivity, where the My tab then lists the new nickname
        // beside the phone number.
        assertTrue(host.until(HomeActivity.class) instanceof HomeActivity);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        see("\"Grandpa\" \"13800020101\"");
        // received matches by prefix, so this passes whatever fields follow nickName in the
        // request body.
        assertTrue(received("POST /api/clientUser/edit {\"nickName\":\"Grandpa\""));
    }

    @Test
    public void changeAvatar() throws Exception {
        signIn("13800020102");
        host.click("layout_me");
        host.click("head_civ");
        host.click("head_civ");
        // The dialog is checked only after the second tap on the avatar.
        see("dialog: \"About permissions\"");

        // The user agrees, allows photo access and picks a photo in the gallery.
        File file = File.createTempFile("face", ".png");
        // An 8x8 image keeps the file tiny, and its width of 8 gives the preview check below a
        // value to wait for.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        // The exact bytes are kept so they can be compared with what the server later serves at
        // the avatar URL.
        byte[] photo = Files.readAllBytes(file.toPath());
        MediaStoreStub.install().addImage(file, "image/png", 8, 8);
        // The content URI with id 1 is made to return the same bytes, so anything the app reads
        // through the content resolver is the real photo.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), () -> new ByteArrayInputStream(photo));
        // The permission is granted before the agree tap, and the next started activity shows the
        // flow then reaches the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        host.find("layout_tong_yi").performClick();
        // getNextStartedActivity takes the intent from Robolectric's queue; only its class name
        // prefix is checked.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(gallery.toString(), gallery.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        // -1 is the fallback when the key is absent, so reading 0 shows the agree tap stored the
        // preference.
        assertEquals(0, PrefsStore.getInstance().getInt2("camera_and_storage_permission_explanation", -1));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        media.setWidth(8);
        media.setHeight(8);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker screen is not driven; its result listener from SelectorProviders is called
        // directly with the one chosen LocalMedia.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // The new photo shows at once as the avatar preview.
        TestHosts.await(() -> ((ImageView) host.find("head_civ")).getDrawable() instanceof BitmapDrawable preview && preview.getBitmap().getWidth() == 8);

        host.click("btn_submit");
        assertTrue(host.until(HomeActivity.class) instanceof HomeActivity);
        // The avatar URL comes from the profile API with the current token, and downloading it
        // must give back the original bytes exactly.
        String avatarUrl = TestHosts.call("clientUser/find", "{}", token()).getJsonObject("data").getString("avatarUrl");
        try (var in = new URL(avatarUrl).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        // Submitting only a new photo still sends nickName, here the phone number the My tab shows
        // for this account, and the avatar path is matched by its prefix.
        assertTrue(received("POST /api/clientUser/edit {\"nickName\":\"13800020102\",\"avatar\":\"ksd-kj/familyUser/avatar/"));
    }

    @Test
    public void bindAPhoneNumber() throws Exception {
        // An account registered by e-mail has no phone yet, so the Phone row offers Bind.
        signInByEmail("ac11@jobs2.test");
        openSettings();
        see("\"Phone\" \"Bind\"");
        host.click("layout_bind_phone");
        // Before a code is requested, no Submit button is on screen.
        assertFalse(host.screen(), host.screen().contains("\"Submit\""));
        // Ten digits fail the length check, and the toast names the required length of 11.
        host.type("edit_phone", "1380002011");
        host.click("btn_get_verification_code");
        assertEquals("Invalid phone number length (11)", ShadowToast.getTextOfLatestToast());
        host.type("edit_phone", "13800020111");
        // sendCode waits for a new code recorded for this number, so the value returned is the one
        // just sent.
        String code = sendCode("btn_get_verification_code", "13800020111");
        see("A verification code was sent to +86 13800020111");
        host.click("btn_submit");
        // Submitting before any digits are typed gives the incomplete-code toast.
        assertEquals("Please enter the complete verification code", ShadowToast.getTextOfLatestToast());
        // An empty suffix fills edit1 to edit6, the fields for the new address; "_old" fills the
        // fields for the current one.
        enterCode("", code);
        host.click("btn_submit");
        assertTrue(host.until(AppSettingsActivity.class) instanceof AppSettingsActivity);
        assertEquals("Bound", ShadowToast.getTextOfLatestToast());
        see("\"Phone\" \"13800020111\" \"Change\"");
        // Logging in with the new phone and the e-mail account's password returns code 0, so both
        // now sign in to one account.
        assertEquals("0", TestHosts.call("login/login", "{\"userName\":\"13800020111\",\"password\":\"" + PWD + "\",\"type\":0}", null).getString("code"));
    }

    @Test
    public void bindAnEmailAddress() throws Exception {
        signIn("13800020103");
        openSettings();
        see("\"Email\" \"Bind\"");
        host.click("layout_bind_emila");
        // Input without an @ fails the format check before any code is sent.
        host.type("edit_email", "ac12.jobs2.test");
        host.click("btn_get_verification_code");
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        host.type("edit_email", "ac12@jobs2.test");
        String code = sendCode("btn_get_verification_code", "ac12@jobs2.test");
        see("A verification code was sent to ac12@jobs2.test");
        enterCode("", code);
        host.click("btn_submit");
        assertTrue(host.until(AppSettingsActivity.class) instanceof AppSettingsActivity);
        see("\"Email\" \"ac12@jobs2.test\" \"Change\"");
        assertTrue(received("POST /api/clientUser/perfectEmail"));
    }

    @Test
    public void changeTheBoundPhoneAndEmail() throws Exception {
        signIn("13800020104");
        // The e-mail is bound over the API first, so the e-mail row has a current address that the
        // change flow must verify.
        TestHosts.call("clientUser/perfectSendEmailCode", "{\"email\":\"ac13@jobs2.test\"}", token());
        TestHosts.call("clientUser/perfectEmail", "{\"email\":\"ac13@jobs2.test\",\"validCode\":\"" + TestHosts.backend().lastCode("ac13@jobs2.test") + "\"}", token());
        openSettings();

        // The phone: a code to the current number, then one to the new number.
        host.click("layout_bind_phone");
        host.click("btn_update");
        String code = sendCode("tv_old_huoquYanzhengma", "13800020104");
        // The wrong code is built to differ from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        enterCode("_old", "000000".equals(code) ? "111111" : "000000");
        host.click("btn_old_submit");
        // Waiting for the rejection toast before typing the real code into the same fields.
        TestHosts.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        enterCode("_old", code);
        host.click("btn_old_submit");
        see("\"Enter new phone number\"");
        host.type("edit_phone", "13800020114");
        enterCode("", sendCode("btn_get_verification_code", "13800020114"));
        host.click("btn_submit");
        // The result is not asserted here; the see below checks the settings row instead.
        host.until(AppSettingsActivity.class);
        see("\"Phone\" \"13800020114\"");

        // The e-mail, the same way.
        host.click("layout_bind_emila");
        host.click("btn_update");
        enterCode("_old", sendCode("tv_old_huoqu_yanzhengma", "ac13@jobs2.test"));
        host.click("btn_old_submit");
        see("\"Enter new email\"");
        host.type("edit_email", "ac13b@jobs2.test");
        enterCode("", sendCode("btn_get_verification_code", "ac13b@jobs2.test"));
        host.click("btn_submit");
        assertTrue(host.until(AppSettingsActivity.class) instanceof AppSettingsActivity);
        see("\"Email\" \"ac13b@jobs2.test\"");
        // checkOriginal is called once with type=1 and once with type=2; the trailing & means more
        // query parameters follow.
        assertTrue(received("GET /api/clientUser/checkOriginal?type=1&"));
        assertTrue(received("GET /api/clientUser/checkOriginal?type=2&"));
    }

    @Test
    public void changeThePasswordWhileLoggedIn() throws Exception {
        signIn("13800020105");
        openSettings();
        host.click("layout_reset_pwd");
        // The reset screen starts with the bound phone number shown.
        see("\"Phone\" \"13800020105\"");
        enterCode("", sendCode("btn_submit_yanzhengma", "13800020105"));
        see("\"Enter new password\"");
        host.type("edit_password_one", "xyz98765");
        // The two entries differ only in the last character, which is enough to trigger the
        // mismatch toast.
        host.type("edit_password_two", "xyz98766");
        host.click("btn_reset_pwd");
        assertEquals("The two passwords do not match", ShadowToast.getTextOfLatestToast());
        host.type("edit_password_two", "xyz98765");
        host.click("btn_reset_pwd");
        assertTrue(host.until(AppSettingsActivity.class) instanceof AppSettingsActivity);
        assertEquals("Password changed. Please log in again.", ShadowToast.getTextOfLatestToast());
        // The old password now gets -10003 while the new one gets 0.
        assertEquals("-10003", TestHosts.call("login/login", "{\"userName\":\"13800020105\",\"password\":\"" + PWD + "\",\"type\":0}", null).getString("code"));
        assertEquals("0", TestHosts.call("login/login", "{\"userName\":\"13800020105\",\"password\":\"xyz98765\",\"type\":0}", null).getString("code"));
    }

    @Test
    public void logOut() throws Exception {
        signIn("13800020106");
        // Read before logging out, because token() returns an empty string afterwards; the saved
        // value is sent to clientUser/find at the end.
        String token = token();
        openSettings();
        host.click("layout_out");
        // Cancel leaves the user on settings, so the dialog is opened again and confirmed.
        host.click("tv_cancel");
        assertTrue(host.current() instanceof AppSettingsActivity);
        host.click("layout_out");
        see("dialog: \"Log out now?\"");
        host.click("tv_log_out");
        host.until(LoginActivity.class);
        assertTrue(host.screen(), host.current() instanceof LoginActivity);
        assertEquals("", token());
        // The default passed is true, so false shows the flag was written as false.
        assertFalse(PrefsStore.getInstance().getBoolean2("automatic_login_or_not", true));
        assertEquals("401", TestHosts.call("clientUser/find", "{}", token).getString("code"));
    }

    @Test
    public void closeTheAccount() throws Exception {
        signIn("13800020107");
        openSettings();
        host.click("layout_client_user");
        see("dialog: \"Deleted account data cannot be restored\"");
        // The same tv_log_out id confirms this dialog too.
        host.click("tv_log_out");
        host.until(LoginActivity.class);
        assertTrue(host.screen(), host.current() instanceof LoginActivity);
        assertTrue(received("GET /api/clientUser/closeAnAccount"));
        // Login with the unchanged password now gets -10004 instead of 0.
        assertEquals("-10004", TestHosts.call("login/login", "{\"userName\":\"13800020107\",\"password\":\"" + PWD + "\",\"type\":0}", null).getString("code"));
    }

    @Test
    public void changeTheAppLanguage() throws Exception {
        signIn("13800020108");
        openSettings();
        see("\"Language\" \"English\"");
        host.click("layout_multi_language");
        host.click("layout_multi_language_cn");
        host.click("layout_submit");
        // Confirming Chinese redraws the screen in that language while it stays on
        // AppSettingsActivity.
        see("\"设置\"");
        assertTrue(host.current() instanceof AppSettingsActivity);
        see("\"语言\" \"简体中文\"");
        assertTrue(received("GET /api/clientUser/updateLanguagePreference?languagePreference=zh"));
        host.click("img_back");
        // After going back, the home tabs carry the new language too.
        see("\"首页\" \"通话\" \"我的\"");

        // The way back into settings uses view ids only, since the texts are now in Chinese.
        host.click("layout_me");
        host.click("layout_app_settings");
        host.click("layout_multi_language");
        host.click("layout_multi_language_en");
        host.click("layout_submit");
        see("\"Settings\"");
        see("\"Language\" \"English\"");
        assertTrue(received("GET /api/clientUser/updateLanguagePreference?languagePreference=en"));
        host.click("img_back");
        see("\"Home\" \"Calls\" \"Me\"");
    }

    @Test
    public void manageNotifications() throws Exception {
        signIn("13800020109");
        openSettings();
        host.click("layout_tong_zhi_guan_li");
        // switchIcon compares resource ids, so the switch state is read from which drawable was
        // set.
        assertEquals(R.drawable.img_switch_on, switchIcon("img_switch_sms"));
        host.click("img_switch_sms");
        // Waiting for the Saved toast means the update has been answered before the icon and the
        // API value are checked.
        TestHosts.await(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.img_switch_off, switchIcon("img_switch_sms"));
        assertEquals(Boolean.FALSE, TestHosts.call("clientUser/smsEnabled", "{}", token()).getBoolean("data"));

        // The app switch hands over to the system's notification settings.
        host.click("img_switch_app");
        // host.outside collects intents sent outside the app; the last one must carry the system
        // notification-settings action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, host.outside.get(host.outside.size() - 1).getAction());
    }

    @Test
    public void chooseTheTemperatureUnit() throws Exception {
        signIn("13800020110");
        // A hub is bound so the home tab has a temperature to show in the chosen unit.
        bindHub("SC0120110");
        openSettings();
        see("\"Temperature unit\" \"℃\"");
        host.click("layout_dan_wei_manager");
        host.click("tv_fahrenheit");
        see("\"Temperature unit\" \"℉\"");
        host.click("img_back");
        host.click("layout_home");
        // 32.0 ℉ is what a reading of 0 ℃ converts to (0 × 9/5 + 32).
        see("\"32.0\" \"℉\"");
    }

    @Test
    public void browseFrequentQuestions() throws Exception {
        signIn("13800020112");
        host.click("layout_me");
        host.click("layout_common_problem");
        see("\"How do I join a family?\"");
        host.click("layout_device_problem");
        see("\"How do I connect the hub to Wi-Fi?\" \"What is the radar's fall alarm?\"");
        ((ViewGroup) host.find("layout_com_pro_container")).getChildAt(0).performClick();
        see("\"How do I connect the hub to Wi-Fi?\" \"Open Wi-Fi in the hub settings");
        host.type("edit_common", "wi-fi");
        host.click("img_search");
        see("\"1 results\"");
        // The search sends faqType 0 with the typed text as title, and one question matches.
        assertTrue(received("POST /api/Fag/list {\"faqType\":0,\"title\":\"wi-fi\"}"));
    }

    @Test
    public void readTheHelpGuide() throws Exception {
        signIn("13800020113");
        bindHub("SC0120113");
        host.click("layout_home");
        host.click("img_device_add");
        host.click("layout_men_ci");
        // The help link on the device-adding screen opens InstructionBookActivity with the setup
        // steps.
        host.click("tv_help_text");
        assertTrue(host.current() instanceof InstructionBookActivity);
        see("\"Help\" \"1. Make sure the device is powered on");
    }

    @Test
    public void openTheLegalPagesFromSettings() throws Exception {
        signIn("13800020115");
        openSettings();
        // The legal links are reached through layout_problem_feedback; the last back after the
        // loop returns from there to settings.
        host.click("layout_problem_feedback");
        // Each row holds the view id to tap, the expected title and the route name expected in the
        // loaded URL.
        String[][] pages = {{"layout_ys", "Privacy Policy", "privacyPolicy"}, {"layout_sdk_info", "Third-party SDK List", "serviceList"},
                {"layout_kjzl_app_user_agreement", "Terms of Service", "userAgreement"}};
        for (String[] page : pages) {
            host.click(page[0]);
            assertTrue(host.current() instanceof PrivacyPolicyActivity);
            see("\"" + page[1] + "\"");
            WebView web = host.current().findViewById(R.id.webview);
            // The URL carries lang=en, matching the app language.
            assertEquals("https://docs.example/#/" + page[2] + "?lang=en", shadowOf(web).getLastLoadedUrl());
            host.click("img_back");
        }
        host.click("img_back");
        assertTrue(host.current() instanceof AppSettingsActivity);
    }

    private void signIn(String phone) throws IOException {
        // AppHost.signIn logs in by phone with the shared password.
        host = new AppHost();
        host.signIn(phone, PWD);
    }

    private void signInByEmail(String email) throws IOException {
        host = new AppHost();
        // Registers over the API using the e-mail code the backend recorded, then logs in through
        // the UI like a user.
        TestHosts.call("register/registerSendEmailCode", "{\"email\":\"" + email + "\"}", null);
        TestHosts.call("register/register", "{\"type\":2,\"email\":\"" + email + "\",\"password\":\"" + PWD + "\",\"validCode\":\""
                + TestHosts.backend().lastCode(email) + "\"}", null);
        // Both flags are set before launch so that the app reaches LoginActivity.
        PrefsStore.getInstance().setBooleanFlag("is_guide", true);
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", true);
        host.launch();
        host.until(LoginActivity.class);
        host.click("tv_email_login");
        host.type("edit_email", email);
        host.type("edit_password", PWD);
        host.click("login_btn");
        host.until(HomeActivity.class);
    }

    /** Runs the app until the screen shows the text (5 s at most). */
    private void see(String text) {
        // Polls in 50 ms settle steps until the text appears or 5 s of wall-clock time pass; the
        // final assert prints the whole screen text on failure.
        long end = System.currentTimeMillis() + 5000;
        while (!host.screen().contains(text) && System.currentTimeMillis() < end) host.settle(50);
        assertTrue(host.screen(), host.screen().contains(text));
    }

    private void openSettings() {
        host.click("layout_me");
        host.click("layout_app_settings");
    }

    /** Taps the button that sends a code to the address and reads the code from the message the stand-in sent. */
    private String sendCode(String button, String address) {
        // The previous code is captured first; otherwise the wait could end at once on an older
        // code already recorded for this address. Objects.equals also copes with null when no code
        // exists yet.
        String old = TestHosts.backend().lastCode(address);
        host.click(button);
        TestHosts.await(() -> !Objects.equals(old, TestHosts.backend().lastCode(address)));
        return TestHosts.backend().lastCode(address);
    }

    private void enterCode(String suffix, String code) {
        // Types one character into each field: code "123456" with suffix "_old" puts 1 in
        // edit1_old up to 6 in edit6_old. The code needs at least 6 characters, or substring
        // throws.
        for (int i = 0; i < 6; i++) host.type("edit" + (i + 1) + suffix, code.substring(i, i + 1));
    }

    /** A hub in the user's current family, as one bound by scanning its code. */
    private void bindHub(String sn) throws IOException {
        // The device is registered on the backend with key-<sn> as its secret, and the bind call
        // below passes that same secret.
        TestHosts.backend().addDevice(sn, "key-" + sn, "SC01", true);
        // The family id comes from preferences, so this only works after sign-in has stored
        // used_family_id.
        TestHosts.call("device/app/bind", "{\"familyId\":\"" + PrefsStore.getInstance().getTextOrEmpty("used_family_id")
                + "\",\"deviceSn\":\"" + sn + "\",\"deviceSecret\":\"key-" + sn + "\"}", token());
    }

    private int switchIcon(String idName) {
        // Returns the resource id that the ImageView's drawable was created from, through
        // Robolectric's drawable shadow.
        return shadowOf(((ImageView) host.find(idName)).getDrawable()).getCreatedFromResId();
    }

    private static String token() {
        // Empty string when no token is stored, which the logOut test asserts after logging out.
        return PrefsStore.getInstance().getStringOrEmpty("request_token");
    }

    private static boolean received(String prefix) {
        // Prefix match over the request strings the backend logged, written as method and path
        // followed by the query or body.
        return TestHosts.backend().requests().stream().anyMatch(r -> r.startsWith(prefix));
    }
}
