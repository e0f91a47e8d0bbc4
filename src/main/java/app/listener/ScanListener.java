package app.listener;

/**
 * Reports the start and end of a scan as two separate events.
 */
public interface ScanListener {
    void onScanStart();

    void onScanStop();
}
