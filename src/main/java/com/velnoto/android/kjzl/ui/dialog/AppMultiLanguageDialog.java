/*
 * A fixed-size centered dialog that asks the user to confirm a language value passed in by the
 * caller. On confirm it stores that value under "app_multi_language" in PrefsStore, notifies the
 * TapCallback and closes; on cancel it only closes. The value survives re-creation because
 * onSaveInstanceState writes it and onCreateView reads it back before the view is built.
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
import com.velnoto.android.kjzl.databinding.DialogAppMultiLanguageBinding;

import java.util.Objects;

import app.listener.TapCallback;

import app.common.DimensionUtils;
import app.common.PrefsStore;

public class AppMultiLanguageDialog extends DialogFragment {

    public DialogAppMultiLanguageBinding binding;

    public TapCallback listener;
    /**
     * The value to store on confirm; it is 0 when the no-argument constructor was used and no
     * saved state exists.
     */
    public int language;

    /**
     * The language value is passed straight into the constructor. It is not kept in the fragment's
     * arguments; it is carried across re-creation through the saved instance state.
     */
    public AppMultiLanguageDialog(){
    }

    public AppMultiLanguageDialog(int language){
        this.language = language;
    }

    public void setListener(TapCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Falls back to the current field when the bundle has no "language" key.
            language = savedInstanceState.getInt("language", language);
        }
        binding = DialogAppMultiLanguageBinding.inflate(inflater,container,false);

        binding.cancelLayout.setOnClickListener(this::onCancelClicked);

        String appHint = getString(R.string.app_multilingual_hint);
        binding.promptMessageText.setText(appHint);
        binding.submitLayout.setOnClickListener(this::onConfirmClicked);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("language", language);
    }

    private void onCancelClicked(View view){
        dismiss();
    }

    private void onConfirmClicked(View view){
        // The preference is written before onTap, so the callback already sees the new value.
        // setListener must have been called before this button is pressed.
        PrefsStore.getInstance().setInt("app_multi_language", language);
        listener.onTap();
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The dialog is sized in dp (343 by 188) converted to pixels, so it keeps the same
        // physical size on any screen density.
        int screenWidthSize = (int) DimensionUtils.dpToPx(343);
        int screenHeightSize = (int) DimensionUtils.dpToPx(188);

        params.width = screenWidthSize;
        params.height = screenHeightSize;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
