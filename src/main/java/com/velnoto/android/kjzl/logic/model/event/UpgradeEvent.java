/*
 * Holds a file key URL and a version name from the constructor. The name is returned with a prefix
 * added.
 */
package com.velnoto.android.kjzl.logic.model.event;

/*
 * OTA升级通知界面详细文件数据
 */
public class UpgradeEvent {

    private String fileKeyUrl;
    private String versionName;

    public UpgradeEvent(String fileKeyUrl, String versionName) {
        this.fileKeyUrl = fileKeyUrl;
        this.versionName = versionName;
    }

    public String getFileKeyUrl() {
        return fileKeyUrl;
    }

    /**
     * The prefix is added on every read: a stored name of 1.2 comes back as kjzl-1.2, and a null
     * name yields kjzl-null.
     */
    public String getVersionName() {
        return "kjzl-"+versionName;
    }
}
