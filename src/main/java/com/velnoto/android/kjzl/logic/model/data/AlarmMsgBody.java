/*
 * Wraps one page of AlarmMsg records with a total count; nothing here ties totalRecord to
 * dataList.length, and dataList stays null until set.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class AlarmMsgBody {
    private AlarmMsg[] dataList;
    private int totalRecord;

    public AlarmMsg[] getDataList() {
        return dataList;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setDataList(AlarmMsg[] dataList) {
        this.dataList = dataList;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
