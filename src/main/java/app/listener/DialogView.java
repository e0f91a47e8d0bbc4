/*
 * Lets a dialog be dismissed, or be given a BleDevice through setListener.
 */
package app.listener;

import data.BleDevice;

public interface DialogView {
    void dismiss();

    void setListener(BleDevice device);
}
