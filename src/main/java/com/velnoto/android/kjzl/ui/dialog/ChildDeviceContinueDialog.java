/*
 * Second step of adding a paired sub-device: the dialog shows an editable sub-device name and an
 * installation site. On submit it puts the device serial, pair serial and entered name into a JSON
 * map and builds an OkHttp request body from it. The caller fills the public fields and addDialog
 * before showing. Tapping the site image opens DeviceInstallationSiteDialog as a child, which
 * reports back through onTabChanged. onStart sizes the window to full width and 406 dp high, then
 * attaches the click listeners.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogChildDeviceContinueBinding;

import json.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.listener.TabCallback;

import app.common.DimensionUtils;

public class ChildDeviceContinueDialog extends DialogFragment implements TabCallback {

    public DialogChildDeviceContinueBinding binding;
    /**
     * The earlier add dialog: cancel closes it together with this one, while back closes only this
     * one. It must be set before cancel is tapped.
     */
    public DeviceAddDialog addDialog;

    public String deviceSn;
    /**
     * Serial of the sub-device, sent as pair_sn next to device_sn.
     */
    public String pairSn;
    public String deviceName;
    /**
     * bindDevice reads this field for device_pair_name, so it has to be set before that call, as
     * onSubmitClicked does with the trimmed text.
     */
    public String pairName;
    /**
     * Index of the chosen site. It is handed to the site dialog's constructor and updated from
     * onTabChanged.
     */
    public int installationSite;

    private void bindClickListeners() {
        binding.backText.setOnClickListener(this::onCloseClicked);
        binding.closeText.setOnClickListener(this::onCancelClicked);
        binding.installationSiteImage.setOnClickListener(this::onSiteClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
        addDialog.dismiss();
    }

    private void onSiteClicked(View view) {
        DeviceInstallationSiteDialog siteDialog = new DeviceInstallationSiteDialog(installationSite);
        siteDialog.setListener(this);
        // Shown through the child fragment manager, so the site dialog belongs to this dialog
        // rather than to the activity.
        siteDialog.show(getChildFragmentManager(), "deviceInstallationSiteDialog");
    }

    private void onSubmitClicked(View view) {
        pairName = binding.subDeviceNameEdit.getText().toString().trim();
        bindDevice(deviceSn, pairSn, pairName);
    }

    @Override
    public void onTabChanged(int position, String area) {
        installationSite = position;
        binding.deviceLocationEdit.setText(area);
    }

    public final void bindDevice(String deviceSn, String pairSn, String name) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("device_sn", deviceSn);
        hashMap.put("pair_sn", pairSn);
        hashMap.put("device_pair_name", pairName);

        // The body is JSON with an explicit UTF-8 charset, holding the keys device_sn, pair_sn and
        // device_pair_name; HashMap fixes no order for these keys.
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody.Companion.create(JsonUtils.toJson(hashMap), mediaType);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogChildDeviceContinueBinding.inflate(inflater, container, false);
        // Prefills the name field, so deviceName has to be set before the view is created.
        binding.subDeviceNameEdit.setText(deviceName);
        return this.binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int displayWidth = displayMetrics.widthPixels;
            layoutParams.width = displayWidth;
            layoutParams.height = (int) DimensionUtils.dpToPx(406.0F);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

        // setOnClickListener replaces any earlier listener, so running this on every onStart, for
        // example after returning from the background, does not stack handlers.
        bindClickListeners();
    }


}
