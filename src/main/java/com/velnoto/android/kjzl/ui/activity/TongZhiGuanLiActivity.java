/*
 * A settings screen with two switch images. One mirrors whether the system allows this app's
 * notifications. The other shows an SMS flag held in TongZhiGuanLiViewModel and updated through
 * server calls. onCreate seeds the view model from PrefsStore and wires the observers. onResume
 * re-queries the SMS flag and re-reads the system notification state, writing that state back to
 * the cache.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityTongZhiGuanLiBinding;
import com.velnoto.android.kjzl.ui.viewmodel.TongZhiGuanLiViewModel;

import json.ApiResponse;

import app.common.NotificationHelper;
import app.common.PrefsStore;

public class TongZhiGuanLiActivity extends BaseActivity {

    public ActivityTongZhiGuanLiBinding binding;
    public TongZhiGuanLiViewModel viewModel;
    public NotificationHelper msgSwitchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTongZhiGuanLiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        msgSwitchHelper = new NotificationHelper(this);

        viewModel = new ViewModelProvider(this).get(TongZhiGuanLiViewModel.class);
        binding.imgBack.setOnClickListener(this::onBackClick);

        // Both cached flags default to false when nothing is stored. "enable_app_msg" goes to
        // setPendingSmsEnabled and "enable_sms" goes to setSmsEnabled.
        boolean cachedAppMsg = PrefsStore.getInstance().getBoolean2("enable_app_msg", false);
        viewModel.setPendingSmsEnabled(cachedAppMsg);

        boolean cachedSms = PrefsStore.getInstance().getBoolean2("enable_sms", false);
        viewModel.setSmsEnabled(cachedSms);

        // The app switch image follows the live system setting, not the cached value.
        if (msgSwitchHelper.areNotificationsEnabled2()) {
            binding.imgSwitchApp.setImageResource(R.drawable.img_switch_on);
        } else {
            binding.imgSwitchApp.setImageResource(R.drawable.img_switch_off);
        }
        // This tap only opens the system settings screen; the image is refreshed in onResume when
        // the user comes back.
        binding.imgSwitchApp.setOnClickListener(this::onMsgSettingClick);

        // 短信开关事件
        binding.imgSwitchSms.setOnClickListener(this::onSwitchClick);
        viewModel.getUpdateSmsEnabledResult().observe(this, this::onMsgConfigResult);
        viewModel.getSmsEnabledResult().observe(this, this::onMsgStateResult);
    }

    private void onMsgSettingClick(View view) {
        msgSwitchHelper.openNotificationSettings();
    }

    private void onBackClick(View view) {
        finish();
    }

    // 查询短信开关状态并刷新通知开关状态
    @Override
    public void onResume() {
        super.onResume();
        // The answer arrives through getSmsEnabledResult and onMsgStateResult. The subscription is
        // kept in disposables.
        disposables.add(viewModel.querySmsEnabled());
        boolean b = msgSwitchHelper.areNotificationsEnabled2();
        if (b) {
            binding.imgSwitchApp.setImageResource(R.drawable.img_switch_on);
        } else {
            binding.imgSwitchApp.setImageResource(R.drawable.img_switch_off);
        }
        // 写入SP缓存
        PrefsStore.getInstance().setBooleanFlag("enable_app_msg", b);


    }

    private void onSwitchClick(View view) {
        // The image changes at once, before the server replies, while the view model flag stays
        // unchanged until onMsgConfigResult. For example, with the flag false, the image turns on
        // and updateSmsEnabled(true) is sent; a success code then sets the flag to true.
        if (viewModel.isSmsEnabled()) {
            binding.imgSwitchSms.setImageResource(R.drawable.img_switch_off);
            viewModel.updateSmsEnabled(false);
        } else {
            binding.imgSwitchSms.setImageResource(R.drawable.img_switch_on);
            viewModel.updateSmsEnabled(true);
        }

    }

    private void onMsgConfigResult(ApiResponse resp) {
        String code = resp.getString("code");
        if (isSuccessCode(code)) {
            // Inverts the stored flag instead of reading it from the response, which matches the
            // value sent in onSwitchClick as long as no other update lands in between. The toast
            // is shown for every code, success or not.
            viewModel.setSmsEnabled(!viewModel.isSmsEnabled());
        }
        showStatusCodeToast(code);
    }

    public final void onMsgStateResult(ApiResponse resp) {
        Boolean smsEnabled = resp.getBoolean("data");
        // When "data" yields null, both the flag and the image keep their previous state.
        if (smsEnabled != null) {
            viewModel.setSmsEnabled(smsEnabled);
            if (viewModel.isSmsEnabled()) {
                binding.imgSwitchSms.setImageResource(R.drawable.img_switch_on);
            } else {
                binding.imgSwitchSms.setImageResource(R.drawable.img_switch_off);
            }
        }
    }


}
