/*
 * Runs a decaying fling on a WheelView, one step per timer tick. Each run moves the total scroll
 * by velocity/100 and cuts speed by 20 toward zero. It then posts a redraw through the view's
 * handler. Once speed is within 20, it calls cancelFuture and posts MESSAGE_SCROLL_LOOP so the
 * handler smooth-scrolls to settle. A non-looping wheel is clamped at its first and last items.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    // Integer.MAX_VALUE marks a velocity that has not been taken from initialVelocity yet.
    public float velocity;
    public final WheelView wheelView;
    public final float initialVelocity;

    public WheelFlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public void run() {
        if (velocity == Integer.MAX_VALUE) {
            // First tick only: clamp to ±2000, so 3500 becomes 2000.
            if (Math.abs(initialVelocity) > 2000F) {
                velocity = initialVelocity > 0 ? 2000F : -2000F;
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0F && Math.abs(velocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(WheelHandler.MESSAGE_SCROLL_LOOP);
            return;
        }
        // Truncates toward zero, so 2000 moves 20 pixels and 150 moves 1.
        int offset = (int) (velocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - offset);

        // adjust current position.
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            // Bounds relative to the initial position: item 0 at top, the last item at bottom.
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, the bound becomes the scroll value from before
            // this step.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top)
                top = wheelView.getTotalScrollY() + offset;
            else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom)
                bottom = wheelView.getTotalScrollY() + offset;

            // Pinned at an edge, speed becomes ±40, and the decay below cuts it to ±20. The next
            // tick then meets the stop test.
            if (wheelView.getTotalScrollY() <= top) {
                this.velocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                this.velocity = -40F;
            }
        }

        // With 20 taken off each tick, 2000 reaches 20 after 99 ticks.
        if (velocity < 0F)
            velocity += 20F;
        else
            velocity -= 20F;

        wheelView.getHandler().sendEmptyMessage(WheelHandler.INVALIDATE_LOOP_VIEW);
    }
}
