/*
 * Centered confirmation dialog for switching a device's language among the codes of
 * DevMultiLanguageEnum. The language code from the constructor picks the keyword highlighted
 * inside the device_multi_hint message. On confirm, the same code picks which StateCallback method
 * runs before the dialog closes. setListener must be called before showing, or onCreateView closes
 * the dialog. onStart gives the window a fixed size of 343 by 188 dp.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogDevMultiLanguageBinding;
import com.velnoto.android.kjzl.logic.model.enums.DevMultiLanguageEnum;

import java.util.Objects;

import app.listener.StateCallback;

import app.common.DimensionUtils;

public class DevMultiLanguageDialog extends DialogFragment {

    public DialogDevMultiLanguageBinding binding;
    /**
     * Required before the view is built; onCreateView closes the dialog when it is null.
     */
    public StateCallback listener;
    /**
     * Compared with equals against the enum codes, so it must be non-null. A code matching none of
     * the three keeps the Chinese keyword in the hint, and confirm then closes without any
     * callback.
     */
    public String language;

    public DevMultiLanguageDialog() {
    }

    public DevMultiLanguageDialog(String language) {
        this.language = language;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // Mapping: CN calls onError, EN calls onClose and CANT calls onOpen, each before dismiss.
        if (language.equals(DevMultiLanguageEnum.CN.getCode())){
            listener.onError();
        } else if (language.equals(DevMultiLanguageEnum.EN.getCode())){
            listener.onClose();
        } else if (language.equals(DevMultiLanguageEnum.CANT.getCode())){
            listener.onOpen();
        }
        dismiss();
    }

    /**
     * Wraps the range from startIndex up to, but not including, endIndex in a span. The span
     * forwards taps to clickListener and draws the text in the privacy-link color with no
     * underline or background. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
     * the span.
     */
    private void setClickableSpan(SpannableString spannableString, int startIndex, int endIndex, View.OnClickListener clickListener) {
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                clickListener.onClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.color_privacy_policy_tv_click));
                ds.setUnderlineText(false);
                ds.bgColor = Color.TRANSPARENT;
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void setHintText(String str) {
        String text = getString(R.string.device_multi_hint, str);
        SpannableString spannableString = new SpannableString(text);

        // Covers the first occurrence of the keyword, e.g. a message "Switch to English?" with
        // keyword "English" gives the range 10 to 17. If the template text contains the keyword
        // before the inserted copy, that earlier copy is the one highlighted.
        int languageStartIndex = text.indexOf(str);
        int languageEndIndex = languageStartIndex + str.length();

        setClickableSpan(spannableString,languageStartIndex, languageEndIndex, DevMultiLanguageDialog::onLinkClicked);

        binding.promptText.setText(spannableString);
        // A transparent highlight removes the colored flash when the span is pressed.
        // LinkMovementMethod is what lets the span receive taps at all.
        binding.promptText.setHighlightColor(Color.TRANSPARENT);
        binding.promptText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void onLinkClicked(View view) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (listener == null) {
            // Recreated by the system without a listener; close instead of rendering.
            dismiss();
            return null;
        }
        this.binding = DialogDevMultiLanguageBinding.inflate(inflater, container, false);
        this.binding.cancelLayout.setOnClickListener(this::onCloseClicked);

        // The Chinese keyword is the default and is replaced only for the EN or CANT codes.
        String str = getString(R.string.chinese_keywords);
        if (language.equals(DevMultiLanguageEnum.EN.getCode())) {
            str = getString(R.string.english_keywords);
        } else if (language.equals(DevMultiLanguageEnum.CANT.getCode())) {
            str = getString(R.string.cantonese_keywords);
        }
        setHintText(str);
        this.binding.submitLayout.setOnClickListener(this::onConfirmClicked);
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        getResources().getDisplayMetrics();
        // Fixed dp size that does not depend on screen size. The window is centered, unlike the
        // bottom-anchored dialogs.
        layoutParams.width = (int) DimensionUtils.dpToPx(343.0F);
        layoutParams.height = (int) DimensionUtils.dpToPx(188.0F);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public void setListener(StateCallback listener) {
        this.listener = listener;
    }
}
