/*
 * Callback that delivers two strings when a pair action happens.
 */
package app.listener;

public interface PairCallback {
    void onPair(String first, String second);
}
