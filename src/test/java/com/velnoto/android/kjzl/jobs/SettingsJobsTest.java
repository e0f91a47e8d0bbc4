package com.velnoto.android.kjzl.jobs;

import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.TestHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Test
    public void explore() throws Exception {
        AppHost host = new AppHost();
        host.signIn("13800020001", "abc12345");
        System.out.println("S1 " + host.screen());
        host.click("layout_me");
        host.settle(500);
        System.out.println("S2 " + host.screen());
        host.click("layout_sc");
        host.settle(500);
        System.out.println("S3 " + host.screen());
        host.type("edit_nick_name", "Grandpa");
        host.click("btn_submit");
        host.settle(500);
        System.out.println("S4 " + host.screen());
        host.click("layout_app_settings");
        host.settle(500);
        System.out.println("S5 " + host.screen());
        host.click("layout_multi_language");
        System.out.println("S6 " + host.screen());
        host.click("layout_multi_language_cn");
        System.out.println("S7 " + host.screen());
        host.click("layout_submit");
        host.settle(800);
        System.out.println("S8 " + host.screen());
        System.out.println("REQ " + TestHosts.backend().requests());
    }
}
