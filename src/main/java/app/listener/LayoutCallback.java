/*
 * Layout callback that reports either a reset with no data or a new width and height.
 */
package app.listener;

public interface LayoutCallback {
    void onReset();

    void onSizeChanged(int width, int height);
}
