/*
 * Drives the family screens end to end under Robolectric and checks the results in three places:
 * the text AppHost renders for the current screen, the requests TestHosts records, and the
 * families and invitations the backend returns when queried directly. Each test first calls logIn,
 * which stores a session in PrefsStore, so that every screen opened afterwards acts as that
 * phone's user. Other users act only through TestHosts.call with their own tokens. List steps
 * always call rows before row, because row reads laid-out child views and these exist only once
 * the adapter has items. Every test registers phone numbers that no other test uses.
 */
package com.velnoto.android.kjzl.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.TestHosts;
import com.velnoto.android.kjzl.ui.activity.FamilyGuanLiActivity;
import com.velnoto.android.kjzl.ui.activity.FamilyJoinActivity;
import com.velnoto.android.kjzl.ui.activity.FamilyMemberInfoActivity;
import com.velnoto.android.kjzl.ui.activity.FamilyParamActivity;
import com.velnoto.android.kjzl.ui.activity.FamilyQuanXianActivity;
import com.velnoto.android.kjzl.ui.activity.FamilyRoleActivity;
import com.velnoto.android.kjzl.ui.activity.HomeActivity;
import com.velnoto.android.kjzl.ui.activity.SheQuLianXiRenActivity;

import app.common.PrefsStore;

import java.io.IOException;
import java.util.List;

import json.ApiResponse;

import java.util.ArrayList;
import json.JsonArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The family jobs, run through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {
    /**
     * Shared by logIn and token, which use it both to register a phone and to log it in.
     */
    static final String PWD = "abc12345";

    /**
     * Creates a family from Home through My and family management. The form is first submitted
     * empty, then filled with a name, a searched time zone and a place picked on the map. Finally
     * the request the screen sent is checked as well as the list it returns to.
     */
    @Test
    public void createFamilyWithNameLocationAndTimeZone() throws Exception {
        AppHost host = new AppHost();
        // The session must be in PrefsStore before Home opens, because screens read the token when
        // they load.
        logIn("13800030001");
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        host.click("layout_me");
        host.click("layout_family_guan_li");
        host.click("layout_create_family");
        // With no name entered, the submit only toasts and does not leave the form.
        host.click("btn_submit");
        String shown = host.screen();
        assertTrue(shown, shown.contains("toast: \"Please enter a family name\""));

        host.click("layout_change_family_name");
        host.type("edit_family_name", "Grandma's");
        host.click("btn_submit");

        host.click("layout_time_zone");
        // The time zone list must finish loading before the search filters it, so that row 0 is
        // the first match for "China Standard".
        rows(host);
        host.type("edit_time_zone", "China Standard");
        host.click("img_search");
        row(host, 0).performClick();
        host.settle(300);

        // Location on but not yet allowed: the first tap asks for the permission, not for a visit to settings.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Clearing the recorded outside intents first makes the anyMatch below see only what this
        // tap started.
        host.outside.clear();
        host.click("layout_house_address");
        assertTrue(host.outside.toString(), host.outside.stream().anyMatch(i -> PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())));
        // Once the permission is granted and a GPS fix is set, the same tap opens the place list
        // instead of asking again.
        locationAt(31.2398, 121.4997);
        host.click("layout_house_address");
        rows(host);
        // Row 1 is the second place offered near the fix, and the shopName and address asserted
        // below come from that row.
        row(host, 1).performClick();
        host.click("tv_save");
        shown = host.screen();
        assertTrue(shown, shown.contains("\"Grandma's\"") && shown.contains("\"Zhongshan East 1st Road, Huangpu, Shanghai\"")
                && shown.contains("\"China Standard Time GMT+08:00\""));

        host.click("btn_submit");
        host.settle(500);
        shown = host.screen();
        // endsWith checks several things at once: the list order, that the management screen is
        // current, and that the toast is the last part of the screen text.
        assertTrue(shown, host.current() instanceof FamilyGuanLiActivity && shown.endsWith("\"My Home\" \"Grandma's\" \"Create family\" \"Join family\" | toast: \"Created\""));
        String add = last("family/add");
        // These substring checks match by prefix, so "lat":31.24 also accepts 31.2400 or 31.2412
        // in the body of the newest family/add request.
        assertTrue(add, add.contains("\"lat\":31.24") && add.contains("\"lng\":121.49") && add.contains("\"shopName\":\"The Bund\"")
                && add.contains("\"timezone\":\"GMT+08:00\""));
    }

    /**
     * The manager's code is issued through the API, and the second user types it on the join
     * screen after a wrong code has been rejected.
     */
    @Test
    public void joinFamilyWithInvitationCode() throws Exception {
        String manager = token("13800030021");
        String code = inviteCode(manager, familyId(manager));
        AppHost host = new AppHost();
        logIn("13800030022");
        host.open(new Intent(RuntimeEnvironment.getApplication(), FamilyGuanLiActivity.class));
        host.click("layout_join_family");
        host.click("btn_join");
        // The two taps on the management screen must land on FamilyJoinActivity before any code is
        // typed.
        assertTrue(host.current() instanceof FamilyJoinActivity);
        host.type("edit_code", "000000");
        host.click("btn_join");
        host.settle(300);
        String shown = host.screen();
        assertTrue(shown, shown.contains("toast: \"Wrong invitation code"));

        host.type("edit_code", code);
        host.click("btn_join");
        host.settle(300);
        rows(host);
        shown = host.screen();
        assertTrue(shown, host.current() instanceof FamilyGuanLiActivity && shown.contains("toast: \"Joined\""));
        // Two rows are expected: the family the joining user already had (familyId relies on every
        // user having at least one) plus the joined one.
        assertEquals(2, ((RecyclerView) host.find("recycler_view")).getAdapter().getItemCount());
        assertTrue(last("family/joinByInvitedCode").contains(code));
    }

    /**
     * A second family is added through the API, then Home's family list dialog switches to it and
     * the Calls tab switches back. Both the stored choice and the familyId sent with the switch
     * and home page requests are checked.
     */
    @Test
    public void switchTheCurrentFamilyOnHome() throws Exception {
        AppHost host = new AppHost();
        String me = logIn("13800030031");
        TestHosts.call("family/add", "{\"familyName\":\"Cottage\",\"lat\":0,\"lng\":0}", me);
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The longer settle lets Home load its family and device data before the title is read.
        host.settle(1000);
        assertTrue(host.screen(), host.screen().contains("\"My Home\""));
        host.click("layout_family_list");
        String shown = host.screen();
        assertTrue(shown, shown.contains("dialog: \"My Home\" \"Cottage\""));
        rows(host);
        // Row 1 is "Cottage": the dialog lists "My Home" first, as the assertion above shows.
        row(host, 1).performClick();
        host.settle(500);
        shown = host.screen();
        assertTrue(shown, shown.contains("\"Cottage\"") && !shown.contains("dialog:"));
        // The chosen family id is read back from PrefsStore, and its stored name ties that id to
        // "Cottage".
        String cottage = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        assertEquals("Cottage", PrefsStore.getInstance().getFamilyName(cottage));
        assertTrue(last("family/switching").endsWith("familyId=" + cottage));
        assertTrue(last("device/app/homePageList").endsWith("familyId=" + cottage));

        // The Calls tab switches the same way.
        host.click("layout_call");
        host.settle(300);
        host.click("layout_family_list");
        rows(host);
        row(host, 0).performClick();
        host.settle(500);
        shown = host.screen();
        // screen() text begins with the current activity name in brackets, so this also proves
        // Home is in front again.
        assertTrue(shown, shown.startsWith("[HomeActivity] \"My Home\"") && !shown.contains("Cottage"));
        assertTrue(last("family/switching").endsWith("familyId=" + familyId(me)));
    }

    /**
     * A family created through the API with an address and time zone must show those values when
     * its row is opened from the list.
     */
    @Test
    public void browseMyFamilies() throws Exception {
        AppHost host = new AppHost();
        String me = logIn("13800030041");
        TestHosts.call("family/add", "{\"familyName\":\"Cottage\",\"lat\":39.9055,\"lng\":116.3976,\"address\":\"East Chang'an Avenue\","
                + "\"timezone\":\"GMT+08:00\",\"timezoneName\":\"Asia/Shanghai\",\"displayName\":\"China Standard Time\"}", me);
        host.open(new Intent(RuntimeEnvironment.getApplication(), FamilyGuanLiActivity.class));
        rows(host);
        String shown = host.screen();
        assertTrue(shown, shown.contains("\"My Home\" \"Cottage\""));
        row(host, 1).performClick();
        host.settle(500);
        shown = host.screen();
        assertTrue(shown, host.current() instanceof FamilyParamActivity && shown.contains("\"Cottage\"")
                && shown.contains("\"East Chang'an Avenue\"") && shown.contains("GMT+08:00"));
    }

    /**
     * The manager's family gets one joined member and one community contact. The member list must
     * show the two phones with their roles but not the contact, who is only counted ("1") in
     * tv_she_qu_ren_shu.
     */
    @Test
    public void viewFamilyDetailsAndMembers() throws Exception {
        String manager = token("13800030051");
        String family = familyId(manager);
        join(token("13800030052"), inviteCode(manager, family));
        TestHosts.call("familyUser/add", "{\"familyId\":\"" + family + "\",\"nickName\":\"Dr Li\",\"phone\":\"13911112222\",\"areaId\":\"CN\",\"countryNumberId\":1}", manager);
        AppHost host = new AppHost();
        logIn("13800030051");
        openFamily(host, 0);
        String shown = host.screen();
        assertTrue(shown, shown.contains("\"13800030051\"") && shown.contains("\"13800030052\"") && shown.contains("\"Administrator\"")
                && shown.contains("\"Member\"") && !shown.contains("Dr Li"));
        assertEquals("1", ((TextView) host.find("tv_she_qu_ren_shu")).getText().toString());
        // For the manager, the control that deleteFamily taps is visible and the quit control is
        // hidden.
        assertTrue(host.find("layout_ignore_this_family").isShown());
        assertFalse(host.find("layout_quit_this_family").isShown());
        assertTrue(last("familyUser/list").contains(family));
    }

    /**
     * Renaming starts from the current name in the edit field, and view confirms the new name
     * reached the backend.
     */
    @Test
    public void renameFamily() throws Exception {
        AppHost host = new AppHost();
        String me = logIn("13800030061");
        openFamily(host, 0);
        host.click("layout_change_family_name");
        assertEquals("My Home", ((TextView) host.find("edit_family_name")).getText().toString());
        host.type("edit_family_name", "Grandpa's");
        host.click("btn_submit");
        host.settle(300);
        String shown = host.screen();
        assertTrue(shown, shown.contains("\"Grandpa's\"") && shown.endsWith("toast: \"Saved\""));
        assertTrue(view(me).contains("\"familyName\":\"Grandpa's\""));
    }

    /**
     * Searches the map list near a set fix, picks the only result and saves it. The saved
     * coordinates are then checked by prefix in the backend's family data.
     */
    @Test
    public void setFamilyLocationOnMap() throws Exception {
        AppHost host = new AppHost();
        String me = logIn("13800030071");
        openFamily(host, 0);
        locationAt(39.9, 116.4);
        host.click("layout_house_address");
        rows(host);
        host.type("edit_search", "Railway");
        // img_serach is the id of this screen's search button, separate from the img_search on the
        // time zone screen.
        host.click("img_serach");
        host.settle(300);
        String shown = host.screen();
        assertTrue(shown, shown.endsWith("\"Beijing Railway Station\" \"13 Maojiawan Hutong, Dongcheng, Beijing\""));
        // The search leaves exactly one row, so row 0 below can only be that station.
        assertEquals(1, rows(host).getAdapter().getItemCount());
        row(host, 0).performClick();
        host.click("tv_save");
        host.settle(300);
        shown = host.screen();
        assertTrue(shown, shown.contains("\"13 Maojiawan Hutong, Dongcheng, Beijing\""));
        String view = view(me);
        assertTrue(view, view.contains("\"lat\":39.9029") && view.contains("\"lng\":116.4272") && view.contains("\"shopName\":\"Beijing Railway Station\""));
    }

    /**
     * Location off shows a dialog, and its negative button ends in a toast. With location on and
     * no grant, the first tap asks for the permission.
     */
    @Test
    public void mapStaysClosedWhileLocationIsOffOrNotPermitted() throws Exception {
        AppHost host = new AppHost();
        logIn("13800030072");
        openFamily(host, 0);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(false);
        host.click("layout_house_address");
        String shown = host.screen();
        assertTrue(shown, host.current() instanceof FamilyParamActivity && shown.contains("dialog: \"Location services are off\""));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.settle(100);
        assertTrue(host.screen(), ShadowToast.showedToast("Permission denied"));

        shadowOf(manager).setLocationEnabled(true);
        host.outside.clear();
        host.click("layout_house_address");
        assertTrue(host.outside.toString(), host.outside.stream().anyMatch(i -> PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())));
        // Asked once and not allowed: the next tap points at the app's settings.
        host.click("layout_house_address");
        shown = host.screen();
        assertTrue(shown, host.current() instanceof FamilyParamActivity && shown.contains("dialog: \"Location access denied\""));
    }

    /**
     * Picks the first "Japan" match and checks the zone and zone name the backend stored.
     */
    @Test
    public void setFamilyTimeZone() throws Exception {
        AppHost host = new AppHost();
        String me = logIn("13800030081");
        openFamily(host, 0);
        host.click("layout_time_zone");
        rows(host);
        host.type("edit_time_zone", "Japan");
        host.click("img_search");
        row(host, 0).performClick();
        // The settle gives the save request time to reach the backend before view reads it.
        host.settle(600);
        String view = view(me);
        assertTrue(view, view.contains("\"timezone\":\"GMT+09:00\"") && view.contains("\"timezoneName\":\"Asia/Tokyo\""));
        // Back on the screen the save and the screen's own reload race each other; the next visit shows the zone.
        host.click("img_back");
        openFamily(host, 0);
        String shown = host.screen();
        assertTrue(shown, shown.contains("\"Japan Standard Time GMT+09:00\""));
    }

    /**
     * Copies an invitation from the Calls tab and shares one from family settings. Each text must
     * carry a code the backend issued for the user's family.
     */
    @Test
    public void shareTheInvitationCode() throws Exception {
        AppHost host = new AppHost();
        String me = logIn("13800030091");
        // Registering a package with an ACTION_SEND text/plain filter gives the share sheet a
        // target to list.
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(wechat);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(pm).addIntentFilterForActivity(wechat, send);

        // Calls tab: "+" → invite a family user → copy.
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        host.click("layout_call");
        host.click("img_device_add");
        host.click("tv_family_user");
        rows(host);
        row(host, 0).performClick();
        host.settle(500);
        assertTrue(host.screen(), ShadowToast.showedToast("Copied to the clipboard"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // replaceAll keeps only the word after "invitation code " and before the next dot, e.g.
        // "…invitation code X7K2Q9. Join…" gives "X7K2Q9". If there is no match the whole text is
        // kept, and contains then fails.
        assertTrue(text, issuedCodes(me).contains(text.replaceAll(".*invitation code (\\w+)\\..*", "$1")));

        // Family settings: share → WeChat.
        host.click("tv_close");
        host.click("layout_me");
        host.click("layout_family_guan_li");
        rows(host);
        row(host, 0).performClick();
        host.settle(500);
        // Row 1 of the share list is clicked, and the asserts below expect it to start the send to
        // the registered package.
        host.click("layout_shape");
        rows(host);
        row(host, 1).performClick();
        // The start happens asynchronously. peek leaves the intent in place so that get can take
        // it on the next line.
        TestHosts.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // As with a chooser, the intent actually started carries the send intent under
        // EXTRA_INTENT.
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", shared.getPackage());
        text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith(". My Home") && issuedCodes(me).contains(text.replaceAll(".*invitation code (\\w+)\\..*", "$1")));
    }

    /**
     * One invitation is issued through the API. The record list must show it and revoke it, and
     * the backend list must then be empty.
     */
    @Test
    public void viewAndRevokeInvitationRecords() throws Exception {
        AppHost host = new AppHost();
        String me = logIn("13800030101");
        inviteCode(me, familyId(me));
        openFamily(host, 0);
        host.click("layout_family_invitation_record");
        host.settle(300);
        String shown = host.screen();
        assertTrue(shown, shown.contains("\"23 hours left\" \"Revoke\""));
        host.click("layout_delete");
        host.settle(300);
        shown = host.screen();
        assertTrue(shown, shown.endsWith("\"Invitations\" | toast: \"Deleted\""));
        assertEquals(0, TestHosts.call("familyInvite/list?familyId=" + familyId(me), "{}", me).getJsonArray("data").size());
    }

    /**
     * The manager opens a member's row and sees the member's details with the remove control.
     */
    @Test
    public void viewMemberDetails() throws Exception {
        String manager = token("13800030111");
        join(token("13800030112"), inviteCode(manager, familyId(manager)));
        AppHost host = new AppHost();
        logIn("13800030111");
        openFamily(host, 0);
        memberRow(host, "13800030112").performClick();
        host.settle(300);
        String shown = host.screen();
        assertTrue(shown, host.current() instanceof FamilyMemberInfoActivity && shown.contains("\"13800030112\"") && shown.contains("\"Member\""));
        assertTrue(host.find("layout_delete").isShown());
    }

    /**
     * After the manager removes the member, the member's own family list drops back to one.
     */
    @Test
    public void removeMember() throws Exception {
        String manager = token("13800030121");
        String family = familyId(manager);
        String member = token("13800030122");
        join(member, inviteCode(manager, family));
        AppHost host = new AppHost();
        logIn("13800030121");
        openFamily(host, 0);
        memberRow(host, "13800030122").performClick();
        host.settle(300);
        host.click("layout_delete");
        host.click("layout_sure");
        host.settle(500);
        String shown = host.screen();
        assertTrue(shown, host.current() instanceof FamilyParamActivity && !shown.contains("13800030122") && shown.endsWith("toast: \"Deleted\""));
        // The member's token is queried directly, because the screen only shows the manager's
        // view.
        assertEquals(1, TestHosts.call("family/listView", "{}", member).getJsonArray("data").size());
    }

    /**
     * Opens each role page from the permission screen and checks the abilities it lists.
     */
    @Test
    public void viewWhatEachRoleMayDo() throws Exception {
        AppHost host = new AppHost();
        logIn("13800030131");
        openFamily(host, 0);
        host.click("layout_family_quan_xian");
        assertTrue(host.current() instanceof FamilyQuanXianActivity);
        host.click("layout_family_role1");
        String shown = host.screen();
        assertTrue(shown, host.current() instanceof FamilyRoleActivity && shown.contains("\"Administrator\"") && shown.contains("\"Manage|\nUse\""));
        host.click("img_back");
        host.click("layout_family_role2");
        shown = host.screen();
        assertTrue(shown, shown.contains("\"Member\"") && shown.contains("\"View only\"") && !shown.contains("Manage"));
    }

    /**
     * The manager hands the role to the only other member. The list must leave out the manager's
     * own number, and afterwards the former manager may quit.
     */
    @Test
    public void transferTheManagerRole() throws Exception {
        String manager = token("13800030141");
        String family = familyId(manager);
        join(token("13800030142"), inviteCode(manager, family));
        AppHost host = new AppHost();
        logIn("13800030141");
        openFamily(host, 0);
        host.click("layout_family_quan_xian");
        host.click("layout_power_transition");
        // The phone turns with the list open: the sheet, restored without the family, closes.
        host.stack.get(host.stack.size() - 1).recreate();
        host.settle(300);
        assertFalse(host.screen(), host.screen().contains("dialog:"));
        host.click("layout_power_transition");
        String shown = host.screen();
        // The transfer list offers only other members, so here it holds just the member's number.
        assertTrue(shown, shown.contains("\"13800030142\"") && !shown.contains("\"13800030141\""));
        rows(host);
        row(host, 0).performClick();
        host.settle(300);
        host.click("layout_submit");
        host.settle(500);
        shown = host.screen();
        assertTrue(shown, host.current() instanceof FamilyParamActivity && shown.contains("\"13800030142\" \"+86 13800030142\" \"Administrator\"")
                && shown.endsWith("toast: \"Transferred\""));
        assertTrue(last("family/makeOver").contains("familyId=" + family));
        assertTrue(host.find("layout_quit_this_family").isShown());
    }

    /**
     * Deletes "My Home" (row 0) while "Cottage" exists. The stored current family must then be the
     * one the backend lists first.
     */
    @Test
    public void deleteFamily() throws Exception {
        AppHost host = new AppHost();
        String me = logIn("13800030151");
        TestHosts.call("family/add", "{\"familyName\":\"Cottage\",\"lat\":0,\"lng\":0}", me);
        String home = familyId(me);
        openFamily(host, 0);
        host.click("layout_ignore_this_family");
        host.click("layout_sure");
        host.settle(500);
        String shown = host.screen();
        assertTrue(shown, host.current() instanceof FamilyGuanLiActivity && !shown.contains("My Home") && shown.contains("\"Cottage\""));
        // last matches any request containing "/family/delete/", and endsWith ties that request to
        // the deleted id.
        assertTrue(last("family/delete/").endsWith("/" + home));
        assertEquals(familyId(me), PrefsStore.getInstance().getTextOrEmpty("used_family_id"));
    }

    /**
     * The joined member opens row 1, which is the manager's family in the member's own list, and
     * quits it.
     */
    @Test
    public void quitFamily() throws Exception {
        String manager = token("13800030161");
        join(token("13800030162"), inviteCode(manager, familyId(manager)));
        AppHost host = new AppHost();
        String me = logIn("13800030162");
        openFamily(host, 1);
        assertTrue(host.screen(), host.find("layout_quit_this_family").isShown());
        host.click("layout_quit_this_family");
        host.click("layout_sure");
        host.settle(500);
        String shown = host.screen();
        assertTrue(shown, host.current() instanceof FamilyGuanLiActivity && shown.contains("toast: \"Left\""));
        assertEquals(1, TestHosts.call("family/listView", "{}", me).getJsonArray("data").size());
        // The stored current family falls back to the first family the backend still lists for the
        // member.
        assertEquals(familyId(me), PrefsStore.getInstance().getTextOrEmpty("used_family_id"));
    }

    /**
     * Adds, edits and deletes a community contact. A seven-digit phone is rejected first, with the
     * length toast.
     */
    @Test
    public void manageCommunityContacts() throws Exception {
        AppHost host = new AppHost();
        logIn("13800030171");
        openFamily(host, 0);
        host.click("layout_she_qu_lian_xi_ren");
        assertTrue(host.current() instanceof SheQuLianXiRenActivity);
        host.click("tv_add_personnel");
        host.type("edit_name", "Dr Li");
        host.type("edit_phone_number", "1391111");
        host.click("btn_submit");
        String shown = host.screen();
        assertTrue(shown, shown.endsWith("toast: \"Invalid phone number length (11)\""));
        host.type("edit_phone_number", "13911112222");
        host.click("btn_submit");
        host.settle(500);
        rows(host);
        shown = host.screen();
        // The list row shows the phone with the "+86 " prefix even though only the eleven digits
        // were typed.
        assertTrue(shown, host.current() instanceof SheQuLianXiRenActivity && shown.endsWith("\"Dr Li\" \"+86 13911112222\" | toast: \"Added\""));

        // Row 0 is the only contact, so the click opens its edit screen with the fields filled.
        row(host, 0).performClick();
        host.settle(300);
        host.type("edit_name", "Dr Wang");
        host.click("btn_submit");
        host.settle(300);
        assertTrue(host.screen(), ShadowToast.showedToast("Saved"));
        assertTrue(last("familyUser/edit").contains("\"nickName\":\"Dr Wang\""));
        host.click("layout_delete");
        assertTrue(host.screen(), host.screen().contains("dialog: \"Delete this community contact?\""));
        host.click("layout_sure");
        host.settle(500);
        shown = host.screen();
        assertTrue(shown, host.current() instanceof SheQuLianXiRenActivity && shown.endsWith("\"Add contact\" | toast: \"Deleted\""));
    }

    /** The user is logged in on this phone, as the login screen leaves the app; returns the session token. */
    static String logIn(String phone) throws IOException {
        // Registers the phone, then logs in. The token is stored under "request_token" and the
        // user's id and name under their keys, which is the session the screens read. The token is
        // returned for direct API calls as this user.
        TestHosts.registerPhone(phone, PWD);
        ApiResponse data = TestHosts.call("login/login", "{\"userName\":\"" + phone + "\",\"password\":\"" + PWD + "\",\"type\":0,\"areaId\":\"CN\"}", null)
                .getJsonObject("data");
        PrefsStore.getInstance().setPreference("request_token", data.getString("token"));
        PrefsStore.getInstance().setStringPref("login_user_id", data.getString("userId"));
        PrefsStore.getInstance().setStringPref("login_user_name", data.getString("userName"));
        return data.getString("token");
    }

    /** Another phone's session token (registered if new). */
    static String token(String phone) throws IOException {
        // Same login as logIn, but nothing is written to PrefsStore, so the app's session stays
        // with the phone that logIn set.
        TestHosts.registerPhone(phone, PWD);
        return TestHosts.call("login/login", "{\"userName\":\"" + phone + "\",\"password\":\"" + PWD + "\",\"type\":0,\"areaId\":\"CN\"}", null)
                .getJsonObject("data").getString("token");
    }

    /**
     * Takes the id of entry 0 in the family list. After a delete or quit, this is whichever family
     * the backend lists first.
     */
    static String familyId(String token) throws IOException {
        return TestHosts.call("family/listView", "{}", token).getJsonArray("data").getJsonObject(0).getString("id");
    }

    /** The families as the backend holds them for this user. */
    static String view(String token) throws IOException {
        // Returns the whole family array as JSON text, so callers can check stored fields with
        // contains.
        return TestHosts.call("family/listView", "{}", token).getJsonArray("data").toString();
    }

    /**
     * Issues a code for the given family as the token's user and returns the "data" string of the
     * response.
     */
    static String inviteCode(String token, String familyId) throws IOException {
        return TestHosts.call("familyInvite/inviteCode?familyId=" + familyId, "{}", token).getString("data");
    }

    /** The family's invitation code the backend issued last. */
    static String newestCode(String token) throws IOException {
        // Reads entry 0 of the family's invitation list, as issuedCodes reads all of them.
        return TestHosts.call("familyInvite/list?familyId=" + familyId(token), "{}", token).getJsonArray("data").getJsonObject(0).getString("invitationCode");
    }

    /** Every invitation code issued for my family (a share may be answered by more than one open screen). */
    static List<String> issuedCodes(String token) throws IOException {
        // Collecting every code lets a share check pass no matter which open screen issued the
        // code it shows.
        List<String> codes = new ArrayList<>();
        JsonArray list = TestHosts.call("familyInvite/list?familyId=" + familyId(token), "{}", token).getJsonArray("data");
        for (int i = 0; i < list.size(); i++) codes.add(list.getJsonObject(i).getString("invitationCode"));
        return codes;
    }

    /**
     * The code goes in the query string, and the response is not read.
     */
    static void join(String token, String code) throws IOException {
        TestHosts.call("family/joinByInvitedCode?invitedCode=" + code, "{}", token);
    }

    /** My → Family management → the family in this row. */
    static void openFamily(AppHost host, int index) {
        // Opens family management directly, waits for its list, and opens the given row's details.
        // The settle lets the details and member list load before a test reads them.
        host.open(new Intent(RuntimeEnvironment.getApplication(), FamilyGuanLiActivity.class));
        rows(host);
        row(host, index).performClick();
        host.settle(500);
    }

    /**
     * Scans the children of layout_family_users, each of which must have a tv_phone. The match is
     * a substring, so "13800030112" also matches "+86 13800030112". If nothing matches, it fails
     * with the current screen text.
     */
    static View memberRow(AppHost host, String text) {
        ViewGroup members = (ViewGroup) host.find("layout_family_users");
        for (int i = 0; i < members.getChildCount(); i++) {
            TextView phone = members.getChildAt(i).findViewById(R.id.tv_phone);
            if (phone.getText().toString().contains(text)) return members.getChildAt(i);
        }
        throw new AssertionError("no member " + text + " on " + host.screen());
    }

    /** Waits for the list on screen to fill, as a user waits for it. */
    static RecyclerView rows(AppHost host) {
        // Waits until the adapter has at least one item. The extra settle lets the rows lay out,
        // because row reads child views and not adapter positions.
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        TestHosts.await(() -> list.getAdapter().getItemCount() > 0);
        host.settle(100);
        return list;
    }

    static View row(AppHost host, int i) {
        // The index is a laid-out child of recycler_view, so it counts from the first visible row,
        // and ViewGroup.getChildAt returns null past the last child.
        return ((RecyclerView) host.find("recycler_view")).getChildAt(i);
    }

    /** The phone's location services are on, the app may use them, and the phone is at this place. */
    static void locationAt(double lat, double lng) {
        // Grants fine location, turns on the GPS provider and reports a fix stamped with the
        // current time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** The last request the backend stand-in received on this path. */
    static String last(String path) {
        // Walks the recorded requests from the newest back. The match is on "/" plus the path
        // anywhere in the request, so a path ending in "/" also matches ids after it. With no
        // match it fails.
        List<String> requests = TestHosts.backend().requests();
        for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).contains("/" + path)) return requests.get(i);
        throw new AssertionError("no request " + path);
    }
}
