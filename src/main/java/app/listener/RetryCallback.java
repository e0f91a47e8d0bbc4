package app.listener;

/**
 * Callback with no arguments, signalled when a retry is requested.
 */
public interface RetryCallback {
    void onRetry();
}
