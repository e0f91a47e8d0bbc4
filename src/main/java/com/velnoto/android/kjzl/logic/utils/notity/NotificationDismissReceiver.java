/*
 * Cancels the notification posted under NotityIdType.WEI_JIE_TING's id when the broadcast's action
 * is DISMISS_ACTION; a broadcast with any other action does nothing.
 */
package com.velnoto.android.kjzl.logic.utils.notity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnoto.android.kjzl.logic.model.enums.NotityIdType;

/**
 * Clears the unanswered-call notification when the user taps it.
 */
public class NotificationDismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first, so an intent with no action simply fails the check.
        if ("DISMISS_ACTION".equals(intent.getAction())) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .cancel(NotityIdType.WEI_JIE_TING.getCode());
        }
    }
}
