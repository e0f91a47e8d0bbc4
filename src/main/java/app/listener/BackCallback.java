/*
 * Single-method callback with no arguments, invoked on a back action.
 */
package app.listener;

public interface BackCallback {
    void onBack();
}
