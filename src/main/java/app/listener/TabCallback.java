/*
 * Callback that gives the new tab index together with its title.
 */
package app.listener;

public interface TabCallback {
    void onTabChanged(int index, String title);
}
