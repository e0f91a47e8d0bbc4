/*
 * Drives the email sign-up screen: the user enters an email, requests a verification code, types a
 * password twice and accepts the privacy terms, and then the view model registers the account. A
 * successful registration triggers an automatic password login with the same email and password.
 * The login result stores the session, syncs device info and switches family, and the family
 * result opens HomeActivity and closes this screen. The view model holds the validation and
 * visibility flags that the watchers and click handlers share, and its LiveData results drive each
 * step in order: register, login, session save, family switch. Error toasts arrive as EventBus
 * events and are shown after a one-second delay.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityRegisterEmailBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.LoginRsp;
import com.velnoto.android.kjzl.logic.model.event.ToastMsg2Ev;
import com.velnoto.android.kjzl.service.ThMqttService;
import com.velnoto.android.kjzl.ui.dialog.LoadingDialog;
import com.velnoto.android.kjzl.ui.dialog.PrivacyPolicyDialog;
import com.velnoto.android.kjzl.ui.viewmodel.RegisterEmailViewModel;

import json.ApiResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listener.PrivacyConsentListener;

import app.common.MqttServiceManager;
import app.common.ThreadPoolManager;
import app.common.DeviceNames;
import app.common.PasswordValidator;
import app.common.PrefsStore;

/**
 * Serves as the PrivacyConsentListener for the privacy dialog it shows itself, so the dialog's
 * agree and refuse choices arrive in onPrivacyAgreed and onPrivacyRefused.
 */
public class RegisterEmailActivity extends BaseActivity implements PrivacyConsentListener {
    /**
     * Non-null from the moment the post-registration login is sent until saveLoginSession or
     * showToastMessage dismisses it; both check for null first, so the dialog is dismissed at most
     * once.
     */
    public LoadingDialog loadingDialog = null;
    public ActivityRegisterEmailBinding binding;
    public RegisterEmailViewModel viewModel;
    /**
     * Milliseconds left on the resend countdown: 60000 at start, updated on each tick and reset to
     * 0 when the countdown finishes.
     */
    public long countdownMillis;
    /**
     * Null whenever no countdown is running; startCountdown cancels any earlier timer before
     * replacing it.
     */
    public CountDownTimer countdownTimer;
    /**
     * The binding must be inflated and set before any view is touched. The view model must exist
     * before showPrivacyPolicyIfNeeded and bindListeners, because both write its flags or observe
     * its results.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so ToastMsg2Ev events reach onEvent only
        // while the screen is alive.
        EventBus.getDefault().register(this);
        viewModel = new ViewModelProvider(this).get(RegisterEmailViewModel.class);
        // Both password fields get a fixed input type at startup, before the visibility toggles
        // take over.
        binding.passwordOneEdit.setInputType(129);
        binding.passwordTwoEdit.setInputType(129);
        ResourcesCompat.getFont(this,R.font.ping_fang_regular);
        // Runs before bindListeners, so the checkbox image and the terms flag are already set from
        // the stored preference.
        showPrivacyPolicyIfNeeded();
        bindListeners();
        initAgreementLinks();
    }

    @Override
    public void onDestroy() {
        // Cancelling the countdown keeps its tick and finish callbacks from writing to the views
        // of a destroyed screen; the loading dialog is dismissed here as well.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelCountdown();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Flips the first password between hidden and visible. It uses the view model's
     * password-visible flag as the current state and swaps the eye icon to match.
     */
    private void togglePasswordVisible(View view) {
        boolean curVisible = viewModel.isPasswordVisible();
        if(curVisible){
            binding.passwordOneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.pwdOneImage.setImageResource(R.drawable.img_password_visible_0);
            viewModel.setPasswordVisible(false);
        }else{
            binding.passwordOneEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.pwdOneImage.setImageResource(R.drawable.img_password_visible_1);
            viewModel.setPasswordVisible(true);
        }
        // Puts the caret back at the end of the text after the input type change.
        binding.passwordOneEdit.setSelection(binding.passwordOneEdit.getText().length());
    }

    /**
     * The same toggle for the confirm field, except its current visibility is kept in the view
     * model's agreement-checked flag. The confirm field's watcher also reads that flag to pick its
     * icon.
     */
    private void toggleConfirmPasswordVisible(View view) {
        boolean curVisible = viewModel.isAgreementChecked();
        if(curVisible){
            binding.passwordTwoEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.pwdTwoImage.setImageResource(R.drawable.img_password_visible_0);
            viewModel.setAgreementChecked(false);
        }else{
            binding.passwordTwoEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.pwdTwoImage.setImageResource(R.drawable.img_password_visible_1);
            viewModel.setAgreementChecked(true);
        }
        binding.passwordTwoEdit.setSelection(binding.passwordTwoEdit.getText().length());
    }
    /**
     * Flips the stored read_the_privacy_policy preference, which serves as the current state
     * instead of the view model flag; the checkbox image and termsAccepted follow it.
     */
    private void togglePrivacyPolicyAgreement(View view) {
        boolean alreadyRead = PrefsStore.getInstance().getBoolean2("read_the_privacy_policy", false);
        if(alreadyRead){
            PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy",false);
            binding.privacyPolicyImage.setImageResource(R.drawable.img_gouxuan_1_false);
            viewModel.setTermsAccepted(false);
        }else{
            PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy",true);
            binding.privacyPolicyImage.setImageResource(R.drawable.img_gouxuan_1_true);
            viewModel.setTermsAccepted(true);
            // Checking the box authorizes data collection and initializes push; onPrivacyRefused
            // is where collection authorization is set back to false.
            JCollectionAuth.setAuth(this, true);
            JPushInterface.init(this);
        }
    }
    private void onCloseClicked(View view) {
        finish();
    }
    /**
     * Validates in a fixed order and stops at the first failure with a toast: password length
     * flag, mixed-character flag, terms accepted, an '@' in the email, a code of exactly six
     * characters, then both passwords equal. The first two flags come from the password watchers
     * and are not recomputed from the fields here.
     */
    private void submitRegistration(View view) {
        if (!viewModel.isCodeSent()) {
            Toast.makeText(this, getString(R.string.password_validation_rule1), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!viewModel.isPrivacyAccepted()) {
            Toast.makeText(this, getString(R.string.password_validation_rule2), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!viewModel.isTermsAccepted()) {
            Toast.makeText(this, getString(R.string.toast_message_privacy_policy_reminder), Toast.LENGTH_SHORT).show();
            return;
        }
        String email = binding.emailEdit.getText().toString().trim();
        if(!email.contains("@")){
            Toast.makeText(this, getString(R.string.toast_this_is_not_an_email_account), Toast.LENGTH_SHORT).show();
            return;
        }
        String code = binding.validCodeEdit.getText().toString().trim();
        // The length is checked after trimming, so " 123456 " passes and "12345" fails; the
        // characters themselves are not checked.
        if(code.length()!=6){
            Toast.makeText(this, getString(R.string.please_enter_the_complete_verification_code_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        String psw1 = binding.passwordOneEdit.getText().toString().trim();
        String psw2 = binding.passwordTwoEdit.getText().toString().trim();
        if(psw1.equals(psw2)){
            String registrationID = JPushInterface.getRegistrationID(this);
            // Sends the confirm password, which equals the first one at this point. The
            // subscription goes into disposables, and the outcome comes back through
            // getRegisterResult to onLoginResponse.
            disposables.add(viewModel.registerByEmail(email, psw2, code, registrationID));
        }else{
            Toast.makeText(this, getString(R.string.error_password_mismatch), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Only an '@' is required. The link is then disabled and greyed, and the countdown starts
     * before the request is sent, so the link stays locked for 60 seconds whether or not sending
     * succeeds. The reply arrives through getSendEmailCodeResult and is shown by showCodeResult.
     */
    private void requestEmailCode(View view) {
        String email = binding.emailEdit.getText().toString().trim();
        if(email.contains("@")){
            binding.getCodeText.setEnabled(false);
            binding.getCodeText.setTextColor(getResources().getColor(R.color.color_yan_zheng_ma_text_1, null));
            startCountdown();
            disposables.add(viewModel.sendRegisterEmailCode(email));
        }else{
            Toast.makeText(this, getString(R.string.toast_this_is_not_an_email_account), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * @param start 开始位置
     * @param end 结束位置
     * @param clickableSpanListener 点击回调
     */
    private void applyClickableSpan(SpannableString spannableString, int start, int end, View.OnClickListener clickableSpanListener) {
        // Forwards clicks to the given listener; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge outside the link.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                clickableSpanListener.onClick(widget);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the link color with no underline, and bgColor 0 removes the
                // span background; setHighlightColor(0) in initAgreementLinks does the same for
                // the text view.
                ds.setColor(ContextCompat.getColor(RegisterEmailActivity.this, R.color.color_privacy_policy_tv_click));
                ds.setUnderlineText(false);
                ds.bgColor = 0;
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 60秒倒计时
     */
    private void startCountdown() {
        // Resets to a full minute on each call; cancelling the old timer first keeps two timers
        // from writing to the same label.
        countdownMillis = 60000L;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new CountDownTimer(countdownMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                // Integer division drops the fraction, e.g. 59400 ms left shows "(59s)" after the
                // resend text.
                int seconds = (int) (millisUntilFinished / 1000L);
                binding.getCodeText.setText(getString(R.string.chongxinfasong)+" ("+seconds+"s)");
            }
            @Override
            public void onFinish() {
                // On finish the link is enabled again with its original text and color, and the
                // timer reference is cleared.
                countdownMillis = 0;
                binding.getCodeText.setEnabled(true);
                binding.getCodeText.setText(getString(R.string.verification_code_get_hint));
                binding.getCodeText.setTextColor(getResources().getColor(R.color.color_yan_zheng_ma_text_0,null));
                cancelCountdown();
            }
        }.start();
    }
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * 初始化用户许可协议的文本显示
     */
    private void initAgreementLinks() {
        // Builds one string from five resources and computes each link's range from the string
        // lengths, in the same order the pieces were joined.
        String prompts = getString(R.string.agreement_prompt);
        String termsOfService = getString(R.string.terms_of_service_link);
        String privacyPolicy = getString(R.string.privacy_policy_link);
        String thirdPartySdk = getString(R.string.third_party_sdk_list_link);
        String and = getString(R.string.and);
        String totalText = prompts + termsOfService + and + privacyPolicy + and + thirdPartySdk;
        SpannableString spannableString = new SpannableString(totalText);
        // Example: a 10-char prompt, 4-char terms, 1-char separator, 6-char policy and 8-char SDK
        // list give terms 10 to 14, policy 15 to 21 and SDK 22 to 30, each end exclusive. Changing
        // the join order without changing these offsets would put the links on the wrong words.
        int startTerms = prompts.length();
        int endTerms = startTerms + termsOfService.length();
        applyClickableSpan(spannableString, startTerms, endTerms, this::openTermsOfService);
        int startPrivacy = endTerms + and.length();
        int endPrivacy = startPrivacy + privacyPolicy.length();
        applyClickableSpan(spannableString, startPrivacy, endPrivacy, this::openPrivacyPolicy);
        int startSdk = endPrivacy + and.length();
        int endSdk = startSdk + thirdPartySdk.length();
        // Each link opens PrivacyPolicyActivity with its own "from" value: 3 for the terms, 1 for
        // the privacy policy and 2 for the SDK list.
        applyClickableSpan(spannableString, startSdk, endSdk, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterEmailActivity.this, PrivacyPolicyActivity.class);
                intent.putExtra("from",2);
                startActivity(intent);
            }
        });
        binding.clickText.setText(spannableString);
        binding.clickText.setHighlightColor(0);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.clickText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openTermsOfService(View view) {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("from",3);
        startActivity(intent);
    }
    private void openPrivacyPolicy(View view) {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("from",1);
        startActivity(intent);
    }
    /**
     * If the preference is already set, the checkbox shows as checked and the terms flag is set.
     * Otherwise the consent dialog opens with this activity as its callback, and the answer
     * arrives in onPrivacyAgreed or onPrivacyRefused.
     */
    private void showPrivacyPolicyIfNeeded() {
        boolean read = PrefsStore.getInstance().getBoolean2("read_the_privacy_policy", false);
        if(read){
            binding.privacyPolicyImage.setImageResource(R.drawable.img_gouxuan_1_true);
            viewModel.setTermsAccepted(true);
        }else{
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
            dialog.setCancelable(true);
            dialog.setCallback(this);
            dialog.show(getSupportFragmentManager(), "login_privacy_policy");
        }
    }

    private void bindListeners() {
        binding.privacyPolicyImage.setOnClickListener(this::togglePrivacyPolicyAgreement);
        binding.backText.setOnClickListener(this::onCloseClicked);
        binding.registerButton.setOnClickListener(this::submitRegistration);
        binding.getCodeText.setOnClickListener(this::requestEmailCode);
        // Each LiveData result drives the next step: the code-send reply becomes a toast,
        // registration leads to the automatic login, login leads to saving the session, and the
        // family switch opens HomeActivity.
        viewModel.getSendEmailCodeResult().observe(this, response -> showCodeResult(response));
        viewModel.getRegisterResult().observe(this, response -> onLoginResponse(response));
        viewModel.getLoginResult().observe(this, rsp -> dispatchLoginRsp(rsp));
        viewModel.getFamilySwitchingResult().observe(this, switching -> onFamilySwitched(switching));

        viewModel.getClientSyncResult().observe(this, response -> ignoreCodeResponse(response));

        // The confirm-field watcher picks the eye icon from visibility and emptiness. It then runs
        // the length and mixed-character checks on the confirm text and stores the results in the
        // codeSent and privacyAccepted flags that submitRegistration reads.
        binding.passwordTwoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence t, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence t, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable e) {
                String ed = e.toString().trim();
                boolean visible = viewModel.isAgreementChecked();
                if(visible){
                    if(ed.length()==0){
                        // Icon choice: visible and empty uses visible_2, visible with text uses
                        // visible_1, hidden with text uses visible_0, hidden and empty uses
                        // gone_0.
                        binding.pwdTwoImage.setImageResource(R.drawable.img_password_visible_2);
                    }else{
                        binding.pwdTwoImage.setImageResource(R.drawable.img_password_visible_1);
                    }
                }else{
                    if(ed.length()>0){
                        binding.pwdTwoImage.setImageResource(R.drawable.img_password_visible_0);
                    }else{
                        binding.pwdTwoImage.setImageResource(R.drawable.img_password_gone_0);
                    }
                }
                if(ed.length()>0){
                    ResourcesCompat.getFont(RegisterEmailActivity.this,R.font.ping_fang_regular);
                }else{
                    ResourcesCompat.getFont(RegisterEmailActivity.this,R.font.ping_fang_regular);
                }
                boolean countOK = PasswordValidator.isValidLength(ed);
                if(countOK){
                    viewModel.setCodeSent(true);
                    binding.countCheckImage.setImageResource(R.drawable.img_inspected_true);
                }else{
                    viewModel.setCodeSent(false);
                    binding.countCheckImage.setImageResource(R.drawable.img_inspected_false);
                }
                boolean typeOK = PasswordValidator.hasMixedCharacterTypes(ed);
                // The flag needs both the mixed-character result and at least three characters, so
                // a two-character mixed string still clears it.
                if(typeOK && ed.length()>=3){
                    viewModel.setPrivacyAccepted(true);
                    binding.includeCheckImage.setImageResource(R.drawable.img_inspected_true);
                }else{
                    binding.includeCheckImage.setImageResource(R.drawable.img_inspected_false);
                    viewModel.setPrivacyAccepted(false);
                }
                // Only the register button's background changes; the button stays clickable either
                // way, and submitRegistration repeats the checks through the flags.
                if(countOK&&typeOK){
                    binding.registerButton.setBackground(
                            getResources().getDrawable(R.drawable.shape_button_bg,null)
                    );
                }else{
                    binding.registerButton.setBackground(
                            getResources().getDrawable(R.drawable.shape_button_bg_gray,null)
                    );
                }
            }
        });
        // The first-field watcher sets its eye icon the same way, but returns before validating
        // while the confirm field is empty, so the check marks only update once both fields have
        // text. Both watchers write the same flags, so whichever field changed last decides them.
        binding.passwordOneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence t, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence t, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable e) {
                String ed = e.toString().trim();
                boolean visible = viewModel.isPasswordVisible();
                if(visible){
                    if(ed.length()==0){
                        binding.pwdOneImage.setImageResource(R.drawable.img_password_visible_2);
                    }else{
                        binding.pwdOneImage.setImageResource(R.drawable.img_password_visible_1);
                    }
                }else{
                    if(ed.length()>0){
                        binding.pwdOneImage.setImageResource(R.drawable.img_password_visible_0);
                    }else{
                        binding.pwdOneImage.setImageResource(R.drawable.img_password_gone_0);
                    }
                }
                if(ed.length()>0){
                    ResourcesCompat.getFont(RegisterEmailActivity.this,R.font.ping_fang_regular);
                }else{
                    ResourcesCompat.getFont(RegisterEmailActivity.this,R.font.ping_fang_regular);
                }
                String psw2 = binding.passwordTwoEdit.getText().toString().trim();
                if(psw2.length()==0){
                    return;
                }
                boolean countOK = PasswordValidator.isValidLength(ed);
                if(countOK){
                    viewModel.setCodeSent(true);
                    binding.countCheckImage.setImageResource(R.drawable.img_inspected_true);
                }else{
                    viewModel.setCodeSent(false);
                    binding.countCheckImage.setImageResource(R.drawable.img_inspected_false);
                }
                boolean typeOK = PasswordValidator.hasMixedCharacterTypes(ed);
                if(typeOK && ed.length()>=3){
                    viewModel.setPrivacyAccepted(true);
                    binding.includeCheckImage.setImageResource(R.drawable.img_inspected_true);
                }else{
                    binding.includeCheckImage.setImageResource(R.drawable.img_inspected_false);
                    viewModel.setPrivacyAccepted(false);
                }
                if(countOK&&typeOK){
                    binding.registerButton.setBackground(
                            getResources().getDrawable(R.drawable.shape_button_bg,null)
                    );
                }else{
                    binding.registerButton.setBackground(
                            getResources().getDrawable(R.drawable.shape_button_bg_gray,null)
                    );
                }
            }
        });
        // Each eye icon toggles only its own field.
        binding.pwdOneImage.setOnClickListener(this::togglePasswordVisible);
        binding.pwdTwoImage.setOnClickListener(this::toggleConfirmPasswordVisible);
        binding.emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String ed = binding.emailEdit.getText().toString().trim();
                if(ed.length()>0){
                    ResourcesCompat.getFont(RegisterEmailActivity.this,R.font.ping_fang_regular);
                }else{
                    ResourcesCompat.getFont(RegisterEmailActivity.this,R.font.ping_fang_regular);
                }
            }
        });

        binding.validCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence ev, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence ev, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable ev) {
                String userName = binding.validCodeEdit.getText().toString().trim();
                //if length > 0, 字体为中黑，否则为细体，ping_fang_bold
                if(userName.length()>0){
                    ResourcesCompat.getFont(RegisterEmailActivity.this,R.font.ping_fang_bold);
                }else{
                    ResourcesCompat.getFont(RegisterEmailActivity.this,R.font.ping_fang_regular);
                }
            }
        });
    }

    public static void ignoreCodeResponse(ApiResponse response) {
        response.getString("code");
    }

    /**
     * Shows the send-code reply as a toast through the shared status-code mapping.
     */
    private void showCodeResult(ApiResponse response) {
        String errCode = response.getString("code");
        showStatusCodeToast(errCode);
    }

    /**
     * On a success code, stores the email and password (the password through the secret preference
     * setter) and starts a password login with the same credentials. The login also uses the
     * stored used_area_id, defaulting to "1", and the push registration id. A non-cancelable
     * loading dialog then stays up until saveLoginSession or an error event dismisses it. Any
     * other code only shows a toast.
     */
    private void onLoginResponse(ApiResponse response) {
        String codedCode = response.getString("code");
        if (isSuccessCode(codedCode)) {
            String username = binding.emailEdit.getText().toString().trim();
            // Reads the confirm field, matching the password that was sent to registration.
            String pwd = binding.passwordTwoEdit.getText().toString().trim();
            PrefsStore.getInstance().setStringPref("login_user_email",username);
            PrefsStore.getInstance().setSecretPref("login_pwd_email",pwd);
            PrefsStore.getInstance().setStringPref("last_login_mode","email");
            showStatusCodeToast(codedCode);
            String usedAreaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
            String rid = JPushInterface.getRegistrationID(RegisterEmailActivity.this);
            disposables.add(viewModel.loginWithPassword(username, pwd, 20,usedAreaId,rid));
            loadingDialog = new LoadingDialog();
            loadingDialog.setCancelable(false);
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
        } else {
            showStatusCodeToast(codedCode);
        }
    }

    /**
     * Refusing clears the preference and collection authorization, then closes the screen, so
     * registration cannot go on without consent.
     */
    @Override
    public void onPrivacyRefused() {
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy",false);
        binding.privacyPolicyImage.setImageResource(R.drawable.img_gouxuan_1_false);
        viewModel.setTermsAccepted(false);
        JCollectionAuth.setAuth(this, false);
        finish();
    }

    /**
     * The dialog is only shown while the preference is false (see showPrivacyPolicyIfNeeded), so
     * this toggle turns consent on. The view argument is never read, which is why null is passed.
     */
    @Override
    public void onPrivacyAgreed() {
        togglePrivacyPolicyAgreement(null);
    }

    /**
     * Hands the work to the thread pool, so the one-second wait in handleLoginRsp runs off the
     * main thread.
     */
    private void dispatchLoginRsp(LoginRsp rsp) {
        ThreadPoolManager.getInstance().execute(() -> handleLoginRsp(rsp));
    }

    /**
     * Waits about a second, then saves the session on the UI thread; if the sleep is interrupted,
     * the stack trace is printed and the session is not saved.
     */
    private void handleLoginRsp(LoginRsp rsp) {
        try {
            Thread.sleep(1000);
            runOnUiThread(()->{
                saveLoginSession(rsp);
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the loading dialog and shows the success toast only if the dialog is still up. It
     * then stores the token, user id, the user name (twice, once under the MQTT key), the login
     * mode, the auto-login flag and the credentials.
     */
    private void saveLoginSession(LoginRsp rsp) {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
            Toast.makeText(RegisterEmailActivity.this, getString(R.string.success_11003), Toast.LENGTH_SHORT).show();
        }

        String token = rsp.getToken();
        PrefsStore.getInstance().setPreference("request_token",token);
        PrefsStore.getInstance().setStringPref("login_user_id",rsp.getUserId());

        PrefsStore.getInstance().setStringPref("login_user_name",rsp.getUserName());
        String theUserNameFromLoginResult = rsp.getUserName();

        PrefsStore.getInstance().setStringPref("theUserNameReturnedUponLoginForMqtt",theUserNameFromLoginResult);
        String pwd = binding.passwordTwoEdit.getText().toString().trim();
        PrefsStore.getInstance().setStringPref("last_login_mode","email");
        PrefsStore.getInstance().setBoolean("automatic_login_or_not", true);
        String userName = binding.emailEdit.getText().toString().trim();
        PrefsStore.getInstance().setStringPref("login_user_email",userName);
        PrefsStore.getInstance().setSecretPref("login_pwd_email",pwd);
        // The device sync sends the market name, "Android" plus the release, and the version name;
        // switchFamily with an empty id then produces the FamilyViewVO handled by
        // onFamilySwitched.
        String device = DeviceNames.getDeviceMarketName();
        String sys = "Android "+Build.VERSION.RELEASE;
        String manufacturer = Build.MANUFACTURER;
        disposables.add(viewModel.syncOperatingInfo(device,sys,getVersionNameWithPrefix()));
        disposables.add(viewModel.switchFamily(""));
    }

    /**
     * Error path: shows the event's code as a toast and dismisses the loading dialog if the login
     * was waiting, so the user can retry.
     */
    private void showToastMessage(ToastMsg2Ev ev) {
        showStatusCodeToast(ev.getErrCode());
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showToastMessageDelayed(ToastMsg2Ev ev) {
        try {
            Thread.sleep(1000);
            runOnUiThread(()->{
                showToastMessage(ev);
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread but moved straight to the pool, where showToastMessageDelayed
     * sleeps a second before going back to the UI thread; an interrupt skips the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastMsg2Ev ev) {
        ThreadPoolManager.getInstance().execute(() -> showToastMessageDelayed(ev));
    }

    /**
     * Stores the family's coordinates, time zone, name and address keyed by its id and marks it as
     * used_family_id. It then opens HomeActivity with toFamilyJoin set, stops the MQTT service and
     * finishes. Any exception, including a null result, is printed and the screen stays open.
     */
    private void onFamilySwitched(FamilyViewVO switching) {
        try {
            PrefsStore.getInstance().setLatitude(switching.getId(), String.valueOf(switching.getLat()));
            PrefsStore.getInstance().setLongitude(switching.getId(), String.valueOf(switching.getLng()));
            PrefsStore.getInstance().setTimeZone(switching.getId(), switching.getTimezone());
            PrefsStore.getInstance().setTimeZoneName(switching.getId(), switching.getTimezoneName());
            PrefsStore.getInstance().setFamilyName(switching.getId(), switching.getFamilyName());
            PrefsStore.getInstance().setFamilyAddress(switching.getId(), switching.getAddress());
            PrefsStore.getInstance().setStringPref("used_family_id", switching.getId());
            Intent intent = new Intent(RegisterEmailActivity.this, HomeActivity.class);
            intent.putExtra("toFamilyJoin", true);
            startActivity(intent);
            MqttServiceManager.getInstance().stopService(ThMqttService.class);
            Log.e("切换", switching.getId() + "    " + switching.getFamilyName());
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
