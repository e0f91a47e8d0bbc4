/*
 * Builds a centered card from the view_add_device layout whose button posts a HomeEmptyBoxEb event
 * on the default EventBus, carrying the message given to the constructor. The button's listener is
 * a static nested class that reaches the card only through a WeakReference, and the card holds its
 * Context the same way. Detaching clears the context reference and removes the listener. Attaching
 * creates a fresh reference from getContext() and a new listener, so clicks work only while the
 * card is attached.
 */
package device.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.event.HomeEmptyBoxEb;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class AddDeviceView extends RelativeLayout {
    public WeakReference<Context> contextRef;
    /**
     * Event payload; set once in the constructor before initView and sent unchanged on every
     * click.
     */
    public String boxMessage;
    public AddDeviceView(Context context, String message) {
        super(context);
        this.boxMessage = message;
        initView(context);
    }

    // 获取安全的Context
    private Context getSafeContext() {
        return (contextRef != null) ? contextRef.get() : null;
    }

    /**
     * 增加设备
     */
    public final void postEmptyBoxEvent() {
        // Skips posting once release() has cleared the reference, so a click arriving after detach
        // sends nothing.
        if (getSafeContext() != null) {
            EventBus.getDefault().post(new HomeEmptyBoxEb(boxMessage));
        }
    }

    /**
     * 初始化视图
     * @param context  context
     */
    public final void initView(Context context) {
        //弱引用防止内存泄漏
        contextRef = new WeakReference<>(context);

        LayoutInflater.from(contextRef.get()).inflate(R.layout.view_add_device, this, true);
        //RelativeLayout内使用的属性
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //在父布局中居中
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        // The rule value -1 passed above equals RelativeLayout.TRUE, which switches centering on.
        this.setLayoutParams(layoutParams);

        findViewById(R.id.btn_add_device).setOnClickListener(new AddClickListener(this));
    }

    /**
     * 按钮添加点击事件的静态内部类
     */
    public static class AddClickListener implements OnClickListener {
        public final WeakReference<AddDeviceView> viewRef;

        public AddClickListener(AddDeviceView view) {
            this.viewRef = new WeakReference<>(view);
        }
        @Override
        public void onClick(View v) {
            AddDeviceView view = viewRef.get();
            if (view != null) {
                handleAddClick(view);
            }
        }
    }

    // 按钮点击事件的静态内部类业务处理方法
    public static void handleAddClick(AddDeviceView view) {
        view.postEmptyBoxEvent();
    }

    // 释放资源，防止内存泄漏
    public void release() {

        // 清理Context引用
        contextRef.clear();

        // 移除所有视图的点击事件
        findViewById(R.id.btn_add_device).setOnClickListener(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Release runs on every detach; onAttachedToWindow restores the context and button listener.
        release();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new reference is needed because release() cleared the old one on detach; without it
        // postEmptyBoxEvent would stay silent.
        contextRef = new WeakReference<>(getContext());
        findViewById(R.id.btn_add_device).setOnClickListener(new AddClickListener(this));
    }
}
