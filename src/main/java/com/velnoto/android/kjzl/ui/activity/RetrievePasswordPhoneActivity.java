/*
 * Lets a user reset a forgotten password by phone and then signs them in with the new password.
 * The user picks a country or region, requests an SMS code (which starts a 60-second resend
 * countdown), types the new password twice while live checks update the icons, and submits. The
 * ViewModel's LiveData results drive the chain that follows: a successful reset triggers login,
 * the login result is delayed one second on a pool thread before the session is stored, device
 * info is synced and the family is queried, and the family result opens the home screen and
 * finishes this screen. The ViewModel flags hold both the password-check results and the
 * visibility state of each field, and preference keys such as used_area_id are read in onStart and
 * written in onCountrySelected. EventBus ToastMsg2Ev events arrive only between register in
 * onCreate and unregister in onDestroy, and each one shows an error toast and closes the loading
 * dialog.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityRetrievePasswordPhoneBinding;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.LoginRsp;
import com.velnoto.android.kjzl.logic.model.event.ToastMsg2Ev;
import com.velnoto.android.kjzl.logic.model.type.MyDefaultValue;
import com.velnoto.android.kjzl.service.ThMqttService;
import com.velnoto.android.kjzl.ui.dialog.CountryCodeDialog;
import com.velnoto.android.kjzl.ui.dialog.LoadingDialog;
import com.velnoto.android.kjzl.ui.dialog.PrivacyPolicyDialog;
import com.velnoto.android.kjzl.ui.viewmodel.RetrievePwdPhoneViewModel;

import json.ApiResponse;

import app.common.DeviceNames;
import app.common.MqttServiceManager;
import app.common.PasswordValidator;
import app.common.PrefsStore;
import app.common.ThreadPoolManager;

import app.listener.CountryCallback;
import app.listener.PrivacyConsentListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CountryCallback so CountryCodeDialog can hand back the chosen region, and
 * PrivacyConsentListener so PrivacyPolicyDialog can report agreement or refusal.
 */
public class RetrievePasswordPhoneActivity extends BaseActivity implements CountryCallback, PrivacyConsentListener {

    /**
     * Inflated in onCreate; every listener and callback below reads views through it, so none may
     * run before onCreate.
     */
    public ActivityRetrievePasswordPhoneBinding binding;
    /**
     * Obtained from ViewModelProvider scoped to this activity, so its flags and LiveData outlive
     * configuration changes while the views are rebuilt.
     */
    public RetrievePwdPhoneViewModel viewModel;

    /**
     * Observers use this activity as lifecycle owner, so LiveData delivers results only while the
     * screen is at least started; onCreate calls this before any request can be sent.
     */
    private void observeViewModel() {

        // Every send-SMS response, success or not, goes straight to the status-code toast, because
        // the countdown was already started when the button was tapped.
        viewModel.getSendSmsCodeResult().observe(this, this::showErrorFromEvent);

        // A reset response starts the login step in onVerificationCodeResult.
        viewModel.getResetPwdResult().observe(this, this::onVerificationCodeResult);

        // Login responses go to handleLoginResultAsync, which moves the one-second wait off the
        // main thread.
        viewModel.getLoginResult().observe(this, this::handleLoginResultAsync);

        // The family result is the last step: it opens the home screen and finishes this activity.
        viewModel.getFamilySwitchingResult().observe(this, this::switchFamily);

        // The operating-info sync result is only read; nothing in the flow waits for it.
        viewModel.getSyncInfoResult().observe(this, RetrievePasswordPhoneActivity::ignoreCodeResult);
    }

    private static void ignoreCodeResult(ApiResponse response) {
        // 只读取结果码，不做处理
        String code = response.getField("code");
    }

    /**
     * Both password watchers and all click handlers dereference binding and viewModel, so this
     * must run after both are set, as onCreate does.
     */
    private void setupListeners() {
        // 点击隐私政策查看
        binding.tvPrivacyPolicy.setOnClickListener(this::showPrivacyPolicyUncancelable);
        // 重置按钮
        binding.btnSubmit.setOnClickListener(this::onResetPasswordClick);
        // 同意按钮
        binding.layoutPrivacyPolicy.setOnClickListener(this::showPrivacyPolicyCancelable);
        // 返回按钮
        binding.tvBack.setOnClickListener(this::onBackClick);
        // 拨号区号选择
        binding.layoutCountryCode.setOnClickListener(this::onCountryCodeClick);
        // 获取验证码
        binding.tvHuoquYanzhengma.setOnClickListener(this::onSendCodeClick);
        // Watches the confirmation field: it refreshes the eye icon, then runs both password rules
        // on the confirmation text and stores the results in the ViewModel flags that
        // onResetPasswordClick checks before submitting.
        binding.editPasswordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString().trim();
                // isResendable holds whether the confirmation field is in plain-text mode;
                // toggleConfirmPasswordVisibility flips it, and the icon here is chosen from that
                // mode and whether the field is empty.
                if (viewModel.isResendable()) {
                    // 明文显示状态
                    if (pwd.length() == 0) {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_2);
                    } else {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_1);
                    }
                } else {
                    // 密文显示状态
                    if (pwd.length() > 0) {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_0);
                    } else {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_gone_0);
                    }
                }
                // 长度校验
                boolean lengthCheck = PasswordValidator.isValidLength(pwd);
                if (lengthCheck) {
                    // 密码长度合法
                    viewModel.setCodeSent(true);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_true);
                } else {
                    // 密码长度不合法
                    viewModel.setCodeSent(false);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_false);
                }
                // 字符类型校验
                boolean typeCheck = PasswordValidator.hasMixedCharacterTypes(pwd);
                // The character-type rule also needs at least three characters, so "a1" fails even
                // though it mixes types; the result is stored through setAgreed and read by
                // isAgreed at submit time.
                if (typeCheck && pwd.length() >= 3) {
                    // 密码类型合法
                    viewModel.setAgreed(true);
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_true);
                } else {
                    // 密码类型不合法
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_false);
                    viewModel.setAgreed(false);
                }
                // This changes only the button background; the click listener stays attached, so
                // onResetPasswordClick repeats the gating from the stored flags.
                if (lengthCheck && typeCheck) {
                    // 全部合法,提交按钮激活
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_button_bg, null));
                } else {
                    // 不全合法,提交按钮不亮
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_button_bg_gray, null));
                }
            }
        });
        // Watches the first password field with the same icon and rule logic, using isVerified as
        // its plain-text flag, but it runs the rules only once the confirmation field has text.
        binding.editPasswordOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString().trim();
                if (viewModel.isVerified()) {
                    // 明文显示状态
                    if (pwd.length() == 0) {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_2);
                    } else {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_1);
                    }
                } else {
                    // 密文显示状态
                    if (pwd.length() > 0) {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_0);
                    } else {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_gone_0);
                    }
                }
                // While the confirmation field is empty, only the eye icon changes. Once both
                // fields have text, the flags and check icons reflect whichever field was edited
                // last.
                String pwdTwo = binding.editPasswordTwo.getText().toString().trim();
                if (pwdTwo.length() == 0) {
                    return;
                }
                // 长度校验
                boolean lengthCheck = PasswordValidator.isValidLength(pwd);
                if (lengthCheck) {
                    // 密码长度合法
                    viewModel.setCodeSent(true);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_true);
                } else {
                    // 密码长度不合法
                    viewModel.setCodeSent(false);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_false);
                }
                // 字符类型校验
                boolean typeCheck = PasswordValidator.hasMixedCharacterTypes(pwd);
                if (typeCheck && pwd.length() >= 3) {
                    // 密码类型合法
                    viewModel.setAgreed(true);
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_true);
                } else {
                    // 密码类型不合法
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_false);
                    viewModel.setAgreed(false);
                }
                if (lengthCheck && typeCheck) {
                    // 全部合法,提交按钮激活
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_button_bg, null));
                } else {
                    // 不全合法,提交按钮不亮
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_button_bg_gray, null));
                }
            }
        });
        // 密码可见
        binding.imgPwdOne.setOnClickListener(this::togglePasswordVisibility);
        // Each eye icon flips only its own field; the two fields keep separate visibility flags in
        // the ViewModel.
        binding.imgPwdTwo.setOnClickListener(this::toggleConfirmPasswordVisibility);
   }

    /**
     * Shows the toast mapped to the response's code field.
     */
    private void showErrorFromEvent(ApiResponse event) {
        showStatusCodeToast(event.getField("code"));
    }

    /**
     * On a success code, logs in with the phone and the confirmation password, passing 0 as the
     * third argument, the stored area id (default "1") and the push registration id. A
     * non-cancelable loading dialog then stays up until onLoginSuccess, showToastEvent or
     * onDestroy dismisses it.
     */
    private void onVerificationCodeResult(ApiResponse resp) {
        String code = resp.getField("code");
        if (isSuccessCode(code)) {
            String phone = binding.editPhone.getText().toString().trim();
            String pwdTwo = binding.editPasswordTwo.getText().toString().trim();
            String areaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
            String registrationId = JPushInterface.getRegistrationID(this);
            // The subscription is kept in the inherited disposables container along with the other
            // requests on this screen.
            disposables.add(viewModel.login(phone, pwdTwo, 0, areaId, registrationId));
            loadingDialog = new LoadingDialog();
            loadingDialog.setCancelable(false);
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
        } else {
            showStatusCodeToast(code);
        }
    }

    /**
     * Runs on the UI thread after the one-second delay. The success toast appears only while the
     * loading dialog is still open, so if an error event has already closed the dialog, no success
     * toast is shown.
     */
    private void onLoginSuccess(LoginRsp rsp) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
            Toast.makeText(this, getString(R.string.success_11003), Toast.LENGTH_SHORT).show();
        }

        String requestToken = rsp.getToken();//登陆返回的Token
        // The token, user id and user name are stored under the keys that later screens read. The
        // user name is written twice, once under its own key and once under the MQTT key.
        PrefsStore.getInstance().setPreference("request_token", requestToken);
        String userId = rsp.getUserId();
        PrefsStore.getInstance().setStringPref("login_user_id", userId);
        String userName = rsp.getUserName();
        PrefsStore.getInstance().setStringPref("login_user_name", userName);
        String theUserNameReturnedUponLoginForMqtt = rsp.getUserName();
        PrefsStore.getInstance().setStringPref("theUserNameReturnedUponLoginForMqtt", theUserNameReturnedUponLoginForMqtt);
        String phone = binding.editPhone.getText().toString().trim();
        String pwdTwo = binding.editPasswordTwo.getText().toString().trim();
        // Marks phone as the last login mode and turns on automatic login; the phone number and
        // the new password are stored for later automatic logins, with the password going through
        // setSecretPref.
        PrefsStore.getInstance().setStringPref("last_login_mode", "phone");
        PrefsStore.getInstance().setBoolean("automatic_login_or_not", true);
        PrefsStore.getInstance().setStringPref("login_user_phone", phone);
        PrefsStore.getInstance().setSecretPref("login_pwd_phone", pwdTwo);
        String machineType = DeviceNames.getDeviceMarketName();
        String versionRelease = Build.VERSION.RELEASE;
        String manufacturer = Build.MANUFACTURER;
        // Sends the device market name, the OS string built as "Android " plus the release (for
        // example "Android 14") and the prefixed app version name.
        disposables.add(viewModel.syncOperatingInfo(machineType, "Android " + versionRelease, getVersionNameWithPrefix()));
        // Its result reaches switchFamily through the family-switching LiveData, which ends this
        // screen.
        disposables.add(viewModel.queryFamilySwitching(""));
    }

    /**
     * Runs on a pool thread, so the one-second sleep never blocks the UI; if interrupted, it
     * throws on that thread and onLoginSuccess is never posted.
     */
    private void onLoginSuccessDelayed(LoginRsp resp) {
        try {
            //延迟一秒
            Thread.sleep(1000);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onLoginSuccess(resp);
                }
            });
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The login LiveData observer runs on the main thread, so the delayed handler is handed to the
     * shared thread pool.
     */
    private void handleLoginResultAsync(LoginRsp resp) {
        ThreadPoolManager.getInstance().execute(() -> {
            onLoginSuccessDelayed(resp);
        });
    }

    /**
     * Stores the family's latitude and longitude as strings, plus its time zone, zone name, name
     * and address, all keyed by family id, then marks it as the used family.
     */
    private void switchFamily(FamilyViewVO event) {
        try {
            PrefsStore.getInstance().setLatitude(event.getId(), String.valueOf(event.getLat()));
            PrefsStore.getInstance().setLongitude(event.getId(), String.valueOf(event.getLng()));
            PrefsStore.getInstance().setTimeZone(event.getId(), event.getTimezone());
            PrefsStore.getInstance().setTimeZoneName(event.getId(), event.getTimezoneName());
            PrefsStore.getInstance().setFamilyName(event.getId(), event.getFamilyName());
            PrefsStore.getInstance().setFamilyAddress(event.getId(), event.getAddress());
            PrefsStore.getInstance().setStringPref("used_family_id", event.getId());
            // Opens HomeActivity with toFamilyJoin set to false, starts the MQTT service, and
            // finishes so Back does not return to this form.
            Intent intent = new Intent(RetrievePasswordPhoneActivity.this, HomeActivity.class);
            intent.putExtra("toFamilyJoin", false);
            startActivity(intent);
            MqttServiceManager.getInstance().startService2(ThMqttService.class);
            Log.e("切换", event.getId() + "    " + event.getFamilyName());
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opened from the policy text link; the user cannot dismiss it without answering. It shares
     * its fragment tag with the cancelable variant.
     */
    private void showPrivacyPolicyUncancelable(View view) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        dialog.setCancelable(false);
        dialog.setCallback(this);
        dialog.show(getSupportFragmentManager(), "login_privacy_policy");
    }

    /**
     * The checks run in a fixed order and stop at the first failure: length rule, character-type
     * rule, phone length, a six-character code, and then matching passwords. The reset request is
     * sent only if every check passes.
     */
    private void onResetPasswordClick(View view) {
        if (!viewModel.isCodeSent()) {
            Toast.makeText(this, getString(R.string.password_validation_rule1), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!viewModel.isAgreed()) {
            Toast.makeText(this, getString(R.string.password_validation_rule2), Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = binding.editPhone.getText().toString().trim();
        // The value compared here is the phone length that onStart and onCountrySelected pass to
        // setCountryCode. For example, a 10-digit number against a length of 11 shows the
        // length-error toast with "11".
        int phoneLen = viewModel.getCountryCode();
        if (phone.length() != phoneLen) {
            Toast.makeText(this, getString(R.string.error_phone_length, String.valueOf(phoneLen)), Toast.LENGTH_SHORT).show();
            return;
        }
        String code = binding.editValidCode.getText().toString().trim();
        if (code.length() != 6) {
            Toast.makeText(this, getString(R.string.please_enter_the_complete_verification_code_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        String pwdOne = binding.editPasswordOne.getText().toString().trim();
        String pwdTwo = binding.editPasswordTwo.getText().toString().trim();
        if (!pwdOne.equals(pwdTwo)) {
            Toast.makeText(this, getString(R.string.error_password_mismatch), Toast.LENGTH_SHORT).show();
            return;
        }
        String areaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
        // The confirmation password is sent because the equality check above makes it the same as
        // the first; the response comes back through onVerificationCodeResult.
        disposables.add(viewModel.resetPasswordByPhone(areaId, phone, pwdTwo, code));
    }

    /**
     * Opened from the agreement row, where the dialog may be dismissed without an answer.
     */
    private void showPrivacyPolicyCancelable(View view) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        dialog.setCancelable(true);
        dialog.setCallback(this);
        dialog.show(getSupportFragmentManager(), "login_privacy_policy");
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The dialog is seeded with getAreaCode, which onStart and onCountrySelected set from the
     * stored area id.
     */
    private void onCountryCodeClick(View view) {
        CountryCodeDialog dialog = new CountryCodeDialog(viewModel.getAreaCode());
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "reg_phone_countryCodeDialog");
    }

    /**
     * Sends a code only when the phone length matches the selected region. The button is disabled
     * and greyed out, and the countdown is started before the request goes out, so repeated taps
     * are blocked whatever the response.
     */
    private void onSendCodeClick(View view) {
        String phone = binding.editPhone.getText().toString().trim();
        int phoneLen = viewModel.getCountryCode();
        if (phone.length() == phoneLen) {
            binding.tvHuoquYanzhengma.setEnabled(false);
            binding.tvHuoquYanzhengma.setTextColor(getResources().getColor(R.color.color_yan_zheng_ma_text_1, null));
            // 开始倒计时
            countdownMillis = 60 * 1000L;
            startCountdown();
            String areaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
            String areaCode = PrefsStore.getInstance().getStringWithDefault("used_area_code", "");
            // The region fields come from the keys written by onCountrySelected, with
            // MyDefaultValue defaults when no region has been chosen yet.
            int countryId = PrefsStore.getInstance().getInt2("used_country_code_id", MyDefaultValue.USED_COUNTRY_CODE_ID);
            int code = PrefsStore.getInstance().getInt2("used_country_code", MyDefaultValue.USED_COUNTRY_CODE);
            disposables.add(viewModel.sendSmsCode(areaId, countryId, code, areaCode, phone));
        } else {
            Toast.makeText(this, getString(R.string.error_phone_length, String.valueOf(phoneLen)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Remaining countdown time, lowered on each tick and zero after the timer finishes.
     */
    public long countdownMillis = 60 * 1000L; // 倒计时剩余时间（毫秒）
    public CountDownTimer countDownTimer;

    /**
     * Cancels any running timer first, so only one timer ever writes to the send button.
     */
    private void startCountdown() {
        // 如果已有倒计时在运行，先取消
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 创建新的倒计时
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每秒更新UI
                countdownMillis = millisUntilFinished;
                // Integer division drops the fraction, so 42700 ms remaining shows as "(42s)"
                // after the resend label.
                int seconds = (int) (millisUntilFinished / 1000);
                binding.tvHuoquYanzhengma.setText(getString(R.string.chongxinfasong) + " (" + seconds + "s)");
            }

            @Override
            public void onFinish() {
                // 倒计时结束，恢复按钮状态
                countdownMillis = 0;
                binding.tvHuoquYanzhengma.setEnabled(true);
                binding.tvHuoquYanzhengma.setText(getString(R.string.verification_code_get_hint));
                binding.tvHuoquYanzhengma.setTextColor(getResources().getColor(R.color.color_yan_zheng_ma_text_0, null));
                // Clears the finished timer reference so a later start has nothing left to cancel.
                cancelCountdown();
            }
        }.start();
    }

    /**
     * Null-safe and repeatable; onDestroy calls it so no timer callback touches views after the
     * screen is gone.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * isVerified records whether the first field is shown in plain text; each tap swaps the input
     * type, the icon and the flag together.
     */
    private void togglePasswordVisibility(View view) {
        if (viewModel.isVerified()) {
            binding.editPasswordOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_0);
            viewModel.setVerified(false);
        } else {
            binding.editPasswordOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_1);
            viewModel.setVerified(true);
        }
        // Puts the cursor back at the end of the text after the input type changes.
        binding.editPasswordOne.setSelection(binding.editPasswordOne.getText().length());
    }

    /**
     * Same toggle for the confirmation field, using the isResendable flag.
     */
    private void toggleConfirmPasswordVisibility(View view) {
        if (viewModel.isResendable()) {
            binding.editPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_0);
            viewModel.setResendable(false);
        } else {
            binding.editPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_1);
            viewModel.setResendable(true);
        }
        binding.editPasswordTwo.setSelection(binding.editPasswordTwo.getText().length());
    }

    /**
     * Writes the chosen region to the same preference keys that onStart reads, so the choice
     * survives restarts, and updates the labels and the ViewModel right away.
     */
    @Override
    public void onCountrySelected(CountryNumber event) {
        // 国家或地区名称
        String countryName = event.getCountryName();
        PrefsStore.getInstance().setStringPref("country_name", countryName);
        binding.tvCountryName.setText(countryName);
        // 国家代码
        int countryCode = event.getCountryCode();
        String areaCode = event.getAreaCode();
        // 选中的国家或地区拨号区号
        PrefsStore.getInstance().setInt("used_country_code", countryCode);
        PrefsStore.getInstance().setStringPref("used_area_code", areaCode);
        // 更新UI
        String sCountryCode = "+" + countryCode + areaCode;
        binding.tvCountryCode.setText(sCountryCode);
        // 更新缓存
        int id = event.getId();
        PrefsStore.getInstance().setInt("used_country_code_id", id);
        viewModel.setCountryNumberId(id);
        // 国家或地区电话号码长度
        int phoneLength = event.getPhoneLength();
        PrefsStore.getInstance().setInt("used_phone_number_len", phoneLength);
        // The phone length goes into setCountryCode and is read back by getCountryCode in
        // onSendCodeClick and onResetPasswordClick.
        viewModel.setCountryCode(phoneLength);
        String areaId = event.getAreaId();
        PrefsStore.getInstance().setStringPref("used_area_id", areaId);
        // The area id goes into setAreaCode, which seeds CountryCodeDialog the next time it opens.
        viewModel.setAreaCode(areaId);
    }

    /**
     * Records the refusal, shows the unchecked box and sets the ViewModel's loading flag to false.
     */
    @Override
    public void onPrivacyRefused() {
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", false);
        binding.imgPrivacyPolicy.setImageResource(R.drawable.img_gouxuan_1_false);
        viewModel.setLoading(false);
    }

    /**
     * Runs on a pool thread: it waits one second, then shows the toast on the UI thread; if
     * interrupted, the trace is printed and no toast appears.
     */
    public final void onToastEventDelayed(ToastMsg2Ev toastMsg2Ev) {
        try {
            //延迟一秒
            Thread.sleep(1000);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToastEvent(toastMsg2Ev);
                }
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the error-code toast and closes the loading dialog; because the reference is cleared,
     * a later onLoginSuccess skips its success toast.
     */
    private void showToastEvent(ToastMsg2Ev event) {
        showStatusCodeToast(event.getErrCode());
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }


    }

    /**
     * EventBus delivers this on the main thread, so the delayed handler is handed to the pool to
     * avoid blocking the UI for a second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastMsg2Ev event) {
        ThreadPoolManager.getInstance().execute(() -> {
            onToastEventDelayed(event);
        });
    }

    /**
     * Shown by onVerificationCodeResult; whichever of onLoginSuccess, showToastEvent or onDestroy
     * runs first dismisses it and clears the reference, and the null checks stop a second dismiss.
     */
    public LoadingDialog loadingDialog = null;

    /**
     * Records consent, shows the checked box, sets the loading flag to true, and only then grants
     * collection authorization and initializes the push SDK, in that order.
     */
    @Override
    public void onPrivacyAgreed() {
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", true);
        binding.imgPrivacyPolicy.setImageResource(R.drawable.img_gouxuan_1_true);
        viewModel.setLoading(true);
        // 初始化极光推送SDK
        JCollectionAuth.setAuth(this, true);
        JPushInterface.init(this);
    }

    /**
     * Order matters: the binding must exist before the EventBus registration and the observers can
     * touch views, and both password fields start masked before the watchers are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRetrievePasswordPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);

        // 创建 ViewModel 实例并订阅事件
        viewModel = new ViewModelProvider(this).get(RetrievePwdPhoneViewModel.class);
        observeViewModel();

        // 密码密文显现
        binding.editPasswordOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.editPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // 设置点击监听事件
        setupListeners();

    }

    /**
     * Unregisters from EventBus, closes any open loading dialog and stops the countdown, so no
     * later callback touches this screen's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // 清理倒计时
        cancelCountdown();
    }

    /**
     * Runs each time the screen becomes visible and reloads the saved region into the labels and
     * the ViewModel. Defaults apply when nothing is saved yet: the China name string, the
     * MyDefaultValue codes and area id "1".
     */
    @Override
    public void onStart() {
        super.onStart();
        // 国家或地区名称
        String countryName = PrefsStore.getInstance().getStringWithDefault("country_name", getString(R.string.c_china));
        binding.tvCountryName.setText(countryName);
        // 拨号区号, 默认为 +86
        int countryCode = PrefsStore.getInstance().getInt2("used_country_code", MyDefaultValue.USED_COUNTRY_CODE);
        String areaCode = PrefsStore.getInstance().getStringWithDefault("used_area_code", "");
        String sCountryCode = "+" + countryCode + areaCode;
        binding.tvCountryCode.setText(sCountryCode);
        // 国家或地区名称id号
        int countryCodeId = PrefsStore.getInstance().getInt2("used_country_code_id", MyDefaultValue.USED_COUNTRY_CODE_ID);
        viewModel.setCountryNumberId(countryCodeId);
        // 国家或地区电话号码长度,默认11位
        int phoneNumberLen = PrefsStore.getInstance().getInt2("used_phone_number_len", MyDefaultValue.USED_PHONE_NUMBER_LEN);
        // Sets the phone length that the length checks on send and submit compare against.
        viewModel.setCountryCode(phoneNumberLen);
        // 国家或地区拼接码
        String areaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
        viewModel.setAreaCode(areaId);
    }

}
