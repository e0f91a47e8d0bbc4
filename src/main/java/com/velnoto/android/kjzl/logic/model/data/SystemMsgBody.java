/*
 * Pairs an array of SystemMsg entries with an int total; the two are set separately, and nothing
 * here keeps totalRecord equal to the array's length.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class SystemMsgBody {

    private SystemMsg[] dataList;
    private int totalRecord;

    public SystemMsg[] getDataList() {
        return dataList;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setDataList(SystemMsg[] dataList) {
        this.dataList = dataList;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
