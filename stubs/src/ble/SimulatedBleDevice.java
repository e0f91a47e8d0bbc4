// Stand-in for the hub (SC01) and radar Bluetooth devices the BLE stand-in talks to, written for this project.
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** One GATT service with the write/notify characteristic the app looks for; answers Wi-Fi settings. */
public class SimulatedBleDevice {
    static final String CHARACTERISTIC = "00002a05-0000-1000-8000-00805f9b34fb";
    private static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";

    /** Test hook: the devices a scan finds (MACs in upper case). */
    public static final List<SimulatedBleDevice> ALL = new CopyOnWriteArrayList<>(Arrays.asList(
            new SimulatedBleDevice("SC01", "5A:4B:00:00:00:01"),
            new SimulatedBleDevice("FD08_W", "5A:4B:00:00:00:02")));

    public final String name;
    public final String mac;
    /** Password of the Wi-Fi the device can join; null joins with any password. */
    public volatile String wifiPassword;
    /** The Wi-Fi settings received last. */
    public volatile String ssid, password;

    public SimulatedBleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    static SimulatedBleDevice find(String mac) {
        for (SimulatedBleDevice d : ALL) {
            if (d.mac.equalsIgnoreCase(mac)) return d;
        }
        return null;
    }

    /** A gatt holding the device's service; under Robolectric its services are set through its shadow. */
    BluetoothGatt connect(Context context) {
        try {
            BluetoothGatt gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                    .connectGatt(context, false, new BluetoothGattCallback() {
                    });
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(CHARACTERISTIC),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
            gatt.discoverServices();
            return gatt;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Takes a written command; a Wi-Fi settings command is answered with its result (to notify). */
    byte[] receive(byte[] data) {
        try {
            JSONObject command = new JSONObject(new String(data, StandardCharsets.UTF_8));
            JSONObject wifi = command.getJSONObject("payload").getJSONObject("feature")
                    .getJSONObject("network").getJSONObject("wifi");
            ssid = wifi.getString("ssid");
            password = wifi.getString("password");
            JSONObject result = new JSONObject().put("status", "success");
            if (wifiPassword != null && !wifiPassword.equals(password)) {
                result.put("status", "failed").put("remark", "WSE_PASSWORD_INCORRECT");
            }
            return new JSONObject().put("notifySid", command.optString("notifySid"))
                    .put("payload", new JSONObject().put("result", result))
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
    }
}
