/*
 * Robolectric tests of the problem-feedback and app-upgrade screens. Each test signs in through
 * AppHost and clicks through screens by view id name. Assertions read the rendered screen text
 * (including its "toast:" and "dialog:" entries), the JSON request bodies the test backend
 * recorded, and objects fetched back from its /oss/ storage. Helpers bind a Wi-Fi fall radar, pick
 * list rows by title, make a gallery PNG, and upload or download objects with OkHttp. After each
 * test the backend's newest release is reset to v1.0.0 with empty notes, so later sign-ins find no
 * newer version.
 */
package com.velnoto.android.kjzl.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.TestHosts;
import com.velnoto.android.kjzl.ui.activity.HomeActivity;
import com.velnoto.android.kjzl.ui.activity.MyFeedbackActivity;
import com.velnoto.android.kjzl.ui.activity.ProblemFeedbackActivity;
import com.velnoto.android.kjzl.ui.activity.UpgradeActivity;
import com.velnoto.android.kjzl.ui.dialog.FeedbackImgBigDialog;

import app.common.PrefsStore;

import gallery.MediaStoreStub;

import json.ApiResponse;
import json.JsonUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Problem feedback and app upgrade, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndUpgradeJobsTest {
    @After
    public void noNewerVersion() {
        // Resets the release that homePromptsForANewVersionUntilDeclined and the other upgrade
        // tests raised.
        TestHosts.backend().release("v1.0.0", "");
    }

    @Test
    public void submitDeviceProblemWithAPhoto() throws Exception {
        AppHost host = signInWithRadar("13800080001", "FD80001");
        // Home caches the family list the feedback screen offers.
        TestHosts.await(() -> PrefsStore.getInstance().getStringValue(PrefsStore.getInstance().getStringOrEmpty("login_user_id")) != null);
        host.click("layout_me");
        host.click("layout_problem_feedback");
        assertTrue(host.current() instanceof ProblemFeedbackActivity);
        // Each choice is required in turn.
        host.click("btn_submit");
        toast(host, "Please select a family");
        host.click("layout_family_name");
        row(host, "My Home");
        host.click("btn_submit");
        toast(host, "Please select a device type");
        host.click("layout_device_type");
        row(host, "Fall detector (Wi-Fi)");
        host.click("btn_submit");
        toast(host, "Please select a device");
        host.click("layout_sel_device");
        row(host, "FD08-W");
        host.click("btn_submit");
        toast(host, "Please describe the problem");

        // A photo from the gallery, picked in PictureSelector once the user allows access to photos.
        File photo = photoInGallery();
        host.click("img_photo_key_add");
        // The first photo request is refused with PERMISSION_DENIED for every permission, which
        // must produce the Settings toast. Access is then granted and the add button tapped again.
        ShadowActivity.PermissionsRequest asked = shadowOf(host.current()).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        host.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        toast(host, "Storage access is needed. Please allow it in Settings.");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        host.click("img_photo_key_add");
        host.settle(500);
        RecyclerView grid = (RecyclerView) host.find("recycler");
        // Takes the grid's last child as the gallery photo and ticks its check button before
        // confirming the choice.
        View picture = grid.getChildAt(grid.getChildCount() - 1);
        picture.findViewById(id(host, "btnCheck")).performClick();
        host.click("ps_complete_select");
        assertTrue(host.current() instanceof ProblemFeedbackActivity);
        // The attached photo shows with a Delete label on the feedback screen.
        assertTrue(host.screen().contains("\"Delete\""));

        host.type("edit_content", "The radar stopped reporting falls");
        host.type("edit_lian_xi_fang_shi", "wx-80001");
        host.click("btn_submit");
        assertTrue(host.until(HomeActivity.class) instanceof HomeActivity);
        toast(host, "Submitted");

        // Checks the body that reached the backend, not the screen: type 1, the current family,
        // the radar, contact and nickname.
        ApiResponse sent = lastBody("feedBack/add");
        assertEquals(1, sent.getInt("type"));
        assertEquals(PrefsStore.getInstance().getStringWithDefault("used_family_id", ""), sent.getString("familyId"));
        assertEquals("FD80001", sent.getString("deviceSn"));
        assertEquals("FD08-W", sent.getString("deviceName"));
        assertEquals("wx-80001", sent.getString("contactWay"));
        assertEquals("13800080001", sent.getString("nickName"));
        String key = sent.getString("photoKey");
        // The photo key has the form ksd-kj/feedback/<login user id>/<name>.png.
        assertTrue(key, key.startsWith("ksd-kj/feedback/" + PrefsStore.getInstance().getStringWithDefault("login_user_id", "") + "/") && key.endsWith(".png"));
        // The stored object is byte-for-byte the gallery file, so the upload did not recompress
        // it.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored(key));
    }

    @Test
    public void submitAppProblem() throws Exception {
        AppHost host = new AppHost();
        host.signIn("13800080002", "abc12345");
        host.click("layout_me");
        host.click("layout_problem_feedback");
        host.click("layout_app_pro_feed");
        // Choosing app problem hides the device fields entirely.
        assertFalse(host.screen().contains("Device type"));
        host.click("btn_submit");
        toast(host, "Please describe the problem");
        host.type("edit_content", "The app forgets my language");
        host.click("btn_submit");
        assertTrue(host.until(HomeActivity.class) instanceof HomeActivity);
        toast(host, "Submitted");
        ApiResponse sent = lastBody("feedBack/add");
        assertEquals(2, sent.getInt("type"));
        assertEquals("The app forgets my language", sent.getString("content"));
        assertEquals("Android", sent.getString("operatingSystem"));
        // No familyId key appears in the body at all, not even an empty one.
        assertFalse(sent.toString().contains("familyId"));
    }

    @Test
    public void viewMyFeedbackAndItsReply() throws Exception {
        AppHost host = signInWithRadar("13800080003", "FD80003");
        String token = PrefsStore.getInstance().getStringWithDefault("request_token", "");
        String family = PrefsStore.getInstance().getStringWithDefault("used_family_id", "");
        // Two earlier feedbacks, one with a photo; the operator answers that one.
        ApiResponse upload = TestHosts.call("file-oss/generateUploadUrl", "{\"num\":1,\"path\":\"ksd-kj/feedback/x\",\"fileName\":\"a.png\"}", token);
        String key = upload.getObject("data").getArray("presignedUrls").getObject(0).getString("objectKey");
        put(upload.getObject("data").getArray("presignedUrls").getObject(0).getString("url"), png());
        TestHosts.call("feedBack/add", "{\"type\":1,\"familyId\":\"" + family + "\",\"deviceSn\":\"FD80003\",\"deviceName\":\"Bedroom\",\"contactWay\":\"wx-3\","
                + "\"photoKey\":\"" + key + "\",\"content\":\"Falls are reported late\"}", token);
        TestHosts.call("feedBack/add", "{\"type\":2,\"content\":\"Dark mode please\"}", token);
        // Marks the feedback whose content matches as resolved, with this reply.
        TestHosts.backend().resolveFeedback("Falls are reported late", "Firmware 1.0.1 fixes the delay");

        host.click("layout_me");
        host.click("layout_problem_feedback");
        host.click("tv_my_feedback");
        assertTrue(host.current() instanceof MyFeedbackActivity);
        // The first tab lists only the pending feedback, and layout_tab_right lists only the
        // resolved one.
        String pending = host.screen();
        assertTrue(pending, pending.contains("Dark mode please") && !pending.contains("Falls are reported late"));
        host.click("layout_tab_right");
        String done = host.screen();
        assertTrue(done, done.contains("Falls are reported late") && !done.contains("Dark mode please"));

        RecyclerView list = (RecyclerView) host.find("recycler_view_list");
        // The resolved list holds one entry, so its first child is the photo feedback.
        list.getChildAt(0).performClick();
        host.settle(500);
        String details = host.screen();
        assertTrue(details, details.contains("My Home") && details.contains("FD80003") && details.contains("Bedroom") && details.contains("wx-3")
                && details.contains("Resolved") && details.contains("Firmware 1.0.1 fixes the delay"));
        RecyclerView images = (RecyclerView) host.find("recycler_view_img");
        assertEquals(1, images.getAdapter().getItemCount());
        images.getChildAt(0).performClick();
        host.settle(500);
        // The enlarged image is a dialog fragment found by its tag.
        FeedbackImgBigDialog big = (FeedbackImgBigDialog) ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentByTag("feedbackImgBigDialog");
        assertTrue(big != null && big.getDialog().isShowing());
        // Opening it fetched the photo from storage by its key.
        assertTrue(TestHosts.backend().requests().contains("GET /oss/" + key));
        // Back closes the details first, then the screen.
        host.click("img_back");
        assertTrue(host.current() instanceof MyFeedbackActivity);
        assertTrue(host.screen().contains("Falls are reported late"));
    }

    @Test
    public void homePromptsForANewVersionUntilDeclined() throws Exception {
        // Set before sign-in so home's version check finds it.
        TestHosts.backend().release("v1.0.1", "Faster alarms");
        AppHost host = new AppHost();
        host.signIn("13800080004", "abc12345");
        host.settle(300);
        String screen = host.screen();
        assertTrue(screen, screen.contains("dialog:") && screen.contains("v1.0.1") && screen.contains("Faster alarms"));
        // The app reports its own version as v1.0.0 in the check.
        assertTrue(lastBody("appVersion/getNewestAppVersion").toString().contains("\"appVersion\":\"v1.0.0\""));
        // Ticks the checkbox, then the button. The declined version is saved under
        // upgrade_not_reminded.
        host.click("layout_gouxuan_count");
        host.click("btn_next_processing");
        assertFalse(host.screen().contains("dialog:"));
        assertEquals("v1.0.1", PrefsStore.getInstance().getStringWithDefault("upgrade_not_reminded", ""));
    }

    @Test
    public void downloadAndInstallTheNewVersion() throws Exception {
        // Sent without a Content-Length, the file is still read to its end before the installer opens.
        TestHosts.backend().releaseStreamed("v1.0.2", "Quieter night mode");
        AppHost host = new AppHost();
        host.signIn("13800080005", "abc12345");
        host.settle(300);
        // Closes home's new-version dialog before going to the My tab.
        host.click("btn_next_processing");
        host.click("layout_me");
        host.click("layout_system_upgrade");
        assertTrue(host.current() instanceof UpgradeActivity);
        String screen = host.screen();
        // The screen shows the new version, its notes and the installed 1.0.0.
        assertTrue(screen, screen.contains("v1.0.2") && screen.contains("Quieter night mode") && screen.contains("1.0.0"));

        // The service downloads the file from the stand-in's HTTPS host, then opens the installer on it.
        host.outside.clear();
        host.click("btn_download");
        // A 30-second wall-clock limit for the download, settling the app 100 ms at a time.
        long end = System.currentTimeMillis() + 30_000;
        while (host.outside.isEmpty() && System.currentTimeMillis() < end) host.settle(100);
        Intent install = host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a FileProvider content URI for apkDir/kjzl-v1.0.2, with read
        // permission granted.
        assertEquals("content://com.velnoto.android.kjzl.fileProvider/apk/apkDir/kjzl-v1.0.2", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "apkDir/kjzl-v1.0.2");
        // The downloaded file under the app's external files directory matches the stored release
        // byte for byte.
        assertArrayEquals(stored("app/android/kjzl-v1.0.2.apk"), Files.readAllBytes(apk.toPath()));
        host.settle(300);
        // The upgrade screen's progress reads 100.
        assertTrue(host.screen(), host.screen().contains("\"100\""));
        // UpgradeService has ended by the time the installer is open.
        assertTrue(host.services.stream().noneMatch(s -> s.getClass().getSimpleName().equals("UpgradeService")));
    }

    @Test
    public void newVersionBadgeOnTheMyTab() throws Exception {
        AppHost host = new AppHost();
        host.signIn("13800080006", "abc12345");
        host.click("layout_me");
        // No badge at first. After a newer release appears, going to the messages screen and back
        // makes the tab check again and show it.
        assertEquals(View.GONE, host.find("img_new_version").getVisibility());
        TestHosts.backend().release("v1.0.3", "");
        // Back from another screen, the tab checks again.
        host.click("layout_message");
        host.click("img_back");
        host.settle(300);
        assertEquals(View.VISIBLE, host.find("img_new_version").getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in and has a Wi-Fi fall radar bound to the user's family (as adding a radar on the home tab does). */
    private static AppHost signInWithRadar(String phone, String sn) throws Exception {
        AppHost host = new AppHost();
        host.signIn(phone, "abc12345");
        // Device secret "s-" plus the serial and model FD08-W. It is bound to the user's current
        // family through the API.
        TestHosts.backend().addDevice(sn, "s-" + sn, "FD08-W", true);
        TestHosts.call("device/app/bind", "{\"familyId\":\"" + PrefsStore.getInstance().getStringWithDefault("used_family_id", "")
                + "\",\"deviceSn\":\"" + sn + "\",\"deviceSecret\":\"s-" + sn + "\"}", PrefsStore.getInstance().getStringWithDefault("request_token", ""));
        return host;
    }

    /** Taps the row showing this text in the front dialog's list. */
    private static void row(AppHost host, String text) {
        // Checks only the rows the RecyclerView has laid out, comparing each row's tv_title text
        // exactly.
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(id(host, "tv_title")) instanceof android.widget.TextView title && title.getText().toString().equals(text)) {
                row.performClick();
                host.settle(300);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + host.screen());
    }

    /**
     * Looks for the rendered form toast: "text" in the screen dump.
     */
    private static void toast(AppHost host, String text) {
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: \"" + text + "\""));
    }

    /**
     * Resolves an id name to its resource id at run time.
     */
    private static int id(AppHost host, String name) {
        return host.current().getResources().getIdentifier(name, "id", host.current().getPackageName());
    }

    /** A photo taken with the phone's camera, in the gallery. */
    private static File photoInGallery() throws Exception {
        // Writes the file into the public DCIM directory and registers it with MediaStoreStub as a
        // 64x48 PNG, so the gallery picker can list it.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, "IMG_0001.png");
        Files.write(file.toPath(), png());
        MediaStoreStub.install().addImage(file, "image/png", 64, 48);
        return file;
    }

    /** A 64x48 PNG picture (over the 1 KB the gallery picker takes for a real photo). */
    private static byte[] png() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // Every pixel gets a different value, e.g. (1,1) is 977 + 245489 = 246466, so PNG
        // compression cannot shrink the file to almost nothing. The largest value, at (63,47), is
        // 11599534, within 24-bit RGB.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, x * 977 + y * 245489);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The JSON body of the last request the stand-in received on this path. */
    private static ApiResponse lastBody(String path) {
        String last = null;
        // Keeps the last match. The space after the path means a longer path that begins with the
        // same text does not match.
        for (String request : TestHosts.backend().requests()) if (request.startsWith("POST /api/" + path + " ")) last = request;
        if (last == null) throw new AssertionError("no " + path + " in " + TestHosts.backend().requests());
        // Skips past the first two spaces (method and path) and parses the rest, e.g. "POST
        // /api/feedBack/add {...}" gives "{...}".
        return JsonUtils.parse(last.substring(last.indexOf(' ', last.indexOf(' ') + 1) + 1));
    }

    /** The object the stand-in's file storage holds under this key. */
    private static byte[] stored(String key) throws Exception {
        // The storage URL is the API base URL with /api/ replaced by /oss/, plus the key.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(TestHosts.backend().baseUrl().replace("/api/", "/oss/") + key).build()).execute()) {
            return response.body().bytes();
        }
    }

    private static void put(String url, byte[] body) throws Exception {
        // PUTs the bytes as image/png and closes the response without reading it.
        new OkHttpClient().newCall(new Request.Builder().url(url).put(RequestBody.create(body, MediaType.parse("image/png"))).build()).execute().close();
    }
}
