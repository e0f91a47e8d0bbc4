/*
 * Drives the settings page. onCreate binds the layout, observes the view model's user data and
 * logout result, shows the account passed in the intent, reads the language and temperature unit
 * from PrefsStore, wires the rows and registers with EventBus. Each onResume refetches the user;
 * the result reaches showAccount through onUserData, and showAccount is the only writer of the
 * account fields that the click handlers branch on. Logout and account closing both report through
 * getLogoutResult to onLogoutResult. EventBus registration lasts from onCreate to onDestroy.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityAppSettingsBinding;
import com.velnoto.android.kjzl.logic.model.data.UserData;
import com.velnoto.android.kjzl.logic.model.enums.AppMultiLanguageEnum;
import com.velnoto.android.kjzl.logic.model.enums.WenDuType;
import com.velnoto.android.kjzl.logic.model.event.CloseThMqttService;
import com.velnoto.android.kjzl.logic.model.event.RecreatePage;
import com.velnoto.android.kjzl.logic.model.event.RecreatePageHome;
import com.velnoto.android.kjzl.ui.dialog.CancelAnAccountDialog;
import com.velnoto.android.kjzl.ui.dialog.LogOutDialog;
import com.velnoto.android.kjzl.ui.dialog.WenDuListDialog;
import com.velnoto.android.kjzl.ui.viewmodel.AppSettingsViewModel;

import json.ApiResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.ActivityStack;
import app.common.PrefsStore;

/**
 * 设置：账号绑定、修改密码、语言、温度单位、通知、关于、注销与退出登录
 */
public class AppSettingsActivity extends BaseActivity {
    /**
     * The account fields below hold whatever showAccount last received; phone, email and areaCode
     * are never null after it runs, but areaId may be.
     */
    public ActivityAppSettingsBinding binding;
    public AppSettingsViewModel viewModel;
    public String phone;
    public String email;
    public int countryCode;
    public String areaCode;
    public String areaId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        // Both observers follow this activity's lifecycle, so results that arrive after
        // destruction are not delivered.
        viewModel.getUserData().observe(this, this::onUserData);
        viewModel.getLogoutResult().observe(this, this::onLogoutResult);

        Intent intent = getIntent();
        // countryCode falls back to 86 when the intent carries none.
        showAccount(intent.getStringExtra("phone"), intent.getStringExtra("email"), intent.getIntExtra("countryCode", 86),
                intent.getStringExtra("areaCode"), intent.getStringExtra("areaId"));
        int language = PrefsStore.getInstance().getInt2("app_multi_language", AppMultiLanguageEnum.DEFAULT.getCode());
        String languageName = AppMultiLanguageEnum.getDescByCode(this, language);
        // An empty name for an unknown stored code falls back to DEFAULT's description.
        binding.tvAppMultiLanguage.setText(languageName.isEmpty() ? AppMultiLanguageEnum.DEFAULT.getDescription() : languageName);
        // With no stored unit, Celsius's code is used.
        showTemperatureUnit(PrefsStore.getInstance().getInt2("unit_temperature", WenDuType.CELSIUS.getCode()));

        binding.imgBack.setOnClickListener(v -> finish());
        binding.layoutBindPhone.setOnClickListener(this::onPhoneClick);
        binding.layoutBindEmail.setOnClickListener(this::onEmailClick);
        binding.layoutResetPwd.setOnClickListener(this::onResetPwdClick);
        binding.layoutMultiLanguage.setOnClickListener(v -> startActivity(new Intent(this, MultiLanguageActivity.class)));
        binding.layoutDanWeiManager.setOnClickListener(this::onTemperatureClick);
        binding.layoutTongZhiGuanLi.setOnClickListener(v -> startActivity(new Intent(this, TongZhiGuanLiActivity.class)));
        binding.layoutProblemFeedback.setOnClickListener(v -> startActivity(new Intent(this, ProblemFeedbackGuanLiActivity.class)));
        binding.layoutClientUser.setOnClickListener(this::onCloseAccountClick);
        binding.layoutOut.setOnClickListener(this::onLogoutClick);
        // Registered last, after the views are ready for onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a phone or e-mail bound on the screens opened from here.
        disposables.add(viewModel.findUser());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already cleared the disposables.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Nulls become "", so e.g. a null phone shows an empty text and the bind label, while "138..."
     * shows the change label.
     */
    public final void showAccount(String phone, String email, int countryCode, String areaCode, String areaId) {
        this.phone = phone == null ? "" : phone;
        this.email = email == null ? "" : email;
        this.countryCode = countryCode;
        this.areaCode = areaCode == null ? "" : areaCode;
        this.areaId = areaId;
        binding.tvPhone.setText(this.phone);
        binding.tvEmila.setText(this.email);
        binding.tvPhoneBind.setText(this.phone.isEmpty() ? R.string.lbl_bind : R.string.lbl_change);
        binding.tvEmailBind.setText(this.email.isEmpty() ? R.string.lbl_bind : R.string.lbl_change);
    }

    private void onUserData(UserData userData) {
        // Only this observer path refreshes the account after onResume's findUser.
        showAccount(userData.getPhone(), userData.getEmail(), userData.getCountryCode(), userData.getAreaCode(), userData.getAreaId());
    }

    private void showTemperatureUnit(int unit) {
        // Any code other than FAHRENHEIT's shows ℃, so 0 or an unknown 5 both give Celsius.
        binding.tvTemperature.setText(unit == WenDuType.FAHRENHEIT.getCode() ? WenDuType.FAHRENHEIT.getDescription() : WenDuType.CELSIUS.getDescription());
    }

    private void onPhoneClick(View v) {
        // With no phone yet, the bind screen opens with no extras; otherwise the change screen
        // gets the current phone and its area fields.
        if (phone.isEmpty()) {
            startActivity(new Intent(this, BindPhoneActivity.class));
            return;
        }
        Intent intent = new Intent(this, UpdateBindPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("areaId", areaId);
        startActivity(intent);
    }

    private void onEmailClick(View v) {
        // Same split as for the phone: bind when empty, otherwise change with the current address.
        if (email.isEmpty()) {
            startActivity(new Intent(this, BindEmailActivity.class));
            return;
        }
        Intent intent = new Intent(this, UpdateBindEmailActivity.class);
        intent.putExtra("email", email);
        startActivity(intent);
    }

    private void onResetPwdClick(View v) {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        // Either value may be "" when it is not bound.
        intent.putExtra("phone", phone);
        intent.putExtra("email", email);
        startActivity(intent);
    }

    private void onTemperatureClick(View v) {
        WenDuListDialog dialog = new WenDuListDialog();
        // The choice is stored first and the label updated after, so the page and the stored key
        // agree.
        dialog.setListener(unit -> {
            // DeviceMainView reads this key for the unit of the device cards.
            PrefsStore.getInstance().setInt("unit_temperature", unit);
            showTemperatureUnit(unit);
        });
        dialog.show(getSupportFragmentManager(), "wenDuListDialog");
    }

    private void onCloseAccountClick(View v) {
        CancelAnAccountDialog dialog = new CancelAnAccountDialog();
        // closeAccount runs only after the dialog confirms; its disposable is cleared if the page
        // is destroyed first.
        dialog.setCallback(() -> disposables.add(viewModel.closeAccount()));
        dialog.show(getSupportFragmentManager(), "cancelAnAccountDialog");
    }

    private void onLogoutClick(View v) {
        LogOutDialog dialog = new LogOutDialog();
        // logout likewise runs only on confirmation and is tracked in disposables.
        dialog.setListener(() -> disposables.add(viewModel.logout()));
        dialog.show(getSupportFragmentManager(), "logOutDialog");
    }

    /**
     * Logging out and closing the account both end here: back to the login screen without
     * automatic login, as HomeActivity does on QuitApp.
     */
    private void onLogoutResult(ApiResponse r) {
        String code = r.getString("code");
        // The toast is shown for every code, success or failure, before the check.
        showStatusCodeToast(code);
        if (isSuccessCode(code)) {
            // The order is: stop the MQTT service, turn off automatic login, clear the token,
            // finish the other screens, then open the login screen and finish this one.
            EventBus.getDefault().post(new CloseThMqttService());
            PrefsStore.getInstance().setBoolean("automatic_login_or_not", false);
            PrefsStore.getInstance().setPreference("request_token", "");
            ActivityStack.getInstance().finishAllExceptLogin();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * The language was changed on MultiLanguageActivity: this page and the home page are rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecreatePage event) {
        // recreate runs attachBaseContext again, so this page picks up the new language;
        // RecreatePageHome asks the home page to do the same.
        recreate();
        EventBus.getDefault().post(new RecreatePageHome());
    }
}
