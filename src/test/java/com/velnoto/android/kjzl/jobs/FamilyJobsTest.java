package com.velnoto.android.kjzl.jobs;

import static org.junit.Assert.assertTrue;

import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.TestHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {
    @Test
    public void explore() throws Exception {
        AppHost host = new AppHost();
        host.signIn("13800030001", "abc12345");
        host.settle(3000); System.out.println("S1 " + host.screen());
        host.click("layout_me");
        System.out.println("S2 " + host.screen());
        host.click("family_manage_layout");
        host.settle(500);
        System.out.println("S3 " + host.screen());
        host.click("layout_create_family");
        System.out.println("S4 " + host.screen());
        host.click("layout_change_family_name");
        System.out.println("S5 " + host.screen());
        host.type("edit_family_name", "Grandma");
        host.click("btn_submit");
        System.out.println("S6 " + host.screen());
        host.click("layout_time_zone");
        host.settle(500);
        System.out.println("S7 " + host.screen());
    }
}
