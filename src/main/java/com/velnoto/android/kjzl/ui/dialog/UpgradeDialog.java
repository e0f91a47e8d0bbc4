/*
 * Presents an available app update with its version and notes, and lets the user either start the
 * download or postpone it, optionally silencing the reminder for this version. Starting the
 * download posts an UpgradeEvent carrying the URL and version and closes the dialog. Postponing
 * with the box ticked stores the version under the "upgrade_not_reminded" preference before
 * closing.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogUpgradeBinding;
import com.velnoto.android.kjzl.logic.model.event.UpgradeEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import app.common.DimensionUtils;
import app.common.PrefsStore;

public class UpgradeDialog extends DialogFragment {
    public DialogUpgradeBinding binding;

    public String version = "", downloadUrl = "", updateContent;

    /**
     * Flipped by each tap on the tick area and read only when the user postpones; every new
     * instance starts with false.
     */
    public boolean notRemindAgain = false;

    // 构造函数
    public UpgradeDialog() {}

    /**
     * Kept in fields, not arguments, so an instance recreated by the system has an empty version
     * and URL and null notes.
     */
    public UpgradeDialog(String version, String url, String updateContent) {
        this.version = version;
        this.downloadUrl = url;
        this.updateContent = updateContent;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUpgradeBinding.inflate(inflater, container, false);
        binding.layoutGouxuanCount.setOnClickListener(this::onCheckToggle);
        binding.tvVersionName.setText(version);
        binding.tvUpgradeContent.setText(updateContent);
        binding.btnNextProcessing.setOnClickListener(this::onCancelClick);
        binding.btnUpgrade.setOnClickListener(this::onUpdateClick);
        return binding.getRoot();
    }

    private void onCheckToggle(View view) {
        // The icon is swapped together with the flag, so the tick image always mirrors
        // notRemindAgain.
        if (notRemindAgain) {
            notRemindAgain = false;
            binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_false);
        } else {
            notRemindAgain = true;
            binding.imgGouxuanCount.setImageResource(R.drawable.img_inspected_true);
        }
    }

    private void onCancelClick(View view) {
        if (notRemindAgain) {
            // Stores the version shown, not a boolean; when unticked nothing is written and any
            // earlier stored value stays.
            PrefsStore.getInstance().setStringPref("upgrade_not_reminded", version);
        }
        dismiss();
    }

    private void onUpdateClick(View view) {
        Toast.makeText(requireContext(), getString(R.string.downloading_update), Toast.LENGTH_SHORT).show();
        // The dialog does no downloading itself; it only announces the request with the URL and
        // version, then closes.
        EventBus.getDefault().post(new UpgradeEvent(downloadUrl, version));
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            int width = getResources().getDisplayMetrics().widthPixels; // 获取屏幕宽度
            // A fixed 299.5 by 382 dp box centred on screen, whatever the screen width.
            params.width = (int) DimensionUtils.dpToPx(299.5f);
            params.height = (int) DimensionUtils.dpToPx(382);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }
}
