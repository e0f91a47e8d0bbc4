/*
 * Callback that delivers a single string result.
 */
package app.listener;

public interface ResultCallback {
    void onResult(String result);
}
