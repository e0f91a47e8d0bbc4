/*
 * Callback with no arguments, signalled on load.
 */
package app.listener;

public interface LoadCallback {
    void onLoad();
}
