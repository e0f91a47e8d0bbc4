package com.velnoto.android.kjzl.jobs;

import android.os.SystemClock;

import com.velnoto.android.kjzl.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallAndServiceJobsTest {
    @Test
    public void probe() {
        AppHost host = new AppHost();
        long t0 = SystemClock.uptimeMillis();
        host.settle(1500);
        System.out.println("PROBE clock advanced " + (SystemClock.uptimeMillis() - t0));
        try { app.common.NetworkUtils.getInstance(); System.out.println("PROBE netutils ok"); } catch (Throwable e) { System.out.println("PROBE netutils " + e); }
    }
}
