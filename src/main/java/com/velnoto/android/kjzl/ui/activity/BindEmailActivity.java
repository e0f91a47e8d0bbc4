/*
 * Binds an email address in two steps, with both steps inside this one screen. The email panel
 * asks the view model to send a code, and a successful reply swaps it for the six-field code
 * panel, whose submit asks the view model to bind the email. Both replies arrive as LiveData
 * observed in onCreate, and each handler reads the "code" string of the ApiResponse. Requests go
 * into the inherited disposables. A countdown on the resend text restarts on each send and is
 * cancelled on destroy.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityBindEmailBinding;
import com.velnoto.android.kjzl.ui.viewmodel.BindEmailViewModel;

import json.ApiResponse;

import app.common.CodeInputHelper;

/**
 * 绑定邮箱：输入邮箱获取验证码，再输入验证码绑定
 */
public class BindEmailActivity extends BaseActivity {
    public ActivityBindEmailBinding binding;
    public BindEmailViewModel viewModel;
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(BindEmailViewModel.class);
        viewModel.getSendEmailCodeResult().observe(this, this::onSendCodeResult);
        viewModel.getPerfectEmailResult().observe(this, this::onBindResult);
        // Only the email panel is visible at start; the code panel appears after a successful
        // send.
        binding.layoutBind.setVisibility(View.GONE);
        // The six code fields are linked in this order, which is the same order submit reads them
        // back in.
        CodeInputHelper.link(null, binding.edit1, binding.edit2, binding.edit3, binding.edit4, binding.edit5, binding.edit6);
        binding.imgBack.setOnClickListener(v -> finish());
        binding.imgBackBindEmail.setOnClickListener(this::showEmailInput);
        // Both the button and the text under the code fields send a code through the same handler.
        binding.btnGetVerificationCode.setOnClickListener(this::sendCode);
        binding.tvGetVerificationCode.setOnClickListener(this::sendCode);
        binding.btnSubmit.setOnClickListener(this::submit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Going back to the email panel leaves the timer running and the typed digits in place.
     */
    private void showEmailInput(View v) {
        binding.layoutEmail.setVisibility(View.VISIBLE);
        binding.layoutBind.setVisibility(View.GONE);
    }

    private void sendCode(View v) {
        String email = binding.editEmail.getText().toString().trim();
        // The only check is for an "@": "a@" passes, while "abc" is rejected with a toast and no
        // request is sent.
        if (!email.contains("@")) {
            Toast.makeText(this, getString(R.string.toast_this_is_not_an_email_account), Toast.LENGTH_SHORT).show();
            return;
        }
        // Cancelling the previous timer first stops two countdowns from writing to the same text
        // view.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = CodeInputHelper.countdown(binding.tvGetVerificationCode);
        // The hint is set before any reply arrives, so it shows even when the send fails.
        binding.tvEmail.setText(getString(R.string.send_verif_hint, email));
        disposables.add(viewModel.sendEmailCode(email));
    }

    private void submit(View v) {
        String code = CodeInputHelper.read(binding.edit1, binding.edit2, binding.edit3, binding.edit4, binding.edit5, binding.edit6);
        // A null result from read is treated as an incomplete code and nothing is sent.
        if (code == null) {
            Toast.makeText(this, getString(R.string.please_enter_the_complete_verification_code_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        // The email is read again from its field at submit time, so going back and editing it
        // changes which address gets bound.
        disposables.add(viewModel.bindEmail(binding.editEmail.getText().toString().trim(), code));
    }

    private void onSendCodeResult(ApiResponse r) {
        String code = r.getString("code");
        // The panels switch only on success, but the status toast shows in either case.
        if (isSuccessCode(code)) {
            binding.layoutEmail.setVisibility(View.GONE);
            binding.layoutBind.setVisibility(View.VISIBLE);
            binding.edit1.requestFocus();
        }
        showStatusCodeToast(code);
    }

    private void onBindResult(ApiResponse r) {
        String code = r.getString("code");
        showStatusCodeToast(code);
        // The toast is shown before finish, so the result message is still seen after the screen
        // closes.
        if (isSuccessCode(code)) {
            finish();
        }
    }
}
