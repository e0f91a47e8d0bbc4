/*
 * Consent dialog whose three policy links each open PrivacyPolicyActivity with a different "from"
 * extra. initPolicyLinks makes each whole link string one ClickableSpan. It also gives each link's
 * TextView a LinkMovementMethod, which is what lets the spans receive taps. onStart then fixes the
 * window size and makes its background transparent.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.velnoto.android.kjzl.databinding.DialogPrivacyPolicy2Binding;
import com.velnoto.android.kjzl.ui.activity.PrivacyPolicyActivity;

import java.util.Objects;

import app.common.DimensionUtils;
import app.listener.PrivacyConsentListener;

/**
 * Privacy consent dialog. Agree calls onPrivacyAgreed and refuse calls onPrivacyRefused on the
 * PrivacyConsentListener, then the dialog closes. setCallback must be called before either
 * button is tapped.
 */
public class PrivacyPolicyDialog extends DialogFragment {

    public DialogPrivacyPolicy2Binding binding;
    public PrivacyConsentListener callback;

    public void setCallback(PrivacyConsentListener callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPrivacyPolicy2Binding.inflate(inflater, container, false);
        // layoutBuTongYi triggers onRefuseClick and layoutTongYi triggers onAgreeClick. Edit the
        // bindings and the callbacks together.
        binding.layoutBuTongYi.setOnClickListener(this::onRefuseClick);
        binding.layoutTongYi.setOnClickListener(this::onAgreeClick);
        // Runs after inflate, because it writes the spans into the binding's three link TextViews.
        initPolicyLinks();
        return binding.getRoot();
    }

    private void onRefuseClick(View view) {
        // The choice is reported to the listener before the dialog is dismissed. Agree uses the
        // same order.
        callback.onPrivacyRefused();
        dismiss();
    }

    private void onAgreeClick(View view) {
        callback.onPrivacyAgreed();
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Throws NullPointerException when the fragment has no dialog.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = (int) DimensionUtils.dpToPx(343);
            // The window is a fixed 343 x 515 dp and centered.
            layoutParams.height = (int) DimensionUtils.dpToPx(515);
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }


    private void initPolicyLinks() {
        // Each link text comes from a string resource and becomes a single clickable span.
        String tos = getString(R.string.terms_of_service_link2);
        String privacy = getString(R.string.privacy_policy_link2);
        String sdkList = getString(R.string.third_party_sdk_list_link2);
        SpannableString tosString = new SpannableString(tos);
        SpannableString privacyString = new SpannableString(privacy);
        SpannableString sdkString = new SpannableString(sdkList);
        // Each span runs from 0 to the string length, so every character of the link can be
        // tapped. An empty string would carry an empty span.
        setClickableSpan(tosString, 0, tos.length(), this::openTermsOfService);
        setClickableSpan(privacyString, 0, privacy.length(), this::openPrivacyPolicy);
        setClickableSpan(sdkString, 0, sdkList.length(), this::openThirdPartySdkList);

        binding.tvTermsOfService.setText(tosString);
        // A transparent highlight hides the colored box that LinkMovementMethod draws behind a
        // pressed link.
        binding.tvTermsOfService.setHighlightColor(Color.TRANSPARENT);
        // Without a LinkMovementMethod, the TextView does not pass taps to its ClickableSpan.
        binding.tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacyPolicy.setText(privacyString);
        binding.tvPrivacyPolicy.setHighlightColor(Color.TRANSPARENT);
        binding.tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvSdk.setText(sdkString);
        binding.tvSdk.setHighlightColor(Color.TRANSPARENT);
        binding.tvSdk.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void openTermsOfService(View v) {
        Intent intent = new Intent(requireContext(), PrivacyPolicyActivity.class);
        // The three link handlers differ only in this "from" extra: 3 here, 1 for the privacy
        // policy and 2 for the SDK list.
        intent.putExtra("from", 3);
        startActivity(intent);
    }

    public final void openPrivacyPolicy(View v) {
        Intent intent = new Intent(requireContext(), PrivacyPolicyActivity.class);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    public final void openThirdPartySdkList(View v) {
        Intent intent = new Intent(requireContext(), PrivacyPolicyActivity.class);
        intent.putExtra("from", 2);
        startActivity(intent);
    }

    /**
     * Wraps a View.OnClickListener in a ClickableSpan covering [start, end).
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
     */
    private void setClickableSpan(SpannableString spannableString, int start, int end, View.OnClickListener listener) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in color_privacy_policy_tv_click, with no underline and no
                // background. requireContext throws IllegalStateException if this runs while the
                // fragment is detached.
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.color_privacy_policy_tv_click));
                ds.setUnderlineText(false);
                ds.bgColor = Color.TRANSPARENT;
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
