/*
 * Carries one code string, stored by the constructor and returned unchanged by its getter.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class InviteCodeEvBus {

    private String code;

    public InviteCodeEvBus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
