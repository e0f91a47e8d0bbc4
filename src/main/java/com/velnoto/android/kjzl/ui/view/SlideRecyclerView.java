/*
 * A RecyclerView whose rows can be dragged left to reveal a panel on their right. A row can slide
 * only if it is a ViewGroup with exactly two children, and it can go as far as the second child is
 * wide. onInterceptTouchEvent records the press, picks the touched row and closes the row slid
 * before it, then takes over the gesture once the motion is fast or far enough and mostly
 * horizontal. onTouchEvent then scrolls that row's content, and on release starts the Scroller to
 * snap it fully open or shut, which computeScroll plays out frame by frame. scroller must be set
 * before any touch or drawing reaches the view.
 */
package com.velnoto.android.kjzl.ui.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {

    public VelocityTracker velocityTracker;
    public Scroller scroller;
    public Rect hitRect;                               //命中测试区域
    public float downX;
    public float downY;
    public float lastX;
    public int touchSlop;
    /**
     * Set when the gesture is taken over; onTouchEvent drags the row only while this is true, and
     * every release resets it.
     */
    public boolean isSwiping;
    /**
     * Adapter position of the touched row, or -1 when there is none; onTouchEvent treats -1 as no
     * row to drag.
     */
    public int slidePosition;                          //滑动条目索引
    public ViewGroup slidingItem;                      //正在滑动的条目
    /**
     * -1 marks a row that cannot slide.
     */
    public int maxSlideWidth;                          //右侧扩展视图的宽度

    //添加速度
    private void addVelocityMovement(MotionEvent event) {
        // Created lazily, because each release recycles it and the next gesture needs a new one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    //回收追踪器
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear(); //先清除掉追踪器里计算速率所需要用的数据
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    //闭合被打开的条目
    public void closeOpenItem() {
        // Shuts the row at once, with no animation.
        if (slidingItem != null && slidingItem.getScrollX() != 0) {
            slidingItem.scrollTo(0, 0);
        }
    }


    //获取触点(x, y)所在的子条目的索引
    public int findChildPosition(int x, int y) {
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) getLayoutManager());
        // Children are searched from last to first, and child index i is taken to sit at adapter
        // position firstItem + i: with first visible item 12, a touch on child 2 gives 14.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();

        if (hitRect == null)
            hitRect = new Rect();
        // 从后往前查找
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // 需要判断Visibility
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(hitRect);
                if (hitRect.contains(x, y)) {
                    return firstItem + i;
                }
            }
        }
        return -1;
    }

    protected SlideRecyclerView() {
        super(null);
    }

    //Scroller回调computeScroll方法更新当前偏移量
    @Override
    public void computeScroll() {
        // Runs during drawing; while the snap lasts it moves the row to the Scroller's current x
        // and invalidates to get another frame.
        if (scroller.computeScrollOffset()) {
            slidingItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    //拦截事件滑动事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        addVelocityMovement(ev);
        /**
         * 对于触摸时间来说，通常会分三个阶段
         * Down：手指首次触摸到屏幕的时候
         * Move：当手指第一次按下，如果不抬起，手指在屏幕上移动的过程都属于Move事件
         * Up：手指从屏幕上抬起触发的事件
         * 一次合法的点击事件，一定是先出发ACTION_DOWN事件，然后可能会出现多个ACTION_MOVE，最后出现一个ACTION_UP
         * （也可能出现没有ACTION_MOVE，只出现一个ACTION_UP）
         * 若ACTION_DOWN之后没有ACTION_UP，则之后的事件会统统不到达该View
         */
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:                    //按下状态
                // Stopping an unfinished snap lets the finger take hold of the row wherever it
                // currently is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastX = downX = x;
                downY = y;

                slidePosition = findChildPosition(x, y);
                // The row is found by subtracting the first visible position from slidePosition,
                // which reverses findChildPosition; a press on a different row shuts the previous
                // one.
                if (slidePosition != NO_POSITION) {
                    //前一个滑动条目要向左滚动隐藏
                    ViewGroup oldSlidingItem = slidingItem;

                    //当前触点的滑动条目
                    slidingItem = (ViewGroup) getChildAt(slidePosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());

                    //如果上一个滑动条目打开着，要移动到当前触点的滑动条目
                    if (oldSlidingItem != null && slidingItem != oldSlidingItem) {
                        if (oldSlidingItem.getScrollX() != 0) {                                    //不确定在什么时候下为什么这个值不为零了
                            oldSlidingItem.scrollTo(0, 0);
                        }
                    }

                    // A two-child row may slide as far as its second child is wide; any other row
                    // gets -1.
                    if (slidingItem.getChildCount() == 2) {                //当前触点的滑动条目要做处理，需要是一个Slide item。
                        // 获取右侧布局的宽度
                        maxSlideWidth = slidingItem.getChildAt(1).getWidth();
                    } else {
                        maxSlideWidth = -1;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Velocities are measured in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();

                // A flick faster than 600 px/s that is more horizontal than vertical is taken over
                // before touchSlop is reached; returning true sends ACTION_CANCEL to the child and
                // the later events to onTouchEvent.
                if (Math.abs(xVelocity) > 600 && (Math.abs(xVelocity) > Math.abs(yVelocity))) {
                    isSwiping = true;
                    return true;
                }

                // With touchSlop 8, a move of 20 px sideways and 5 px down is taken over, while 20
                // px sideways and 25 px down is left to normal scrolling.
                if (Math.abs(x - downX) >= touchSlop && (Math.abs(x - downX) > Math.abs(y - downY))) {        //如果x偏移量大于最小识别的偏移量并且x方向偏移量大于y方向偏移量，就拦截触摸事件交给onTouchEvent()处理
                    isSwiping = true;

                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    //上面拦截了ACTION_MOVE事件交给onTouchEvent()处理
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A gesture that was not taken over for a row goes to normal RecyclerView handling, and
        // any open row is shut first, so a vertical scroll closes it.
        if (!isSwiping || slidePosition == -1) {
            closeOpenItem();
            recycleVelocityTracker();
            return super.onTouchEvent(ev);
        }
        float x = ev.getX();

        addVelocityMovement(ev);

        switch (ev.getAction()) {
            // finger is moving
            case MotionEvent.ACTION_MOVE:
                if (maxSlideWidth == -1)
                    break;
                // A finger moving left makes nextOffset positive, which scrolls the row's content
                // left and reveals the panel.
                float nextOffset = lastX - x;

                // A step that would leave (0, maxSlideWidth] is skipped rather than trimmed: with
                // width 200 and the row at 190, a 15 px step is ignored and the row stays at 190
                // until release.
                if (slidingItem.getScrollX() + nextOffset <= maxSlideWidth && slidingItem.getScrollX() + nextOffset > 0)
                    slidingItem.scrollBy((int) nextOffset, 0);
                // lastX advances even for skipped steps, so those steps are not applied later.
                lastX = x;
                break;

            // finger is up
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (maxSlideWidth != -1) {                        //-1表示非Slide item
                    int startScrollX = slidingItem.getScrollX();

                    //计算x轴上的速率，如果大于一定范围就继续朝那个方向移动。
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker.getXVelocity();

                    // A leftward flick opens the row fully, and a rightward one closes it; the
                    // duration in ms equals the distance in px.
                    if (xVelocity < -600) {
                        scroller.startScroll(startScrollX, 0, maxSlideWidth - startScrollX, 0, Math.abs(maxSlideWidth - startScrollX));
                    } else if (xVelocity >= 600) {
                        scroller.startScroll(startScrollX, 0, -startScrollX, 0, Math.abs(startScrollX));
                    } else {
                        // A slow release snaps to the nearer end: with width 200, a row at 120
                        // opens by moving 80 px over 80 ms, while a row at 90 closes.
                        if (startScrollX >= maxSlideWidth / 2) {//超过右侧扩展视图的一半
                            scroller.startScroll(startScrollX, 0, maxSlideWidth - startScrollX, 0, Math.abs(maxSlideWidth - startScrollX));
                        } else {
                            scroller.startScroll(startScrollX, 0, -startScrollX, 0, Math.abs(startScrollX));//从滑动条目的滑动视图的当前位置开始向负方向滑出-startScrollX个单位，使滚动后的滑动视图位于滑动条目的左边缘。
                        }
                    }
                    invalidate();
                }
                // Reset after every release or cancel, so the next gesture starts again from
                // ACTION_DOWN.
                maxSlideWidth = -1;
                isSwiping = false;
                slidePosition = -1;
                recycleVelocityTracker();
                break;
        }
        // Every event of a taken-over gesture is consumed here and not passed on.
        return true;
    }
}
