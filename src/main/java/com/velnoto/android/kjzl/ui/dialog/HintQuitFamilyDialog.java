/*
 * A confirmation dialog shown as a fixed-height strip centered on screen. The cancel area closes
 * it, while the confirm area only forwards to the callback set through setQuitListener and leaves
 * any dismissal to that callback.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.databinding.DialogHintQuitFamilyBinding;

import java.util.Objects;

import app.listener.ExpandCallback;

import app.common.DimensionUtils;

public class HintQuitFamilyDialog extends DialogFragment {

    /**
     * Holds the inflated views. It is assigned in onCreateView, so it is null until the view has
     * been created.
     */
    public DialogHintQuitFamilyBinding binding;
    public ExpandCallback quitListener;

    /**
     * Set this before the dialog is shown, because onConfirmClicked invokes whatever callback is
     * stored here.
     */
    public void setQuitListener(ExpandCallback listener) {
        this.quitListener = listener;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogHintQuitFamilyBinding.inflate(inflater, container, false);
        binding.layoutCancel.setOnClickListener(vx->onCancelClicked(vx));
        binding.layoutSure.setOnClickListener(vx->onConfirmClicked(vx));
        return binding.getRoot();
    }

    private void onCancelClicked(View vx) {
        dismiss();
    }

    private void onConfirmClicked(View vx) {
        quitListener.onExpand();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart because the dialog's window exists by then. Width
        // is the full display width in pixels and height is 219 dp converted to pixels, with a
        // transparent background so only the inflated layout draws.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) DimensionUtils.dpToPx(219.0F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

}
