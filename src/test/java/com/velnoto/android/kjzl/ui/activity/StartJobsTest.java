/*
 * Runs the app from launch through AppHost to check the start path. On the first run the guide
 * appears, and its button leads to login and sets the is_guide flag. The guide survives recreation
 * without opening twice, and once the flag is set, launch goes straight to login. A sign-in brings
 * the MQTT service to a connected state with family and user topics, and the test checks what the
 * app does when messages arrive on them.
 */
package com.velnoto.android.kjzl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.TestHosts;
import com.velnoto.android.kjzl.service.ThMqttService;

import app.common.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first start (guide, launch) and the login that reaches home with the MQTT service connected. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Test
    public void firstRunShowsTheGuideWhoseButtonLeadsToLogin() {
        AppHost host = new AppHost();
        host.launch();
        assertTrue(host.until(GuideActivity.class) instanceof GuideActivity);
        host.click("btn_experience_immediately");
        assertTrue(host.current() instanceof LoginActivity);
        assertTrue(PrefsStore.getInstance().getBoolean2("is_guide", false));
    }

    @Test
    public void turningThePhoneKeepsTheGuidePageAndOpensTheGuideOnce() {
        AppHost host = new AppHost();
        host.launch();
        // Recreating the first screen before the guide appears stands for turning the phone during
        // launch; after 4 s only one GuideActivity may be on the stack.
        host.stack.get(0).recreate();
        GuideActivity guide = (GuideActivity) host.until(GuideActivity.class);
        host.settle(4000);
        assertEquals(host.screen(), 1, host.stack.stream().filter(screen -> screen.get() instanceof GuideActivity).count());

        // Jumps to page index 2 without animation, then recreates the top activity; that page's
        // text must still show.
        guide.binding.pager.setCurrentItem(2, false);
        host.settle(300);
        host.stack.get(host.stack.size() - 1).recreate();
        host.settle(300);
        assertTrue(host.screen(), host.screen().contains("\"Smart alerts\""));
    }

    @Test
    public void laterRunsGoStraightToLogin() {
        // Set before the host launches, so the launch screen reads it and skips the guide.
        PrefsStore.getInstance().setBooleanFlag("is_guide", true);
        AppHost host = new AppHost();
        host.launch();
        assertTrue(host.until(LoginActivity.class) instanceof LoginActivity);
    }

    @Test
    public void loginReachesHomeAndTheServiceSubscribesUserAndFamily() throws Exception {
        AppHost host = new AppHost();
        host.signIn("13800000101", "abc12345");
        assertTrue(host.screen(), host.current() instanceof HomeActivity);
        assertTrue(host.screen().contains("\"Home\" \"Calls\" \"Me\""));
        ThMqttService service = (ThMqttService) host.services.get(0);
        TestHosts.await(() -> service.mqttClient.isConnected() && !service.familyTopic.isEmpty() && !service.userTopic.isEmpty());

        // The family topic: the cloud says the devices changed, the app fetches the unread counts.
        int before = TestHosts.backend().requests().size();
        // A refreshDevice command from "saas" on the family topic must trigger an unread-count
        // request.
        TestHosts.publish(service.familyTopic, "{\"from\":\"saas\",\"code\":\"0\",\"cmd\":\"refreshDevice\"}");
        TestHosts.await(() -> TestHosts.backend().requests().subList(before, TestHosts.backend().requests().size())
                .stream().anyMatch(r -> r.contains("alarmUserMsg/unreadCount")));

        // The user topic: a login on another phone forces this one out to the login screen.
        TestHosts.call("login/login", "{\"userName\":\"13800000101\",\"password\":\"abc12345\",\"type\":0,\"areaId\":\"CN\"}", null);
        assertTrue(host.screen(), host.until(LoginActivity.class) instanceof LoginActivity);
    }
}
