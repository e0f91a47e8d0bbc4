/*
 * Callback with no arguments, signalled when something completes.
 */
package app.listener;

public interface CompleteCallback {
    void onComplete();
}
