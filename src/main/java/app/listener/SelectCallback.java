/*
 * Callback that delivers two strings on a selection.
 */
package app.listener;

public interface SelectCallback {
    void onSelect(String first, String second);
}
