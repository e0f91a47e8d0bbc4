/*
 * Reads and changes the user's SMS-enabled setting. querySmsEnabled and updateSmsEnabled each call
 * the Repository with their own LiveData and return its Disposable. The two boolean fields are
 * screen state kept next to those calls. Neither request reads or writes them, so callers keep
 * them in step through the setters.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class TongZhiGuanLiViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> updateSmsEnabledResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> smsEnabledResult = new MutableLiveData<>();
    public boolean pendingSmsEnabled;
    public boolean smsEnabled;

    public TongZhiGuanLiViewModel() {
    }

    public Disposable querySmsEnabled() {
        return repository.clientUserSmsEnabled(smsEnabledResult);
    }

    /**
     * Sends the argument, not either field, because the parameter shadows the field of the same
     * name.
     */
    public Disposable updateSmsEnabled(boolean smsEnabled) {
        return repository.clientUserUpdateSmsEnabled(smsEnabled, updateSmsEnabledResult);
    }

    public MutableLiveData<ApiResponse> getUpdateSmsEnabledResult() {
        return updateSmsEnabledResult;
    }

    public MutableLiveData<ApiResponse> getSmsEnabledResult() {
        return smsEnabledResult;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public void setPendingSmsEnabled(boolean pendingSmsEnabled) {
        this.pendingSmsEnabled = pendingSmsEnabled;
    }

    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }
}
