/*
 * Holds one arming entry: its id, the contacts to reach and the contact verification method, with
 * plain getters and setters.
 */
package com.velnoto.android.kjzl.logic.model.bean;

import java.util.List;

public class ContactsData {
    private String id;  //布防ID
    /**
     * The setter stores the caller's list reference, so later changes to that list also show here.
     */
    private List<ContactsList> contactList;  //联系人列表
    private int callType; //联系人认证方式

    public int getCallType() {
        return callType;
    }

    public List<ContactsList> getContactList() {
        return contactList;
    }

    public String getId() {
        return id;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setContactList(List<ContactsList> contactList) {
        this.contactList = contactList;
    }

    public void setId(String id) {
        this.id = id;
    }
}
