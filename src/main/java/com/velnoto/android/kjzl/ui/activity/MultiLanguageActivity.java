/*
 * Lets the user pick Chinese or English for the app and sends the choice to the server. onCreate
 * marks the currently stored language, and each row opens a non-cancelable AppMultiLanguageDialog
 * that reports back through onTap. onTap turns the stored language code into a language tag and
 * starts the update through MultiLanguageViewModel. The result LiveData reaches
 * handleLanguageResult, which on success posts a RecreatePage event on the default EventBus and
 * closes the page.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.databinding.ActivityMultiLanguageBinding;
import com.velnoto.android.kjzl.logic.model.enums.AppMultiLanguageEnum;
import com.velnoto.android.kjzl.logic.model.event.RecreatePage;
import com.velnoto.android.kjzl.ui.dialog.AppMultiLanguageDialog;
import com.velnoto.android.kjzl.ui.viewmodel.MultiLanguageViewModel;

import app.common.LocaleUtils;
import app.common.PrefsStore;
import app.listener.TapCallback;

import json.ApiResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 多语言设置页。
 */
public class MultiLanguageActivity extends BaseActivity implements TapCallback {

    public ActivityMultiLanguageBinding binding;
    public MultiLanguageViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMultiLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(MultiLanguageViewModel.class);
        // The observer is attached before the rows become clickable, so results of the update
        // calls made in onTap are delivered to handleLanguageResult.
        viewModel.getLanguageResult().observe(this, this::handleLanguageResult);

        // 当前语言
        int currentLanguage = PrefsStore.getInstance().getInt2("app_multi_language", AppMultiLanguageEnum.DEFAULT.getCode());
        // Only the CN and EN check marks are made visible here; for the default code or any other
        // value neither row is marked.
        if (currentLanguage == AppMultiLanguageEnum.CN.getCode()) {
            binding.imgMultiLanguageCn.setVisibility(View.VISIBLE);
        } else if (currentLanguage == AppMultiLanguageEnum.EN.getCode()) {
            binding.imgMultiLanguageEn.setVisibility(View.VISIBLE);
        }

        binding.imgBack.setOnClickListener(v -> finish());

        // 中文
        binding.layoutMultiLanguageCn.setOnClickListener(v -> onChineseClick(v));

        // English
        binding.layoutMultiLanguageEn.setOnClickListener(v -> onEnglishClick(v));
    }

    /**
     * 中文被点击。
     */
    private void onChineseClick(View view) {
        showLanguageDialog(AppMultiLanguageEnum.CN.getCode());
    }

    /**
     * English被点击。
     */
    private void onEnglishClick(View view) {
        showLanguageDialog(AppMultiLanguageEnum.EN.getCode());
    }

    /**
     * 显示设置语言对话框。
     *
     * @param multiLanguageCode 语言代号
     */
    public final void showLanguageDialog(int multiLanguageCode) {
        // The dialog receives the tapped code, and this activity is registered as its TapCallback
        // so the dialog can trigger onTap. setCancelable(false) stops back presses and outside
        // taps from dismissing it.
        AppMultiLanguageDialog dlg = new AppMultiLanguageDialog(multiLanguageCode);
        dlg.setCancelable(false);
        dlg.setListener(this);
        dlg.show(getSupportFragmentManager(), "tag_appMultiLanguageDialog");
    }

    /**
     * 处理更新语言结果。
     */
    private void handleLanguageResult(ApiResponse result) {
        final String status = result.getString("code");
        showStatusCodeToast(status);
        // The toast is shown for every status; only a success code broadcasts RecreatePage and
        // closes the page.
        if (isSuccessCode(status)) {
            EventBus.getDefault().post(new RecreatePage());
            this.finish();
        }
    }

    @Override
    public void onTap() {
        // The language sent is derived from the stored preference, not from the code that was
        // passed to the dialog.
        final int multiLanguageCode = PrefsStore.getInstance().getInt2("app_multi_language", AppMultiLanguageEnum.DEFAULT.getCode());
        String language = "en";
        // For the default setting the device locale decides. A tag such as "zh-Hans-CN" contains
        // "zh" and becomes "zh", "en-US" becomes "en", and a tag with neither, such as "fr-FR", is
        // sent unchanged. Any unrecognised stored code falls back to "zh".
        if (multiLanguageCode == AppMultiLanguageEnum.DEFAULT.getCode()) {
            String language1 = LocaleUtils.getCurrentLocale().toLanguageTag();
            if (language1.contains("zh")) {
                language = "zh";
            } else if (language1.contains("en")) {
                language = "en";
            } else {
                language = language1;
            }
        } else if (multiLanguageCode == AppMultiLanguageEnum.CN.getCode()) {
            language = "zh";
        } else if (multiLanguageCode == AppMultiLanguageEnum.EN.getCode()) {
            language = "en";
        } else {
            language = "zh";
        }

        // The subscription is kept in the base activity's disposables.
        disposables.add(viewModel.updateLanguage(language));
    }
}
