/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. Both methods use the Context given to the constructor, which also fetches the
 * NotificationManager once for reuse.
 */
package app.common;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 一个用于处理通知权限和设置的辅助类
 */
public class NotificationHelper {
    public Context context;
    public NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 判断应用是否已被授予通知权限
     *
     * @return true 如果通知已启用，否则 false
     */
    public boolean areNotificationsEnabled2() {
        // From API 26 the platform NotificationManager answers directly; older versions ask
        // NotificationManagerCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return notificationManager.areNotificationsEnabled();
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /** 打开应用通知设置页面，允许用户手动开启通知权限
     */
    public void openNotificationSettings() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            // Below API 26 the same action is sent, but the package and uid travel under the plain
            // "app_package" and "app_uid" extra keys instead of Settings.EXTRA_APP_PACKAGE.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // Required because context may not be an Activity; starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
