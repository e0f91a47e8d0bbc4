/*
 * Holds one final int length, set in the constructor and never changed afterwards.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class GanRaoLenEvent {

    private final int len;

    public GanRaoLenEvent( int len) {
        this.len = len;
    }

    public int getLen() {
        return len;
    }
}
