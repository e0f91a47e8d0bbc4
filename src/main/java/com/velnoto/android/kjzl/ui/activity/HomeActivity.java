/*
 * Hosts the three bottom tabs, swapping a newly created fragment into fragment_container on each
 * tab change, and on creation walks the user through runtime permissions, the overlay setting and
 * the battery-optimization exemption. It subscribes to EventBus from onStart to onDestroy and
 * handles app-wide events: forced logout (QuitApp, LoggedInElsewhere), error toasts (ToastMsgEv,
 * which can itself post QuitApp), delayed recreation and starting UpgradeService. The permissions
 * array must be filled in onCreate before requestRequiredPermissions reads it. The notification
 * check only follows a permission result for request code 200.
 */
package com.velnoto.android.kjzl.ui.activity;

import static android.Manifest.permission.DISABLE_KEYGUARD;
import static android.Manifest.permission.FOREGROUND_SERVICE;
import static android.Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION;
import static android.Manifest.permission.MODIFY_AUDIO_SETTINGS;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;
import static android.Manifest.permission.REQUEST_INSTALL_PACKAGES;
import static android.Manifest.permission.SYSTEM_ALERT_WINDOW;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.BaseFragment;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityHomeBinding;
import com.velnoto.android.kjzl.logic.model.QuitApp;
import com.velnoto.android.kjzl.logic.model.event.CloseThMqttService;
import com.velnoto.android.kjzl.logic.model.event.LoggedInElsewhere;
import com.velnoto.android.kjzl.logic.model.event.RecreatePageHome;
import com.velnoto.android.kjzl.logic.model.event.ToastMsgEv;
import com.velnoto.android.kjzl.logic.model.event.UpgradeEvent;
import com.velnoto.android.kjzl.service.UpgradeService;
import com.velnoto.android.kjzl.ui.fragment.CallFragment;
import com.velnoto.android.kjzl.ui.fragment.HomeFragment;
import com.velnoto.android.kjzl.ui.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.ActivityStack;
import app.common.NotificationGuide;
import app.common.NotificationHelper;
import app.common.PrefsStore;
import app.common.ThreadPoolManager;

/**
 * 首页界面
 * 包含首页、呼叫、我的三个子页面
 */
public class HomeActivity extends BaseActivity {

    public ActivityHomeBinding binding;
    public FragmentManager fragmentManager;
    /**
     * Tab index read from the toFragment extra, 0 when absent; showTab maps 0, 1 and 2 to home,
     * call and me.
     */
    public int startTab = 0;
    /**
     * Wall-clock milliseconds of the last recorded back press; it starts at 0, so the first press
     * always stores a new time.
     */
    public long lastBackPressTime;
    /**
     * Chosen by API level in onCreate and read by requestRequiredPermissions; it stays null until
     * then, so that method must not run earlier.
     */
    public String[] permissions = null;
    public NotificationHelper notificationHelper;
    /**
     * Tab currently shown; -1 means none yet, so the first showTab call always builds a fragment.
     */
    public int selectedTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only API level 34 exactly gets the media projection entry; any other level from 33 up
        // takes the second list, and below 33 the foreground-service and notification entries are
        // left out.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14
            permissions = new String[]{
                    MODIFY_AUDIO_SETTINGS,
                    SYSTEM_ALERT_WINDOW,
                    REQUEST_INSTALL_PACKAGES,
                    FOREGROUND_SERVICE_MEDIA_PROJECTION,
                    FOREGROUND_SERVICE,
                    DISABLE_KEYGUARD,
                    POST_NOTIFICATIONS,
                    REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // >= Android 13
            permissions = new String[]{
                    MODIFY_AUDIO_SETTINGS,
                    SYSTEM_ALERT_WINDOW,
                    REQUEST_INSTALL_PACKAGES,
                    FOREGROUND_SERVICE,
                    DISABLE_KEYGUARD,
                    POST_NOTIFICATIONS,
                    REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            };
        } else {
            // < Android 13
            permissions = new String[]{
                    MODIFY_AUDIO_SETTINGS,
                    SYSTEM_ALERT_WINDOW,
                    REQUEST_INSTALL_PACKAGES,
                    DISABLE_KEYGUARD,
                    REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            };
        }

        startTab = getIntent().getIntExtra("toFragment", 0);
        fragmentManager = getSupportFragmentManager();
        showTab(startTab);
        bindTabListeners();

        // The bar-background flag is set before the colour because the window only paints a
        // navigation bar colour while it draws system bar backgrounds.
        Window window = this.getWindow();
        // 由窗口绘制系统栏背景
        window.setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 把 navigation bar 染白
        window.setNavigationBarColor(getResources().getColor(R.color.white, null));

        boolean toFamilyJoin = getIntent().getBooleanExtra("toFamilyJoin", false);
        // FamilyJoinActivity opens on top; this activity stays underneath and the permission
        // requests below still run.
        if (toFamilyJoin) {
            // 前往 "FamilyJoinActivity"
            Intent intent2 = new Intent(this, FamilyJoinActivity.class);
            intent2.putExtra("from", "home");
            startActivity(intent2);
        }

        // Runs last, once the layout and first tab are in place; it can open up to three system
        // screens one after another.
        requestRequiredPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart and removal only here, so events keep arriving while the
        // activity is stopped but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuitApp event) {
        // Several failing requests can each ask to quit; only the first opens the login screen.
        if (isFinishing()) return;
        Toast.makeText(this, event.getMsg(), Toast.LENGTH_LONG).show();
        // Posts CloseThMqttService, then turns off the automatic login flag and blanks the stored
        // request token before the activity stack is cleared and LoginActivity is started.
        EventBus.getDefault().post(new CloseThMqttService());
        PrefsStore.getInstance().setBoolean("automatic_login_or_not", false);
        PrefsStore.getInstance().setPreference("request_token", ""); // The "RequestToken"
        ActivityStack.getInstance().finishAllExceptLogin();
        // Back to "LoginActivity"
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while registration lasts until onDestroy,
        // and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and never reaches the default handler. The stored time
        // only moves after more than 2000 ms: with 10000 stored, a press at 11500 leaves it
        // unchanged, while a press at 12600 stores 12600.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                lastBackPressTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void bindTabListeners() {
        binding.layoutHome.setOnClickListener(this::onHomeTabClick);
        binding.layoutCall.setOnClickListener(this::onCallTabClick);
        binding.layoutMe.setOnClickListener(this::onMeTabClick);
    }

    /**
     * 点击底部按钮，跳转至首页
     */
    private void onHomeTabClick(View v) {
        showTab(0);
    }

    /**
     * 点击底部按钮，跳转至呼叫页
     */
    private void onCallTabClick(View v) {
        showTab(1);
    }

    /**
     * 点击底部按钮，跳转至我的页
     */
    private void onMeTabClick(View v) {
        showTab(2);
    }

    public final void showTab(int index) {
        // A tap on the tab already shown returns here, so its fragment is not rebuilt.
        if (selectedTab == index) return;

        selectedTab = index;

        // 重置按钮的背景图和文字颜色
        binding.homeImage.setImageResource(R.drawable.img_home_0);
        binding.callImage.setImageResource(R.drawable.img_call_0);
        binding.meImage.setImageResource(R.drawable.img_me_0);
        binding.homeText.setTextColor(getResources().getColor(R.color.color_bottom_navigation_unselected, null));
        binding.callText.setTextColor(getResources().getColor(R.color.color_bottom_navigation_unselected, null));
        binding.meText.setTextColor(getResources().getColor(R.color.color_bottom_navigation_unselected, null));

        // HomeFragment is the default, so index 0 and any index outside 0 to 2 both show it; an
        // out-of-range index leaves every tab icon unselected.
        BaseFragment targetFragment = new HomeFragment();

        if (index == 0) {
            binding.homeImage.setImageResource(R.drawable.img_home_1);
            binding.homeText.setTextColor(getResources().getColor(R.color.color_bottom_navigation_selected, null));
        } else if (index == 1) {
            targetFragment = new CallFragment();
            binding.callImage.setImageResource(R.drawable.img_call_1);
            binding.callText.setTextColor(getResources().getColor(R.color.color_bottom_navigation_selected, null));
        } else if (index == 2) {
            targetFragment = new MyFragment();
            binding.meImage.setImageResource(R.drawable.img_me_1);
            binding.meText.setTextColor(getResources().getColor(R.color.color_bottom_navigation_selected, null));
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops the fragment currently in the container, so going back to a tab builds a
        // new instance instead of reusing the old one.
        fragmentTransaction.replace(R.id.fragment_container, targetFragment);
        fragmentTransaction.commit();
    }

    // ---------- OVERLAY 权限 ----------
    public boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public final void requestOverlayPermission(int requestCode) {
        // If no activity can handle the overlay settings intent, the catch falls back to a dialog
        // that points to the app details page.
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            showOverlayPermissionDialog();
        }
    }

    // ---------- 电池优化白名单 ----------
    public boolean isBatteryOptimizationIgnored() {
        // A false result makes requestRequiredPermissions ask for the exemption.
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        return pm.isIgnoringBatteryOptimizations(getPackageName());
    }

    // ---------- MEIZU/FLYME ----------
    public final boolean isMeizuDevice() {
        return Build.BRAND.toLowerCase().contains("meizu");
    }

    // ---------- 批量权限请求 ----------
    public final void requestRequiredPermissions() {
        // Only permissions not yet granted are requested; when all are granted no runtime dialog
        // appears, but the two settings checks below still run.
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED)
                list.add(p);
        }
        if (!list.isEmpty())
            ActivityCompat.requestPermissions(this, list.toArray(new String[0]), 200);
        // Both launches happen right after the runtime request, without waiting for its result;
        // codes 101 and 102 reach onActivityResult, which only passes them to super.
        if (!hasOverlayPermission(this)) requestOverlayPermissionCompat(101);
        if (!isBatteryOptimizationIgnored()) requestIgnoreBatteryOptimization(102);
    }

    public void requestIgnoreBatteryOptimization(int i) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, i);
    }

    public void requestOverlayPermissionCompat(int requestCode) {
        // Meizu devices get the app details page instead of the overlay screen; if that launch
        // throws, they drop to the standard path, which itself falls back to the dialog.
        if (isMeizuDevice()) {
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                requestOverlayPermission(requestCode);
            }
        } else {
            requestOverlayPermission(requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Overlay and battery results are not inspected; in this class both states are checked
        // again only when requestRequiredPermissions runs in the next onCreate.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The notification check runs only when every requested permission was granted; a single
        // denial returns early. Overlay and install permissions are granted in settings, not here.
        if (requestCode == 200 && grantResults.length > 0) {
            // permissions and grantResults are read by the same index; the length check above
            // skips the empty result the platform delivers when a request is cancelled.
            for (int i = 0; i < grantResults.length; i++)
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && !SYSTEM_ALERT_WINDOW.equals(permissions[i])
                        && !REQUEST_INSTALL_PACKAGES.equals(permissions[i])) return;
            try {
                // getBoolean2 is read with true as its second argument; only a true result leads
                // to the notification check.
                boolean enableAppMsg = PrefsStore.getInstance().getBoolean2("enable_app_msg", true);
                if (enableAppMsg) {
                    // Need to check whether the "AppMsg" is currently enabled.
                    notificationHelper = new NotificationHelper(this);
                    boolean is = notificationHelper.areNotificationsEnabled2();
                    if (!is) {
                        // Pop-up "Enable Notifications"
                        showNotificationGuide();
                    }
                }
            } catch (Exception e) {
                // A failure while reading the preference or checking notifications is only
                // printed, so the permission result handling goes on.
                e.printStackTrace();
            }
        }
    }

    // 弹出 dialog 提示用户去设置页手动开启悬浮窗权限
    public final void showOverlayPermissionDialog() {
        // In this class it is shown only when the overlay settings intent cannot be started; its
        // positive button opens the app details page instead.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.request_enable_overlay));
        builder.setMessage(getString(R.string.guide_enable_overlay));
        builder.setPositiveButton(getString(R.string.go_to_settings_action), (dialog, which) -> openAppSettings(dialog, which));
        builder.setNegativeButton(getString(R.string.cancel_button), null);
        builder.show();
    }

    // 打开应用的权限设置页
    public final void openAppSettings(DialogInterface dialog, int which) {
        // If the details page cannot be opened either, a short toast is shown in place of an
        // exception.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.msg_redirect_failed), Toast.LENGTH_SHORT).show();
        }
    }

    public final void showNotificationGuide() {
        NotificationGuide.show(this);
    }

    /**
     * 被挤下线 或者 其它&未知原因
     *
     * @param event LoggedInElsewhere
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoggedInElsewhere event) {
        // Codes 426, 1022 and 1025 each pick a toast; any other code shows none, but the logout
        // steps below still run.
        if (event.getCode() == 426) {
            Toast.makeText(this, R.string.logged_in_elsewhere, Toast.LENGTH_LONG).show();
        } else if (event.getCode() == 1022) {
            Toast.makeText(this, R.string.code_type_account_is_disabled, Toast.LENGTH_LONG).show();
        } else if (event.getCode() == 1025) {
            Toast.makeText(this, R.string.code_type_user_password_reset, Toast.LENGTH_LONG).show();
        }
        // Only the automatic login flag is cleared here; unlike the QuitApp handler, the stored
        // request token is left as it is.
        PrefsStore.getInstance().setBoolean("automatic_login_or_not", false);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        ActivityStack.getInstance().finishAll();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastMsgEv event) {
        // A DNS failure message comes first; a null message falls through to the status code toast.
        if (event.getErrMsg() != null && event.getErrMsg().contains("No address associated with hostname")) {
            Toast.makeText(this, getString(R.string.toast_network_failure), Toast.LENGTH_LONG).show();
        } else if (event.getErrCode().equals("-100")) {
            // Code -100 shows the raw message and is checked before the 500 and 401 tests, so a
            // -100 whose message mentions 401 does not log out.
            Toast.makeText(this, event.getErrMsg(), Toast.LENGTH_LONG).show();
        } else if (event.getErrMsg() != null && event.getErrMsg().contains("500")) {
            // Because this test comes first, a message holding both 500 and 401 is toasted raw and
            // posts no QuitApp.
            Toast.makeText(this, event.getErrMsg(), Toast.LENGTH_LONG).show();
        } else {
            // A non-success code without 401 in the message gets the status-code toast; a success
            // code with no 401 shows nothing.
            if (!isSuccessCode(event.getErrCode()) && (event.getErrMsg() == null || !event.getErrMsg().contains("401"))) {
                showStatusCodeToast(event.getErrCode());
            } else {
                // A 401 (the token is no longer valid) is turned into a QuitApp event, which logs
                // the user out.
                if (event.getErrMsg() != null && event.getErrMsg().contains("401")) {
                    // Posted from the main thread, so onEvent(QuitApp) in this activity runs at
                    // once, and its isFinishing check stops repeats.
                    EventBus.getDefault().post(new QuitApp(true, getString(R.string.toast_login_has_expired)));
                }
            }
        }
    }

    /**
     * With no thread mode EventBus calls this on the posting thread; the pool takes the work so
     * the one-second wait never blocks that thread.
     */
    @Subscribe
    public void onEvent(RecreatePageHome evt) {
        ThreadPoolManager.getInstance().execute(() -> restartDelayed());
    }

    public final void restartDelayed() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // finally makes the recreate happen even after an interrupted sleep, and recreate must
            // run on the UI thread.
            runOnUiThread(this::recreate);
        }
    }

    /**
     * 开始更新，启动更新服务
     *
     * @param evt UpgradeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpgradeEvent evt) {
        try {
            // isServiceRunning comes from the base class; upgrade events that arrive while
            // UpgradeService runs are dropped.
            if (!isServiceRunning(UpgradeService.class)) {
                String fileKeyUrl = evt.getFileKeyUrl();
                String versionName = evt.getVersionName();
                Intent serviceIntent = new Intent(this, UpgradeService.class);
                serviceIntent.putExtra("newApkPath", fileKeyUrl);
                serviceIntent.putExtra("newApkName", versionName);
                startService(serviceIntent);
            }
        } catch (Exception e) {
            // Any exception here is only shown as its message in a short toast.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
