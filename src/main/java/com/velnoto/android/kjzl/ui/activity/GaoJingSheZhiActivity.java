/*
 * Screen that loads and edits one device's door sensor setting: an on/off flag and a duration. The
 * device id from the intent goes into GaoJingSheZhiViewModel, whose find result fills the switch
 * and the hour text. The view model keeps the enabled flag, while this activity keeps the duration
 * string. Saving sends the id, the flag and the parsed duration through editDoorSensor.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityGaoJingSheZhiBinding;
import com.velnoto.android.kjzl.ui.dialog.DurationDialog;
import com.velnoto.android.kjzl.ui.viewmodel.GaoJingSheZhiViewModel;

import json.ApiResponse;

import app.listener.InputCallback;

public class GaoJingSheZhiActivity extends BaseActivity implements InputCallback {

    public GaoJingSheZhiViewModel viewModel;
    /**
     * Holds "12" until the loaded config or the duration dialog replaces it. onSaveClick parses it
     * with Integer.parseInt, so it must hold decimal digits.
     */
    public String duration;
    public ActivityGaoJingSheZhiBinding binding;

    public GaoJingSheZhiActivity() {
        duration = "12";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGaoJingSheZhiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        observeViewModel();

        binding.backImage.setOnClickListener(this::onBackClick);
        binding.durationLayout.setOnClickListener(this::onDurationClick);
        binding.switchImage.setOnClickListener(this::onSwitchClick);
        binding.submitButton.setOnClickListener(this::onSaveClick);
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(GaoJingSheZhiViewModel.class);
        // Observers are attached and the device id is set before findDoorSensor is called. The
        // subscription it returns joins disposables alongside the later edit request.
        viewModel.getFindResult().observe(this,this::onConfigLoaded);

        String deviceId = getIntent().getStringExtra("deviceId");
        viewModel.setDeviceId(deviceId);
        disposables.add(viewModel.findDoorSensor());

        // Every edit response, not only failures, goes to onErrorResponse, which hands its code to
        // showStatusCodeToast.
        viewModel.getEditResult().observe(this,this::onErrorResponse);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onDurationClick(View view) {
        DurationDialog dialog = new DurationDialog(duration);
        dialog.setCancelable(false);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(),"durationDialog");
    }

    @Override
    public void onInput(String text) {
        duration = text;
        binding.hourText.setText(text);
    }

    private void onSwitchClick(View view) {
        // The view model's flag decides the branch. The icon, the duration row's enabled state and
        // the flag are flipped together, so switching off also stops the duration row from opening
        // the dialog.
        if (viewModel.isEnabled()) {
            binding.switchImage.setImageResource(R.drawable.img_switch_off);
            binding.durationLayout.setEnabled(false);
            viewModel.setEnabled(false);
        } else {
            binding.switchImage.setImageResource(R.drawable.img_switch_on);
            binding.durationLayout.setEnabled(true);
            viewModel.setEnabled(true);
        }
    }

    public final void onConfigLoaded(ApiResponse response) {
        // On a non-success code the screen keeps its current state, including the default duration
        // "12".
        if (isSuccessCode(response.getString("code"))) {
            ApiResponse data = response.getObject("data");

            boolean enabled = data.getBooleanValue("adiaphoriaEnable");
            if (enabled) {
                binding.switchImage.setImageResource(R.drawable.img_switch_on);
                binding.durationLayout.setEnabled(true);
            } else {
                binding.switchImage.setImageResource(R.drawable.img_switch_off);
                binding.durationLayout.setEnabled(false);
            }
            viewModel.setEnabled(enabled);

            duration = String.valueOf(data.getInteger("duration").intValue());
            binding.hourText.setText(duration);
        }
    }

    public final void onErrorResponse(ApiResponse response) {
        showStatusCodeToast(response.getString("code"));
    }

    public final void onSaveClick(View view) {
        disposables.add(viewModel.editDoorSensor(viewModel.getDeviceId(),viewModel.isEnabled(),Integer.parseInt(duration)));
    }
}
