/*
 * Pairs a name with an integer code; both are set in the constructor and only read afterwards.
 */
package com.velnoto.android.kjzl.logic.model;

public class UserCode {

    private String name;
    private int Code;

    public UserCode(String name, int code) {
        super();
        this.name = name;
        Code = code;
    }

    public int getCode() {
        return Code;
    }

    public String getName() {
        return name;
    }

}
