/*
 * Dispatches three message codes, on the looper it was created on, into WheelView calls: redraw,
 * smooth-scroll settle after a fling, or item-selected callback. Other codes are ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    /**
     * Package-private, so only app.wheel classes post these codes by name.
     */
    static final int INVALIDATE_LOOP_VIEW = 1000;
    static final int MESSAGE_SCROLL_LOOP = 2000;
    static final int MESSAGE_SELECTED = 3000;

    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case INVALIDATE_LOOP_VIEW:
                wheelView.invalidate();
                break;

            case MESSAGE_SCROLL_LOOP:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;

            case MESSAGE_SELECTED:
                wheelView.onItemSelected();
                break;
        }
    }
}
