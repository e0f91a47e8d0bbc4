/*
 * Callback with no arguments, signalled on refresh.
 */
package app.listener;

public interface RefreshCallback {
    void onRefresh();
}
