/*
 * Confirmation dialog for deleting a family member. It shows a prompt taken from string resources
 * and closes on cancel. On confirm it only calls the NextCallback and does not close itself. The
 * window is a fixed-size transparent box centered on screen.
 */
package com.velnoto.android.kjzl.ui.dialog;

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
import com.velnoto.android.kjzl.databinding.DialogFamilyMemberDeleteBinding;

import java.util.Objects;

import app.common.DimensionUtils;
import app.listener.NextCallback;

public class FamilyMemberDeleteDialog extends DialogFragment {

    public DialogFamilyMemberDeleteBinding binding;

    /**
     * Must be set before confirm is tapped, since onConfirmClick calls it directly.
     */
    public NextCallback listener;

    public void setListener(NextCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFamilyMemberDeleteBinding.inflate(inflater, container, false);
        // 绑定核心操作点击
        binding.layoutCancel.setOnClickListener(this::onCancelClick);
        binding.layoutSure.setOnClickListener(this::onConfirmClick);
        // The prompt text is filled in from family_member_type3_del_dialog_label in code rather
        // than left to the layout.
        String string = getString(R.string.family_member_type3_del_dialog_label);
        binding.tvPromptMessage.setText(string);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Fixed size from dpToPx of 343 by 188, truncated to ints and independent of the screen
        // size.
        wlp.width = (int) DimensionUtils.dpToPx(343F);
        wlp.height = (int) DimensionUtils.dpToPx(188F);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }


    private void onCancelClick(View view) {
        dismiss();

    }

    private void onConfirmClick(View view) {
        // The dialog stays open after this call; closing it is left to the callback's owner.
        listener.onNext();
    }


}
