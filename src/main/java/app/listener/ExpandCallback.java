/*
 * Callback with no arguments, signalled on expand.
 */
package app.listener;

public interface ExpandCallback {
    void onExpand();
}
