/*
 * Callback with no arguments, signalled on hide.
 */
package app.listener;

public interface HideCallback {
    void onHide();
}
