/*
 * Runs the sign-in screen: it restores the last used account mode and its saved credentials, gates
 * login on a stored privacy-consent flag, and sends the credentials through LoginViewModel.
 * onCreate creates the view model first, seeds its consent state from preferences, registers for
 * EventBus events, and may auto-login while restoring the mode. Results come back as LiveData. A
 * login response waits one second on a pool thread, then is saved to PrefsStore and followed by a
 * device-info sync and a family fetch. The family result stores the family's details, opens
 * HomeActivity and finishes. EventBus error events dismiss the shared loading dialog and show
 * toasts.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.huawei.hms.maps.MapsInitializer;
import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityLoginBinding;
import com.velnoto.android.kjzl.logic.model.QuitApp;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.LoginRsp;
import com.velnoto.android.kjzl.logic.model.event.ToastMsg2Ev;
import com.velnoto.android.kjzl.logic.model.event.ToastMsgEv;
import com.velnoto.android.kjzl.logic.model.type.MyDefaultValue;
import com.velnoto.android.kjzl.service.ThMqttService;
import com.velnoto.android.kjzl.ui.dialog.CountryCodeDialog;
import com.velnoto.android.kjzl.ui.dialog.LoadingDialog;
import com.velnoto.android.kjzl.ui.dialog.PrivacyPolicyDialog;
import com.velnoto.android.kjzl.ui.dialog.RegistrationOptionDialog;
import com.velnoto.android.kjzl.ui.dialog.RetrievePasswordDialog;
import com.velnoto.android.kjzl.ui.viewmodel.LoginViewModel;

import json.ApiResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listener.PrivacyConsentListener;
import app.listener.CountryCallback;

import app.common.MqttServiceManager;
import app.common.ThreadPoolManager;
import app.common.ToastUtils;
import app.common.AgConfig;
import app.common.DeviceNames;
import app.common.PrefsStore;

/*
 * 登录页
 */
public class LoginActivity extends BaseActivity implements CountryCallback, PrivacyConsentListener {

    /**
     * Inflated in onCreate; every UI access in this class goes through it, so no method here may
     * run before onCreate has set it.
     */
    public ActivityLoginBinding binding;
    /**
     * Created in observeViewModel. It holds the consent flag (setLoggedIn / isLoggedIn) that
     * doLogin checks, and it issues the login, country-list, sync and family requests.
     */
    public LoginViewModel viewModel;

    /**
     * Time in milliseconds of the last accepted tap on the area-code row, used by
     * onCountryCodeClick to ignore taps that come within 2000 ms.
     */
    public long lastClickTime = 0;
    /**
     * 是否手机登录
     */
    public boolean isPhoneLogin = true;
    /**
     * The loading dialog shown by doLogin. Whichever of onLoginSuccess, showToastMsg, the
     * ToastMsgEv handler or onDestroy runs first dismisses it and sets this back to null, so the
     * null checks stop the later callers from dismissing it again.
     */
    public LoadingDialog loadingDialog = null;

    /**
     * 密码是否可见
     */
    public boolean passwordVisible = false;

    /**
     * The order of the steps below matters: the view model must exist before its consent flag is
     * seeded, and the flag must be seeded before restoreLoginMode can trigger an auto-login.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Must run before the next two lines because it creates viewModel; it also attaches the
        // LiveData observers before any request is fired.
        observeViewModel();
        // Seeds the view model's consent flag from storage before restoreLoginMode runs, because
        // restoreLoginMode may call doLogin, which refuses to log in while this flag is false.
        boolean isLoggedIn = PrefsStore.getInstance().getBoolean2("read_the_privacy_policy", false);
        viewModel.setLoggedIn(isLoggedIn);
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only while this activity exists.
        EventBus.getDefault().register(this);
        // Shows the phone or email fields according to the last successful login mode; if the
        // auto-login flag is set, this already submits doLogin.
        restoreLoginMode();
        bindClickListeners();

        // 初始化时设置隐藏密码
        binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        setupAgreementText();
        // The window has to draw the system bar backgrounds itself, otherwise the navigation bar
        // color set below does not take effect.
        Window window = getWindow();
        // 由窗口绘制系统栏背景
        window.setFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        );

        // 设置导航栏颜色
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white, null));

        // Runs last, so the consent dialog appears over a fully built screen; when consent is
        // already stored, it initializes the push and map SDKs instead.
        checkPrivacyPolicy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it does not stay attached to a destroyed activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastMsg2Ev ev) {
        // EventBus delivers this on the main thread; the work moves to a pool thread that sleeps
        // 1000 ms and then posts showToastMsg back to the UI thread, so the toast and the dialog
        // dismissal come about one second after the event.
        ThreadPoolManager.getInstance().execute(() -> showToastMsgDelayed(ev));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Falls back to the localized China name when no country has been chosen yet;
        // onCountrySelected writes this key.
        String countryCode = PrefsStore.getInstance()
                .getStringWithDefault("country_name", getString(R.string.c_china));
        binding.countryNameText.setText(countryCode);

        // Builds the dialing prefix from the stored integer code plus the area-code suffix; for
        // example, 86 with an empty suffix gives "+86", and 1 with "264" gives "+1264".
        String countryName = "+" +
                PrefsStore.getInstance().getInt2("used_country_code", MyDefaultValue.USED_COUNTRY_CODE) +
                PrefsStore.getInstance().getStringWithDefault("used_area_code", "");
        binding.countryCodeText.setText(countryName);

        // Re-applies the stored region id to the view model each time the screen starts, so a
        // region picked earlier still selects the login type.
        int id = PrefsStore.getInstance().getInt2("used_country_code_id", MyDefaultValue.USED_COUNTRY_CODE_ID);
        viewModel.setLoginType(id);
        PrefsStore.getInstance().getInt2("used_phone_number_len", MyDefaultValue.USED_PHONE_NUMBER_LEN);
        // The country list arrives later through the getCountryNumbers observer and is stored by
        // saveCountryCodeList; the subscription is kept in the base class's disposables.
        disposables.add(viewModel.fetchCountryNumbers());
    }

    /**
     * 检测是否同意隐私政策
     */
    public final void checkPrivacyPolicy() {
        // Consent already stored: tick the box, let the push SDK collect data, then initialize
        // push and the map SDK with the configured API key.
        boolean haveYouReadThePrivacyPolicy = PrefsStore.getInstance().getBoolean2("read_the_privacy_policy", false);
        if (haveYouReadThePrivacyPolicy) {
            binding.privacyPolicyImage.setImageResource(R.drawable.img_gouxuan_1_true);
            viewModel.setLoggedIn(true);
            JCollectionAuth.setAuth(this, true);
            JPushInterface.init(this);
            MapsInitializer.initialize(this);
            MapsInitializer.setApiKey(AgConfig.apiKey);
        } else {
            // No consent: untick the box, deny collection and show the policy dialog. This
            // activity is its callback, so onPrivacyAgreed or onPrivacyRefused runs next.
            binding.privacyPolicyImage.setImageResource(R.drawable.img_gouxuan_1_false);
            viewModel.setLoggedIn(false);
            JCollectionAuth.setAuth(this, false);
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog();
            privacyPolicyDialog.setCancelable(true);
            privacyPolicyDialog.setCallback(this);
            privacyPolicyDialog.show(getSupportFragmentManager(), "login_privacy_policy");
        }
    }


    /**
     * 设置同意协议的文本以及点击事件
     */
    public final void setupAgreementText() {
        // The pieces are joined in display order (prefix, terms, "and", privacy, "and", list), and
        // the start offsets below must follow exactly the same order.
        String agreementPrefix = getString(R.string.agreement_prompt);
        String terms = getString(R.string.terms_of_service_link);
        String privacy = getString(R.string.privacy_policy_link);
        String thirdPartyList = getString(R.string.third_party_sdk_list_link);
        String and = getString(R.string.and);
        String agreementText = agreementPrefix + terms + and + privacy + and + thirdPartyList;
        SpannableString spannableString = new SpannableString(agreementText);
        // Each offset adds the lengths of everything before its link. With a 10-character prefix,
        // 4-character terms, a 1-character "and" and 4-character privacy text, terms spans 10 to
        // 14, privacy 15 to 19, and the list starts at 20.
        int termsStartIdx = agreementPrefix.length();
        int privacyStartIdx = agreementPrefix.length() + terms.length() + and.length();
        int thirdPartyListStartIdx = agreementPrefix.length() + terms.length() + and.length() + privacy.length() + and.length();

        setClickableSpan(spannableString, termsStartIdx, (termsStartIdx + terms.length()), v -> openTermsOfService(v));
        setClickableSpan(spannableString, privacyStartIdx, (privacyStartIdx + privacy.length()), v -> openPrivacyPolicy(v));
        setClickableSpan(spannableString, thirdPartyListStartIdx, (thirdPartyListStartIdx + thirdPartyList.length()), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, PrivacyPolicyActivity.class);
                // "from" is 2 for the third-party list link. openPrivacyPolicy passes 1 and
                // openTermsOfService passes 3, all to PrivacyPolicyActivity.
                intent.putExtra("from", 2);
                startActivity(intent);
            }
        });

        binding.clickText.setText(spannableString);

        // A transparent highlight means tapping a link leaves no colored press background behind.
        binding.clickText.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // links would not respond.
        binding.clickText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 手机登录 或 邮箱登录
     */
    private void restoreLoginMode() {
        // Defaults to phone when nothing was saved. Any value other than "phone", such as the
        // "email" written by onLoginSuccess, selects email mode. Exceptions from either switch
        // method are printed, so startup continues.
        try {
            String mode = PrefsStore.getInstance().getStringWithDefault("last_login_mode", "phone");
            if (mode.equals("phone")) {
                switchToPhoneLogin();
            } else {
                switchToEmailLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定点击事件监听器
     */
    private void bindClickListeners() {
        binding.passwordStateImage.setOnClickListener(this::onPasswordVisibilityClick);
        binding.registerText.setOnClickListener(v -> onRegisterClick(v));
        binding.retrievePasswordText.setOnClickListener(v -> onRetrievePasswordClick(v));
        binding.loginButton.setOnClickListener(v -> onLoginClick(v));
        binding.phoneLoginText.setOnClickListener(this::onSwitchToPhoneClick);
        binding.emailLoginText.setOnClickListener(this::onSwitchToEmailClick);
        binding.areaCodeLayout.setOnClickListener(this::onCountryCodeClick);
        binding.privacyPolicyImage.setOnClickListener(this::onPrivacyCheckClick);
        binding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps the eye icon by trimmed length: any non-blank text shows the visible_0
                // icon, and empty or whitespace-only text shows the gone icon.
                int len = binding.editPassword.getText().toString().trim().length();
                if (len > 0) {
                    binding.passwordStateImage.setImageResource(R.drawable.img_password_visible_0);
                    ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
                } else {
                    binding.passwordStateImage.setImageResource(R.drawable.img_password_gone_0);
                    ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
                }
            }
        });
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = binding.editPhone.getText().toString().trim().length();
                if (len > 0) {
                    ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
                } else {
                    ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
                }
            }
        });
        binding.editEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = binding.editEmail.getText().toString().trim().length();
                if (len > 0) {
                    ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
                } else {
                    ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
                }
            }
        });
    }


    /**
     * 观察 ViewModel 的 LiveData
     */
    private void observeViewModel() {
        // The provider is scoped to this activity, so the same LoginViewModel survives
        // configuration changes, and each observer below stops with this lifecycle.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.getCountryNumbers().observe(this, data -> {
            saveCountryCodeList(data);
        });
        viewModel.getLoginResult().observe(this, response -> {
            onLoginResponse(response);
        });
        viewModel.getFamilySwitching().observe(this, familySwitching -> {
            onFamilySwitched(familySwitching);
        });
        viewModel.getSyncResult().observe(this, response -> {
            handleSyncResult(response);
        });
    }

    private static void handleSyncResult(ApiResponse response) {
        response.getValue("code");
    }

    /**
     * 使用 PrefsStore 存储国家/地区代码列表
     */
    public static void saveCountryCodeList(CountryNumber[] countryCodeList) {
        // Called by the country-list observer every time the request from onStart returns,
        // replacing the stored list.
        PrefsStore.getInstance().setCountryNumbers("country_code_list", countryCodeList);
    }

    private void onPasswordVisibilityClick(View v) {
        // Hidden to shown switches the field to the visible-password variation with the visible_1
        // icon; shown to hidden restores the text-class password type with the visible_0 icon.
        if(passwordVisible) {
            binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.passwordStateImage.setImageResource(R.drawable.img_password_visible_0);
            passwordVisible = false;
        } else {
            binding.editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.passwordStateImage.setImageResource(R.drawable.img_password_visible_1);
            passwordVisible = true;
        }
        // Puts the cursor after the last character once the input type has changed, for example at
        // position 8 for an 8-character password.
        int length = binding.editPassword.getText().length();
        binding.editPassword.setSelection(length);
    }

    private void onRegisterClick(View v) {
        RegistrationOptionDialog dialog = new RegistrationOptionDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogStyle);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), "registrationOptionDialog");
    }

    /**
     * 找回密码
     *
     * @param v 视图
     */
    private void onRetrievePasswordClick(View v) {
        RetrievePasswordDialog retrievePasswordDialog = new RetrievePasswordDialog();
        retrievePasswordDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogStyle);
        retrievePasswordDialog.setCancelable(true);
        retrievePasswordDialog.show(getSupportFragmentManager(), "retrievePasswordDialog");
    }

    /**
     * 登录
     */
    private void onLoginClick(View v) {
        doLogin();
    }

    /**
     * 切换登录方式
     */
    private void onSwitchToPhoneClick(View v) {
        switchToPhoneLogin();
    }

    /**
     * 切换登录方式
     */
    private void onSwitchToEmailClick(View v) {
        switchToEmailLogin();
    }

    /**
     * 选择国家
     */
    private void onCountryCodeClick(View v) {
        // Taps at 10000 ms and 11500 ms open one dialog; a tap at 12000 opens another, since 12000
        // - 10000 is not below 2000. lastClickTime starts at 0, so the first tap passes.
        long clickTime = System.currentTimeMillis();
        if ((clickTime - lastClickTime) < 2000) {
            return;
        }
        lastClickTime = clickTime;
        // The dialog gets the stored area id (default "1") and reports the user's choice to
        // onCountrySelected through setListener.
        String usedAreaId = PrefsStore.getInstance()
                .getStringWithDefault("used_area_id", "1");
        CountryCodeDialog countryCodeDialog = new CountryCodeDialog(usedAreaId);
        countryCodeDialog.setCancelable(true);
        countryCodeDialog.setListener(this);
        countryCodeDialog.show(getSupportFragmentManager(), "login_countryCodeDialog");
    }

    /**
     * 勾选或取消隐私政策
     */
    private void onPrivacyCheckClick(View v) {
        // Flips the stored consent flag and keeps the checkbox image and the view model's flag in
        // step with it.
        boolean haveYouReadThePrivacyPolicy = PrefsStore.getInstance().getBoolean2("read_the_privacy_policy", false);
        if (haveYouReadThePrivacyPolicy) {
            PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", false);
            binding.privacyPolicyImage.setImageResource(R.drawable.img_gouxuan_1_false);
            viewModel.setLoggedIn(false);
        } else {
            // Checking the box runs the same push and map SDK initialization as
            // checkPrivacyPolicy.
            PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", true);
            binding.privacyPolicyImage.setImageResource(R.drawable.img_gouxuan_1_true);
            viewModel.setLoggedIn(true);
            JCollectionAuth.setAuth(this, true);
            JPushInterface.init(this);
            MapsInitializer.initialize(this);
            MapsInitializer.setApiKey(AgConfig.apiKey);
        }
    }

    /**
     * 选择结果
     */
    @Override
    public void onCountrySelected(CountryNumber countryNumber) {
        // 国家名
        String countryName = countryNumber.getCountryName();
        // Each value is saved under the keys that onStart, doLogin and onCountryCodeClick read
        // back, so the choice survives restarts.
        PrefsStore.getInstance().setStringPref("country_name", countryName);
        binding.countryNameText.setText(countryName);
        // 区号
        int countryCode = countryNumber.getCountryCode();
        String areaCode = countryNumber.getAreaCode();
        PrefsStore.getInstance().setInt("used_country_code", countryCode);
        PrefsStore.getInstance().setStringPref("used_area_code", areaCode);
        // Same format as onStart builds, for example "+86".
        String code = "+" + countryCode + areaCode;
        binding.countryCodeText.setText(code);
        // 区域
        int id = countryNumber.getId();
        PrefsStore.getInstance().setInt("used_country_code_id", id);
        // The login type follows the new region id at once, not only on the next onStart.
        viewModel.setLoginType(id);
        // 号码长度
        int phoneLength = countryNumber.getPhoneLength();
        PrefsStore.getInstance().setInt("used_phone_number_len", phoneLength);
        // area ID
        String areaId = countryNumber.getAreaId();
        PrefsStore.getInstance().setStringPref("used_area_id", areaId);
    }

    /**
     * 切换到邮箱登录
     */
    public final void switchToEmailLogin() {
        // 恢复上次邮箱账号和密码
        String emailAccount = PrefsStore.getInstance().getStringOrDefault("login_user_email", "");
        // Prefills the email and password saved by onLoginSuccess after the last email login; both
        // are empty when there was none.
        binding.editEmail.setText(emailAccount);
        if (emailAccount.length() > 0) {
            ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_bold);
        } else {
            ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
        }
        // 恢复上次登录密码
        String password = PrefsStore.getInstance().getSecretOrDefault("login_pwd_email", "");
        binding.editPassword.setText(password);
        if (password.length() > 0) {
            ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_bold);
        } else {
            ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
        }
        // 隐藏手机输入
        binding.editPhoneLayout.setVisibility(View.GONE);
        // Swaps which input and which mode link are visible; the area-code row is made INVISIBLE
        // rather than GONE, so it keeps its space in the layout.
        binding.editEmailLayout.setVisibility(View.VISIBLE);
        // 隐藏邮箱登录按钮
        binding.emailLoginText.setVisibility(View.GONE);
        binding.phoneLoginText.setVisibility(View.VISIBLE);
        // 隐藏 区域码
        binding.areaCodeLayout.setVisibility(View.INVISIBLE);

        // isPhoneLogin decides which field doLogin reads and whether it sends type 0 or 20.
        isPhoneLogin = false;
        binding.loginTypeText.setText(getString(R.string.login_input_hint));

        // 自动登录
        if (PrefsStore.getInstance().getFlag("automatic_login_or_not", false)) {
            // Once a login has succeeded, the flag is true, so opening the screen or switching
            // modes submits the prefilled credentials right away; doLogin's input and consent
            // checks still apply.
            doLogin();
        }
    }

    /**
     * 切换到手机号登录
     */
    public final void switchToPhoneLogin() {
        // 恢复上次手机号码和密码
        String phoneNumber = PrefsStore.getInstance().getStringOrDefault("login_user_phone", "");
        // Prefills the phone number and password saved by onLoginSuccess after the last phone
        // login.
        binding.editPhone.setText(phoneNumber);
        if (phoneNumber.length() > 0) {
            ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
        } else {
            ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
        }
        // 恢复上次登录密码
        String password = PrefsStore.getInstance().getSecretOrDefault("login_pwd_phone", "");
        binding.editPassword.setText(password);
        if (password.length() > 0) {
            ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
        } else {
            ResourcesCompat.getFont(LoginActivity.this, R.font.ping_fang_regular);
        }
        // 隐藏邮箱输入
        binding.editPhoneLayout.setVisibility(View.VISIBLE);
        binding.editEmailLayout.setVisibility(View.GONE);
        // 显示邮箱登录按钮
        binding.emailLoginText.setVisibility(View.VISIBLE);
        binding.phoneLoginText.setVisibility(View.GONE);
        // 显示 区域码
        binding.areaCodeLayout.setVisibility(View.VISIBLE);

        // Marks phone mode so doLogin reads editPhone and sends account type 0.
        isPhoneLogin = true;
        binding.loginTypeText.setText(getString(R.string.login_input_hint));

        // 自动登录
        if (PrefsStore.getInstance().getFlag("automatic_login_or_not", false)) {
            doLogin();
        }
    }

    @Override
    public void onPrivacyRefused() {
        // Refusing clears the stored consent, denies SDK data collection and closes the login
        // screen.
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", false);
        binding.privacyPolicyImage.setImageResource(R.drawable.img_gouxuan_1_false);
        viewModel.setLoggedIn(false);
        JCollectionAuth.setAuth(this, false);
        finish();
    }

    @Override
    public void onPrivacyAgreed() {
        // The policy dialog is shown only while the stored flag is false, so this toggle sets it
        // to true and runs the SDK initialization.
        onPrivacyCheckClick(null);
    }


    public final void doLogin() {
        // Only the field for the current mode is read; the other one stays "" and is not sent.
        String phone = "";
        String email = "";

        if (isPhoneLogin) { // 手机号登陆
            phone = binding.editPhone.getText().toString().trim();
            // Checks run in order: account, then password, then consent. The first failure shows a
            // toast and returns before any request is made.
            if (phone.length() == 0) {
                Toast.makeText(LoginActivity.this, R.string.username_not_kong, Toast.LENGTH_SHORT).show();
                return;
            }
        } else { // 邮箱登陆
            email = binding.editEmail.getText().toString().trim();
            // Only the presence of '@' is checked: "a@b" passes and "ab" fails.
            if (!email.contains("@")) {
                Toast.makeText(LoginActivity.this, R.string.toast_this_is_not_an_email_account, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String password = binding.editPassword.getText().toString().trim();
        if (password.length() == 0) {
            Toast.makeText(LoginActivity.this, R.string.password_not_kong, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean checked = viewModel.isLoggedIn();
        if (!checked) {
            String tip = getString(R.string.toast_message_privacy_policy_reminder);
            Toast.makeText(LoginActivity.this, tip, Toast.LENGTH_SHORT).show();
            return;
        }
        String areaId = PrefsStore.getInstance()
                .getStringWithDefault("used_area_id", "1");
        String registrationID = JPushInterface.getRegistrationID(this);

        // The account type is 0 for phone and 20 for email; the stored area id (default "1") and
        // the push registration id are sent along.
        disposables.add(viewModel.login(isPhoneLogin ? phone : email, password, isPhoneLogin ? 0 : 20, areaId, registrationID));

        // Shown after the request is queued and not cancelable, so it stays until onLoginSuccess
        // or an error event dismisses it.
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    /**
     * 登录回调
     */
    public final void onLoginResponse(LoginRsp loginRsp) {
        // The observer runs on the main thread; the one-second wait happens on a pool thread
        // instead.
        ThreadPoolManager.getInstance().execute(() -> onLoginSuccessDelayed(loginRsp));
    }

    public final void onLoginSuccessDelayed(LoginRsp loginRsp) {
        try {
            // After the sleep, onLoginSuccess runs on the UI thread; an interrupt during the sleep
            // skips it entirely.
            Thread.sleep(1000);
            runOnUiThread(() -> {
                onLoginSuccess(loginRsp);
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void onLoginSuccess(LoginRsp loginRsp) {
        // The success toast appears only if the loading dialog is still present; if an error event
        // already cleared it, the saving steps below still run.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
            ToastUtils.showShortToast(MyAc.getInstance(),
                    getString(R.string.success_11003));
        }
        // 保存登录返回的 token 用户id 用户名
        String newToken = loginRsp.getToken();
        // Stores the token, user id and user name from the response; the name is written under two
        // keys.
        PrefsStore.getInstance().setPreference("request_token", newToken);
        PrefsStore.getInstance().setStringPref("login_user_id", loginRsp.getUserId());
        PrefsStore.getInstance().setStringPref("login_user_name", loginRsp.getUserName());
        PrefsStore.getInstance().setStringPref("theUserNameReturnedUponLoginForMqtt", loginRsp.getUserName());

        // 保存登录成功的账号和登录密码等信息
        String password = binding.editPassword.getText().toString().trim();
        // Records the mode for restoreLoginMode and the account and password that the matching
        // switch method prefills; the password goes through setSecretPref, which the switch
        // methods read with getSecretOrDefault.
        if (isPhoneLogin) {
            PrefsStore.getInstance().setStringPref("last_login_mode", "phone");
            // 保存登录手机号
            String userPhone = binding.editPhone.getText().toString().trim();
            PrefsStore.getInstance().setStringPref("login_user_phone", userPhone);
            PrefsStore.getInstance().setSecretPref("login_pwd_phone", password);
        } else {
            PrefsStore.getInstance().setStringPref("last_login_mode", "email");
            // 保存登录邮箱
            String emailAccount = binding.editEmail.getText().toString().trim();
            PrefsStore.getInstance().setStringPref("login_user_email", emailAccount);
            PrefsStore.getInstance().setSecretPref("login_pwd_email", password);
        }

        // Sets the auto-login flag under the key the switch methods check.
        PrefsStore.getInstance().setBoolean("automatic_login_or_not", true);

        // 提交手机型号，系统版本，app版本
        String deviceMarketName = DeviceNames.getDeviceMarketName();
        String sysVersion = "Android " + Build.VERSION.RELEASE;
        String appVersion = this.getVersionNameWithPrefix();
        String manufacturer = Build.MANUFACTURER; //获取手机品牌
        // Device info and the family list are separate requests; the family result reaches
        // onFamilySwitched through its observer, and that is what leaves this screen.
        disposables.add(viewModel.syncOperatingInfo(deviceMarketName, sysVersion, appVersion));
        // 获取家庭列表
        disposables.add(viewModel.fetchFamilySwitching(""));
    }

    /**
     * 接收家庭切换 信息
     */
    public final void onFamilySwitched(FamilyViewVO familySwitching) {
        // Each detail is stored keyed by the family id; latitude and longitude become strings by
        // concatenation, for example 31.23 becomes "31.23".
        try {
            // 存储 家庭id
            String familyId = familySwitching.getId();
            String latitude = familySwitching.getLat() + "";
            String longitude = familySwitching.getLng() + "";
            String timeZone = familySwitching.getTimezone();
            String timezoneName = familySwitching.getTimezoneName();
            String familyName = familySwitching.getFamilyName();
            PrefsStore.getInstance().setLatitude(familyId, latitude);
            PrefsStore.getInstance().setLongitude(familyId, longitude);
            PrefsStore.getInstance().setTimeZone(familyId, timeZone);
            PrefsStore.getInstance().setTimeZoneName(familyId, timezoneName);
            PrefsStore.getInstance().setFamilyName(familyId, familyName);
            PrefsStore.getInstance().setFamilyAddress(familyId, familySwitching.getAddress());
            // 存储 当前 家庭id
            PrefsStore.getInstance().setStringPref("used_family_id", familyId);
            // Opens the home screen and stops the MQTT service; finish then removes this screen
            // from the back stack.
            startActivity(new Intent(this, HomeActivity.class));
            MqttServiceManager.getInstance().stopService(ThMqttService.class);
            Log.e("切换", familySwitching.getId() + "    " + familySwitching.getFamilyName());
            finish();
        } catch (Exception e) {
            // Any exception, such as one from a null response, is printed, and the activity stays
            // open without navigating.
            e.printStackTrace();
        }
    }

    /**
     * 显示toast 信息
     *
     * @param ev
     */
    public final void showToastMsg(ToastMsg2Ev ev) {
        // Shows the toast for the event's error code, then dismisses the loading dialog so the
        // user can edit the input and retry.
        showStatusCodeToast(ev.getErrCode());
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 延迟显示toast 信息
     *
     * @param ev
     */
    public final void showToastMsgDelayed(ToastMsg2Ev ev) {
        try {
            Thread.sleep(1000);
            runOnUiThread(() -> {
                showToastMsg(ev);
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps the listener in a ClickableSpan over start to end; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge outside the span.
     */
    public final void setClickableSpan(SpannableString spannableString, int start, int end, View.OnClickListener listener) {
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link text uses the color resource with no underline and a transparent
                // background.
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_privacy_policy_tv_click));
                ds.setUnderlineText(false);
                ds.bgColor = Color.TRANSPARENT;
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 打开服务条款页面
     *
     * @param v 视图
     */
    public final void openTermsOfService(View v) {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        // "from" is 3 for the terms of service link.
        intent.putExtra("from", 3);
        startActivity(intent);
    }

    /**
     * 跳转到隐私政策
     *
     * @param v 视图
     */
    public final void openPrivacyPolicy(View v) {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        // "from" is 1 for the privacy policy link.
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastMsgEv ev) {
        // Unlike the ToastMsg2Ev handler, this one dismisses the dialog at once, with no delay.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // 域名无法解析时提示网络故障
        if (ev.getErrMsg() != null && ev.getErrMsg().contains("No address associated with hostname")) {
            // The hostname check comes first, so a message containing both texts shows only the
            // network toast; a null message or any other text shows nothing.
            Toast.makeText(this, getString(R.string.toast_network_failure), Toast.LENGTH_LONG).show();
        } else if (ev.getErrMsg() != null && ev.getErrMsg().contains("401")) {
            // Any message containing "401" posts QuitApp with the expired-login text for its
            // subscribers to handle.
            EventBus.getDefault().post(new QuitApp(true, getString(R.string.toast_login_has_expired)));
        }
    }
}
