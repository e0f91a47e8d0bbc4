/*
 * Two-method callback for a confirm dialog, with one event for cancel and one for confirm.
 */
package app.listener;

public interface ConfirmDialogCallback {
    void onCancel();

    void onConfirm();
}
