/*
 * Walks the user through a three-panel password reset: choose the phone or e-mail account, enter a
 * six-digit code sent to it, then set a new password. onCreate reads the bound phone and e-mail
 * from the intent, hides whichever is empty and wires every click. Each action hands a request to
 * ResetPwdViewModel and keeps the returned handle in the inherited disposables. The three
 * observers then move the screen forward: a successful send opens the code panel, a successful
 * verification opens the password panel, and a successful change closes the activity. The field
 * type carries the chosen account through all three requests.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityResetPasswordBinding;
import com.velnoto.android.kjzl.ui.viewmodel.ResetPwdViewModel;

import json.ApiResponse;

import app.common.CodeInputHelper;
import app.common.PasswordValidator;

/**
 * 修改密码：选择手机或邮箱验证，输入验证码后设置新密码
 */
public class ResetPasswordActivity extends BaseActivity {
    public ActivityResetPasswordBinding binding;
    public ResetPwdViewModel viewModel;
    /**
     * Kept so that a resend can cancel the running countdown and onDestroy can stop it.
     */
    public CountDownTimer countDownTimer;
    /**
     * 1 = verify by phone, 2 = by email, as the server's type parameter.
     */
    public int type = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ResetPwdViewModel.class);
        viewModel.getSendCodeResult().observe(this, this::onSendCodeResult);
        viewModel.getAuthResult().observe(this, this::onAuthResult);
        viewModel.getChangePwdResult().observe(this, this::onChangePwdResult);

        String phone = getIntent().getStringExtra("phone");
        String email = getIntent().getStringExtra("email");
        binding.tvPhone.setText(phone);
        binding.tvEmail.setText(email);
        // Only a bound account can receive the code.
        binding.layoutResetPhone.setVisibility(phone == null || phone.isEmpty() ? View.GONE : View.VISIBLE);
        binding.layoutResetEmail.setVisibility(email == null || email.isEmpty() ? View.GONE : View.VISIBLE);
        // Picks phone when its row is shown, otherwise e-mail; with an empty phone and a set
        // e-mail the phone row is GONE and type becomes 2, and type is also 2 when both are empty.
        selectType(binding.layoutResetPhone.getVisibility() == View.VISIBLE ? 1 : 2);
        showPanel(binding.layoutXuanze);

        // authenticate is handed to the helper together with the six code boxes; no button on this
        // screen calls it.
        CodeInputHelper.link(this::authenticate, binding.edit1, binding.edit2, binding.edit3, binding.edit4, binding.edit5, binding.edit6);
        binding.layoutResetPhone.setOnClickListener(v -> selectType(1));
        binding.layoutResetEmail.setOnClickListener(v -> selectType(2));
        binding.btnSubmitYanzhengma.setOnClickListener(this::sendCode);
        binding.tvHuoquYanzhengma.setOnClickListener(this::sendCode);
        binding.imgBack.setOnClickListener(v -> finish());
        // The panel back arrows step one panel back instead of closing; only imgBack finishes the
        // activity.
        binding.imgYanzhengma.setOnClickListener(v -> showPanel(binding.layoutXuanze));
        binding.imgBackNewPwd.setOnClickListener(v -> showPanel(binding.layoutYanzhengma));
        binding.imgPwdOne.setOnClickListener(v -> togglePassword(binding.editPasswordOne, binding.imgPwdOne));
        binding.imgPwdTwo.setOnClickListener(v -> togglePassword(binding.editPasswordTwo, binding.imgPwdTwo));
        binding.editPasswordOne.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Updates the two rule ticks on every edit; the text is trimmed, so leading or
            // trailing spaces never count toward the length, matching what submitPassword checks.
            public void afterTextChanged(Editable s) {
                String pwd = s.toString().trim();
                binding.imgGouxuanCount.setImageResource(PasswordValidator.isValidLength(pwd) ? R.drawable.img_inspected_true : R.drawable.img_inspected_false);
                binding.imgGouxuanInclude.setImageResource(PasswordValidator.hasMixedCharacterTypes(pwd) ? R.drawable.img_inspected_true : R.drawable.img_inspected_false);
            }
        });
        binding.btnResetPwd.setOnClickListener(this::submitPassword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Shows exactly one of the three panels and hides the other two; any other view hides all
     * three.
     */
    private void showPanel(View panel) {
        binding.layoutXuanze.setVisibility(panel == binding.layoutXuanze ? View.VISIBLE : View.GONE);
        binding.layoutYanzhengma.setVisibility(panel == binding.layoutYanzhengma ? View.VISIBLE : View.GONE);
        binding.layoutPwd.setVisibility(panel == binding.layoutPwd ? View.VISIBLE : View.GONE);
    }

    /**
     * Records the account used by every later request and sets the selected state on the matching
     * row only.
     */
    private void selectType(int type) {
        this.type = type;
        binding.layoutResetPhone.setSelected(type == 1);
        binding.layoutResetEmail.setSelected(type == 2);
    }

    private void sendCode(View v) {
        // Cancelling first keeps two countdowns from writing to the same resend link.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = CodeInputHelper.countdown(binding.tvHuoquYanzhengma);
        disposables.add(viewModel.sendChangePwdCode(type));
    }

    private void authenticate() {
        String code = CodeInputHelper.read(binding.edit1, binding.edit2, binding.edit3, binding.edit4, binding.edit5, binding.edit6);
        disposables.add(viewModel.authenticate(type, code));
    }

    private void togglePassword(EditText edit, ImageView eye) {
        // Hidden means the input type is exactly text plus password variation; any other type
        // counts as shown and is switched to hidden.
        boolean hidden = edit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edit.setInputType(hidden ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        eye.setImageResource(hidden ? R.drawable.img_password_visible_1 : R.drawable.img_password_visible_0);
        // Puts the caret back at the end after the input type changes.
        edit.setSelection(edit.getText().length());
    }

    /**
     * Checks run as length, then character mix, then match, and the first failure shows its toast
     * and stops, so "abc" gets only the length message even if the second field differs.
     */
    private void submitPassword(View v) {
        String pwd1 = binding.editPasswordOne.getText().toString().trim();
        String pwd2 = binding.editPasswordTwo.getText().toString().trim();
        if (!PasswordValidator.isValidLength(pwd1)) {
            Toast.makeText(this, getString(R.string.password_validation_rule1), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PasswordValidator.hasMixedCharacterTypes(pwd1)) {
            Toast.makeText(this, getString(R.string.password_validation_rule2), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwd1.equals(pwd2)) {
            Toast.makeText(this, getString(R.string.error_password_mismatch), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first field is sent; the second exists only for the match check.
        disposables.add(viewModel.changePassword(type, pwd1));
    }

    private void onSendCodeResult(ApiResponse r) {
        String code = r.getString("code");
        // The code panel opens only on success, but the status toast is shown in every case.
        if (isSuccessCode(code)) {
            showPanel(binding.layoutYanzhengma);
            binding.edit1.requestFocus();
        }
        showStatusCodeToast(code);
    }

    private void onAuthResult(ApiResponse r) {
        String code = r.getString("code");
        if (isSuccessCode(code)) {
            showPanel(binding.layoutPwd);
        }
        showStatusCodeToast(code);
    }

    private void onChangePwdResult(ApiResponse r) {
        String code = r.getString("code");
        // The toast comes first, so the result is shown even when success then closes the screen.
        showStatusCodeToast(code);
        if (isSuccessCode(code)) {
            finish();
        }
    }
}
