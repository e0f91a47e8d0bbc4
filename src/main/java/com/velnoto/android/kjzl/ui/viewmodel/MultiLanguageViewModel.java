/*
 * Lets the user change their language preference. updateLanguage hands a language code and the
 * shared languageResult LiveData to one Repository call, and returns that call's Disposable so the
 * caller can cancel it.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class MultiLanguageViewModel extends ViewModel {
    public final Repository repository = new Repository();
    public final MutableLiveData<ApiResponse> languageResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getLanguageResult() {
        return languageResult;
    }

    public Disposable updateLanguage(String langCode) {
        return repository.clientUserUpdateLanguagePreference(langCode, languageResult);
    }
}
