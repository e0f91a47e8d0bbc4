// Stand-in for the FastBle BLE library (renamed packages ble/callback/data/exception/scan), written for this project.
package exception;

public class BleException extends Exception {
    public BleException(String message) {
        super(message);
    }
}
