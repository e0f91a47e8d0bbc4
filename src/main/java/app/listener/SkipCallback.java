/*
 * Callback with no arguments, signalled on skip.
 */
package app.listener;

public interface SkipCallback {
    void onSkip();
}
