/*
 * A RecyclerView that also passes each touch it handles to a GestureDetector supplied from
 * outside, while keeping normal scrolling.
 */
package com.velnoto.android.kjzl.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // gestureDetector must be set before the first touch arrives; its result is ignored, so
        // detection never consumes the event.
        gestureDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    protected CustomRecyclerView() {
        super(null);
    }

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
