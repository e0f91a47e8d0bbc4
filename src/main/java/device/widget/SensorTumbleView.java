/*
 * Shows one radar sensor as a card from view_sensor_tumble with name, install site, signal, stay,
 * fall and call indicators. Callers feed it through setRunStatus, bindDevice, updateStayStatus,
 * updateFallStatus, setPermissionInfo and setWifiName, which fill fields read later by the two
 * click paths. A root tap opens LeidaParamActivity with the device fields as extras, and a tap on
 * the call area posts a PermissionsPhoneEvent on the default EventBus. Both listeners are static
 * ClickListener instances holding the card weakly; detach clears the weak Context and removes
 * them, and attach restores them. The offline overrides read the runStatus field, so they reflect
 * whatever setRunStatus stored before them.
 */
package device.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.event.PermissionsPhoneEvent;
import com.velnoto.android.kjzl.ui.activity.LeidaParamActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 雷达感应(界面)
 */
public class SensorTumbleView extends LinearLayout {
    public WeakReference<Context> contextRef;
    //雷达名字
    public TextView leidaNameText;
    //停留文本
    public TextView stayText;
    //跌倒文本
    public TextView fallText;
    //布放位置
    public TextView installSiteText;
    //呼叫文本
    public TextView callText;
    //在线状态图标
    public ImageView runStatusIcon;
    //雷达跌倒状态图标
    public ImageView fallIcon;
    //雷达停留状态图标
    public ImageView stayIcon;
    //wifi强度图标
    public ImageView wifiIcon;
    //4g信号强度图标
    public ImageView icon4g;
    //呼叫图标
    public ImageView callIcon;
    //根布局
    public LinearLayout rootLayout;
    //呼叫按钮
    public LinearLayout callLayout;

    //传感器deviceId
    public String deviceId;
    /**
     * 0 means offline until setRunStatus stores another value; the icon update methods and both
     * click paths read it.
     */
    public int runStatus = 0;

    //使用0/1/2 区别不同点击按钮
    public static class ClickListener implements OnClickListener {
        public final WeakReference<SensorTumbleView> viewRef;
        /**
         * 1 is the root layout and 2 the call area; other values do nothing.
         */
        public int clickType = 0;
        public ClickListener(SensorTumbleView view, int clickType) {
            viewRef = new WeakReference<>(view);
            this.clickType = clickType;
        }
        @Override
        public void onClick(View v) {
            SensorTumbleView view = viewRef.get();
            if (view != null) {
                if (clickType == 1) {
                    handleRootClick(view);
                } else if (clickType == 2) {
                    handleCallClick(view);
                }
            }
        }
    }
    //呼叫事件:点击呼叫按钮后
    public static void handleCallClick(SensorTumbleView view) {
        view.postPermissionsEvent();
    }

    //点击根布局跳转雷达参数界面
    public static void handleRootClick(SensorTumbleView view) {
        view.openLeidaParamActivity();
    }
    // 获取安全的Context
    private Context getSafeContext() {
        return (contextRef != null) ? contextRef.get() : null;
    }

    public String permissionTitle;
    public String permissionContent;
    public String permissionHint;
    public int permissionType;
    public String wifiName;
    public String leidaSn;
    public String deviceModel;
    public String leidaName;

    /**
     * 点击呼叫：发送电话权限事件
     */
    public final void postPermissionsEvent() {
        Context safeContext = getSafeContext();
        // Nothing is posted after release() has cleared the context, or when the card was built
        // with a context that is not a FragmentActivity, such as an application context.
        if (safeContext != null) {//仅在FragmentActivity中发送
            if (safeContext instanceof FragmentActivity) {
                // The event carries whatever setPermissionInfo, bindDevice and setRunStatus stored
                // last; unset strings go as null and unset ints as 0.
                EventBus.getDefault().post(new PermissionsPhoneEvent(permissionTitle, permissionContent, permissionHint, permissionType, leidaSn, deviceModel, leidaName, runStatus));
            }
        }
    }


    /**
     * 跳转到雷达参数界面
     */
    public final void openLeidaParamActivity() {
        Context safeContext = getSafeContext();
        if (safeContext != null) {
            // wifiName comes only from setWifiName and runStatus only from setRunStatus, so the
            // activity receives their values at tap time.
            Intent intent = new Intent(contextRef.get(), LeidaParamActivity.class);
            intent.putExtra("deviceId", deviceId); //设备id
            intent.putExtra("leidaSn", leidaSn); //设备sn
            intent.putExtra("deviceModel", deviceModel); //设备型号
            intent.putExtra("wifiName",wifiName); //wifi名字
            intent.putExtra("runStatus",runStatus);   //在线状态
            safeContext.startActivity(intent);
        }
    }

    public SensorTumbleView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 初始化视图
     */
    public final void initView(Context context) {

        // 使用弱引用防止内存泄漏
        this.contextRef = new WeakReference<>(context);

        LayoutInflater.from(contextRef.get()).inflate(R.layout.view_sensor_tumble, this, true);

        this.leidaNameText = findViewById(R.id.tv_leida_name);
        this.stayText = findViewById(R.id.tv_stay);
        this.fallText = findViewById(R.id.tv_fall);
        this.installSiteText = findViewById(R.id.tv_installation_site);
        this.callText = findViewById(R.id.tv_call);

        this.runStatusIcon = findViewById(R.id.img_run_status);
        this.fallIcon = findViewById(R.id.img_fall);
        this.stayIcon = findViewById(R.id.img_stay);
        this.wifiIcon = findViewById(R.id.img_wifi);
        this.icon4g = findViewById(R.id.img_4g);
        this.callIcon = findViewById(R.id.img_call);
        this.rootLayout = findViewById(R.id.layout_root);
        this.callLayout = findViewById(R.id.layout_call);

        // 为按钮添加点击事件
        this.rootLayout.setOnClickListener(new ClickListener(this, 1));
        // 为按钮添加点击事件
        this.callLayout.setOnClickListener(new ClickListener(this, 2));
    }

    //释放资源，防止内存泄漏
    public void release() {

        // 清理Context引用
        contextRef.clear();

        // 移除所有视图的点击事件
        this.rootLayout.setOnClickListener(null);
        // Listeners are removed on detach and set again in onAttachedToWindow.
        this.callLayout.setOnClickListener(null);
    }

    public void bindDevice(String leidaName, String deviceId, String leidaSn, String deviceModel,String installSite, int signal) {
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.leidaSn = leidaSn;
        this.leidaName = leidaName;
        leidaNameText.setText(leidaName);

        // deviceModel must be non-null, since equals is called on it. Models other than FD08_L and
        // FD08_W leave the visibility and images of both signal icons as the layout set them.
        if (this.deviceModel.equals(ChildDeviceType.FD08_L.getDeviceModel())) {
            icon4g.setVisibility(VISIBLE);
            wifiIcon.setVisibility(GONE);
            // 0<信号值<10
            if (signal > 0 && signal <= 9) {
                // Signal buckets: 1–9, 10–16, 17–23 and 24 or more map to levels 1 to 4, while 0
                // and negatives fall to level 0. For example, 12 gives img_4g_2.
                icon4g.setImageResource(R.drawable.img_4g_1);
            } else if (signal >= 10 && signal <= 16) {
                icon4g.setImageResource(R.drawable.img_4g_2);
            } else if (signal >= 17 && signal <= 23) {
                icon4g.setImageResource(R.drawable.img_4g_3);
            } else if (signal >= 24) {
                icon4g.setImageResource(R.drawable.img_4g_4);
            } else {
                icon4g.setImageResource(R.drawable.img_4g_0);
            }
            // Applied after the bucket choice, so an offline device shows no signal whatever value
            // was passed.
            if (runStatus == 0) { //离线，无信号
                icon4g.setImageResource(R.drawable.img_4g_0);
            }
        } else if (this.deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel())) {
            icon4g.setVisibility(GONE);
            wifiIcon.setVisibility(VISIBLE);
            // Thresholds run from strongest down: -60 gives level 3, -85 level 2 and -95 level 1.
            if (signal >= -70) {
                wifiIcon.setImageResource(R.drawable.img_wifi_strength_3);
            } else if (signal >= -90) {
                wifiIcon.setImageResource(R.drawable.img_wifi_strength_2);
            } else {
                wifiIcon.setImageResource(R.drawable.img_wifi_strength_1);
            }
            if (runStatus == 0) { //离线，无信号
                wifiIcon.setImageResource(R.drawable.img_wifi_strength_0);
            }
        }
        // Set for every model, including ones that match neither branch.
        this.installSiteText.setText(installSite);
    }

    /**
     * 更新停留状态
     * @param fence 状态
     */
    public void updateStayStatus(boolean emergencyValue, boolean fence) {
        // Priority is emergency, then fence, then normal: true and true shows img_stay_3.
        if (emergencyValue) {
            this.stayIcon.setImageResource(R.drawable.img_stay_3);
        } else if (fence) {
            this.stayIcon.setImageResource(R.drawable.img_stay_2);
        } else {
            this.stayIcon.setImageResource(R.drawable.img_stay_1);
        }
        // Offline overrides any earlier choice with the normal image.
        if(runStatus == 0){ //离线
            this.stayIcon.setImageResource(R.drawable.img_stay_1);
        }
    }

    /**
     * 更新跌倒状态
     * @param fallValue 状态
     */
    public void updateFallStatus(boolean fallValue,boolean fence) {
        // Here fence outranks the fall flag, so fence true with fallValue true shows img_fall_3.
        if (fence) {
            this.fallIcon.setImageResource(R.drawable.img_fall_3);
        } else if (fallValue) {
            this.fallIcon.setImageResource(R.drawable.img_fall_2);
        } else {
            this.fallIcon.setImageResource(R.drawable.img_fall_1);
        }
        if(runStatus == 0){ //离线
            this.fallIcon.setImageResource(R.drawable.img_fall_1);
            // The fall text color is changed only in this offline branch, and nothing in this
            // class sets it back when the device returns online.
            this.fallText.setTextColor(getResources().getColor(R.color.color_fall_1, null));
        }
    }
    /**
     * Stores the dialog texts and type that the call tap forwards in PermissionsPhoneEvent; until
     * this is called they are null and 0.
     */
    public void setPermissionInfo(String permissionTitle, String permissionContent, String permissionHint, int permissionType) {
            this.permissionTitle = permissionTitle;
            this.permissionContent = permissionContent;
            this.permissionHint = permissionHint;
            this.permissionType = permissionType;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreated because release() cleared the previous reference; without it both click paths
        // would do nothing.
        this.contextRef = new WeakReference<>(getContext());
        this.rootLayout.setOnClickListener(new ClickListener(this, 1));
        // Both listeners come back together, matching the two removed in release().
        this.callLayout.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs on every detach, so clicks are disabled until the card is attached again.
        release();
    }

    /**
     * 在线状态刷新
     */
    public void setRunStatus(int runStatus) {
        // Stored first, because later bind and update calls and both click paths read this field.
        this.runStatus = runStatus;
        // The phone icon is reset first, so any value other than 1 shows the disabled icon; the
        // status dot is only ever set to the online image, as each card starts with the offline one.
        this.callIcon.setImageResource(R.drawable.img_phone_0);
        if (this.runStatus == 1) {
                this.runStatusIcon.setImageResource(R.drawable.img_dot_zaixian);
                this.callIcon.setImageResource(R.drawable.img_phone_1);
        }
    }
    /**
     * Only feeds the wifiName extra of the root tap; nothing on screen changes.
     */
    public void setWifiName(String wifiName){
        this.wifiName = wifiName;
    }
}
