/*
 * Callback that passes the new on or off state as a boolean.
 */
package app.listener;

public interface ToggleCallback {
    void onToggle(boolean on);
}
