/*
 * Holds one family message as mutable fields, with one getter and one setter each and no other
 * logic. It keeps both a createDate and a createTime string, and nothing here derives one from the
 * other or keeps them consistent. FamilyMsgBody groups these messages into pages.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class FamilyMsg {
    private String createDate;
    private String createTime;
    private String familyId;
    private String familyName;
    /**
     * Two identifiers, id and msgId, are kept side by side; nothing here ties them together or
     * checks either one for uniqueness.
     */
    private String id;
    private String msgContent;
    private String msgId;
    private String msgTitle;
    /**
     * An int type code that defaults to 0; values are not limited to any set here.
     */
    private int msgType ;
    /**
     * False by default, so an unset message reads as unread; setting it to true does not fill
     * readTime.
     */
    private boolean readStatus;
    private String readTime;
    /**
     * Stored only; no date conversion in this class uses it.
     */
    private String timezoneName;
    private String userId;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getId() {
        return id;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public int getMsgType() {
        return msgType;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public String getReadTime() {
        return readTime;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
