// Stand-in for the JPush / JCore Android client, written for this project.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Holds only one of JPush's notification fields.
 */
public class NotificationMessage implements Serializable {
    public String notificationExtras;
}
