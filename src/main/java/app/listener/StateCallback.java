/*
 * Three callbacks with no arguments that report an open, close or error state.
 */
package app.listener;

public interface StateCallback {
    void onClose();

    void onError();

    void onOpen();
}
