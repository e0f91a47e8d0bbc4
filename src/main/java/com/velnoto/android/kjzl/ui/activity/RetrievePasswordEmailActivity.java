/*
 * Drives a screen that resets an account password by email and then signs the user straight in
 * with the new password. The user requests a six-digit code, which starts a 60-second resend
 * countdown, and types the new password twice while text watchers update the rule checkmarks and
 * store two pass flags in RetrievePwdEmailViewModel. Submit checks those flags and the fields
 * before asking the view model to reset. Its LiveData results then drive the chain of reset,
 * login, preference writes, family lookup and the jump to HomeActivity. A loading dialog stays up
 * from the login request until the login result, an EventBus error toast or onDestroy closes it.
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
import com.velnoto.android.kjzl.databinding.ActivityRetrievePasswordEmailBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.LoginRsp;
import com.velnoto.android.kjzl.logic.model.event.ToastMsg2Ev;
import com.velnoto.android.kjzl.service.ThMqttService;
import com.velnoto.android.kjzl.ui.dialog.LoadingDialog;
import com.velnoto.android.kjzl.ui.dialog.PrivacyPolicyDialog;
import com.velnoto.android.kjzl.ui.viewmodel.RetrievePwdEmailViewModel;

import json.ApiResponse;

import app.listener.PrivacyConsentListener;
import app.common.MqttServiceManager;
import app.common.ThreadPoolManager;
import app.common.DeviceNames;
import app.common.PasswordValidator;
import app.common.PrefsStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the PrivacyConsentListener for both privacy dialogs it opens, and as an EventBus
 * subscriber between onCreate and onDestroy.
 */
public class RetrievePasswordEmailActivity extends BaseActivity implements PrivacyConsentListener {

    private RetrievePwdEmailViewModel viewModel;
    /**
     * Created in onCreate before any listener or observer touches a view.
     */
    private ActivityRetrievePasswordEmailBinding binding;

    //加载对话框
    private LoadingDialog loadingDialog = null;

    /**
     * Shows the toast for the event's error code and closes the loading dialog if one is up, so a
     * failed login does not leave the non-cancelable dialog blocking the screen. Must run on the
     * UI thread.
     */
    private void handleToastMsg(ToastMsg2Ev toastMsg2Ev) {
        showStatusCodeToast(toastMsg2Ev.getErrCode());
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Runs on a pool thread: waits one second, then posts handleToastMsg to the UI thread. If the
     * sleep is interrupted the stack trace is printed and no toast is shown.
     */
    private void delayToastMsg(ToastMsg2Ev toastMsg2Ev) {
        try {
            Thread.sleep(1000);
            runOnUiThread(() -> {
                handleToastMsg(toastMsg2Ev);
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //倒计时的实现
    private long countdownDuration = 60000,remainingMillis = 0;
    /**
     * Holds at most one running resend timer, because startCountDown cancels the previous one and
     * cancelCountDown nulls the reference.
     */
    private CountDownTimer countDownTimer;

    /**
     * Starts a timer from remainingMillis, which the caller must set first; with 0 it would finish
     * at once. It ticks every 1000 ms and rewrites the resend label with the seconds left.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;// 记录剩余时间
                // Integer division truncates, so 59,480 ms shows as 59s.
                int seconds = (int) (millisUntilFinished / 1000);
                binding.tvHuoquYanzhengma.setText(getString(R.string.chongxinfasong) + " ("+seconds+"s)");
            }

            @Override
            public void onFinish() {
                // Counting is over: clear the remaining time, re-enable the code button, restore
                // its prompt text and colour, then drop the timer reference.
                remainingMillis = 0;
                binding.tvHuoquYanzhengma.setEnabled(true);
                binding.tvHuoquYanzhengma.setText(getString(R.string.verification_code_get_hint));
                binding.tvHuoquYanzhengma.setTextColor(getResources().getColor(R.color.color_yan_zheng_ma_text_0,null));

                cancelCountDown();
            }
        }.start();
    }

    /**
     * Stops the timer and clears the reference, and does nothing when none is running. Also called
     * from onDestroy so later ticks do not update the views of a destroyed activity.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Wires every click and text listener. It must run after viewModel is set, because the
     * watchers and toggles read its flags.
     */
    private void setUpListeners() {
        binding.tvPrivacyPolicy.setOnClickListener(this::showPrivacyPolicyMandatory);

        binding.tvBack.setOnClickListener(this::onBackClicked);

        // Confirmation field watcher: on every change it updates this field's eye icon, the rule
        // checkmarks, the two stored flags and the submit button colour.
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
                // The eye icon depends on the visibility flag (isAgreed for this field) and on
                // whether the field is empty. Shown mode gives visible_2 when empty and visible_1
                // otherwise; hidden mode gives visible_0 with text and gone_0 when empty.
                if (viewModel.isAgreed()) {
                    if (pwd.length() == 0) {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_2);
                    } else {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_1);
                    }
                } else {
                    if (pwd.length() > 0) {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_0);
                    } else {
                        binding.imgPwdTwo.setImageResource(R.drawable.img_password_gone_0);
                    }
                }

                // The length result is stored through setEmailSent, and submitReset later reads it
                // back with isEmailSent as its first rule.
                boolean isCharCountValid = PasswordValidator.isValidLength(pwd);
                if (isCharCountValid) {
                    viewModel.setEmailSent(true);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_true);
                } else {
                    viewModel.setEmailSent(false);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_false);
                }
                boolean isTypeMixed = PasswordValidator.hasMixedCharacterTypes(pwd);
                // The stored mixed-type flag also requires three or more characters, while the
                // button colour below uses only the two validator results.
                if (isTypeMixed&&pwd.length()>=3) {
                    viewModel.setCodeRequested(true);
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_true);

                } else {
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_false);
                    viewModel.setCodeRequested(false);

                }
                // The button colour is only a visual hint; submitReset still checks the stored
                // flags.
                if (isCharCountValid && isTypeMixed) {
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_button_bg, null));
                } else {
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_button_bg_gray, null));
                }
            }
        });

        binding.layoutPrivacyPolicy.setOnClickListener(this::showPrivacyPolicy);

        binding.btnSubmit.setOnClickListener(this::submitReset);

        binding.tvHuoquYanzhengma.setOnClickListener(this::sendVerificationCode);

        // Applies the same checks as the confirmation watcher, but to the first field.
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
                // Same icon rules as the other watcher, using isVerified as this field's
                // visibility flag.
                if (viewModel.isVerified()) {
                    if (pwd.length() == 0) {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_2);
                    } else {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_1);
                    }
                } else {
                    if (pwd.length() > 0) {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_0);
                    } else {
                        binding.imgPwdOne.setImageResource(R.drawable.img_password_gone_0);
                    }
                }

                // Rule checks run only once the confirmation field has text; until then, typing
                // here changes only the eye icon. When they run, they validate this first field
                // and overwrite the flags set by the other watcher, so the flags follow whichever
                // field changed last.
                String two = binding.editPasswordTwo.getText().toString().trim();
                if (two.length() == 0) {
                    return;
                }

                boolean isCharCountValid = PasswordValidator.isValidLength(pwd);
                if (isCharCountValid) {
                    viewModel.setEmailSent(true);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_true);
                } else {
                    viewModel.setEmailSent(false);
                    binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_false);
                }
                boolean isTypeMixed = PasswordValidator.hasMixedCharacterTypes(pwd);
                if (isTypeMixed&&pwd.length()>=3) {
                    viewModel.setCodeRequested(true);
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_true);

                } else {
                    binding.imgGouxuanInclude.setImageResource(R.drawable.img_inspected_false);
                    viewModel.setCodeRequested(false);

                }
                if (isCharCountValid && isTypeMixed) {
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_button_bg, null));
                } else {
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_button_bg_gray, null));
                }
            }
        });

        // Toggles the first field between masked and plain text. isVerified records the plain
        // state, and the watcher reads it to choose its icon.
        binding.imgPwdOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.isVerified()) {
                    binding.editPasswordOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_0);
                    viewModel.setVerified(false);
                } else {
                    // Switches to the visible-password variation so the characters are shown.
                    binding.editPasswordOne.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.imgPwdOne.setImageResource(R.drawable.img_password_visible_1);
                    viewModel.setVerified(true);
                }
                // Puts the cursor back at the end of the text after the input type change.
                binding.editPasswordOne.setSelection(binding.editPasswordOne.getText().length());
            }
        });

        // Same toggle for the confirmation field, with isAgreed as its visibility flag.
        binding.imgPwdTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.isAgreed()) {
                    binding.editPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_0);
                    viewModel.setAgreed(false);
                } else {
                    binding.editPasswordTwo.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.imgPwdTwo.setImageResource(R.drawable.img_password_visible_1);
                    viewModel.setAgreed(true);
                }
                binding.editPasswordTwo.setSelection(binding.editPasswordTwo.getText().length());
            }
        });

    }

    //region observeViewModel 响应
    private void observeViewModel() {
        // The send-code result goes to handleResetError and the reset result to
        // handleCodeResponse. The login result starts the delayed success path, and the family
        // result finishes the screen.
        viewModel.getSendEmailCodeResult().observe(this,apiResponse -> {
            handleResetError(apiResponse);
        });
        viewModel.getResetPwdResult().observe(this,(ApiResponse apiResponse)->{
            handleCodeResponse(apiResponse);
        });
        viewModel.getLoginResult().observe(this, loginRsp -> {
            dispatchLoginRsp(loginRsp);
        });
        viewModel.getFamilySwitchingResult().observe(this,familySwitching -> {
            onFamilySwitched(familySwitching);
        });
        viewModel.getSyncInfoResult().observe(this,RetrievePasswordEmailActivity::clearCode);
    }

    private static void clearCode(ApiResponse apiResponse) {
        apiResponse.getString("code");
    }

    //endregion

    private void onBackClicked(android.view.View v) {
        finish();
    }

    /**
     * Opens the privacy dialog that back or an outside touch can dismiss. This activity receives
     * the agree or refuse callback.
     */
    private void showPrivacyPolicy(android.view.View v) {
        PrivacyPolicyDialog   dialog = new PrivacyPolicyDialog();
        dialog.setCancelable(true);
        dialog.setCallback(this);
        dialog.show(getSupportFragmentManager(), "login_privacy_policy");
    }

    private void submitReset(View view) {

        if (!viewModel.isEmailSent()) {
            Toast.makeText(this,getString(R.string.password_validation_rule1),Toast.LENGTH_SHORT).show();
            return;
        }

        if (!viewModel.isCodeRequested()) {
            Toast.makeText(this,getString(R.string.password_validation_rule2),Toast.LENGTH_SHORT).show();
            return;
        }
        String email = binding.editEmail.getText().toString().trim();
        if (!email.contains("@")) {
            Toast.makeText(this,getString(R.string.toast_this_is_not_an_email_account),Toast.LENGTH_SHORT).show();
            return;
        }

        String code = binding.editValidCode.getText().toString().trim();
        if (code.length() != 6) {
            Toast.makeText(this,getString(R.string.please_enter_the_complete_verification_code_hint),Toast.LENGTH_SHORT).show();
            return;
        }

        String pwd1 = binding.editPasswordOne.getText().toString().trim();
        String pwd2 = binding.editPasswordTwo.getText().toString().trim();

        if (!pwd1.equals(pwd2)) {
            Toast.makeText(this,getString(R.string.error_password_mismatch),Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends the confirmation field, which equals the first field after the check above.
        disposables.add(viewModel.resetPasswordByEmail(email,pwd2,code));
    }

    /**
     * Requires an '@' in the email, then disables the button and starts the full countdown before
     * sending. The countdown runs whatever the request's result turns out to be.
     */
    private void sendVerificationCode(android.view.View v1) {
        String email = binding.editEmail.getText().toString().trim();
        if (!email.contains("@")) {
            Toast.makeText(this,getString(R.string.toast_this_is_not_an_email_account),Toast.LENGTH_SHORT).show();
            return;
        }

        binding.tvHuoquYanzhengma.setEnabled(false);
        binding.tvHuoquYanzhengma.setTextColor(getResources().getColor(R.color.color_yan_zheng_ma_text_1,null));
        // Resets to the full 60,000 ms, because startCountDown reads remainingMillis.
        remainingMillis = countdownDuration;
        startCountDown();

        disposables.add(viewModel.sendEmailCode(email));
    }

    /**
     * Same dialog and tag as showPrivacyPolicy, but not cancelable, so back and outside touches do
     * not close it.
     */
    private void showPrivacyPolicyMandatory(View view) {
            PrivacyPolicyDialog   dialog = new PrivacyPolicyDialog();
            dialog.setCancelable(false);
            dialog.setCallback(this);
            dialog.show(getSupportFragmentManager(), "login_privacy_policy");
    }

    /**
     * Handles the send-code result: a message containing '401' gives the expired-login toast, and
     * anything else shows the toast mapped from the response code.
     */
    private void handleResetError(ApiResponse apiResponse) {
        String errorMessage = apiResponse.getString("message");
        if (errorMessage.contains("401")) {
            Toast.makeText(this,getString(R.string.toast_login_has_expired),Toast.LENGTH_SHORT).show();
        } else {
            showStatusCodeToast(apiResponse.getString("code"));
        }
    }

    /**
     * On a success code, signs in with the email and the new password from the confirmation field,
     * then shows a non-cancelable loading dialog. Otherwise it reports the error the same way as
     * handleResetError.
     */
    private void handleCodeResponse(ApiResponse apiResponse) {
        String code = apiResponse.getString("code");
        if (isSuccessCode(code)) {
            String email = binding.editEmail.getText().toString().trim();
            String codeString = binding.editPasswordTwo.getText().toString().trim();
            // The area id comes from preferences and defaults to '1' when none is stored. The
            // JPush registration id is sent with the login.
            String areaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
            String registrationID = JPushInterface.getRegistrationID(this);

            disposables.add(viewModel.login(email,codeString,20,areaId,registrationID));


            loadingDialog = new LoadingDialog();
            loadingDialog.setCancelable(false);
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");

        } else {
            String errorMessage = apiResponse.getString("message");
            if (errorMessage.contains("401")) {
                Toast.makeText(this,getString(R.string.toast_login_has_expired),Toast.LENGTH_SHORT).show();
            } else {
                showStatusCodeToast(code);
            }
        }
    }


    //启动任务
    private void dispatchLoginRsp(LoginRsp loginRsp) {
        // Hands the login result to a pool thread so the one-second wait in processLoginRsp does
        // not block the UI thread.
        ThreadPoolManager.getInstance().execute(()->{
            processLoginRsp(loginRsp);
        });
    }

    /**
     * Waits one second, then continues on the UI thread. An interrupt is rethrown unchecked on the
     * pool thread, and the success path does not run.
     */
    private void processLoginRsp(LoginRsp loginRsp) {
        try {
            Thread.sleep(1000);
            runOnUiThread(() -> {
                onLoginSuccess(loginRsp);
            });
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The success toast appears only if the loading dialog is still up; the preference writes
     * below happen either way.
     */
    private void onLoginSuccess(LoginRsp loginRsp) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
            Toast.makeText(this,getString(R.string.success_11003),Toast.LENGTH_SHORT).show();
        }
            // Stores the token, user id and user name, the email and new password, the login mode
            // 'email' and the automatic-login flag set to true.
            String userToken = loginRsp.getToken();
            PrefsStore.getInstance().setPreference("request_token", userToken);

            PrefsStore.getInstance().setStringPref("login_user_id", loginRsp.getUserId());
            PrefsStore.getInstance().setStringPref("login_user_name", loginRsp.getUserName());
            // After a successful login, retrieve the username
            String theUserNameReturnedUponLoginForMqtt = loginRsp.getUserName();
            PrefsStore.getInstance().setStringPref("theUserNameReturnedUponLoginForMqtt", theUserNameReturnedUponLoginForMqtt);

            String password = binding.editPasswordTwo.getText().toString().trim();
            PrefsStore.getInstance().setStringPref("last_login_mode", "email");
            PrefsStore.getInstance().setBoolean("automatic_login_or_not", true);
            String loginEmail = binding.editEmail.getText().toString().trim();
            PrefsStore.getInstance().setStringPref("login_user_email", loginEmail);
            PrefsStore.getInstance().setSecretPref("login_pwd_email", password);

            String deviceName = DeviceNames.getDeviceMarketName(); // Get device model
            String androidVersion = Build.VERSION.RELEASE;         // Get Android version
            String manufacturerName = Build.MANUFACTURER;          // Get manufacturer
        // Reports the device market name, 'Android ' plus the release string, and the app version.
        // It then asks for the current family with an empty argument, and that result drives
        // onFamilySwitched.
        disposables.add(viewModel.syncOperatingInfo(deviceName,"Android "+androidVersion,getVersionNameWithPrefix()));

        disposables.add(viewModel.queryFamilySwitching(""));
    }
    /**
     * Saves the family's location, time zone, name and address under its id, marks it as the used
     * family, opens HomeActivity, stops the MQTT service and finishes. Any exception is only
     * printed, which leaves this screen open.
     */
    private void onFamilySwitched(FamilyViewVO familySwitching) {
        try {
            // Save to personal state
            PrefsStore.getInstance().setLatitude(familySwitching.getId(), String.valueOf(familySwitching.getLat()));
            PrefsStore.getInstance().setLongitude(familySwitching.getId(), String.valueOf(familySwitching.getLng()));
            PrefsStore.getInstance().setTimeZone(familySwitching.getId(), familySwitching.getTimezone());
            PrefsStore.getInstance().setTimeZoneName(familySwitching.getId(), familySwitching.getTimezoneName());
            PrefsStore.getInstance().setFamilyName(familySwitching.getId(), familySwitching.getFamilyName());
            PrefsStore.getInstance().setFamilyAddress(familySwitching.getId(), familySwitching.getAddress());

            // Jump after successful login
            PrefsStore.getInstance().setStringPref("used_family_id", familySwitching.getId());
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("toFamilyJoin",false);
            startActivity(intent);
            MqttServiceManager.getInstance().stopService(ThMqttService.class);
            Log.e("切换",familySwitching.getId()+"    "+familySwitching.getFamilyName());
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records refusal in the 'read_the_privacy_policy' flag, shows the unchecked box and clears
     * the view model's loading flag.
     */
    @Override
    public void onPrivacyRefused() {
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy",false);
        binding.imgPrivacyPolicy.setImageResource(R.drawable.img_gouxuan_1_false);
        viewModel.setLoading(false);
    }

    /**
     * Records consent, shows the checked box and sets the view model flag. It then grants
     * JCollectionAuth and starts JPush, so push setup here happens only after agreement.
     */
    @Override
    public void onPrivacyAgreed() {
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy",true);
        binding.imgPrivacyPolicy.setImageResource(R.drawable.img_gouxuan_1_true);
        viewModel.setLoading(true);
        JCollectionAuth.setAuth(this, true);
        JPushInterface.init(this);
    }

    /**
     * Order matters: inflate and set the content view, register for events, obtain the view model,
     * attach observers, then wire listeners that read the view model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=ActivityRetrievePasswordEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);

        // ViewModelProvider returns the same view model across configuration changes, so the
        // stored flags survive a rotation.
        viewModel=new ViewModelProvider(this).get(RetrievePwdEmailViewModel.class);
        observeViewModel();

        // Both password fields start masked.
        binding.editPasswordOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.editPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        setUpListeners();
    }

    /**
     * Unregisters from EventBus, stops the countdown and closes any loading dialog still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelCountDown();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Delivered on the main thread, then moved to a pool thread so the one-second sleep in
     * delayToastMsg does not freeze the UI. The toast appears about a second after the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastMsg2Ev toastMsg2Ev) {
        ThreadPoolManager.getInstance().execute(() -> {
            delayToastMsg(toastMsg2Ev);
        });
    }


}
