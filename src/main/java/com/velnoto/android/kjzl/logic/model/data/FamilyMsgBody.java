/*
 * Wraps a page of FamilyMsg records with a total count; nothing here ties totalRecord to
 * dataList.length, and dataList stays null until set.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class FamilyMsgBody {

    private FamilyMsg[] dataList;
    private int totalRecord;

    public FamilyMsg[] getDataList() {
        return dataList;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setDataList(FamilyMsg[] dataList) {
        this.dataList = dataList;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
