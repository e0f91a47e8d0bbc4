/*
 * Shows one water-leak child device as a card from view_shui_jin. bindPairInfo keeps its name,
 * serials, battery value and id, updateStatus and setRunStatus color the status and name texts,
 * and tapping the root layout opens IgnoreThisDeviceActivity with the kept values. The tap goes
 * through a static ClickListener that holds the card only weakly and reacts only to click type 1.
 * Detach clears the weak Context and removes the listener, attach recreates both, and the bound
 * fields persist across detach.
 */
package device.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.ui.activity.IgnoreThisDeviceActivity;

import java.lang.ref.WeakReference;

public class WaterDeviceView extends LinearLayout {
    /**
     * Held weakly; after release(), clicks do nothing until the view is attached again.
     */
    public WeakReference<Context> contextRef;
    //zws16名字
    public TextView pairNameText;
    //水浸检测状态
    public TextView switchText;
    //根布局
    public LinearLayout rootLayout;
    /**
     * Sent as a float extra with the ignore-device intent; 0 before bindPairInfo runs.
     */
    public float batteryPower;
    public String pairName;

    //使用0/1 区别不同点击按钮
    public static class ClickListener implements OnClickListener {

        public final WeakReference<WaterDeviceView> viewRef;
        /**
         * Only 1, used for the root layout, triggers handleRootClick.
         */
        public int clickType = 0;

        public ClickListener(WaterDeviceView view, int clickType) {
            viewRef = new WeakReference<>(view);
            this.clickType = clickType;
        }

        @Override
        public void onClick(View v) {
            // A collected card yields null and the tap is simply dropped.
            WaterDeviceView view = viewRef.get();
            if (view != null) {
                if (clickType == 1) {
                    handleRootClick(view);
                }
            }
        }
    }

    //点击根布局跳转忽略设备界面
    public static void handleRootClick(WaterDeviceView view) {
        view.openIgnoreDeviceActivity();
    }

    //获取安全的Context
    private Context getSafeContext() {
        return (contextRef != null) ? contextRef.get() : null;
    }

    public String deviceSn;
    public String pairSn;
    public String pairId;

    /**
     * 跳转到忽略设备界面
     */
    public final void openIgnoreDeviceActivity() {
        Context safeContext = getSafeContext();
        // The context is null after release() on detach until onAttachedToWindow builds a new
        // reference.
        if (safeContext != null) {
            Intent intent = new Intent(contextRef.get(), IgnoreThisDeviceActivity.class);
            intent.putExtra("pairName", pairName); // zws16名字
            intent.putExtra("deviceSn", deviceSn); // 传感器deviceSn
            intent.putExtra("pairSn", pairSn); // zws16Sn
            intent.putExtra("batteryPower", batteryPower); // 电池电量
            intent.putExtra("id", pairId); //子设备的id
            // For this class the model extra is always the ZWS16 value from ChildDeviceType.
            intent.putExtra("deviceModel", ChildDeviceType.ZWS16.getDeviceModel()); // 子设备的deviceModel
            safeContext.startActivity(intent);

        }
    }

    public WaterDeviceView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 初始化视图
     */
    public final void initView(Context context) {
        // Set before inflating because the inflater is obtained from this reference.
        this.contextRef = new WeakReference<>(context);

        LayoutInflater.from(contextRef.get()).inflate(R.layout.view_shui_jin, this, true);
        this.pairNameText = findViewById(R.id.tv_pair_name);
        this.switchText = findViewById(R.id.tv_device_switch);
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
     * 设置zws16信息
     */
    public void bindPairInfo(String pairName, String pairSn, String deviceSn, float batteryPower, String pairId) {
        this.pairName = pairName;
        this.deviceSn = deviceSn;
        this.pairSn = pairSn;
        this.batteryPower = batteryPower;
        this.pairId = pairId;
        // Only the name is shown; the serials, id and battery value are kept for the tap.
        this.pairNameText.setText(pairName);
    }

    //刷新zws16状态
    public void updateStatus(int runStatus, int contactSwitch) {
        // Only 1 switches to the detected text in red; other values leave the text and color from
        // earlier calls untouched.
        if (contactSwitch == 1) {
            switchText.setText(R.string.status_water_detected);
            switchText.setTextColor(Color.parseColor("#ec1c24"));
        }
        // Offline is checked last so its color wins: runStatus 0 with contactSwitch 1 shows the
        // detected text in the offline color.
        if (runStatus == 0) {//离线
            switchText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_device_item_offLine));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces the reference that release() cleared; without it openIgnoreDeviceActivity would
        // skip every tap.
        this.contextRef = new WeakReference<>(getContext());
        this.rootLayout.setOnClickListener(new ClickListener(this, 1));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // release runs on every detach; onAttachedToWindow restores the context and root click.
        release();
    }

    /**
     * 在线状态刷新
     *
     * @param runStatus 在线状态
     */
    public void setRunStatus(int runStatus) {
        // Any value except 1 is treated as offline.
        if (runStatus == 1) {
            pairNameText.setTextColor(this.getResources().getColor(R.color.color_device_item_onLine, null));
        } else {
            pairNameText.setTextColor(this.getResources().getColor(R.color.color_device_item_offLine, null));
        }

    }
}
