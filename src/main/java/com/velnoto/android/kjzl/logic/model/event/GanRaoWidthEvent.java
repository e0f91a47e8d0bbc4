/*
 * Holds one final int width, set in the constructor and never changed afterwards.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class GanRaoWidthEvent {

    private final int width;

    public GanRaoWidthEvent( int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
