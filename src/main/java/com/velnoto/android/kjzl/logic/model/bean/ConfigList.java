/*
 * Wraps a list of ContactsData behind a getter and setter; the setter stores the given list
 * itself, not a copy.
 */
package com.velnoto.android.kjzl.logic.model.bean;

import java.util.List;

public class ConfigList {
    private List<ContactsData> configList;

    public List<ContactsData> getConfigList() {
        return configList;
    }

    public void setConfigList(List<ContactsData> configList) {
        this.configList = configList;
    }
}
