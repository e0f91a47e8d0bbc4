/*
 * Callback that passes the selected page position as an int.
 */
package app.listener;

public interface PageCallback {
    void onPageSelected(int position);
}
