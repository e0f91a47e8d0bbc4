/*
 * Callback that delivers entered text as a single string.
 */
package app.listener;

public interface InputCallback {
    void onInput(String text);
}
