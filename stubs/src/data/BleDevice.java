// Stand-in for the FastBle BLE library (renamed packages ble/callback/data/exception/scan), written for this project.
package data;

public class BleDevice {
    private final String name;
    private final String mac;

    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
