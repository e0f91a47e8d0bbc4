package connect;

import android.app.Activity;

import com.velnoto.android.kjzl.service.ThMqttService;

import app.common.MqttServiceManager;

/**
 * Makes sure the real-time connection (the MQTT service) runs while a screen that shows live
 * messages is open, as BaseFragment does for the home tabs.
 */
public class Connector {
    public static void connect(Activity activity) {
        // Runs on every call. Whether an already running service starts again is up to
        // MqttServiceManager.
        MqttServiceManager.getInstance().startService2(ThMqttService.class);
    }
}
