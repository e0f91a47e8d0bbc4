/*
 * Callback with no arguments, signalled on a tap.
 */
package app.listener;

public interface TapCallback {
    void onTap();
}
