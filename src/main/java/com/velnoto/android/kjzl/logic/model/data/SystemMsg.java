/*
 * Read-only holder of a notice's id, title, remark and creation time, all strings; createTime
 * stays unparsed text.
 */
package com.velnoto.android.kjzl.logic.model.data;

/**
 * Holds one system notice.
 */
public class SystemMsg {
    private String id;
    private String noticeTitle;
    private String remark;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
