/*
 * Holds one boolean show flag, fixed at construction and returned by isShow.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class ScanCompleteEvBus {

    private boolean isShow;

    public ScanCompleteEvBus(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }

}
