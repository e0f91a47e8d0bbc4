/*
 * Callback that receives the new checked state as a boolean.
 */
package app.listener;

public interface CheckCallback {
    void onChecked(boolean checked);
}
