package com.velnoto.android.kjzl.jobs;

import static org.junit.Assert.assertTrue;

import com.velnoto.android.kjzl.AppHost;
import com.velnoto.android.kjzl.TestHosts;

import app.common.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadarJobsTest {
    @Test
    public void probe() throws Exception {
        AppHost host = new AppHost();
        host.signIn("13800050001", "abc12345");
        System.out.println("P1 " + host.screen());
        String token = PrefsStore.getInstance().getStringOrEmpty("request_token");
        String fam = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        System.out.println("P2 token=" + token + " fam=" + fam);
        TestHosts.backend().addDevice("FD0850001", "s1", "FD08-W", true);
        System.out.println("P3 " + TestHosts.call("device/app/bind", "{\"familyId\":\"" + fam + "\",\"deviceSn\":\"FD0850001\",\"deviceSecret\":\"s1\"}", token));
        host.settle(2000);
        System.out.println("P4 " + host.screen());
    }
}
