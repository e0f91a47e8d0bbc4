/*
 * Runs a two-step phone binding screen: the user picks a country and types a number in
 * layoutPhone, a code is requested through BindPhoneViewModel, and once a send succeeds the screen
 * switches to layoutBind, where six one-character boxes collect the code that bindPhone submits.
 * Country data starts from PrefsStore in onCreate and is replaced by onCountrySelected when
 * CountryCodeDialog calls back. Both write the same five view-model values, and every later
 * request reads those values. Results return through two LiveData observers registered in
 * setupViewModel. The resend control starts a 60-second CountDownTimer that keeps it disabled
 * until the timer ends.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityBindPhoneBinding;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.type.MyDefaultValue;
import com.velnoto.android.kjzl.ui.dialog.CountryCodeDialog;
import com.velnoto.android.kjzl.ui.viewmodel.BindPhoneViewModel;

import json.ApiResponse;

import app.listener.CountryCallback;

import app.common.PrefsStore;

/**
 * 绑定手机号界面
 */
public class BindPhoneActivity extends BaseActivity implements CountryCallback {

    /**
     * Set on the first successful send so the delayed focus on the first code box is posted only
     * once, even when later resends also succeed.
     */
    public boolean hasRequestFocus = false;
    public ActivityBindPhoneBinding binding;
    public BindPhoneViewModel viewModel;
    /**
     * Remaining milliseconds of the resend countdown: 60000 at start, updated on each tick, 0 when
     * finished.
     */
    public long countdownMillis;
    /**
     * The current resend timer, or null after it finishes; startCountdown cancels any earlier
     * timer before replacing it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the setters below, because they write into viewModel, which stays null
        // until setupViewModel assigns it.
        setupViewModel();
        String countryName = PrefsStore.getInstance().getStringWithDefault("country_name", getString(R.string.c_china));
        binding.tvCountryName.setText(countryName);
        // 设置国家信息
        int areaCode = PrefsStore.getInstance().getInt2("used_country_code", MyDefaultValue.USED_COUNTRY_CODE);
        String validCode = PrefsStore.getInstance().getStringWithDefault("used_area_code", "");
        viewModel.setAreaCode(areaCode);
        viewModel.setValidCode(validCode);
        // The string under used_area_id defaults to "1" and is kept through setPhoneNumber; it is
        // the value handed to CountryCodeDialog and passed as the second argument of sendPhoneCode
        // and the last of bindPhone, not the number typed in editPhone.
        String phoneNumber = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
        // With area code 44 and an empty validCode the label reads "+44"; a non-empty validCode is
        // appended straight after the digits with no separator.
        String countryDisplay = "+" + areaCode + validCode;
        binding.tvCountryCode.setText(countryDisplay);
        int countryCode = PrefsStore.getInstance().getInt2("used_country_code_id", MyDefaultValue.USED_COUNTRY_CODE_ID);
        int phoneNumberLen = PrefsStore.getInstance().getInt2("used_phone_number_len", MyDefaultValue.USED_PHONE_NUMBER_LEN);
        // setCountryNumberId receives the stored phone number length, which submitPhoneNumber
        // reads back through getCountryNumberId as the exact length the typed number must have.
        viewModel.setCountryNumberId(phoneNumberLen);
        viewModel.setPhoneNumber(phoneNumber);
        viewModel.setCountryCode(countryCode);
        setupClickListeners();
    }

    /**
     * 选择国家/地区后更新显示及数据
     */
    @Override
    public void onCountrySelected(CountryNumber countryNumber) {
        // Writes the same five view-model values as onCreate, taken from the chosen CountryNumber,
        // so later requests use the selection; this method writes nothing to PrefsStore.
        String countryName = countryNumber.getCountryName();
        binding.tvCountryName.setText(countryName);
        int areaCode = countryNumber.getCountryCode();
        String validCode = countryNumber.getAreaCode();
        String countryDisplay = "+" + areaCode + validCode;
        binding.tvCountryCode.setText(countryDisplay);
        int countryCode = countryNumber.getId();
        int phoneNumberLen = countryNumber.getPhoneLength();
        String phoneNumber = countryNumber.getAreaId();
        viewModel.setCountryNumberId(phoneNumberLen);
        viewModel.setPhoneNumber(phoneNumber);
        viewModel.setCountryCode(countryCode);
        viewModel.setAreaCode(areaCode);
        viewModel.setValidCode(validCode);
    }

    private void setupViewModel() {
        // The view model is scoped to this activity, and observing with this as owner means
        // results are delivered only while the activity is at least started.
        viewModel = new ViewModelProvider(this).get(BindPhoneViewModel.class);
        viewModel.getSendPhoneCodeResult().observe(this, this::handleSendCodeResult);
        viewModel.getPerfectPhoneResult().observe(this, this::handleBindResult);
    }

    private void setupClickListeners() {
        // tvHuoquYanzhengma is the resend control on the code step, while btnGetVerificationCode
        // is the first send from the phone step, which checks the length first.
        binding.tvHuoquYanzhengma.setOnClickListener(this::sendVerifyCode);
        binding.layoutCountryCode.setOnClickListener(this::showCountryCodeDialog);
        binding.btnGetVerificationCode.setOnClickListener(this::submitPhoneNumber);
        binding.imgBack.setOnClickListener(this::closeActivity);
        binding.imgBackBindPhone.setOnClickListener(this::showPhoneInput);
        binding.btnSubmit.setOnClickListener(this::submitVerifyCode);
    }

    /**
     * Locks the control and starts the countdown before the request goes out, so it stays disabled
     * for 60 seconds whatever the response; the number length is not rechecked here.
     */
    private void sendVerifyCode(View v) {
        binding.tvHuoquYanzhengma.setEnabled(false);
        binding.tvHuoquYanzhengma.setTextColor(getResources().getColor(R.color.color_yan_zheng_ma_text_1, null));
        startCountdown();
        String phoneNumber = binding.editPhone.getText().toString().trim();
        viewModel.sendPhoneCode(viewModel.getCountryCode(), viewModel.getPhoneNumber(), viewModel.getAreaCode(), viewModel.getValidCode(), phoneNumber);
    }

    private void showCountryCodeDialog(View v) {
        // The dialog gets the current used_area_id value and reports the choice to
        // onCountrySelected because this activity is its listener.
        CountryCodeDialog dialog = new CountryCodeDialog(viewModel.getPhoneNumber());
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "reg_phone_countryCodeDialog");
    }

    /**
     * Only when the trimmed number's length equals the stored required length does it fill the
     * hint, attach the code-box behaviour and request a code; with 11 required, a 10-digit entry
     * gets a toast naming "11".
     */
    private void submitPhoneNumber(View v) {
        String phoneNumber = binding.editPhone.getText().toString().trim();
        int phoneLength = phoneNumber.length();
        int requiredLength = viewModel.getCountryNumberId();
        if (phoneLength == requiredLength) {
            // For example, area code 44, empty validCode and 7700900123 give "+44 7700900123".
            String formattedPhone = "+" + viewModel.getAreaCode() + viewModel.getValidCode() + " " + phoneNumber;
            binding.tvPhone.setText(getString(R.string.send_verif_hint, formattedPhone));
            setupCodeKeyListeners();
            setupCodeInputWatchers();
            setupSelectionCallbacks();
            // Unlike sendVerifyCode, this path starts no countdown; the switch to the code layout
            // happens in handleSendCodeResult if isSuccessCode accepts the response code.
            viewModel.sendPhoneCode(viewModel.getCountryCode(), viewModel.getPhoneNumber(), viewModel.getAreaCode(), viewModel.getValidCode(), phoneNumber);
        } else {
            Toast.makeText(this, getString(R.string.error_phone_length, String.valueOf(requiredLength)), Toast.LENGTH_SHORT).show();
        }
    }

    private void closeActivity(View v) {
        finish();
    }

    /**
     * Returns from the code step to the phone step without cancelling the countdown, so the resend
     * control keeps its remaining time.
     */
    private void showPhoneInput(View v) {
        binding.layoutPhone.setVisibility(View.VISIBLE);
        binding.layoutBind.setVisibility(View.GONE);
    }

    /**
     * Reads the number still held in editPhone from the phone step and joins the six boxes in
     * order, so boxes holding 4, 8, 1, 5, 0, 2 give "481502"; any empty box stops with a toast and
     * sends no request.
     */
    private void submitVerifyCode(View v) {
        String phoneNumber = binding.editPhone.getText().toString().trim();
        String verifyCode1 = binding.edit1.getText().toString().trim();
        String verifyCode2 = binding.edit2.getText().toString().trim();
        String verifyCode3 = binding.edit3.getText().toString().trim();
        String verifyCode4 = binding.edit4.getText().toString().trim();
        String verifyCode5 = binding.edit5.getText().toString().trim();
        String verifyCode6 = binding.edit6.getText().toString().trim();
        boolean hasEmpty = hasEmptyValue(verifyCode1, verifyCode2, verifyCode3, verifyCode4, verifyCode5, verifyCode6);
        if (hasEmpty) {
            Toast.makeText(this, getString(R.string.please_enter_the_complete_verification_code_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        String fullVerifyCode = verifyCode1 + verifyCode2 + verifyCode3 + verifyCode4 + verifyCode5 + verifyCode6;
        viewModel.bindPhone(phoneNumber, fullVerifyCode, viewModel.getCountryCode(), viewModel.getPhoneNumber());
    }

    /**
     * Focuses the first box and asks the input method to show the keyboard for it; SHOW_IMPLICIT
     * marks the request as not made explicitly by the user.
     */
    private void focusFirstCodeInput() {
        binding.edit1.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edit1, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Handles responses from both send paths. A success code swaps in the code layout and, on the
     * first success only, posts the focus call 200 ms later rather than running it at once. A
     * toast then follows whatever the code: the login-expired text when the message contains
     * "401", otherwise the status-code toast.
     */
    private void handleSendCodeResult(ApiResponse r) {
        String code = r.getString("code");
        if (isSuccessCode(code)) {
            binding.layoutPhone.setVisibility(View.GONE);
            binding.layoutBind.setVisibility(View.VISIBLE);
            if (!hasRequestFocus) {
                hasRequestFocus = true;
                binding.edit1.postDelayed(this::focusFirstCodeInput, 200);
            }
        }
        String msg = r.getString("message");
        if (msg.contains("401")) {
            Toast.makeText(this, getString(R.string.toast_login_has_expired), Toast.LENGTH_SHORT).show();
        } else {
            showStatusCodeToast(code);
        }
    }

    /**
     * A success code toasts and calls finish, which does not end this method, so the 401 check
     * still runs for the same response; a failing code gets no status toast, only the
     * login-expired one when the message contains "401".
     */
    private void handleBindResult(ApiResponse r) {
        String code = r.getString("code");
        if (isSuccessCode(code)) {
            showStatusCodeToast(code);
            finish();
        }
        String msg = r.getString("message");
        if (msg.contains("401")) {
            Toast.makeText(this, getString(R.string.toast_login_has_expired), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a fresh 60-second countdown with 1-second ticks; any timer already running is
     * cancelled first so two timers never write the same label.
     */
    private void startCountdown() {
        countdownMillis = 60000;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                // Integer division truncates, so 59400 ms left shows "59s".
                int secondsLeft = (int) (countdownMillis / 1000);
                binding.tvHuoquYanzhengma.setText(getString(R.string.chongxinfasong) + " (" + secondsLeft + "s)");
            }

            public void onFinish() {
                // Restores the enabled state, default text and colour, then cancelCountdown clears
                // the field so later null checks see no timer.
                countdownMillis = 0;
                binding.tvHuoquYanzhengma.setEnabled(true);
                binding.tvHuoquYanzhengma.setText(getString(R.string.verification_code_get_hint));
                binding.tvHuoquYanzhengma.setTextColor(getResources().getColor(R.color.color_yan_zheng_ma_text_0, null));
                cancelCountdown();
            }
        }.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Moves focus forward through the boxes: when a box reaches one character, focus goes to the
     * next, and when a box becomes empty, focus stays on it. The sixth box instead hides the
     * keyboard once filled.
     */
    private void setupCodeInputWatchers() {
        binding.edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A value of two or more characters matches neither branch and leaves focus where
                // it is.
                if (s.length() == 1) {
                    binding.edit2.requestFocus();
                } else if (s.length() == 0) {
                    binding.edit1.requestFocus();
                }
            }
        });
        binding.edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    binding.edit3.requestFocus();
                } else if (s.length() == 0) {
                    binding.edit2.requestFocus();
                }
            }
        });
        binding.edit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    binding.edit4.requestFocus();
                } else if (s.length() == 0) {
                    binding.edit3.requestFocus();
                }
            }
        });
        binding.edit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    binding.edit5.requestFocus();
                } else if (s.length() == 0) {
                    binding.edit4.requestFocus();
                }
            }
        });
        binding.edit5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    binding.edit6.requestFocus();
                } else if (s.length() == 0) {
                    binding.edit5.requestFocus();
                }
            }
        });
        binding.edit6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.edit6.getWindowToken(), 0);
                } else if (s.length() == 0) {
                    binding.edit6.requestFocus();
                }
            }
        });
    }

    /**
     * Moves focus back on delete: edit2 to edit6 get a key listener, and edit1 gets none because
     * no box comes before it.
     */
    private void setupCodeKeyListeners() {
        binding.edit2.setOnKeyListener(this::onCodeBox2KeyDel);
        binding.edit3.setOnKeyListener(this::onCodeBox3KeyDel);
        binding.edit4.setOnKeyListener(this::onCodeBox4KeyDel);
        binding.edit5.setOnKeyListener(this::onCodeBox5KeyDel);
        binding.edit6.setOnKeyListener(this::onCodeBox6KeyDel);
    }


    /**
     * Every callback returns false from onCreateActionMode, which keeps the selection action mode
     * from starting, so no copy or paste toolbar appears on any code box.
     */
    private void setupSelectionCallbacks() {
        binding.edit1.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode m) {
            }
        });
        binding.edit2.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode m) {
            }
        });
        binding.edit3.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode m) {
            }
        });
        binding.edit4.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode m) {
            }
        });
        binding.edit5.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode m) {
            }
        });
        binding.edit6.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode m) {
            }
        });
    }

    /**
     * Returns true at the first null or empty string and false otherwise, including when called
     * with no arguments; callers trim first, so whitespace-only input counts as empty.
     */
    public boolean hasEmptyValue(String... values) {
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * On the key-down of delete in an empty edit2, moves focus to edit1 and returns true to
     * consume the event; a box with text returns false so the EditText deletes its character as
     * usual. The handlers for boxes 3 to 6 repeat this pattern.
     */
    private boolean onCodeBox2KeyDel(View v, int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_DEL && e.getAction() == KeyEvent.ACTION_DOWN) {
            boolean emptyContent = ((EditText) v).getText().length() == 0;
            if (emptyContent) {
                binding.edit1.requestFocus();
                return true;
            }
        }
        return false;
    }

    private boolean onCodeBox3KeyDel(View v, int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_DEL && e.getAction() == KeyEvent.ACTION_DOWN) {
            boolean emptyContent = ((EditText) v).getText().length() == 0;
            if (emptyContent) {
                binding.edit2.requestFocus();
                return true;
            }
        }
        return false;
    }

    private boolean onCodeBox4KeyDel(View v, int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_DEL && e.getAction() == KeyEvent.ACTION_DOWN) {
            boolean emptyContent = ((EditText) v).getText().length() == 0;
            if (emptyContent) {
                binding.edit3.requestFocus();
                return true;
            }
        }
        return false;
    }

    private boolean onCodeBox5KeyDel(View v, int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_DEL && e.getAction() == KeyEvent.ACTION_DOWN) {
            boolean emptyContent = ((EditText) v).getText().length() == 0;
            if (emptyContent) {
                binding.edit4.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the other delete handlers, moving from edit6 back to edit5.
     */
    public final boolean onCodeBox6KeyDel(View v, int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_DEL && e.getAction() == KeyEvent.ACTION_DOWN) {
            boolean emptyContent = ((EditText) v).getText().length() == 0;
            if (emptyContent) {
                binding.edit5.requestFocus();
                return true;
            }
        }
        return false;
    }
}
