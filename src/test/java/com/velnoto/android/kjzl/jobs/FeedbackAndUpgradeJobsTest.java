package com.velnoto.android.kjzl.jobs;

import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.TestHosts;

import app.common.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndUpgradeJobsTest {
    @Test
    public void explore() throws Exception {
        AppHost host = new AppHost();
        host.signIn("13800080001", "abc12345");
        host.settle(2000);
        System.out.println("S1 " + host.screen());
        String token = PrefsStore.getInstance().getStringWithDefault("request_token", "");
        String fid = PrefsStore.getInstance().getStringWithDefault("used_family_id", "");
        TestHosts.backend().addDevice("FD80001", "s1", "FD08-W", true);
        System.out.println("bind " + TestHosts.call("device/app/bind", "{\"familyId\":\"" + fid + "\",\"deviceSn\":\"FD80001\",\"deviceSecret\":\"s1\"}", token));
        host.click("layout_me");
        host.settle(1000);
        System.out.println("S2 " + host.screen());
        host.click("layout_problem_feedback");
        System.out.println("S3 " + host.screen());
        host.click("layout_family_name");
        System.out.println("S4 " + host.screen());
    }
}
