package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class ZhujiWifiSettingsViewModel extends ViewModel {

    public Repository repository;
    public MutableLiveData<ApiResponse> saveResult;

    public ZhujiWifiSettingsViewModel() {
        repository = new Repository();
        saveResult = new MutableLiveData<>();
    }

    /**
     * The hub's serial number and the Wi-Fi name are passed through unchecked. The same saveResult
     * instance is handed over on every call, so observers keep one subscription across saves.
     */
    public Disposable saveWifiName(String deviceSn, String wifiName) {
        return repository.deviceAppSaveWifiName(deviceSn, wifiName, saveResult);
    }

    public MutableLiveData<ApiResponse> getSaveResult() {
        return saveResult;
    }

}
