/*
 * Runs the phone-number sign-up screen: the user picks a country, requests an SMS code, enters a
 * password twice and accepts the privacy terms. onCreate wires the ViewModel observers, then the
 * UI, then the listeners, and onStart copies the saved country settings into the ViewModel. Text
 * watchers set validation flags on the ViewModel, and onRegisterClick reads them before calling
 * registerByPhone. A successful registration logs in with the same credentials, stores the token,
 * syncs device info and switches family; onFamilySwitched then opens HomeActivity and closes this
 * screen. Country and consent choices live in PrefsStore under keys such as used_area_id and
 * read_the_privacy_policy, which are written here and read back by the request methods.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityRegisterPhoneBinding;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.LoginRsp;
import com.velnoto.android.kjzl.logic.model.event.ToastMsg2Ev;
import com.velnoto.android.kjzl.logic.model.type.MyDefaultValue;
import com.velnoto.android.kjzl.service.ThMqttService;
import com.velnoto.android.kjzl.ui.dialog.CountryCodeDialog;
import com.velnoto.android.kjzl.ui.dialog.LoadingDialog;
import com.velnoto.android.kjzl.ui.dialog.PrivacyPolicyDialog;
import com.velnoto.android.kjzl.ui.viewmodel.RegisterPhoneViewModel;

import json.ApiResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listener.PrivacyConsentListener;
import app.listener.CountryCallback;

import app.common.MqttServiceManager;
import app.common.ThreadPoolManager;
import app.common.DeviceNames;
import app.common.PasswordValidator;
import app.common.PrefsStore;

/**
 * Acts as the CountryCallback for CountryCodeDialog and as the PrivacyConsentListener for
 * PrivacyPolicyDialog, so both dialogs report their results straight back into this activity.
 */
public class RegisterPhoneActivity extends BaseActivity implements CountryCallback, PrivacyConsentListener {

    private ActivityRegisterPhoneBinding binding;
    private RegisterPhoneViewModel viewModel;
    /**
     * At most one timer is kept. startCountDown cancels the previous one before it creates
     * another, and cancelCountDown clears the reference so a second cancel does nothing.
     */
    private CountDownTimer timer;
    /**
     * Milliseconds left on the resend countdown. onTick updates it, onFinish sets it to 0, and
     * sendVerificationCode resets it to 60000 before each start.
     */
    private long timeLeft = 60000; // 默认60秒
    /**
     * Non-null only from a successful registration until login finishes or an error event arrives.
     * onLoginSuccess uses it as the sign that a success toast should still be shown.
     */
    private LoadingDialog loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Needed for onEvent to receive ToastMsg2Ev. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        // The order matters: the ViewModel must exist first, because setupUI's checkPrivacyPolicy
        // calls viewModel.setTermsAccepted and every listener reads ViewModel flags.
        setupViewModel();
        setupUI();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep calling onEvent on the destroyed activity.
        EventBus.getDefault().unregister(this);

        // Dismissing and nulling the dialog means a delayed onLoginSuccess or showErrorAndDismiss
        // that runs later finds no dialog to close.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Stops the timer so onTick and onFinish never touch the binding after destroy.
        cancelCountDown();
    }

    private void setupViewModel() {
        // Scoping the provider to this activity returns the same ViewModel instance across
        // configuration changes, so the validation flags and country values are kept.
        viewModel = new ViewModelProvider(this).get(RegisterPhoneViewModel.class);

        // Each LiveData result is routed to one handler. The observers are lifecycle-bound, so
        // results are delivered only while the activity is at least started.
        viewModel.getSendSmsCodeResult().observe(this, this::onSendCodeResult);
        viewModel.getRegisterResult().observe(this, this::onRegisterResult);
        viewModel.getLoginResult().observe(this, this::onLoginResponse);
        viewModel.getFamilySwitchingResult().observe(this, this::onFamilySwitched);
        viewModel.getClientSyncResult().observe(this, RegisterPhoneActivity::onClientSyncResult);
    }

    private void setupUI() {
        // Both password fields start masked. The toggle methods switch each field between this
        // input type and TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.
        binding.editPasswordOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.editPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // 获取指定字体
        ResourcesCompat.getFont(this, R.font.ping_fang_regular);

        // initAgreementText builds the clickable links. checkPrivacyPolicy either restores earlier
        // consent or shows the consent dialog.
        initAgreementText();
        checkPrivacyPolicy();
    }

    private void setupListeners() {
        binding.imgPrivacyPolicy.setOnClickListener(this::togglePrivacyPolicyAgreement);
        binding.btnRegister.setOnClickListener(this::onRegisterClick);
        binding.tvBack.setOnClickListener(this::onBackClick);
        binding.layoutCountryCode.setOnClickListener(this::showCountryCodePicker);
        binding.tvHuoquYanzhengma.setOnClickListener(this::sendVerificationCode);

        // This watcher on the confirm-password field runs after every edit. It refreshes the eye
        // icon and the two rule checkmarks, recolours the register button, and writes the flags
        // that onRegisterClick checks.
        binding.editPasswordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();

                // The eye icon follows the isShowPassword visibility flag. Visible and empty shows
                // visible_2, visible with text shows visible_1, hidden with text shows visible_0,
                // and hidden and empty shows gone_0.
                if (viewModel.isShowPassword()) {
                    if (trim.length() == 0) {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_2);
                    } else {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_1);
                    }
                } else {
                    if (trim.length() > 0) {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_0);
                    } else {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_gone_0);
                    }
                }

                if (trim.length() > 0) {
                    ResourcesCompat.getFont(RegisterPhoneActivity.this, R.font.ping_fang_bold);
                } else {
                    ResourcesCompat.getFont(RegisterPhoneActivity.this, R.font.ping_fang_regular);
                }

                // The length rule result is stored through setCodeSent. onRegisterClick checks it
                // first with isCodeSent and shows password_validation_rule1 when it is false.
                boolean isValid1 = PasswordValidator.isValidLength(trim);
                if (isValid1) {
                    viewModel.setCodeSent(true);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_true);
                } else {
                    viewModel.setCodeSent(false);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_false);
                }

                boolean isValid2 = PasswordValidator.hasMixedCharacterTypes(trim);
                // The mixed-types rule also needs at least 3 characters. A 2-character input fails
                // here even if hasMixedCharacterTypes returns true. The result is stored through
                // setPrivacyAccepted and checked second in onRegisterClick.
                if (isValid2 && trim.length() >= 3) {
                    viewModel.setPrivacyAccepted(true);
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_true);
                } else {
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_false);
                    viewModel.setPrivacyAccepted(false);
                }

                // Only the background changes here. The button stays clickable, and
                // onRegisterClick rechecks the stored flags itself.
                if (isValid1 && isValid2) {
                    binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_button_bg, null));
                } else {
                    binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_button_bg_gray, null));
                }
            }
        });

        // This watcher on the first password field mirrors the confirm-field watcher. Its eye icon
        // follows the isAgreementChecked flag, which togglePasswordVisibility flips.
        binding.editPasswordOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();

                if (viewModel.isAgreementChecked()) {
                    if (trim.length() == 0) {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_2);
                    } else {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_1);
                    }
                } else {
                    if (trim.length() > 0) {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_0);
                    } else {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_gone_0);
                    }
                }

                if (trim.length() > 0) {
                    ResourcesCompat.getFont(RegisterPhoneActivity.this, R.font.ping_fang_bold);
                } else {
                    ResourcesCompat.getFont(RegisterPhoneActivity.this, R.font.ping_fang_regular);
                }

                // The rules are applied to this field only once the confirm field has text. Both
                // watchers write the same ViewModel flags, so whichever field was edited last
                // decides them. For example, a valid confirm entry followed by typing "a" here
                // sets both flags to false.
                String pwTwo = binding.editPasswordTwo.getText().toString().trim();
                if (pwTwo.length() == 0) {
                    return;
                }

                boolean isValid1 = PasswordValidator.isValidLength(trim);
                if (isValid1) {
                    viewModel.setCodeSent(true);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_true);
                } else {
                    viewModel.setCodeSent(false);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_false);
                }

                boolean isValid2 = PasswordValidator.hasMixedCharacterTypes(trim);
                if (isValid2 && trim.length() >= 3) {
                    viewModel.setPrivacyAccepted(true);
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_true);
                } else {
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_false);
                    viewModel.setPrivacyAccepted(false);
                }

                if (isValid1 && isValid2) {
                    binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_button_bg, null));
                } else {
                    binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_button_bg_gray, null));
                }
            }
        });

        binding.imgPwdOne.setOnClickListener(this::togglePasswordVisibility);
        binding.imgPwdTwo.setOnClickListener(this::toggleConfirmPasswordVisibility);

        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = binding.editPhone.getText().toString().trim();

                if (phone.length() > 0) {
                    ResourcesCompat.getFont(RegisterPhoneActivity.this, R.font.ping_fang_bold);
                } else {
                    ResourcesCompat.getFont(RegisterPhoneActivity.this, R.font.ping_fang_regular);
                }
            }
        });

        // Shows the verification code in the bold typeface while it has text and switches back to
        // regular when it is emptied.
        binding.editValidCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String validCode = binding.editValidCode.getText().toString().trim();

                if (validCode.length() > 0) {
                    Typeface font_bold = ResourcesCompat.getFont(RegisterPhoneActivity.this, R.font.ping_fang_bold);
                    binding.editValidCode.setTypeface(font_bold);
                } else {
                    Typeface font_regular = ResourcesCompat.getFont(RegisterPhoneActivity.this, R.font.ping_fang_regular);
                    binding.editValidCode.setTypeface(font_regular);
                }
            }
        });
    }

    /**
     * Flips the consent stored under read_the_privacy_policy and mirrors it in the checkbox image
     * and the ViewModel's terms flag. Accepting also grants JPush collection authorization and
     * initializes JPush. Unchecking only clears the flag, unlike onPrivacyRefused, which also
     * revokes the authorization.
     */
    private void togglePrivacyPolicyAgreement(View v) {
        if (PrefsStore.getInstance().getBoolean2("read_the_privacy_policy", false)) {
            PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", false);
            binding.imgPrivacyPolicy.setImageResource(R.drawable.img_gouxuan_1_false);
            viewModel.setTermsAccepted(false);
        } else {
            PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", true);
            binding.imgPrivacyPolicy.setImageResource(R.drawable.img_gouxuan_1_true);
            viewModel.setTermsAccepted(true);
            JCollectionAuth.setAuth(this, true);
            JPushInterface.init(this);
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns: length rule,
     * mixed-types rule, privacy consent, phone length, a 6-character code, then matching
     * passwords.
     */
    private void onRegisterClick(View v) {
        if (!viewModel.isCodeSent()) {
            Toast.makeText(this, getString(R.string.password_validation_rule1), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!viewModel.isPrivacyAccepted()) {
            Toast.makeText(this, getString(R.string.password_validation_rule2), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!viewModel.isTermsAccepted()) {
            Toast.makeText(this, "请阅读并勾选隐私政策", Toast.LENGTH_SHORT).show();
            return;
        }

        String strPhone = binding.editPhone.getText().toString().trim();
        // getCountryCode holds the required phone-number length that onStart or onCountrySelected
        // loaded from used_phone_number_len. With a length of 11, a 10-digit entry is rejected
        // here.
        if (strPhone.length() != viewModel.getCountryCode()) {
            Toast.makeText(this, getString(R.string.error_phone_length, String.valueOf(viewModel.getCountryCode())), Toast.LENGTH_SHORT).show();
            return;
        }

        String strVcCode = binding.editValidCode.getText().toString().trim();
        if (strVcCode.length() != 6) {
            Toast.makeText(this, getString(R.string.please_enter_the_complete_verification_code_hint), Toast.LENGTH_SHORT).show();
            return;
        }

        String strPw1 = binding.editPasswordOne.getText().toString().trim();
        String strPw2 = binding.editPasswordTwo.getText().toString().trim();

        if (strPw1.equals(strPw2)) {
            // The area and country values come from PrefsStore, not the ViewModel.
            // onCountrySelected writes them, and the defaults ("1", "", MyDefaultValue) apply
            // until a country is picked.
            String areaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
            String areaCode = PrefsStore.getInstance().getStringWithDefault("used_area_code", "");
            int countryCodeId = PrefsStore.getInstance().getInt2("used_country_code_id", MyDefaultValue.USED_COUNTRY_CODE_ID);
            int countryCode = PrefsStore.getInstance().getInt2("used_country_code", MyDefaultValue.USED_COUNTRY_CODE);
            String jPushId = JPushInterface.getRegistrationID(this);
            // The registration outcome arrives later through the getRegisterResult observer, in
            // onRegisterResult.
            disposables.add(viewModel.registerByPhone(strPhone, strPw2, strVcCode, areaId, areaCode, countryCodeId, countryCode, jPushId));
        } else {
            Toast.makeText(this, getString(R.string.error_password_mismatch), Toast.LENGTH_SHORT).show();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showCountryCodePicker(View v) {
        String areaId = viewModel.getAreaId();
        // The dialog receives the current area id. The user's pick comes back through
        // onCountrySelected, because this activity is set as its listener.
        CountryCodeDialog countryCodeDialog = new CountryCodeDialog(areaId);

        countryCodeDialog.setCancelable(true);
        countryCodeDialog.setListener(this);
        countryCodeDialog.show(this.getSupportFragmentManager(), "reg_phone_countryCodeDialog");
    }

    private void sendVerificationCode(View v) {
        String strPhone = binding.editPhone.getText().toString().trim();
        // The code is requested only when the phone has the required length for the selected
        // country; otherwise the same length toast as on register is shown.
        if (strPhone.length() == viewModel.getCountryCode()) {
            // 禁用按钮并开始倒计时
            binding.tvHuoquYanzhengma.setEnabled(false);
            binding.tvHuoquYanzhengma.setTextColor(getResources().getColor(R.color.color_yan_zheng_ma_text_1, null));

            timeLeft = 60000;
            startCountDown();

            String areaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
            String areaCode = PrefsStore.getInstance().getStringWithDefault("used_area_code", "");
            int countryCodeId = PrefsStore.getInstance().getInt2("used_country_code_id", MyDefaultValue.USED_COUNTRY_CODE_ID);
            int countryCode = PrefsStore.getInstance().getInt2("used_country_code", MyDefaultValue.USED_COUNTRY_CODE);

            disposables.add(viewModel.sendSmsCode(areaId, countryCodeId, countryCode, areaCode, strPhone));
        } else {
            Toast.makeText(this, getString(R.string.error_phone_length, String.valueOf(viewModel.getCountryCode())), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The isAgreementChecked flag records whether the first password is shown. True means the text
     * is visible, so this call masks it again.
     */
    private void togglePasswordVisibility(View v) {
        if (viewModel.isAgreementChecked()) {
            binding.editPasswordOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_0);
            viewModel.setAgreementChecked(false);
        } else {
            binding.editPasswordOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_1);
            viewModel.setAgreementChecked(true);
        }
        // Moves the cursor to the end, because changing the input type can move the selection.
        binding.editPasswordOne.setSelection(binding.editPasswordOne.getText().length());
    }

    /**
     * Same toggle for the confirm field, tracked by the isShowPassword flag that its text watcher
     * also reads.
     */
    private void toggleConfirmPasswordVisibility(View v) {
        if (viewModel.isShowPassword()) {
            binding.editPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_0);
            viewModel.setShowPassword(false);
        } else {
            binding.editPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_1);
            viewModel.setShowPassword(true);
        }
        binding.editPasswordTwo.setSelection(binding.editPasswordTwo.getText().length());
    }

    private void onSendCodeResult(ApiResponse response) {
        String code = response.getString("code");
        showStatusCodeToast(code);
    }

    /**
     * On success the entered phone and confirm password are saved, with the password going through
     * setSecretPref. The same credentials are then used to log in, and a non-cancelable loading
     * dialog is shown. On failure only the status toast is shown.
     */
    private void onRegisterResult(ApiResponse response) {
        String status = response.getString("code");
        if (isSuccess(status)) {
            String phone = binding.editPhone.getText().toString().trim();
            String password = binding.editPasswordTwo.getText().toString().trim();
            PrefsStore.getInstance().setStringPref("login_user_phone", phone);
            PrefsStore.getInstance().setSecretPref("login_pwd_phone", password);
            PrefsStore.getInstance().setStringPref("last_login_mode", "phone");

            showStatusCodeToast(status);

            String areaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
            String jPushId = JPushInterface.getRegistrationID(this);
            disposables.add(viewModel.loginWithPassword(phone, password, 0, areaId, jPushId));

            // The dialog is created after the login request is issued. Either onLoginSuccess or
            // showErrorAndDismiss closes it, whichever runs first.
            loadingDialog = new LoadingDialog();
            loadingDialog.setCancelable(false);
            loadingDialog.show(this.getSupportFragmentManager(), "loadingDialog");
        } else {
            showStatusCodeToast(status);
        }
    }

    /**
     * The response is handed to a pool thread that waits before updating the UI.
     */
    public final void onLoginResponse(LoginRsp rsp) {
        // 登录完成去掉loading
        ThreadPoolManager.getInstance().execute(() -> delayLoginSuccess(rsp));
    }

    /**
     * Runs on the pool thread. The one-second sleep keeps the loading dialog up for at least that
     * long, and runOnUiThread brings the handling back to the main thread. If the sleep is
     * interrupted, a RuntimeException is thrown on the pool thread and onLoginSuccess never runs.
     */
    private void delayLoginSuccess(LoginRsp rsp) {
        try {
            Thread.sleep(1000);
            runOnUiThread(() -> onLoginSuccess(rsp));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void onClientSyncResult(ApiResponse response) {
        final String code = response.getString("code");
    }

    /**
     * The success toast appears only if the dialog is still open; if showErrorAndDismiss already
     * closed it, no toast is shown. The token and user fields are then stored, and the phone login
     * details are saved again with automatic login turned on.
     */
    private void onLoginSuccess(LoginRsp rsp) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;

            Toast.makeText(this, getString(R.string.success_11003), Toast.LENGTH_SHORT).show();
        }

        String token = rsp.getToken();
        PrefsStore.getInstance().setPreference("request_token", token);
        PrefsStore.getInstance().setStringPref("login_user_id", rsp.getUserId());// 设置userId
        PrefsStore.getInstance().setStringPref("login_user_name", rsp.getUserName());

        String user = rsp.getUserName();
        PrefsStore.getInstance().setStringPref("theUserNameReturnedUponLoginForMqtt", user);

        String password = binding.editPasswordTwo.getText().toString().trim();

        //配置信息
        PrefsStore.getInstance().setStringPref("last_login_mode", "phone");
        PrefsStore.getInstance().setBoolean("automatic_login_or_not", true);
        String phone = binding.editPhone.getText().toString().trim();
        PrefsStore.getInstance().setStringPref("login_user_phone", phone);
        PrefsStore.getInstance().setSecretPref("login_pwd_phone", password);

        String model = DeviceNames.getDeviceMarketName();
        String os = Build.VERSION.RELEASE;
        String brand = Build.MANUFACTURER;
        // The OS string is the release number with a prefix; a release of "13" is sent as "Android
        // 13". switchFamily("") is called next, and its result reaches onFamilySwitched.
        disposables.add(viewModel.syncOperatingInfo(model, "Android " + os, getVersionNameWithPrefix()));

        disposables.add(viewModel.switchFamily(""));
    }

    /**
     * Stores the family's location, time zone, name and address under its id and records it as
     * used_family_id. It then opens HomeActivity with toFamilyJoin set, stops the MQTT service and
     * finishes. Any exception, such as one from a null fs, is only printed, and this screen stays
     * open.
     */
    public final void onFamilySwitched(FamilyViewVO fs) {
        try {
            PrefsStore.getInstance().setLatitude(fs.getId(), String.valueOf(fs.getLat()));
            PrefsStore.getInstance().setLongitude(fs.getId(), String.valueOf(fs.getLng()));
            PrefsStore.getInstance().setTimeZone(fs.getId(), fs.getTimezone());
            PrefsStore.getInstance().setTimeZoneName(fs.getId(), fs.getTimezoneName());
            PrefsStore.getInstance().setFamilyName(fs.getId(), fs.getFamilyName());
            PrefsStore.getInstance().setFamilyAddress(fs.getId(), fs.getAddress());
            PrefsStore.getInstance().setStringPref("used_family_id", fs.getId());// 设置最后切换至的FamilyId

            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("toFamilyJoin", true);
            startActivity(intent);

            MqttServiceManager.getInstance().stopService(ThMqttService.class);
            Log.e("切换", fs.getId() + "    " + fs.getFamilyName());
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        // This runs on every start, so a country saved elsewhere shows up when the user returns.
        super.onStart();

        // 初始化国家信息
        String countryName = PrefsStore.getInstance().getStringWithDefault("country_name", getString(R.string.c_china));
        binding.tvCountryName.setText(countryName);
        // The label joins the country code and area code; country code 1 with area code "" shows
        // as "+1".
        String countryCode = "+" + PrefsStore.getInstance().getInt2("used_country_code", MyDefaultValue.USED_COUNTRY_CODE)
                + PrefsStore.getInstance().getStringWithDefault("used_area_code", "");
        binding.tvCountryCode.setText(countryCode);

        int countryCodeId = PrefsStore.getInstance().getInt2("used_country_code_id", MyDefaultValue.USED_COUNTRY_CODE_ID);
        viewModel.setCountryNumberId(countryCodeId);
        // The ViewModel stores the phone-number length through setCountryCode. onRegisterClick and
        // sendVerificationCode compare the entered phone against this value.
        int countryPhoneLength = PrefsStore.getInstance().getInt2("used_phone_number_len", MyDefaultValue.USED_PHONE_NUMBER_LEN);
        viewModel.setCountryCode(countryPhoneLength);
        String areaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
        viewModel.setAreaId(areaId);
    }

    /**
     * Delivered on the main thread, but the work is handed to a pool thread so that the sleep does
     * not block the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastMsg2Ev msg2Ev) {
        ThreadPoolManager.getInstance().execute(() -> delayShowError(msg2Ev));
    }

    /**
     * After a one-second pause, showErrorAndDismiss shows the error code and closes the loading
     * dialog. If the sleep is interrupted, the exception is printed and nothing is shown.
     */
    private void delayShowError(ToastMsg2Ev msg2Ev) {
        try {
            Thread.sleep(1000);
            runOnUiThread(() -> showErrorAndDismiss(msg2Ev));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void showErrorAndDismiss(ToastMsg2Ev msg2Ev) {
        showStatusCodeToast(msg2Ev.getErrCode());

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Saves every field of the chosen country to PrefsStore, where onStart and the SMS and
     * register requests read it. It also updates the labels and the ViewModel at once, so
     * validation uses the new phone length straight away.
     */
    @Override
    public void onCountrySelected(CountryNumber countryNumber) {
        String name = countryNumber.getCountryName();
        PrefsStore.getInstance().setStringPref("country_name", name);
        binding.tvCountryName.setText(name);

        int country = countryNumber.getCountryCode();
        String areaCode = countryNumber.getAreaCode();
        PrefsStore.getInstance().setInt("used_country_code", country);
        PrefsStore.getInstance().setStringPref("used_area_code", areaCode);
        binding.tvCountryCode.setText("+" + country + areaCode);

        int countryId = countryNumber.getId();
        PrefsStore.getInstance().setInt("used_country_code_id", countryId);
        viewModel.setCountryNumberId(countryId);

        int phoneLength = countryNumber.getPhoneLength();
        PrefsStore.getInstance().setInt("used_phone_number_len", phoneLength);
        viewModel.setCountryCode(phoneLength);

        String areaId = countryNumber.getAreaId();
        PrefsStore.getInstance().setStringPref("used_area_id", areaId);
        viewModel.setAreaId(areaId);
    }

    /**
     * Refusing clears the consent flag, revokes the JPush authorization and closes the
     * registration screen.
     */
    @Override
    public void onPrivacyRefused() {
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", false);
        binding.imgPrivacyPolicy.setImageResource(R.drawable.img_gouxuan_1_false);
        viewModel.setTermsAccepted(false);
        JCollectionAuth.setAuth(this, false);
        finish();
    }

    @Override
    public void onPrivacyAgreed() {
        // The consent dialog is shown only when the flag is false, so calling the toggle here sets
        // it to true and initializes JPush. The view argument is unused, so passing null is
        // acceptable.
        togglePrivacyPolicyAgreement(null);
    }

    private void initAgreementText() {
        String text1 = this.getString(R.string.agreement_prompt);
        String text2 = this.getString(R.string.terms_of_service_link);
        String text3 = this.getString(R.string.privacy_policy_link);
        String text4 = this.getString(R.string.third_party_sdk_list_link);
        String text5 = this.getString(R.string.and);
        // The links sit at offsets given by the cumulative lengths of these pieces. With lengths
        // 5, 4, 1 and 4 for the prompt, terms, "and" and privacy texts, the spans cover terms
        // [5,9), privacy [10,14) and the SDK list from 15.
        String fullText = text1 + text2 + text5 + text3 + text5 + text4;

        SpannableString spannableString = new SpannableString(fullText);

        int startUserAgreement = text1.length();
        int endUserAgreement = startUserAgreement + text2.length();
        setClickableSpan(spannableString, startUserAgreement, endUserAgreement, this::openUserAgreement);

        int startPrivacyPolicy = text1.length() + text2.length() + text5.length();
        int endPrivacyPolicy = startPrivacyPolicy + text3.length();
        setClickableSpan(spannableString, startPrivacyPolicy, endPrivacyPolicy, this::openPrivacyPolicy);

        int startSDKList = text1.length() + text2.length() + text5.length() + text3.length() + text5.length();
        int endSDKList = startSDKList + text4.length();
        setClickableSpan(spannableString, startSDKList, endSDKList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterPhoneActivity.this, PrivacyPolicyActivity.class);
                // The "from" value picks the page PrivacyPolicyActivity shows. This link passes 2,
                // next to the 3 and 1 used by the two handlers below.
                intent.putExtra("from", 2);
                RegisterPhoneActivity.this.startActivity(intent);
            }
        });

        binding.tvClick.setText(spannableString);
        // A transparent highlight removes the colour flash when a link is tapped.
        // LinkMovementMethod is what lets the ClickableSpans receive taps at all.
        binding.tvClick.setHighlightColor(Color.TRANSPARENT);
        binding.tvClick.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Wraps a plain click listener in a ClickableSpan over [start, end). SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either edge outside the link.
     */
    private void setClickableSpan(SpannableString spannableString, int start, int end, View.OnClickListener listener) {
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // 点击事件逻辑
                listener.onClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置点击文字的颜色和下划线
                ds.setColor(ContextCompat.getColor(RegisterPhoneActivity.this, R.color.color_privacy_policy_tv_click));
                ds.setUnderlineText(false); // 去除下划线
                ds.bgColor = Color.TRANSPARENT; // 去除默认的背景色
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void openUserAgreement(View v) {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("from", 3); // 用户协议
        startActivity(intent);
    }

    private void openPrivacyPolicy(View v) {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("from", 1); // 隐私政策
        startActivity(intent);
    }

    /**
     * Earlier consent restores the checked state without asking again. Otherwise the dialog is
     * shown, and its answer arrives through onPrivacyAgreed or onPrivacyRefused.
     */
    private void checkPrivacyPolicy() {
        String type = "read_the_privacy_policy";
        if (PrefsStore.getInstance().getBoolean2(type, false)) {
            binding.imgPrivacyPolicy.setImageResource(R.drawable.img_gouxuan_1_true);
            viewModel.setTermsAccepted(true);
        } else {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
            dialog.setCancelable(true);
            dialog.setCallback(RegisterPhoneActivity.this);
            dialog.show(this.getSupportFragmentManager(), "login_privacy_policy");
        }
    }

    /**
     * Counts down from timeLeft and ticks once per second.
     */
    private void startCountDown() {
        // 取消外面的倒计时
        if (timer != null) {
            timer.cancel();
        }

        // start() returns the same timer, so the field holds the running instance that
        // cancelCountDown can stop.
        timer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeft = millisUntilFinished;
                // Integer division truncates the remaining time, so 59400 ms shows as 59s.
                int seconds = (int) (millisUntilFinished / 1000);
                binding.tvHuoquYanzhengma.setText(getString(R.string.chongxinfasong) + " (" + seconds + "s)");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button, its text and its colour are restored, and
                // cancelCountDown releases the finished timer.
                timeLeft = 0;
                binding.tvHuoquYanzhengma.setEnabled(true);
                binding.tvHuoquYanzhengma.setText(getString(R.string.verification_code_get_hint));
                binding.tvHuoquYanzhengma.setTextColor(getResources().getColor(R.color.color_yan_zheng_ma_text_0, null));
                cancelCountDown();
            }
        }.start();
    }

    /**
     * Safe to call repeatedly; once the timer is cancelled and nulled, later calls do nothing.
     */
    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
