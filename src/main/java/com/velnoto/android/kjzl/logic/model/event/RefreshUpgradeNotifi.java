/*
 * Carries one int progress value, set by the constructor and read through its getter.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class RefreshUpgradeNotifi {

    private int progress;

    public RefreshUpgradeNotifi(int progress) {

        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
