/*
 * Callback with no arguments, signalled on finish.
 */
package app.listener;

public interface FinishCallback {
    void onFinish();
}
