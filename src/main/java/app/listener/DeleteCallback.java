/*
 * Callback with no arguments, fired for a delete action.
 */
package app.listener;

public interface DeleteCallback {
    void onDelete();
}
