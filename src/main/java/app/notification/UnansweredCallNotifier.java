/*
 * Posts one notification for an unanswered call. On Oreo and above it first registers a channel,
 * then builds through NotificationBuilders with the same channel id. Below Oreo it uses the
 * channel-less builder. Tapping the notification fires a broadcast to NotificationDismissReceiver,
 * and auto-cancel removes the notification.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;


import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.NotityIdType;
import com.velnoto.android.kjzl.logic.utils.notity.NotificationDismissReceiver;

public class UnansweredCallNotifier {

    /**
     * One fixed id for every call, so a new unanswered call replaces the previous notification
     * instead of stacking.
     */
    public static final int unansweredCallId = NotityIdType.WEI_JIE_TING.getCode();

    public static void showUnansweredCall(Context context, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create a NotificationChannel for Android Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating an existing channel with the same values has no effect, so this runs
            // safely on each call. The id must match the one passed to the builder below.
            NotificationChannel channel = new NotificationChannel("simple_notification_channel", "Simple Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        // Create the PendingIntent for the dismiss action
        Intent dismissIntent = new Intent(context, NotificationDismissReceiver.class);
        dismissIntent.setAction("DISMISS_ACTION");
        // Request code 0 with FLAG_UPDATE_CURRENT means each call reuses and refreshes the same
        // PendingIntent.
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The content argument only picks the small icon, one drawable when it equals the SC01
        // model string and another otherwise. The displayed text is fixed.
        Notification.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Use the Builder for Android Oreo and above
            builder = NotificationBuilders.createBuilder(context, "simple_notification_channel");
        } else {
            // Use the Builder constructor for older versions (API < 26)
            builder = new Notification.Builder(context);
        }

        // Create the notification
        builder.setSmallIcon(content.equals(ChildDeviceType.SC01.getDeviceModel()) ? R.drawable.img_msg_zhuji : R.drawable.img_msg_leida)
                .setContentTitle(title)
                .setContentText("[未接通电话]")
                .setAutoCancel(true)
                .setContentIntent(dismissPendingIntent);

        // Show the notification
        manager.notify(unansweredCallId, builder.build());
    }

}
