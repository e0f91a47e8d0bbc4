package app.common;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.velnoto.android.kjzl.R;

/**
 * Asks the user to turn on the app's notifications and opens the system notification settings.
 */
public class NotificationGuide {

    /**
     * The cancel button has no listener and only dismisses. The activity must still be showing
     * when the dialog opens.
     */
    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.request_enable_notification)
                .setMessage(R.string.guide_enable_notification)
                .setPositiveButton(R.string.go_to_settings_action, (dialog, which) -> new NotificationHelper(activity).openNotificationSettings())
                .setNegativeButton(R.string.cancel_button, null)
                .show();
    }
}
