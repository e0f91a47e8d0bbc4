/*
 * Runs as a started, unbound service that goes to the foreground as soon as it is created, showing
 * an ongoing notification that the microphone is in use. The notification id comes from
 * NotityIdType.TONG_HUA_SERVICE, and onDestroy removes the notification with stopForeground(true).
 */
package com.velnoto.android.kjzl.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;


import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.enums.NotityIdType;

public class TongHuaService extends Service {
    private static final String CHANNEL_ID = "tong_hua_service";
    private void showForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0, and the builder's CHANNEL_ID must
        // name a created channel there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID + "_notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("正在使用麦克风")
                .setContentText("请不要关闭此服务。")
                .setSmallIcon(R.drawable.img_notification_jieting_0)
                .setAutoCancel(false)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 14 the microphone foreground-service type is passed explicitly; every
            // older version takes the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(NotityIdType.TONG_HUA_SERVICE.getCode(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(NotityIdType.TONG_HUA_SERVICE.getCode(), notification);
            }
        } else {
            startForeground(NotityIdType.TONG_HUA_SERVICE.getCode(), notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("TongHuaService", "onCreate: ");
        showForegroundNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("TongHuaService", "onDestroy: ");
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("TongHuaService", "onStartCommand: ");
        // Keeps the base class's default restart behavior; the foreground setup happens once in
        // onCreate, not per start.
        return super.onStartCommand(intent, flags, startId);
    }


}
