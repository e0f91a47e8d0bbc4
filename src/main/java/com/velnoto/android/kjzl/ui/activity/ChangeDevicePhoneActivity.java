/*
 * Edits the phone number of a device. Intent extras seed the view model with the device id,
 * current phone, area id and country-number id, and also build the shown "+code" prefix. A pick in
 * CountryCodeDialog comes back through the CountryCallback and replaces the area, country-number
 * id and country code. Submit stores the typed number as newPhone and sends it with the current
 * area id and country-number id. A success reply returns the phone and an "isGuanLian" flag to the
 * caller with RESULT_OK.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityChangeDevicePhoneBinding;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.ui.dialog.CountryCodeDialog;
import com.velnoto.android.kjzl.ui.viewmodel.ChangeDevicePhoneViewModel;

import json.ApiResponse;

import app.listener.CountryCallback;

/**
 * 修改设备电话：保存成功后以 "phone" 和 "isGuanLian" 返回
 */
public class ChangeDevicePhoneActivity extends BaseActivity implements CountryCallback {
    public ActivityChangeDevicePhoneBinding binding;
    public ChangeDevicePhoneViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeDevicePhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ChangeDevicePhoneViewModel.class);
        viewModel.getDeviceEditResult().observe(this, this::onEditResult);

        Intent intent = getIntent();
        viewModel.setDeviceId(intent.getStringExtra("deviceId"));
        viewModel.setPhone(intent.getStringExtra("phone"));
        viewModel.setAreaId(intent.getStringExtra("areaId"));
        // A missing extra gives 0 for the country-number id.
        viewModel.setCountryNumberId(intent.getIntExtra("countryNumberId", 0));
        String areaCode = intent.getStringExtra("areaCode");
        // The hub screen puts the country code as text, the radar screen as a number.
        Object countryCode = intent.getExtras().get("countryCode");
        // For example, country code 86 with a null area code shows "+86"; with area code "1" it
        // shows "+861".
        binding.tvCountryCode.setText("+" + countryCode + (areaCode == null ? "" : areaCode));
        binding.editPhone.setText(viewModel.getPhone());

        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.layoutCountryCode.setOnClickListener(this::showCountryCodeDialog);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showCountryCodeDialog(View v) {
        // The dialog receives the current area id, which may have come from the intent or from an
        // earlier pick.
        CountryCodeDialog dialog = new CountryCodeDialog(viewModel.areaId);
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "device_phone_countryCodeDialog");
    }

    @Override
    public void onCountrySelected(CountryNumber countryNumber) {
        binding.tvCountryName.setText(countryNumber.getCountryName());
        // Unlike the prefix built in onCreate, the area code here is appended with no null check.
        binding.tvCountryCode.setText("+" + countryNumber.getCountryCode() + countryNumber.getAreaCode());
        viewModel.setAreaId(countryNumber.getAreaId());
        // These values replace the intent ones, so the next submit sends the picked area and
        // country-number id.
        viewModel.setCountryNumberId(countryNumber.getId());
        viewModel.setCountryCode(countryNumber.getCountryCode());
    }

    private void onSubmitClick(View v) {
        String phone = binding.editPhone.getText().toString().trim();
        // The sent number is kept in the view model so the result handler returns exactly what was
        // submitted, even if the field is edited while the request runs.
        viewModel.setNewPhone(phone);
        disposables.add(viewModel.changeDevicePhone(phone, viewModel.areaId, viewModel.getCountryNumberId()));
    }

    private void onEditResult(ApiResponse r) {
        String code = r.getString("code");
        showStatusCodeToast(code);
        if (isSuccessCode(code)) {
            Intent intent = new Intent();
            intent.putExtra("phone", viewModel.newPhone);
            // An empty phone gives "isGuanLian" false, so clearing the number tells the caller the
            // link is gone; "123" gives true.
            intent.putExtra("isGuanLian", !viewModel.newPhone.isEmpty());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
