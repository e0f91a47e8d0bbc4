/*
 * Shows one of three hosted documents in a WebView, with the screen title set to match: the
 * privacy policy by default, the service list for from=2 and the user agreement for from=3. The
 * page language comes from the stored app preference, and falls back to the system locale when
 * that preference is neither CN nor EN. Links are kept inside the same WebView, and the WebView's
 * cache, history and form data are cleared on destroy.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityPrivacyPolicyBinding;
import com.velnoto.android.kjzl.logic.model.enums.AppMultiLanguageEnum;

import app.common.LocaleUtils;
import app.common.PrefsStore;

public class PrivacyPolicyActivity extends BaseActivity {
    public ActivityPrivacyPolicyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this::onBackClicked);

        int multiLanguage = PrefsStore.getInstance().getInt2("app_multi_language", AppMultiLanguageEnum.DEFAULT.getCode());
        String languageUrl = "zh"; // 默认为中文
        if (multiLanguage == AppMultiLanguageEnum.CN.getCode()) {
            languageUrl = "zh"; // 选择中文
        } else if (multiLanguage == AppMultiLanguageEnum.EN.getCode()) {
            languageUrl = "en"; // 选择英文
        } else {
            // 如果有其他语言选项或默认选项，则使用系统语言
            String systemLang = LocaleUtils.getCurrentLocale().toLanguageTag();
            if (systemLang.contains("zh")) {
                languageUrl = "zh"; // 系统为中文
            } else if (systemLang.contains("en")) {
                languageUrl = "en"; // 系统为英文
            }
        }
        String url = "https://docs.example/#/privacyPolicy?lang=" + languageUrl;
        binding.titleText.setText(getString(R.string.privacy_policy_link2));

        // 使用Intent接收from参数
        Intent intent = getIntent();
        // A missing extra defaults to 1, and any value other than 2 or 3 shows the privacy policy.
        int from = intent.getIntExtra("from", 1);

        // 根据from参数设置标题
        if (from == 2) {
            url = "https://docs.example/#/serviceList?lang=" + languageUrl;
            binding.titleText.setText(getString(R.string.third_party_sdk_list_link2));
        } else if (from == 3) {
            url = "https://docs.example/#/userAgreement?lang=" + languageUrl;
            binding.titleText.setText(getString(R.string.terms_of_service_link2));
        }
        configureWebView(binding.webView);
        binding.webView.loadUrl(url);

        // This is where we'll add our scroll listener
        binding.webView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Content height is in CSS pixels, so it is scaled to view pixels before
                // comparing. With height 1000 at scale 2 (2000), a view 800 high scrolled to 1199
                // reaches 1999, which counts as the bottom.
                float contentHeight = binding.webView.getContentHeight() * binding.webView.getScale();
                float webViewHeight = binding.webView.getHeight() + binding.webView.getScrollY();

                if (webViewHeight >= contentHeight - 1) { // -1 to "fuzz" the detection of the bottom
                    Log.d("WebView", "Reached bottom");
                }
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    public final void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  // Enable JavaScript if needed.
        webSettings.setDomStorageEnabled(true);

        // 阻止加载新页面，而是在当前WebView中打开。
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the cached files on disk, not just the in-memory cache.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.clearFormData();
    }

}
