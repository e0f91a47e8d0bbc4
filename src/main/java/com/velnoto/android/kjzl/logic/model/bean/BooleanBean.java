/*
 * Wraps a single on/off flag as a public boolean field.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class BooleanBean {
    public boolean isOnOff;
}
