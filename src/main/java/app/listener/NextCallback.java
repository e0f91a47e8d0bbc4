/*
 * Callback with no arguments, signalled to move on to the next item.
 */
package app.listener;

public interface NextCallback {
    void onNext();
}
