/*
 * Changes the bound e-mail in two verified stages over four panels: an intro showing the current
 * address, a code check on that address, entry of the new address, and a code check that binds it.
 * Each stage sends a request through UpdateBindEmailViewModel and keeps the handle in the
 * inherited disposables. The observers advance panels only on success and show the status toast
 * every time. Two separate countdowns are kept, one per code link, so resending on one stage does
 * not reset the other.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityUpdateBindEmailBinding;
import com.velnoto.android.kjzl.ui.viewmodel.UpdateBindEmailViewModel;

import json.ApiResponse;

import app.common.CodeInputHelper;

/**
 * 更换绑定邮箱：先验证当前邮箱，再验证并绑定新邮箱
 */
public class UpdateBindEmailActivity extends BaseActivity {
    public ActivityUpdateBindEmailBinding binding;
    public UpdateBindEmailViewModel viewModel;
    public CountDownTimer oldCountDownTimer;
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateBindEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(UpdateBindEmailViewModel.class);
        // Sending a code to the current address only toasts its status; the user is already on the
        // panel with the old-code boxes.
        viewModel.getSendOriginalCodeResult().observe(this, this::onStatusResult);
        viewModel.getCheckOriginalResult().observe(this, this::onCheckOriginalResult);
        viewModel.getSendBindEmailCodeResult().observe(this, this::onSendCodeResult);
        viewModel.getBindEmailResult().observe(this, this::onBindResult);

        String email = getIntent().getStringExtra("email");
        binding.tvEmailUpdate.setText(email);
        binding.tvOldEmail.setText(email);
        showPanel(binding.layoutEmailUpdate);

        // Both links get a null callback, so codes here are submitted by buttons, which check for
        // a complete code themselves.
        CodeInputHelper.link(null, binding.edit1Old, binding.edit2Old, binding.edit3Old, binding.edit4Old, binding.edit5Old, binding.edit6Old);
        CodeInputHelper.link(null, binding.edit1, binding.edit2, binding.edit3, binding.edit4, binding.edit5, binding.edit6);
        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnUpdate.setOnClickListener(v -> showPanel(binding.layoutOldBind));
        // Both the old-code panel and the intro's own back arrow return to the intro; the bind
        // panel's arrow returns to the new-address panel.
        binding.imgOldBackBindEmail.setOnClickListener(v -> showPanel(binding.layoutEmailUpdate));
        binding.imgBackUpdate.setOnClickListener(v -> showPanel(binding.layoutEmailUpdate));
        binding.imgBackBindEmail.setOnClickListener(v -> showPanel(binding.layoutEmail));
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
        binding.layoutEmailUpdate.setVisibility(panel == binding.layoutEmailUpdate ? View.VISIBLE : View.GONE);
        binding.layoutOldBind.setVisibility(panel == binding.layoutOldBind ? View.VISIBLE : View.GONE);
        binding.layoutEmail.setVisibility(panel == binding.layoutEmail ? View.VISIBLE : View.GONE);
        binding.layoutBind.setVisibility(panel == binding.layoutBind ? View.VISIBLE : View.GONE);
    }

    private void sendOriginalCode(View v) {
        if (oldCountDownTimer != null) oldCountDownTimer.cancel();
        oldCountDownTimer = CodeInputHelper.countdown(binding.tvOldHuoquYanzhengma);
        // 2 = the current e-mail account
        disposables.add(viewModel.sendOriginalCode(2));
    }

    private void checkOriginal(View v) {
        String code = CodeInputHelper.read(binding.edit1Old, binding.edit2Old, binding.edit3Old, binding.edit4Old, binding.edit5Old, binding.edit6Old);
        // A null read is treated as an unfilled code and stops before any request.
        if (code == null) {
            Toast.makeText(this, getString(R.string.please_enter_the_complete_verification_code_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        disposables.add(viewModel.checkOriginalAccount(2, code));
    }

    private void sendCode(View v) {
        String email = binding.editEmail.getText().toString().trim();
        // Only an "@" is required: "name@" passes, while "name.example" is refused with a toast
        // before any countdown starts.
        if (!email.contains("@")) {
            Toast.makeText(this, getString(R.string.toast_this_is_not_an_email_account), Toast.LENGTH_SHORT).show();
            return;
        }
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = CodeInputHelper.countdown(binding.tvHuoquYanzhengma);
        // Shows on the bind panel which address the code was sent to, before the reply arrives.
        binding.tvEmail.setText(getString(R.string.send_verif_hint, email));
        disposables.add(viewModel.sendBindEmailCode(email));
    }

    private void submit(View v) {
        String code = CodeInputHelper.read(binding.edit1, binding.edit2, binding.edit3, binding.edit4, binding.edit5, binding.edit6);
        if (code == null) {
            Toast.makeText(this, getString(R.string.please_enter_the_complete_verification_code_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        // The address is read again at submit time, so it is whatever the field holds now, not
        // necessarily the address the code went to.
        disposables.add(viewModel.bindEmail(binding.editEmail.getText().toString().trim(), code));
    }

    private void onStatusResult(ApiResponse r) {
        showStatusCodeToast(r.getString("code"));
    }

    private void onCheckOriginalResult(ApiResponse r) {
        String code = r.getString("code");
        if (isSuccessCode(code)) {
            // Only a verified current address unlocks the new-address panel.
            showPanel(binding.layoutEmail);
        }
        showStatusCodeToast(code);
    }

    private void onSendCodeResult(ApiResponse r) {
        String code = r.getString("code");
        if (isSuccessCode(code)) {
            showPanel(binding.layoutBind);
            binding.edit1.requestFocus();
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
