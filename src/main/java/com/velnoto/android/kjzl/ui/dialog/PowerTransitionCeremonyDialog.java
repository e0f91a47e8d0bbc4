/*
 * Confirmation dialog that asks whether to hand a family over to the chosen member. On confirm it
 * sends the transfer through PowerTransitionCeremonyViewModel. onCreateView starts observing the
 * view model's make-over result and routes each result to onResponse. onResponse closes the dialog
 * and calls the CompleteCallback when the code has no "-". The creator must pass familyId and user
 * to the two-argument constructor and call setCallback before a result arrives. The no-argument
 * constructor leaves user null, which makes onCreateView dismiss at once.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseFragment;
import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogPowerTransitionCeremonyBinding;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.ui.viewmodel.PowerTransitionCeremonyViewModel;

import java.util.Objects;

import app.common.DimensionUtils;
import json.ApiResponse;
import app.listener.CompleteCallback;

public class PowerTransitionCeremonyDialog extends BaseFragment {

    public DialogPowerTransitionCeremonyBinding binding;
    public PowerTransitionCeremonyViewModel viewModel;
    public CompleteCallback callback;
    public FamilyUser user;
    public String familyId;

    /**
     * Used when the system recreates the fragment. user stays null, so onCreateView dismisses
     * immediately.
     */
    public PowerTransitionCeremonyDialog() {
    }

    public PowerTransitionCeremonyDialog(String familyId, FamilyUser user) {
        this.user = user;
        this.familyId = familyId;
    }

    /**
     * A success code (no "-") closes the dialog and notifies the caller. After that, a message
     * containing "401" shows the expired-login toast, and any other message shows the result text
     * for the code. This branch is reached even on the success path.
     */
    public final void onResponse(ApiResponse response) {
        // A code such as "0" counts as success and "-1" as failure; only the presence of "-"
        // decides. Neither code nor message is checked for null before use.
        String code = response.getString("code");
        if (!code.contains("-")) {
            dismiss();
            callback.onComplete();
        }

        String message = response.getString("message");
        if (message.contains("401")) {
            String s = getString(R.string.toast_login_has_expired);
            Toast.makeText(MyAc.getInstance(), s, Toast.LENGTH_SHORT).show();
        } else {
            // For any message without "401", the code is passed to showResultMessage, which is
            // inherited because it is not declared here.
            showResultMessage(code);
        }
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (user == null) {
            // Recreated by the system without a member to show; close instead of rendering.
            dismiss();
            return null;
        }
        binding = DialogPowerTransitionCeremonyBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(PowerTransitionCeremonyViewModel.class);
        // Observing with the view lifecycle owner stops delivery after the view is destroyed and
        // registers again with each new view.
        viewModel.getMakeOverResult().observe(getViewLifecycleOwner(), this::onResponse);
        binding.layoutCancel.setOnClickListener(this::onCancelClick);
        // user is non-null here. Its nickname fills the prompt string.
        String s = getString(R.string.family_power_transition_ceremony1_hint, user.getNickName());
        binding.tvPromptMessage.setText(s);
        binding.layoutSubmit.setOnClickListener(this::onConfirmClick);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        layoutParams.width = (int) DimensionUtils.dpToPx(343);
        // The window is a fixed 343 x 188 dp and centered. Here the window is assumed to be
        // non-null.
        layoutParams.height = (int) DimensionUtils.dpToPx(188);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public final void onConfirmClick(View v) {
        // This only starts the request. The result arrives through the observer in onResponse, and
        // the dialog stays open until a code without "-" comes back or cancel is tapped.
        viewModel.transferOwnership(familyId, user.getUserId());
    }

    public void setCallback(CompleteCallback callback) {
        this.callback = callback;
    }
}
