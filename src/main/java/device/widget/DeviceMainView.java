/*
 * Shows one device card: name and installation site, temperature and humidity with units, battery
 * value and icon, network and call icons. A tap on the card opens ZhuJiParamActivity, and a tap on
 * the call area posts a PermissionsPhoneEvent. The binding methods fill public fields that these
 * two click paths later copy into intent extras or the event, so they should run before the user
 * can tap. updateNetworkStatus is the only writer of runStatus, which updateTemperature and
 * updateUnitVisibility read, so it must be called first on each refresh. The context is held
 * weakly; release on detach clears it and the listeners, and attach restores both.
 */
package device.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.enums.WenDuType;
import com.velnoto.android.kjzl.logic.model.event.PermissionsPhoneEvent;
import com.velnoto.android.kjzl.ui.activity.ZhuJiParamActivity;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;

import app.common.DimensionUtils;
import app.common.PrefsStore;

/**
 * 设备主视图类
 * 用于显示和管理设备的各种状态信息，包括温湿度、电量、网络状态等
 * 注意：使用弱引用避免内存泄漏问题
 */
public class DeviceMainView extends LinearLayout {

    // 使用弱引用避免内存泄漏
    public WeakReference<Context> contextRef;
    /**
     * The views below are looked up once in initViews from the inflated layout, and the update
     * methods use them without null checks.
     */
    public TextView deviceNameView;
    public TextView temperatureView;
    public TextView humidityView;
    public TextView temperatureUnitView;
    public TextView batteryValueView;
    public TextView humidityUnitView;
    public TextView locationView;
    public ImageView runStatusIcon;
    public ImageView networkIcon;
    public ImageView callIcon;
    public ImageView batteryIcon;

    /**
     * rootLayout is the card's tap target (action 1) and callLayout is the call area's (action 2);
     * both get their listeners in initViews and again in onAttachedToWindow.
     */
    public LinearLayout rootLayout;
    public LinearLayout callLayout;
    /**
     * Written only by updateNetworkStatus; every reader here treats 1 as online and any other
     * value as offline.
     */
    public int runStatus;

    /**
     * Set by bindZhuJiInfo together with zhuJiMac, deviceName, deviceId and speakerVolume, and
     * read only when a click starts an activity or posts an event, so fields that were never bound
     * travel as null or 0.
     */
    public String zhuJiSn;
    /**
     * Set by bindDeviceInfo; these four values go only into the PermissionsPhoneEvent, not into
     * the parameter screen's intent.
     */
    public String deviceSn;
    public String deviceModel;
    public String deviceMac;
    public int deviceKind;
    public String zhuJiMac;
    public String deviceName;
    /**
     * Set only through setWifiName and passed on as the wifiName extra.
     */
    public String wifiName;

    public String deviceId;

    public int speakerVolume;

    public DeviceMainView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * 点击监听器类
     * 使用弱引用避免内存泄漏，根据不同的动作类型处理不同的点击事件
     */
    public static class WeakClickListener implements OnClickListener {
        public final WeakReference<DeviceMainView> outerRef;

        public int action = 0;  // 动作类型：1-设备点击，2-电话点击

        /**
         * 构造函数
         * @param outer 外部类实例
         * @param action 动作类型标识
         */
        public WeakClickListener(DeviceMainView outer, int action) {
            this.outerRef = new WeakReference<>(outer);
            this.action = action;
        }

        /**
         * 点击事件处理方法
         * 根据动作类型调用相应的处理方法
         */
        @Override
        public void onClick(View v) {
            // The view is reached only through the weak reference; if it has been collected the
            // click is dropped, and action values other than 1 and 2 also do nothing.
            DeviceMainView outer = outerRef.get();
            if (outer == null) {
                return;
            }
            if (action == 1) {
                // 设备点击
                onDeviceClick(outer);
            } else if (action == 2) {
                // 电话点击
                onCallClick(outer);
            }

        }
    }

    /**
     * 设备点击事件处理
     * @param outerInstance 外部类实例
     */
    public static void onDeviceClick(DeviceMainView outerInstance) {
        // Delegates to startZhuJiParamActivity, which does nothing while the context reference is
        // empty.
        outerInstance.startZhuJiParamActivity();
    }

    /**
     * 电话按钮点击事件处理
     * @param outerInstance 外部类实例
     */
    public static void onCallClick(DeviceMainView outerInstance) {

        // Delegates to postPermissionsEvent, which posts only when the context is a
        // FragmentActivity.
        outerInstance.postPermissionsEvent();
    }

    /**
     * 获取安全的上下文引用
     * 用于避免在使用context时发生空指针异常
     * @return Context实例或null
     */
    // 获取安全上下文
    private Context getSafeContext() {
        // Null both when contextRef was never set and after release has cleared it; callers skip
        // their work in that case.
        return contextRef != null ? contextRef.get() : null;
    }

    /**
     * 发送权限事件到EventBus
     * 用于处理拨号权限请求
     */
    public final void postPermissionsEvent() {
        // 在使用context的地方使用弱引用
        Context safeContext = getSafeContext();
        if (safeContext != null) {
            // A context that is not a FragmentActivity gets no event, and the tap has no effect.
            if (safeContext instanceof FragmentActivity) {
                // Arguments follow the event's constructor order: the four bindDeviceInfo fields,
                // then zhuJiSn, zhuJiMac, deviceName and the last runStatus stored by
                // updateNetworkStatus.
                PermissionsPhoneEvent event = new PermissionsPhoneEvent(deviceSn, deviceModel, deviceMac, deviceKind, zhuJiSn, zhuJiMac,deviceName,runStatus);
                EventBus.getDefault().post(event);
            }

        }
    }

    /**
     * 启动设备参数配置Activity
     * 使用弱引用避免内存泄漏
     */
    public final void startZhuJiParamActivity() {
        // 在使用context的地方使用弱引用
        Context safeContext = getSafeContext();
        if (safeContext != null) {
            // The extras carry values from bindZhuJiInfo, setWifiName and updateNetworkStatus;
            // changing a key changes what the started activity receives.
            Intent intent = new Intent(contextRef.get(), ZhuJiParamActivity.class);
            intent.putExtra("zhuJiSn", zhuJiSn);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("speakerVolume",speakerVolume);
            intent.putExtra("deviceName", deviceName);
            intent.putExtra("wifiName", wifiName);
            intent.putExtra("runStatus",runStatus);
            safeContext.startActivity(intent);
        }
    }

    /**
     * 初始化视图组件
     * 包括查找所有需要的View引用和设置点击事件
     * @param context 上下文对象
     */
    public final void initViews(Context context) {
        contextRef = new WeakReference<>(context);
        // Inflating with attachToRoot true adds the layout's views as children of this view, which
        // is why the findViewById calls below search this view directly.
        LayoutInflater.from(contextRef.get()).inflate(R.layout.view_device_main, this, true);

        deviceNameView = findViewById(R.id.tv_device_name);
        temperatureView = findViewById(R.id.tv_temperature);
        humidityView = findViewById(R.id.tv_humidity);
        temperatureUnitView = findViewById(R.id.tv_unit_temperature);
        humidityUnitView = findViewById(R.id.tv_unit_humidity);
        locationView = findViewById(R.id.tv_installation_site);
        batteryValueView = findViewById(R.id.tv_battery_value);
        runStatusIcon = findViewById(R.id.img_run_status);
        networkIcon = findViewById(R.id.img_wang_luo);
        callIcon = findViewById(R.id.img_call);
        batteryIcon = findViewById(R.id.img_battery_status);
        rootLayout = findViewById(R.id.layout_root);
        callLayout = findViewById(R.id.layout_call);

        // Each listener keeps only a weak reference back to this view, and the action number picks
        // the click path.
        rootLayout.setOnClickListener(new WeakClickListener(this, 1));
        callLayout.setOnClickListener(new WeakClickListener(this, 2));
    }

    /**
     * 释放资源
     * 清除弱引用并移除所有点击监听器，避免内存泄漏
     */
    public void release() {
        // After this, getSafeContext returns null and neither area responds to taps until
        // onAttachedToWindow sets them up again.
        contextRef.clear();
        rootLayout.setOnClickListener(null);
        callLayout.setOnClickListener(null);
    }

    /**
     * 更新电池状态
     * 根据充电状态和在线状态显示不同的电池图标和信息
     * @param runStatus 运行状态（0-离线，1-在线）
     * @param chargingStatus 充电状态（0-未充电，1-充电中）
     * @param batteryPower 电池电量百分比
     */
    public void updateBattery(int runStatus, int chargingStatus, float batteryPower) {
        // The value text is hidden first and shown again only when not charging, so while charging
        // only the charging icon appears. When not charging the icon is left unchanged, and each
        // card starts with the plain battery icon.
        batteryValueView.setVisibility(View.GONE);

        // Only a value of 1 counts as charging; any other value shows the number truncated toward
        // zero, e.g. 15.7 becomes "15".
        if (chargingStatus == 1) {
            batteryIcon.setImageResource(R.drawable.icon_baise_battery_chong);
        } else {
            batteryValueView.setText(String.valueOf((int) batteryPower));
            batteryValueView.setVisibility(View.VISIBLE);
        }

        // 单独处理颜色（核心逻辑：根据 status 设置 tintColor）
        if (runStatus == 1) {
            // 在线状态：清除颜色过滤（显示原始图标颜色）
            batteryIcon.clearColorFilter();

            // The low-power color applies at 20 or below, compared on the float, so 20.0 qualifies
            // and 20.1 does not; offline cards ignore the level.
            if (batteryPower <= 20){
                batteryValueView.setTextColor(Color.parseColor("#EE5950"));
            }else {
                batteryValueView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_device_item_onLine));
            }

        } else {
            // 离线状态：强制设置灰色
            batteryIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_device_item_offLine), PorterDuff.Mode.SRC_IN);
            // Offline grays both the icon tint and the text, whatever the battery level.
            batteryValueView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_device_item_offLine));
        }
    }

    /**
     * 绑定设备基本信息
     * 存储设备相关的关键信息供后续操作使用
     * @param deviceSn 设备序列号
     * @param deviceModel 设备型号
     * @param deviceMac 设备MAC地址
     * @param deviceKind 设备类型
     */
    public void bindDeviceInfo(String deviceSn, String deviceModel, String deviceMac, int deviceKind) {
        this.deviceSn = deviceSn;
        this.deviceModel = deviceModel;
        this.deviceMac = deviceMac;
        this.deviceKind = deviceKind;
    }

    /**
     * 更新网络状态图标
     * 根据不同的网络类型和信号强度显示相应的图标和尺寸
     * @param runStatus 运行状态（0-离线，1-在线）
     * @param rssi 信号强度值
     * @param networkType 网络类型（"mobile"-移动网络，"wifi"-WiFi，其他-以太网）
     */
    public void updateNetworkStatus(int runStatus, int rssi,String networkType) {
        // Stored before any drawing; updateTemperature and updateUnitVisibility read this field,
        // so they should be called after this method.
        this.runStatus = runStatus;
        // The call icon is reset to its inactive image on every call and switched to the active
        // one only on the online path.
        callIcon.setImageResource(R.drawable.img_phone_0);
        int iconRes = R.drawable.img_4g_0;  // 默认资源（离线状态/未知类型）
        float widthDp = 18;                // 图标宽度（dp）
        float heightDp = 23;               // 图标高度（dp）

        if (runStatus == 1) {  // 在线状态
            runStatusIcon.setImageResource(R.drawable.img_dot_zaixian);
            callIcon.setImageResource(R.drawable.img_phone_1);
            // networkType must not be null because equals is called on it; any value other than
            // "mobile" or "wifi" takes the ethernet branch. For example, a mobile rssi of 12 falls
            // in 10..16 and shows img_4g_2.
            if (networkType.equals("mobile")) {
                // ==================== 移动网络状态分支 ====================
                widthDp = 23;  // 移动网络图标统一宽度（23dp）
                heightDp = 23; // 移动网络图标统一高度（23dp）

                // 严格区分信号等级（避免范围重叠）
                if (rssi > 0 && rssi <= 9) {
                    iconRes = R.drawable.img_4g_1;  // 移动网信号弱（1格）
                } else if (rssi >= 10 && rssi <= 16) {
                    iconRes = R.drawable.img_4g_2;  // 移动网信号中（2格）
                } else if (rssi >= 17 && rssi <= 23) {
                    iconRes = R.drawable.img_4g_3;  // 移动网信号良（3格）
                } else if (rssi >= 24) {
                    iconRes = R.drawable.img_4g_4;  // 移动网信号强（4格）
                }
                // 注：若 rssi <=0（如未接收到信号），保持默认 img_4g_0
            } else if (networkType.equals("wifi")){
                // ==================== WiFi 状态分支 ====================
                widthDp = 20;  // WiFi图标统一宽度（20dp）
                heightDp = 20; // WiFi图标统一高度（20dp）

                // 严格区分WiFi信号等级
                if (rssi >= -70) {                  // 信号强（够用）
                    // WiFi rssi is read as a negative value: -65 shows strength 3, -75 shows
                    // strength 2, and -95 shows strength 1.
                    iconRes = R.drawable.img_wifi_strength_3;
                } else if (rssi >= -90) {           // 信号中（差）
                    iconRes = R.drawable.img_wifi_strength_2;
                } else {                           // 信号弱（很差）
                    iconRes = R.drawable.img_wifi_strength_1;
                }
            } else {
                // ==================== 以太网 状态分支 ====================
                heightDp = 18; // 以太网图标统一高度（18dp）
                // Ethernet keeps the default 18dp width, so its icon ends up 18 by 18dp.
                iconRes = R.drawable.img_eth_true;
            }
        } else {  // 离线状态（runStatus=0）
            if (networkType.equals("mobile")) {
                // ==================== 移动网络状态分支 ====================
                widthDp = 23;  // 移动网络图标统一宽度（23dp）
                heightDp = 23; // 移动网络图标统一高度（23dp）
                iconRes = R.drawable.img_4g_0;  // 离线：无信号
            } else if (networkType.equals("wifi")) {
                // ==================== WiFi 状态分支 ====================
                widthDp = 20;  // WiFi图标统一宽度（20dp）
                heightDp = 20; // WiFi图标统一高度（20dp）
                iconRes = R.drawable.img_wifi_strength_0;       // 离线：无信号
            }else {
                // ==================== 以太网状态分支 ====================
                heightDp = 18; // 以太网图标统一高度（18dp）
                iconRes = R.drawable.img_eth_false;
            }
        }

        // 1. 转换尺寸（dp → px，适配不同设备密度）
        int widthPx = (int) DimensionUtils.dpToPx(widthDp);   // 复用DimensionUtils的dpToPx
        // The int cast truncates any fractional pixel result.
        int heightPx = (int) DimensionUtils.dpToPx(heightDp);

        // 2. 更新 ImageView 的 LayoutParams（宽高）
        ViewGroup.LayoutParams layoutParams = networkIcon.getLayoutParams();
        // The layout's existing params are changed in place and set again so that the new size
        // takes effect.
        layoutParams.width = widthPx;
        layoutParams.height = heightPx;
        networkIcon.setLayoutParams(layoutParams);

        // 3. 设置图标资源
        networkIcon.setImageResource(iconRes);
    }

    /**
     * 更新温湿度显示
     * 根据设备状态和用户设置的单位显示温度和湿度
     * @param temperature 温度值（摄氏度）
     * @param humidity 湿度值（百分比）
     */
    public void updateTemperature(float temperature, float humidity) {
        // When runStatus is not 1 nothing is changed, so the texts from the last online update
        // stay on screen.
        if (runStatus == 1) {
            String doubleString = String.valueOf(temperature); // 数字转String
            // Going through String.valueOf keeps the float's short decimal form; new
            // BigDecimal(float) would first widen it to its exact binary value.
            BigDecimal numberBigDecimal = new BigDecimal(doubleString);
            // RoundingMode.DOWN truncates toward zero: 23.47 gives "23.4" and -5.67 gives "-5.6".
            BigDecimal result = numberBigDecimal.setScale(1, RoundingMode.DOWN);

            temperatureView.setText( result.toString());
            // Humidity is truncated to an integer, e.g. 55.9 shows "55".
            humidityView.setText(String.valueOf((int) (humidity)));
            // Celsius is written first and replaced below only when the stored unit preference
            // equals the Fahrenheit code.
            temperatureUnitView.setText(WenDuType.CELSIUS.getDescription());

            temperatureView.setTextColor(getResources().getColor(R.color.color_zhuji_tv_0,null));
            humidityView.setTextColor(getResources().getColor(R.color.color_zhuji_tv_0,null));

            int temperatureUnit = PrefsStore.getInstance().getInt2("unit_temperature", WenDuType.CELSIUS.getCode());
            if (temperatureUnit == WenDuType.FAHRENHEIT.getCode()) {
                double cVal = temperature;
                // The conversion is F = C * 1.8 + 32: 25.0 gives 77.0 and 23.5 gives 74.3, and the
                // result is then truncated to one decimal place in the same way as Celsius.
                float fVal = (float) (cVal * 1.8 + 32);

                String doubleString1 = String.valueOf(fVal); // 数字转String
                BigDecimal numberBigDecimal1 = new BigDecimal(doubleString1);
                BigDecimal result1 = numberBigDecimal1.setScale(1, RoundingMode.DOWN);

                temperatureView.setText(result1.toString());
                temperatureUnitView.setText(WenDuType.FAHRENHEIT.getDescription());
            }
        }
    }

    /**
     * 根据设备运行状态设置单位显示可见性
     * 在线时显示单位，离线时隐藏单位
     */
    public void updateUnitVisibility() {
        // Reads the field set by updateNetworkStatus rather than a parameter, so the result
        // follows the last network update.
        if (runStatus == 1) {
            temperatureUnitView.setVisibility(View.VISIBLE);
            humidityUnitView.setVisibility(View.VISIBLE);
        } else {
            temperatureUnitView.setVisibility(View.GONE);
            humidityUnitView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定设备信息到界面
     * 更新设备的基本信息和显示
     * @param deviceName 设备名称
     * @param deviceId 设备ID
     * @param location 安装位置
     * @param zhuJiSn 主机序列号
     * @param zhuJiMac 主机MAC地址
     * @param speakerVolume 扬声器音量
     */
    public void bindZhuJiInfo(String deviceName, String deviceId,  String location, String zhuJiSn, String zhuJiMac, int speakerVolume) {
        // Only location and deviceName are displayed; the other values are stored for the click
        // paths.
        locationView.setText(location);
        deviceNameView.setText(deviceName);
        this.zhuJiSn = zhuJiSn;
        this.zhuJiMac = zhuJiMac;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.speakerVolume = speakerVolume;
    }

    /**
     * 视图从窗口移除时的回调
     * 自动调用资源释放方法，避免内存泄漏
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing contextRef and the listeners here means a detached view starts nothing until it
        // is attached again.
        release();
    }

    /**
     * Recreates the context reference and both listeners that release removed, so a view that is
     * detached and attached again handles taps once more.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        contextRef = new WeakReference<>(getContext());
        rootLayout.setOnClickListener(new WeakClickListener(this, 1));
        callLayout.setOnClickListener(new WeakClickListener(this, 2));
    }

    /**
     * 设置WiFi网络名称
     * @param wifiName WiFi网络名称
     */
    public void setWifiName(String wifiName) {
        // Stored only; it is used solely as an extra in startZhuJiParamActivity.
        this.wifiName = wifiName;
    }
}
