/*
 * Changes the bound phone number in two verified stages over four panels: an intro with the
 * current number, a code check on that number, entry of the new number with a country picker, and
 * a code check that binds it. The current number is built from intent extras; the new number's
 * country values start from those stored for the last used country and change through
 * CountryCodeDialog, which calls back onCountrySelected. The country values live in
 * UpdateBindPhoneViewModel, so sendCode and submit read the same ones, while phoneLength stays
 * here and gates sending. Results advance panels only on success and always show the status toast.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityUpdateBindPhoneBinding;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.type.MyDefaultValue;
import com.velnoto.android.kjzl.ui.dialog.CountryCodeDialog;
import com.velnoto.android.kjzl.ui.viewmodel.UpdateBindPhoneViewModel;

import json.ApiResponse;

import app.common.CodeInputHelper;
import app.common.PrefsStore;
import app.listener.CountryCallback;

/**
 * 更换绑定手机号：先验证当前手机号，再验证并绑定新手机号
 */
public class UpdateBindPhoneActivity extends BaseActivity implements CountryCallback {
    public ActivityUpdateBindPhoneBinding binding;
    public UpdateBindPhoneViewModel viewModel;
    public CountDownTimer oldCountDownTimer;
    /**
     * Separate from oldCountDownTimer so the two code links count down independently.
     */
    public CountDownTimer countDownTimer;
    /**
     * Digits a number of the chosen country must have.
     */
    public int phoneLength;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(UpdateBindPhoneViewModel.class);
        viewModel.getSendOriginalCodeResult().observe(this, this::onStatusResult);
        viewModel.getCheckOriginalResult().observe(this, this::onCheckOriginalResult);
        viewModel.getSendPhoneCodeResult().observe(this, this::onSendCodeResult);
        viewModel.getBindPhoneResult().observe(this, this::onBindResult);

        // Built as "+" country code, area code, a space and the number; a missing countryCode
        // extra gives 86, so area code "" and number "5550100" give "+86 5550100".
        String phone = "+" + getIntent().getIntExtra("countryCode", 86) + getIntent().getStringExtra("areaCode") + " " + getIntent().getStringExtra("phone");
        binding.tvPhoneUpdate.setText(phone);
        binding.tvOldPhone.setText(phone);
        // The new number starts in the country last used on this phone, as on the bind screen.
        binding.tvCountryName.setText(PrefsStore.getInstance().getStringWithDefault("country_name", getString(R.string.c_china)));
        // Each stored value falls back to its MyDefaultValue constant, or "" and "1" for area code
        // and area id, when nothing was saved.
        viewModel.setCountryCode(PrefsStore.getInstance().getInt2("used_country_code", MyDefaultValue.USED_COUNTRY_CODE));
        viewModel.setAreaCode(PrefsStore.getInstance().getStringWithDefault("used_area_code", ""));
        viewModel.setAreaId(PrefsStore.getInstance().getStringWithDefault("used_area_id", "1"));
        viewModel.setCountryNumberId(PrefsStore.getInstance().getInt2("used_country_code_id", MyDefaultValue.USED_COUNTRY_CODE_ID));
        phoneLength = PrefsStore.getInstance().getInt2("used_phone_number_len", MyDefaultValue.USED_PHONE_NUMBER_LEN);
        // Country and area code are joined without a separator, so 44 and "" display as "+44".
        binding.tvCountryCode.setText("+" + viewModel.getCountryCode() + viewModel.getAreaCode());
        // 1 = the current phone account
        viewModel.setUserType(1);
        showPanel(binding.layoutPhoneUpdate);

        // Both links get a null callback, so codes are submitted only by the two submit buttons.
        CodeInputHelper.link(null, binding.codeInput1Old, binding.codeInput2Old, binding.codeInput3Old, binding.codeInput4Old, binding.codeInput5Old, binding.codeInput6Old);
        CodeInputHelper.link(null, binding.codeInput1, binding.codeInput2, binding.codeInput3, binding.codeInput4, binding.codeInput5, binding.codeInput6);
        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnUpdate.setOnClickListener(v -> showPanel(binding.layoutOldBind));
        binding.imgBackOldBindPhone.setOnClickListener(v -> showPanel(binding.layoutPhoneUpdate));
        binding.imgBackUpdate.setOnClickListener(v -> showPanel(binding.layoutPhoneUpdate));
        binding.imgBackBindPhone.setOnClickListener(v -> showPanel(binding.layoutPhone));
        binding.layoutCountryCode.setOnClickListener(this::showCountryCodeDialog);
        binding.tvOldHuoquYanzhengma.setOnClickListener(this::sendOriginalCode);
        binding.btnOldSubmit.setOnClickListener(this::checkOriginal);
        binding.btnGetVerificationCode.setOnClickListener(this::sendCode);
        binding.tvHuoquYanzhengma.setOnClickListener(this::sendCode);
        binding.btnSubmit.setOnClickListener(this::submit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (oldCountDownTimer != null) oldCountDownTimer.cancel();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void showPanel(View panel) {
        binding.layoutPhoneUpdate.setVisibility(panel == binding.layoutPhoneUpdate ? View.VISIBLE : View.GONE);
        binding.layoutOldBind.setVisibility(panel == binding.layoutOldBind ? View.VISIBLE : View.GONE);
        binding.layoutPhone.setVisibility(panel == binding.layoutPhone ? View.VISIBLE : View.GONE);
        binding.layoutBind.setVisibility(panel == binding.layoutBind ? View.VISIBLE : View.GONE);
    }

    private void showCountryCodeDialog(View v) {
        // Opens the picker with the current area id; the choice comes back through
        // onCountrySelected because this activity is the listener.
        CountryCodeDialog dialog = new CountryCodeDialog(viewModel.getAreaId());
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "update_phone_countryCodeDialog");
    }

    @Override
    public void onCountrySelected(CountryNumber countryNumber) {
        binding.tvCountryName.setText(countryNumber.getCountryName());
        binding.tvCountryCode.setText("+" + countryNumber.getCountryCode() + countryNumber.getAreaCode());
        viewModel.setCountryCode(countryNumber.getCountryCode());
        viewModel.setAreaCode(countryNumber.getAreaCode());
        viewModel.setAreaId(countryNumber.getAreaId());
        viewModel.setCountryNumberId(countryNumber.getId());
        // The next sendCode checks against this length, so a number typed for the previous country
        // may now be refused.
        phoneLength = countryNumber.getPhoneLength();
    }

    private void sendOriginalCode(View v) {
        if (oldCountDownTimer != null) oldCountDownTimer.cancel();
        oldCountDownTimer = CodeInputHelper.countdown(binding.tvOldHuoquYanzhengma);
        // userType was set to 1 in onCreate, so the code goes to the current phone account.
        disposables.add(viewModel.sendOriginalCode(viewModel.getUserType()));
    }

    private void checkOriginal(View v) {
        String code = CodeInputHelper.read(binding.codeInput1Old, binding.codeInput2Old, binding.codeInput3Old, binding.codeInput4Old, binding.codeInput5Old, binding.codeInput6Old);
        if (code == null) {
            Toast.makeText(this, getString(R.string.please_enter_the_complete_verification_code_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        disposables.add(viewModel.checkOriginalAccount(viewModel.getUserType(), code));
    }

    private void sendCode(View v) {
        String phone = binding.editPhone.getText().toString().trim();
        // Requires an exact character count: with phoneLength 11, both 10 and 12 characters are
        // refused, and the toast names the expected count.
        if (phone.length() != phoneLength) {
            Toast.makeText(this, getString(R.string.error_phone_length, String.valueOf(phoneLength)), Toast.LENGTH_SHORT).show();
            return;
        }
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = CodeInputHelper.countdown(binding.tvHuoquYanzhengma);
        // Echoes the full new number on the bind panel before the reply arrives.
        binding.tvPhone.setText(getString(R.string.send_verif_hint, "+" + viewModel.getCountryCode() + viewModel.getAreaCode() + " " + phone));
        disposables.add(viewModel.sendPhoneCode(viewModel.getCountryNumberId(), viewModel.getAreaId(), viewModel.getCountryCode(), viewModel.getAreaCode(), phone));
    }

    private void submit(View v) {
        String code = CodeInputHelper.read(binding.codeInput1, binding.codeInput2, binding.codeInput3, binding.codeInput4, binding.codeInput5, binding.codeInput6);
        if (code == null) {
            Toast.makeText(this, getString(R.string.please_enter_the_complete_verification_code_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = binding.editPhone.getText().toString().trim();
        // Binds the number now in the field with the stored country id and area id; country code
        // and area code are not sent here.
        disposables.add(viewModel.bindPhone(phone, code, viewModel.getCountryNumberId(), viewModel.getAreaId()));
    }

    private void onStatusResult(ApiResponse r) {
        showStatusCodeToast(r.getString("code"));
    }

    private void onCheckOriginalResult(ApiResponse r) {
        String code = r.getString("code");
        if (isSuccessCode(code)) {
            // Only a verified current number unlocks the new-number panel.
            showPanel(binding.layoutPhone);
        }
        showStatusCodeToast(code);
    }

    private void onSendCodeResult(ApiResponse r) {
        String code = r.getString("code");
        if (isSuccessCode(code)) {
            // On success, focus goes to the first box of the new-number code.
            showPanel(binding.layoutBind);
            binding.codeInput1.requestFocus();
        }
        showStatusCodeToast(code);
    }

    private void onBindResult(ApiResponse r) {
        String code = r.getString("code");
        // Toast first, then close on success.
        showStatusCodeToast(code);
        if (isSuccessCode(code)) {
            finish();
        }
    }
}
