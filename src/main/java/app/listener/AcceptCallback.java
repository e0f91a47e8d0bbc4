/*
 * Single-method callback that delivers a pair of strings on accept.
 */
package app.listener;

public interface AcceptCallback {
    void onAccept(String first, String second);
}
