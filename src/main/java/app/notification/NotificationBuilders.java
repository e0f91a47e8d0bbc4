/*
 * Wraps the channel-id Notification.Builder constructor, which only exists from API 26 (Oreo).
 */
package app.notification;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilders {

    public static Notification.Builder createBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }
}
