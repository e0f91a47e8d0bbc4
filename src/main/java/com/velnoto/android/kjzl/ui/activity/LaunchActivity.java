/*
 * Shows the launch screen for about three seconds, then finishes itself and opens the next screen.
 * That is the guide screen if the "is_guide" preference is false or unset, and the login screen
 * otherwise. A one-thread scheduler ticks every second, and onDestroy shuts it down so no further
 * ticks run for a destroyed screen.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityLaunchBinding;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.common.PrefsStore;

public class LaunchActivity extends BaseActivity {

    public ActivityLaunchBinding binding;
    public ScheduledExecutorService scheduler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLaunchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        startLaunchTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen destroyed before the countdown ends (back, a turn of the phone) leaves nothing
        // running; a recreated one counts down again.
        scheduler.shutdownNow();
    }

    public final void startLaunchTimer() {

        // 创建一个每秒执行一次的定时任务，倒计时结束后跳转
        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleAtFixedRate(new Runnable() {
            // Ticks at 0, 1 and 2 seconds count 3 down to 0, and the tick at 3 seconds takes the
            // else branch.
            public int i = 3;
            @Override
            public void run() {
                if (i > 0) {
                    i--;
                }else{
                    // Stops further ticks so navigation starts only once; the UI work is handed to
                    // the main thread because this runs on the scheduler thread.
                    scheduler.shutdown(); // 关闭ScheduledExecutorService
                    runOnUiThread(this::navigateNext);
                    Log.e("launch_page","");
                }

            }

            public final void navigateNext() {
                if (!PrefsStore.getInstance().getBoolean2("is_guide", false)) {
                    startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
                } else {
                    startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                }
                finish();
            }
        }, 0, 1, TimeUnit.SECONDS); // 初始延迟0秒，每秒执行一次

    }
}
