/*
 * Lazily created singleton that starts ThMqttService. Both methods look up sClass by class name
 * among the services ActivityManager reports as running, while the service started is
 * ThMqttService. startService2 starts it only when no match is found; stopService posts
 * CloseThMqttService on the default EventBus when a match is found and then starts the service
 * regardless.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.logic.model.event.CloseThMqttService;
import com.velnoto.android.kjzl.service.ThMqttService;

import org.greenrobot.eventbus.EventBus;

/**
 * 判断自定义服务 ThMqttService 是否存在，并设置单例模式
 */
public class MqttServiceManager {
    /**
     * Holds the Intent from the most recent start.
     */
    public Intent intent;
    public static volatile MqttServiceManager instance;

    public MqttServiceManager() {
    }

    public static MqttServiceManager getInstance() {
        if (instance == null) {
            synchronized (MqttServiceManager.class) {
                if (instance == null) {
                    instance = new MqttServiceManager();
                }
            }
        }
        return instance;
    }

    //启动MQTT服务
    public void startService2(Class<?> sClass) {
        // 检查服务是否已经在运行
        boolean isServiceRunning = false;
        ActivityManager activityManager = (ActivityManager) MyAc.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system will report.
        for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (sClass.getName().equals(serviceInfo.service.getClassName())) {
                isServiceRunning = true;
                break;
            }
        }

        if (!isServiceRunning) {
            intent = new Intent(MyAc.getInstance(), ThMqttService.class);
            if (Build.VERSION.SDK_INT >= 26) {
                // A service started this way must call startForeground soon after, or the platform
                // treats the start as failed.
                MyAc.getInstance().startForegroundService(intent);
            } else {
                MyAc.getInstance().startService(intent);
            }
        }
    }

    //通知正在运行的MQTT服务关闭，然后重新启动服务
    public void stopService(Class<?> sClass) {
        try {
            ActivityManager activityManager = (ActivityManager) MyAc.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
                if (sClass.getName().equals(serviceInfo.service.getClassName())) {
                    // MQTT 服务已经在运行
                    EventBus.getDefault().post(new CloseThMqttService());
                    // The start below is issued right after the post, whether or not the running
                    // service has shut down yet.
                    break;
                }
            }
            intent = new Intent(MyAc.getInstance(), ThMqttService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MyAc.getInstance().startForegroundService(intent);
            } else {
                MyAc.getInstance().startService(intent);
            }
        } catch (SecurityException e) {
            // Only SecurityException is caught; any other failure from the lookup or start
            // propagates.
            e.printStackTrace();
        }
    }
}
