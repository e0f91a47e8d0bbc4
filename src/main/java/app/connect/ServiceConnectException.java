/*
 * Checked exception for connection failures, carrying a message and optionally the causing
 * exception.
 */
package app.connect;

public class ServiceConnectException extends Exception {

    public ServiceConnectException(String errMsg) {
        super(errMsg);
    }

    public ServiceConnectException(String errMsg, Exception ex) {
        super(errMsg, ex);
    }
}
