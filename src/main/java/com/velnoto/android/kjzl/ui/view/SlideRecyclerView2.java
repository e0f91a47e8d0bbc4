/*
 * Lets a row of a vertical list be swiped left to show a panel on its right, then snaps it open or
 * closed when the finger lifts. The press, the choice of row and the decision to take over a
 * mostly horizontal gesture happen in onInterceptTouchEvent. The drag and the release happen in
 * onTouchEvent, which shares downX, lastX, slidingItem, maxSlideWidth, isSwiping and slidePosition
 * with it. Only a ViewGroup with exactly two children can slide, and only as far as its second
 * child is wide. The release hands a Scroller animation to computeScroll, so scroller must be set
 * before the view is drawn or touched.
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

public class SlideRecyclerView2 extends RecyclerView {

    /**
     * Obtained lazily by addVelocityMovement and released by recycleVelocityTracker when a gesture
     * ends.
     */
    public VelocityTracker velocityTracker;
    public Scroller scroller;
    public Rect hitRect;                               // 命中测试区域
    public float downX;
    public float downY;
    public float lastX;
    /**
     * Minimum sideways travel in px before a slow drag counts as a swipe.
     */
    public int touchSlop;
    public boolean isSwiping;
    public int slidePosition;                          // 滑动条目索引
    public ViewGroup slidingItem;                      // 正在滑动的条目
    /**
     * Holds -1 between gestures and for rows that cannot slide.
     */
    public int maxSlideWidth;                          // 右侧扩展视图的宽度

    protected SlideRecyclerView2() {
        super(null);
    }

    /**
     * 添加速度
     */
    public final void addVelocityMovement(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * 回收VelocityTracker对象
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // 先清除掉追踪器里计算速率所需要用的数据
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 闭合被打开的条目
     */
    public void closeOpenItem() {

        // Called for every gesture that is not a row swipe, so any open row jumps shut.
        if (slidingItem != null && slidingItem.getScrollX() != 0) {
            slidingItem.scrollTo(0, 0);
        }
    }

    /**
     * 获取触点(x, y)所在的子条目的索引
     *
     * @param x 触点的x坐标
     * @param y 触点的y坐标
     * @return 触点所在的子条目的索引
     */
    public int findChildPosition(int x, int y) {
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) getLayoutManager());
        // Children are taken to follow adapter order from the first visible item: with first
        // visible item 4, a hit on child 3 gives position 7; no hit gives -1, which equals
        // NO_POSITION.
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


    /**
     * Scroller回调computeScroll方法更新当前偏移量
     */
    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has ended, which stops the
        // invalidate loop.
        if (scroller.computeScrollOffset()) {
            // 设置部分的偏移量
            slidingItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // invalidate()被调用时computeScroll()也就被调用了，它会判断动画是否结束，结束则通知View绘制结束
            invalidate();  // 请求view重绘,重新调用draw方法，实现view的不断更新，达到滑动的目的
        }
    }

    /**
     * 拦截事件滑动事件
     *
     * @return true表示拦截该事件，将不会继续下发，而是交给当前View的onTouchEvent处理；false表示不处理将继续下发，这时产生该事件序列中的下一个事件
     */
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
         * 一次合法的点击事件，一定是先出发ACTION_DOWN事件，然后可能会出现多个ACTION_MOVE，最后出现一个ACTION_UP（也可能出现没有ACTION_MOVE，只出现一个ACTION_UP）
         * 若ACTION_DOWN之后没有ACTION_UP，则之后的事件会统统不到达该View
         */
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下状态
                if (!scroller.isFinished()) {
                    // An interrupted snap stays where it stopped, and the new touch continues from
                    // there.
                    scroller.abortAnimation();
                }

                // downX and downY anchor the distance test in ACTION_MOVE, and lastX anchors each
                // drag step in onTouchEvent.
                lastX = downX = x;
                downY = y;

                // 1、获取触点在RecyclerView中的位置
                slidePosition = findChildPosition(x, y);
                // When the press misses every row, slidingItem and maxSlideWidth keep their old
                // values, but onTouchEvent ignores them because slidePosition is -1.
                if (slidePosition != NO_POSITION) {
                    // 前一个滑动条目要向左滚动了隐藏
                    ViewGroup oldSlidingItem = slidingItem;

                    // 2、当前触点的滑动条目
                    slidingItem = (ViewGroup) getChildAt(slidePosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());

                    // 3.如果上一个滑动条目打开着，要移动到当前触点的滑动条目
                    if (oldSlidingItem != null && slidingItem != oldSlidingItem) {
                        // Shutting the old row here means that a press on another row closes the
                        // one slid before.
                        if (oldSlidingItem.getScrollX() != 0) {
                            // 不确定在什么时候下为什么这个值不为零了
                            oldSlidingItem.scrollTo(0, 0);
                        }
                    }

                    // 4、当前触点的滑动条目要做处理，需要是一个Slide item。
                    if (slidingItem.getChildCount() == 2) {
                        // 获取右侧布局的宽度
                        maxSlideWidth = slidingItem.getChildAt(1).getWidth();
                    } else {
                        maxSlideWidth = -1;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                /**
                 * 1、为方便后续的手势处理，我们需要对事件进行加工，计算其运动的速度
                 * 2、先传入时间单位，1000表示每秒移动多少像素
                 */
                velocityTracker.computeCurrentVelocity(1000);
                // A flick counts before touchSlop is reached: vx -900 with vy 300 px/s is taken
                // over, while vx 500 is not.
                float xVelocity = velocityTracker.getXVelocity();    // 水平方向速度
                float yVelocity = velocityTracker.getYVelocity();    // 垂直方向速度

                // 3、手指触摸水平移动
                if (Math.abs(xVelocity) > 600 && (Math.abs(xVelocity) > Math.abs(yVelocity))) {
                    isSwiping = true;
                    return true;
                }
                // 4、如果x偏移量大于最小识别的偏移量并且x方向偏移量大于y方向偏移量，就拦截触摸事件交给onTouchEvent()处理
                if (Math.abs(x - downX) >= touchSlop && (Math.abs(x - downX) > Math.abs(y - downY))) {
                    // For slower drags, the travel from the press decides: with touchSlop 10, a
                    // move of 12 px sideways and 4 px down is taken over.
                    isSwiping = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        // Otherwise RecyclerView's own interception runs, which can claim vertical scrolls.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // isSwiping is set only by the interception above, so any other gesture gets normal
        // scrolling.
        if (!isSwiping || slidePosition == -1) {
            closeOpenItem();
            recycleVelocityTracker();
            return super.onTouchEvent(ev);
        }

        float x = ev.getX();

        addVelocityMovement(ev);

        switch (ev.getAction()) {                   // finger is moving
            case MotionEvent.ACTION_MOVE:
                if (maxSlideWidth == -1)
                    break;

                // A finger moving 6 px left gives +6 and scrolls the content left by 6; a step
                // that would cross either end is dropped rather than trimmed, so the row can stop
                // a few pixels short of an end until release.
                float nextOffset = lastX - x;

                // 当前(slidingItem)的偏移量
                if (slidingItem.getScrollX() + nextOffset <= maxSlideWidth && slidingItem.getScrollX() + nextOffset > 0) {
                    // 1、横向滑动
                    slidingItem.scrollBy((int) nextOffset, 0);
                }
                // lastX keeps the exact x, while the int cast in scrollBy drops the fraction of
                // each step.
                lastX = x;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:                 // finger is up
                if (maxSlideWidth != -1) {                    // -1表示非Slide item
                    // 滑出了
                    int startScrollX = slidingItem.getScrollX();      // 返回RecyclerView的滑动条目（包括条目中的内容视图和扩展视图）的滑动量，范围在0到扩展视图宽度之间

                    velocityTracker.computeCurrentVelocity(1000);
                    // A negative value is a leftward flick and opens the row; the duration equals
                    // the distance, so from 50 with width 180 the row travels 130 px in 130 ms.
                    float xVelocity = velocityTracker.getXVelocity();

                    // 计算x轴上的速率，如果大于一定范围就继续朝那个方向移动。
                    if (xVelocity < -600) {
                        // 往负向（左滑）快速滑动
                        scroller.startScroll(startScrollX, 0, maxSlideWidth - startScrollX, 0, Math.abs(maxSlideWidth - startScrollX));
                    } else if (xVelocity >= 600) {                          // 往正向（右滑）快速滑动
                        scroller.startScroll(startScrollX, 0, -startScrollX, 0, Math.abs(startScrollX));
                    } else {
                        // maxSlideWidth / 2 is integer division: width 181 gives 90, so a row at
                        // 90 or more opens.
                        if (startScrollX >= maxSlideWidth / 2) {            // 滑动值超过右侧扩展视图的一半
                            scroller.startScroll(startScrollX, 0, maxSlideWidth - startScrollX, 0, Math.abs(maxSlideWidth - startScrollX));
                        } else {
                            // 从滑动条目的滑动视图的当前位置开始向负方向滑出-startScrollX个单位，使滚动后的滑动视图位于滑动条
                            scroller.startScroll(startScrollX, 0, -startScrollX, 0, Math.abs(startScrollX));
                        }
                    }
                    invalidate();                   // 调用computeScroll方法更新当前偏移量
                }
                // Cleared on every release or cancel, even for rows that could not slide.
                maxSlideWidth = -1;
                isSwiping = false;
                slidePosition = -1;
                recycleVelocityTracker();           // 回收追踪器
                break;
        }
        // Every event of a swipe gesture is consumed here.
        return true;
    }
}
