/*
 * Shows one wearable child device as a card from view_shou_huan with its name, a battery-state
 * icon and a charge icon. bindPairInfo stores the identifiers. updateStatus colors the name, tints
 * the charge icon and swaps its image by the low-battery flag. A tap on the root layout opens
 * IgnoreThisDeviceActivity with the stored values, through a static ClickListener that holds the
 * card weakly; detach clears the weak Context and removes the listener, and attach restores both.
 */
package device.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.ui.activity.IgnoreThisDeviceActivity;

import java.lang.ref.WeakReference;

public class WearableDeviceView extends LinearLayout {
    /**
     * Held weakly; after release(), clicks do nothing until the view is attached again.
     */
    public WeakReference<Context> contextRef;

    public TextView pairNameText;
    //电池状态（充电中、充满电）
    public ImageView batteryStatusIcon;
    //电量
    public ImageView electricQuantityIcon;
    public LinearLayout rootLayout;
    /**
     * The charge icon's drawable as the layout inflated it, kept so updateStatus can put it back
     * after showing the low-battery image.
     */
    private Drawable normalQuantityDrawable;
    public String deviceSn;
    public float batteryPower;
    public String pairName;
    /**
     * Written only by updateStatus and sent as an extra on tap; false until updateStatus first
     * runs.
     */
    public boolean isLowbattery;

    //使用0/1 区别不同点击按钮
    public static class ClickListener implements OnClickListener {

        public final WeakReference<WearableDeviceView> viewRef;
        /**
         * 1 selects the root tap; other values make onClick a no-op.
         */
        public int clickType = 0;

        public ClickListener(WearableDeviceView view, int clickType) {
            viewRef = new WeakReference<>(view);
            this.clickType = clickType;
        }

        @Override
        public void onClick(View v) {
            WearableDeviceView view = viewRef.get();
            if (view != null) {
                if (clickType == 1) {
                    handleRootClick(view);
                }
            }
        }
    }

    //点击根布局跳转忽略设备界面
    public static void handleRootClick(WearableDeviceView view) {
        view.openIgnoreDeviceActivity();
    }

    // 获取安全的Context
    private Context getSafeContext() {
        return (contextRef != null) ? contextRef.get() : null;
    }

    public String pairSn;
    public String pairId;


    /**
     * 跳转到忽略设备界面
     */
    public final void openIgnoreDeviceActivity() {
        Context safeContext = getSafeContext();
        // Null after release() until the card is attached again, so taps between detach and attach
        // start nothing.
        if (safeContext != null) {
            Intent intent = new Intent(contextRef.get(), IgnoreThisDeviceActivity.class);
            intent.putExtra("pairName", pairName); // 手环的名字
            intent.putExtra("deviceSn", deviceSn); // 传感器deviceSn
            intent.putExtra("pairSn", pairSn); // 手环Sn
            // This intent sends the low-battery flag from updateStatus rather than a battery
            // value.
            intent.putExtra("isLowbattery", isLowbattery); // 是否低电量
            intent.putExtra("id", pairId); //子设备的id
            // Fixed to the EB01 model value from ChildDeviceType for every card of this class.
            intent.putExtra("deviceModel", ChildDeviceType.EB01.getDeviceModel()); // 子设备的deviceModel
            safeContext.startActivity(intent);

        }
    }

    public WearableDeviceView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 初始化视图
     */
    public final void initView(Context context) {
        this.contextRef = new WeakReference<>(context);

        LayoutInflater.from(contextRef.get()).inflate(R.layout.view_shou_huan, this, true);

        this.pairNameText = findViewById(R.id.tv_pair_name);
        this.batteryStatusIcon = findViewById(R.id.img_battery_status);
        this.electricQuantityIcon = findViewById(R.id.img_electric_quantity);
        // Captured right after inflation, before updateStatus can replace the image, so it holds
        // the layout's original charge drawable.
        this.normalQuantityDrawable = this.electricQuantityIcon.getDrawable();
        this.rootLayout = findViewById(R.id.layout_root);

        // 为按钮添加点击事件
        this.rootLayout.setOnClickListener(new ClickListener(this, 1));
    }

    //释放资源，防止内存泄漏
    public void release() {

        // 清理Context引用
        contextRef.clear();

        // 移除所有视图的点击事件
        this.rootLayout.setOnClickListener(null);
    }

    /**
     * 设置设备绑定信息
     */
    public void bindPairInfo(String pairName, String pairSn, String deviceSn, float batteryPower, String pairId) {
        this.pairName = pairName;
        this.deviceSn = deviceSn;
        this.pairSn = pairSn;
        this.batteryPower = batteryPower;
        this.pairId = pairId;
        this.pairNameText.setText(pairName);
    }

    /**
     * 刷新手环状态
     *
     * @param runStatus  在线状态
     * @param isLowBatty 电量状态
     */
    public void updateStatus(int runStatus, boolean isLowBatty) {
        // Stored before drawing so a later tap forwards the latest flag.
        this.isLowbattery = isLowBatty;
        // Only 1 counts as online; any other value takes the offline colors.
        if (runStatus == 1) {//在线
            pairNameText.setTextColor(this.getResources().getColor(R.color.color_device_item_onLine, null));
            // The tint follows online state; the icon image follows the low-battery flag below.
            electricQuantityIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_device_item_onLine), PorterDuff.Mode.SRC_IN);
        } else {
            pairNameText.setTextColor(this.getResources().getColor(R.color.color_device_item_offLine, null));
            electricQuantityIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_device_item_offLine), PorterDuff.Mode.SRC_IN);
        }
        // Runs after the tint so the low-battery state can undo it: with isLowBatty true the icon
        // shows icon_shouhuan_battery_2 untinted, whether the device is online or not.
        if (isLowBatty) {
            electricQuantityIcon.setImageResource(R.drawable.icon_shouhuan_battery_2);
            electricQuantityIcon.clearColorFilter();
        } else {
            // Restores the saved drawable; the tint set above stays on it, so online and offline
            // still differ in color.
            electricQuantityIcon.setImageDrawable(normalQuantityDrawable);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreated since release() cleared the old reference on detach.
        this.contextRef = new WeakReference<>(getContext());
        this.rootLayout.setOnClickListener(new ClickListener(this, 1));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Release runs on every detach; onAttachedToWindow restores the context and root click.
        release();
    }

}
