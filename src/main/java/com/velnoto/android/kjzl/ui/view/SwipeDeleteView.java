/*
 * A horizontal row that slides its first child left to uncover its second child, a delete control,
 * and treats a short, still touch as a click. onFinishInflate picks up the two children and hides
 * the delete one. onTouchEvent records the down point, drags the content while the finger moves
 * sideways past the touch slop, and on release snaps open or closed through openMenu and
 * closeMenu, or calls performClick. The isSwiping flag is shared by the touch handler and the
 * fling listener, and on release it decides whether the gesture was a drag or a tap.
 */
package com.velnoto.android.kjzl.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwipeDeleteView extends LinearLayout {


    public View contentView;
    public View deleteView;
    public float downX,downY;
    public boolean isSwiping;
    public OnClickListener onClickListener;
    public GestureDetector gestureDetector;
    public int touchSlop;
    public long downTime;

    public SwipeDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop in pixels for this device; movement smaller than this counts as jitter, not
        // as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initGestureDetector(context);
    }
    public final void initGestureDetector(Context context){
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();

                // Accepts a fling only when it is mostly horizontal and both the distance and the
                // horizontal speed exceed 40; for example dx = -120 with dy = 10 opens the menu,
                // while dx = 120 closes it.
                if(Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 40 &&
                Math.abs(velocityX) > 40){
                    isSwiping = true;
                    if(dx < 0){
                        openMenu();
                    }else {
                        closeMenu();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public final void closeMenu() {
        contentView.animate().translationX(0).setDuration(300).start();
        deleteView.setVisibility(GONE);
    }

    public final void openMenu() {
        contentView.animate().translationX(-5).setDuration(300).start();
        deleteView.setVisibility(VISIBLE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Expects at least two children in XML order: index 0 is the sliding content and index 1
        // the delete view; with fewer children the delete view is null and hiding it throws.
        contentView = getChildAt(0);
        deleteView = getChildAt(1);
        deleteView.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //false 表示没有完全消耗事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = Math.abs(event.getX() - downX);
                float y = Math.abs(event.getY() - downY);
                // Vertical movement past the slop is left to the parent, so a surrounding list can
                // still scroll.
                if(y > touchSlop){
                    return false; //不消耗
                }
                if(x > touchSlop){
                    isSwiping = true;
                    // Once a horizontal drag starts, stops the parent from taking over the rest of
                    // the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    contentView.setTranslationX(event.getX() - downX);
                }
                break;
            case MotionEvent.ACTION_UP:
                if(isSwiping){
                    // Opens when the content has been dragged left past half the delete view's
                    // width; with a 200 px delete view, -120 opens and -80 snaps back.
                    if(contentView.getTranslationX() < -deleteView.getWidth() /2){
                        openMenu();
                    }else {
                        closeMenu();
                    }

                    isSwiping = false;
                }else {
                    long e = System.currentTimeMillis() - downTime;
                    float x1 = Math.abs(event.getX() - downX);
                    float y1 = Math.abs(event.getY() - downY);
                    // A tap must last under 200 ms and stay within the slop on both axes; for
                    // example 150 ms with 3 px of movement counts as a click.
                    if(e < 200 && x1 < touchSlop && y1 < touchSlop){
                        performClick();
                    }
                }
                break;
        }

        // Returning true, including for ACTION_DOWN, is what lets this view receive the MOVE and
        // UP events that follow.
        return true;//消耗事件
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if(onClickListener != null){
            onClickListener.onClick(this);
        }
        return true;
    }

    /**
     * @param listener The callback that will run
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // The listener is kept here and not passed to the base class, so only performClick calls
        // it.
        onClickListener = listener;
    }


}
