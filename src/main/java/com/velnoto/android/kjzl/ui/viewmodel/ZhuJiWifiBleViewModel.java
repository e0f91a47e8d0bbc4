/*
 * Reports a Wi-Fi name for a device serial through the repository. bleResult is created once and
 * passed on every call, so one observer of getResponse() sees each report, and the returned
 * Disposable lets the caller cancel it.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class ZhuJiWifiBleViewModel extends ViewModel {

    public Repository repository;
    public MutableLiveData<ApiResponse> bleResult;

    public ZhuJiWifiBleViewModel() {
        repository = new Repository();
        bleResult = new MutableLiveData<>();
    }

    public Disposable reportWifiConfig(String deviceSn, String wifiName) {
        return repository.deviceAppSaveWifiName(deviceSn, wifiName, bleResult);
    }

    public MutableLiveData<ApiResponse> getResponse() {
        return bleResult;
    }

}
