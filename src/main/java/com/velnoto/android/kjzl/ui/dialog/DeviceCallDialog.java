/*
 * Shows a bottom sheet for one device that offers two actions: a voice call through
 * TongHuaActivity, or a phone call to the number built from countryCode, areaCode and phone. The
 * device and number fields arrive through the constructor. They are also written to the saved
 * state bundle and read back, so they survive when the fragment is recreated through the
 * no-argument constructor. While the view exists, an EventBus subscription keeps the connected
 * flag current. openTongHuaActivity checks both the device's network and that flag before it
 * starts the call screen.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnoto.android.kjzl.BaseFragment;
import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogDeviceCallBinding;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.KsdResultCode;
import com.velnoto.android.kjzl.logic.model.event.NetworkConnectedStatus;
import com.velnoto.android.kjzl.logic.model.type.FromStart;
import com.velnoto.android.kjzl.ui.activity.TongHuaActivity;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.NetworkUtils;

/**
 * 对讲弹窗
 */
public class DeviceCallDialog extends BaseFragment {
    public DialogDeviceCallBinding binding;

    public String phone;            // 手机号码
    public String label;           // 标签
    public String areaCode;            // 区号
    public int countryCode;  // 国际区号
    public String deviceSn;
    public String deviceModel;
    public String deviceName;          // 设备名称
    public int callMode;

    /**
     * Starts true, so an in-app call is allowed until a NetworkConnectedStatus event reports
     * otherwise.
     */
    public boolean connected = true;

    public DeviceCallDialog() {
    }


    public DeviceCallDialog(String phone, String label, String areaCode, int countryCode, String deviceSn, String deviceModel, String deviceName, int callMode) {
        this.phone = phone;
        this.label = label;
        this.countryCode = countryCode;
        this.areaCode = areaCode;
        this.deviceSn = deviceSn;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
        this.callMode = callMode;
    }


    /**
     * Builds the phone-call button text from the number parts. For example, countryCode 44,
     * areaCode "20" and phone "123" give the call_action text followed by " +4420123". A null or
     * empty phone replaces this with the text followed by "-". For the FD08_W and SM08_W models
     * the button and its divider are hidden, so only the voice call remains. deviceModel must be
     * non-null here, since equals is called on it.
     */
    @SuppressLint({"SetTextI18n"})
    private void updateCallLabel() {
        binding.tvCall.setText(getString(R.string.call_action) + " +" + this.countryCode + this.areaCode + this.phone);
        if (this.phone == null || this.phone.isEmpty()) {
            binding.tvCall.setText(getString(R.string.call_action) + "-");
        }


        if (this.deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel()) || this.deviceModel.equals(ChildDeviceType.SM08_W.getDeviceModel())) {
            binding.viewLineBetween.setVisibility(View.GONE);
            binding.tvCall.setVisibility(View.GONE);
        }


    }

    private void bindListeners() {
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        binding.tvYuyintonghua.setOnClickListener(this::onConfirmClicked);
        binding.tvCall.setOnClickListener(this::onCallClicked);
    }

    // ==================== 事件 ====================///
    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * A voice call needs callMode 1. Any other value shows the DEVICE_4 result message and keeps
     * the sheet open.
     */
    private void onConfirmClicked(View view) {
        if (callMode != 1) {//如果不支持语音通话
            showResultMessage(KsdResultCode.DEVICE_4.getCode());
            return;
        }
        // 关闭弹窗
        dismiss();
        openTongHuaActivity();
    }


    /**
     * An empty phone opens the dialer with a bare "tel:" URI. Otherwise ACTION_CALL dials the full
     * number at once, which Android allows only with the CALL_PHONE permission. If startActivity
     * throws, the exception is printed and dismiss is skipped, so the sheet stays open.
     */
    private void onCallClicked(View view) {
        try {

            if (this.phone == null || this.phone.isEmpty()) {
                Intent call = new Intent(Intent.ACTION_DIAL);
                call.setData(Uri.parse("tel:"));
                startActivity(call);
            } else {
                String url = "tel:+" + this.countryCode + this.areaCode + this.phone;
                Intent call = new Intent(Intent.ACTION_CALL);
                call.setData(Uri.parse(url));
                startActivity(call);
            }
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogDeviceCallBinding.inflate(inflater, container, false);
        // Restores the fields that onSaveInstanceState wrote under the same keys. This must run
        // before updateCallLabel, which reads them.
        if (savedInstanceState != null) {
            this.phone = savedInstanceState.getString("phone");
            this.label = savedInstanceState.getString("label");
            this.areaCode = savedInstanceState.getString("areaCode");
            this.countryCode = savedInstanceState.getInt("countryCode");
            this.deviceSn = savedInstanceState.getString("deviceSn");
            this.deviceModel = savedInstanceState.getString("deviceModel");
            this.deviceName = savedInstanceState.getString("deviceName");
            this.callMode = savedInstanceState.getInt("callMode");
        }
        // Registered here and unregistered in onDestroy, so network events arrive only between
        // these two calls.
        EventBus.getDefault().register(this);
        updateCallLabel();
        bindListeners();
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * These keys must match the ones read back in onCreateView.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", this.phone);
        outState.putString("label", this.label);
        outState.putString("areaCode", this.areaCode);
        outState.putInt("countryCode", this.countryCode);
        outState.putString("deviceSn", this.deviceSn);
        outState.putString("deviceModel", this.deviceModel);
        outState.putString("deviceName", this.deviceName);
        outState.putInt("callMode", this.callMode);
    }

    /**
     * Delivered on the main thread. It only stores the flag, which openTongHuaActivity reads
     * later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkConnectedStatus event) {
        this.connected = event.isNetworkConnected();
    }


    /**
     * Sizes the window to the full screen width and one third of the screen height, placed at the
     * bottom. For example, a 1080 by 2400 pixel display gives a 1080 by 800 window. ColorDrawable
     * with color 0 is fully transparent, so only the layout's own background shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;


            layoutParams.width = screenWidth;
            layoutParams.height = screenHeight / 3;

            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

    }


    /**
     * Checks the device network first and the server flag second, with a different toast for each
     * failure. On success it passes the device serial, model and name plus FromStart.two to
     * TongHuaActivity, then applies the activity_in and activity_out transition.
     */
    public final void openTongHuaActivity() {
        if (NetworkUtils.getInstance().isNetworkConnected()) {
            if (connected) {
                // 通话
                Intent intent = new Intent(MyAc.getInstance(), TongHuaActivity.class);
                intent.putExtra("deviceSn", this.deviceSn);
                intent.putExtra("deviceModel", this.deviceModel);
                intent.putExtra("deviceName", this.deviceName);
                intent.putExtra("from_start", FromStart.two);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            } else {
                // "当前服务器已经断开连接";
                Toast.makeText(MyAc.getInstance(), R.string.toast_server_status, Toast.LENGTH_SHORT).show();
            }
        } else {
            // "无网络，无法呼叫";
            Toast.makeText(MyAc.getInstance(), R.string.toast_call_failed_no_network, Toast.LENGTH_SHORT).show();
        }
    }

}
