/*
 * Runs a bottom-anchored pairing session that searches for child devices under one host,
 * identified by pairId and protocol, and lists each device that reports in. For Zigbee or rf,
 * opening the view asks the view model to start pairing. A successful reply starts a 120-second
 * countdown on a pool thread, which posts a display update to the UI thread once per second.
 * EventBus PushZigbeeData events, received once onStart has registered, swap the scanning view for
 * a growing device list. If the countdown hits zero, or the dialog is destroyed, while that list
 * is still hidden, pairing is cancelled through the view model. The running and countdown fields
 * are shared between the pool thread and the main thread.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.common.NetworkUtils;
import app.common.ThreadPoolManager;
import app.listener.LoadCallback;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogDeviceAddBinding;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.event.PushZigbeeData;
import com.velnoto.android.kjzl.logic.model.event.TopicDeviceAddEvent;
import com.velnoto.android.kjzl.ui.activity.InstructionBookActivity;
import com.velnoto.android.kjzl.ui.viewmodel.DeviceAddViewModel;

import json.ApiResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceAddDialog extends DialogFragment {
    public DialogDeviceAddBinding binding;
    public DeviceAddViewModel viewModel;
    public String pairId;
    public String protocol;
    public LoadCallback callback;
    /**
     * Loop flag read by runCountdown on the pool thread. It is cleared on the main thread by
     * updateCountdown when the count hits zero, and by onDestroy; onAddResult sets it again.
     */
    public boolean running = true;
    /**
     * Seconds left. The pool loop lowers it after each one-second sleep, and each successful
     * pairing reply resets it to 120.
     */
    public int countdown = 120; // 倒计时值
    public final Handler handler = new Handler(Looper.getMainLooper());
    // 使用弱引用防止内存泄漏
    public final WeakReference<DeviceAddDialog> dialogRef = new WeakReference<>(this);
    /**
     * One map per PushZigbeeData event, with keys pairSn, pairName, deviceModel and isAdd (false).
     * Entries are appended without any duplicate check.
     */
    public List<Map<String, Object>> devices = new ArrayList<>(5);
    /**
     * A fragment built through this constructor has a null callback and null pairId, so
     * onCreateView dismisses it straight away.
     */
    public DeviceAddDialog() {
    }
    /**
     * Posts the status-1 event as soon as the object is built, before it is shown. onDestroy later
     * posts status 2 for the same pairId, but only when a callback was set.
     */
    public DeviceAddDialog(String pairId,String protocol) {
        this.pairId = pairId;
        this.protocol = protocol;
        EventBus.getDefault().post(new TopicDeviceAddEvent(pairId,1));
    }
    /**
     * Spins the view about its own centre, one full turn every 2000 ms at constant speed,
     * repeating until the view is cleared. The listener callbacks do nothing.
     */
    private void startRotation(ImageView target) {
        // 1. 创建旋转动画
        Animation rotateAnim = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnim.setDuration(2000);              // 2秒转一圈
        rotateAnim.setRepeatCount(Animation.INFINITE);  // 无限循环
        rotateAnim.setInterpolator(new LinearInterpolator()); // 均匀转速
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束（无限循环通常不会触发）
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复时触发
            }
        });

        // 3. 启动动画
        target.startAnimation(rotateAnim);

    }
    /**
     * Needs binding to be inflated first, so it is called from onCreateView after inflate.
     */
    private void bindListeners(){
        binding.closeText.setOnClickListener(this::onCancelClick);
        binding.restartButton.setOnClickListener(this::onConnectClick);
        binding.helpText.setOnClickListener(this::onInstructionClick);
    }
    /**
     * Observers use the view lifecycle owner, so they are removed when the view is destroyed. This
     * must run before requestPairing or cancelPairing, because both use viewModel.
     */
    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(DeviceAddViewModel.class);
        viewModel.getPairingResult().observe(getViewLifecycleOwner(), this::onAddResult);
        viewModel.getUnpairResult().observe(getViewLifecycleOwner(), DeviceAddDialog::onDataResult);
    }


    private void onCancelClick(View view) {
        // 取消按钮点击
        dismiss();
    }
    /**
     * Without a network, it only shows a toast and logs, and the restart layout stays up.
     * Otherwise it shows the scan layout again and re-requests pairing, but only for Zigbee or rf
     * (ignoring case). Any other protocol gets the scan layout with no request.
     */
    private void onConnectClick(View view) {
        // 重新连接按钮点击
        DeviceAddDialog dialog = dialogRef.get();
        if (dialog == null || !dialog.isAdded())return;
        if (!NetworkUtils.getInstance().isNetworkConnected()){
            Toast.makeText(dialog.requireContext(), R.string.toast_network_failure, Toast.LENGTH_SHORT).show();
            Log.e("MqttService: " ,"网络异常3");
            return;
        }
        binding.restartLayout.setVisibility(View.GONE);
        binding.scanLayout.setVisibility(View.VISIBLE);
        if (protocol.equalsIgnoreCase("Zigbee") || protocol.equalsIgnoreCase("rf")){
            requestPairing(true);
        }
    }
    private void onInstructionClick(View view) {
        // 说明按钮点击
        Intent intent = new Intent(requireContext(), InstructionBookActivity.class);
        intent.putExtra("commId","3");
        startActivity(intent);
    }
    /**
     * Row clicks from addDeviceView land here and do nothing.
     */
    public static void onDeviceItemClick(View view) {
        // 子设备项目点击
    }

    /**
     * 更新倒计时文本
     * @param dialog 弹窗实例（含UI组件）
     */
    public final void updateCountdown(DeviceAddDialog dialog) {
        // 在UI线程更新显示
        if (countdown != 0){
            dialog.binding.secondText.setText(countdown + "S");
        }else {
            running = false; // 终止循环,提示超时

            if (dialog.binding.scrollView.getVisibility() == View.GONE){
                // 必须在UI线程执行
                handler.post(() -> resetCountdownView(dialog));
            }
        }
    }
    /**
     * A code containing "-" counts as failure, and a message containing "401" is swapped for the
     * login-expired text. On success, the counter returns to 120 and a new pool-thread loop
     * starts.
     */
    private void onAddResult(ApiResponse data) {
        String code = data.getString("code");
        if (code.contains("-")){
            String message = data.getString("message");
            if (message.contains("401")){
                message = getString(R.string.toast_login_has_expired);
            }
            // 添加失败：提示用户
            Toast.makeText(MyAc.getInstance(),message, Toast.LENGTH_SHORT).show();
        } else {
            // 添加成功：开始倒计时
            countdown = 120;
            running = true;
            startCountdown();
        }
    }

    /**
     * 重置倒计时UI
     */
    public final void resetCountdownView(DeviceAddDialog dialog) {
        dialog.binding.scanLayout.setVisibility(View.GONE);
        dialog.binding.restartLayout.setVisibility(View.VISIBLE);
        cancelPairing();
    }
    /**
     * Receives the unpair result, which is observed but not acted on.
     */
    private static void onDataResult(ApiResponse data) {
    }


    /**
     * 每秒执行倒计时逻辑
     */
    public final void runCountdown() {
        try {
            // 每隔1秒循环一次，直到停止
            while (running) {
                DeviceAddDialog dialog = dialogRef.get();
                if (dialog == null || !dialog.isAdded()) {
                    // 弹窗已销毁，终止循环
                    running = false;
                    break;
                }

                // 在UI线程更新倒计时
                if (dialog.getActivity() != null) {
                    dialog.getActivity().runOnUiThread(() -> updateCountdown(dialog));
                }

                // 休眠1秒(1000毫秒)
                Thread.sleep(1000);
                countdown--;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动倒计时（新线程执行）
     */
    public void startCountdown() {
        // 在线程池中执行
        ThreadPoolManager.getInstance().execute(this::runCountdown);
    }

    /**
     * Must be set before show. onCreateView dismisses without it, and onDestroy calls its onLoad.
     */
    public void setCallback(LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (callback == null) {
            // Recreated by the system without a callback; close instead of rendering.
            dismiss();
            return null;
        }
        binding = DialogDeviceAddBinding.inflate(inflater,container,false);
        observeViewModel();
        // Starts the first pairing request; the reply reaches onAddResult, which starts the
        // countdown.
        if (protocol.equalsIgnoreCase("Zigbee") || protocol.equalsIgnoreCase("rf")){
            requestPairing(true);
        }
        bindListeners();
        startRotation(binding.loadingImage);
        return binding.getRoot();
    }
    /**
     * Sends pairId and protocol to the view model; the active argument is not read.
     */
    public void requestPairing(boolean active){
        viewModel.pairSubDevice(pairId,protocol);
    }
    /**
     * After a dismissal with a callback, this stops the countdown loop, posts status 2,
     * unregisters from EventBus and notifies the callback. It then cancels pairing only if no
     * device was found.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callback == null) {
            // A recreated copy closed in onCreateView and started nothing.
            return;
        }
        running = false; // 终止循环
        EventBus.getDefault().post(new TopicDeviceAddEvent(pairId,2));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        callback.onLoad();
        if (binding.scrollView.getVisibility() == View.GONE){
            cancelPairing();
        }
    }
    public void cancelPairing(){
        viewModel.unpairDevice(pairId,protocol);
    }
    /**
     * Delivered on the main thread once onStart has registered. The first event hides the scan
     * view and labels the list with the elapsed display value minus its trailing "S": "37S"
     * becomes the label followed by "37s". Every event appends a map and a row; the row gets
     * pairSn as both its name and its serial.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushZigbeeData data) {
        if (binding.scrollView.getVisibility() == View.GONE){
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.scanLayout.setVisibility(View.GONE);
            String s = binding.secondText.getText().toString().trim();
            String time = getString(R.string.search_time_label) + s.substring(0, s.length()-1) + "s";
            binding.listHintText.setText(time);
        }
        String pairSn = data.getPairSn();
        String pairName = data.getPairName();
        String deviceModel = data.getDeviceModel();

        Map<String, Object> item = new HashMap<>();
        item.put("pairSn", pairSn);
        item.put("pairName", pairName);
        item.put("deviceModel", deviceModel);
        item.put("isAdd", false);
        devices.add(item);
        addDeviceView(pairId, pairSn, pairSn,deviceModel);
    }
    /**
     * Full screen width, a fixed height of 582.5 dp converted to pixels (at density 2.0 that is
     * 1165 px, then truncated to an int), anchored to the bottom. Throws if no dialog exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // 1. 设置进入/退出动画（自定义动画）
            window.setWindowAnimations(R.style.DialogAnimation);
            // 2. 设置背景透明（避免默认白色遮挡）
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            // 3. 设置弹窗宽度（占满屏幕）
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // 高度：582.5dp
            float h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,582.5F, getResources().getDisplayMetrics());
            params.width = screenWidth;

            // 固定高度
            params.height = (int) h;
            // 4. 弹窗位置：底部
            params.gravity = Gravity.BOTTOM;
            // 5. 应用参数
            window.setAttributes(params);
        }

        // onStart can run more than once, so registration is guarded to avoid registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Inflates a template row into childrenLayout and picks its icon by comparing deviceModel with
     * the ChildDeviceType models. The five radar models all share img_leida_sub, and an unmatched
     * model keeps the template's default image.
     */
    public final void addDeviceView(String pairId, String pairSn ,String name, String deviceModel) {
        View root = getLayoutInflater().inflate(R.layout.view_conventional_template, binding.childrenLayout, false);
        ImageView imgLogo = root.findViewById(R.id.img_logo);
        if (deviceModel.equals(ChildDeviceType.EB01.getDeviceModel())){
            // 手环
            imgLogo.setImageResource(R.drawable.img_add_shouhuan);
        }else if (deviceModel.equals(ChildDeviceType.ZDS16.getDeviceModel())){
            imgLogo.setImageResource(R.drawable.img_menci_sub);
        } else if (deviceModel.equals(ChildDeviceType.TS0602.getDeviceModel())){
            imgLogo.setImageResource(R.drawable.img_add_ranqi);
        } else if (deviceModel.equals(ChildDeviceType.TS0601.getDeviceModel())){
            imgLogo.setImageResource(R.drawable.img_yangan_sub);
        } else if (deviceModel.equals(ChildDeviceType.ZWS16.getDeviceModel())){
            imgLogo.setImageResource(R.drawable.img_add_shuijin);
        } else if (deviceModel.equals(ChildDeviceType.FD08_L.getDeviceModel())){
            imgLogo.setImageResource(R.drawable.img_leida_sub);
        } else if (deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel())){
            imgLogo.setImageResource(R.drawable.img_leida_sub);
        } else if (deviceModel.equals(ChildDeviceType.SM08.getDeviceModel())){
            imgLogo.setImageResource(R.drawable.img_leida_sub);
        } else if (deviceModel.equals(ChildDeviceType.SM08_L.getDeviceModel())){
            imgLogo.setImageResource(R.drawable.img_leida_sub);
        } else if (deviceModel.equals(ChildDeviceType.SM08_W.getDeviceModel())){
            imgLogo.setImageResource(R.drawable.img_leida_sub);
        }
        TextView tvDeviceName = root.findViewById(R.id.tv_device_name);
        tvDeviceName.setText(name);
        TextView tvPairSn = root.findViewById(R.id.tv_pair_sn);
        tvPairSn.setText(pairSn);

        // 条目点击
        LinearLayout layoutRoot = root.findViewById(R.id.layout_root);
        layoutRoot.setOnClickListener(DeviceAddDialog::onDeviceItemClick);

        binding.childrenLayout.addView(root);
    }
}
