/*
 * Carries a progress int, a completion string, a failure string and a flag int as public final
 * fields. Readers use these fields directly, with no getters, and the values are fixed after
 * construction.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class DownloadApkEvent {

    public final int progress;
    public final String accomplish;
    public final String failure;
    public final int flag;

    public DownloadApkEvent(int progress, String accomplish, String failure, int flag) {
        this.progress = progress;
        this.accomplish = accomplish;
        this.failure = failure;
        this.flag = flag;
    }
}
