/*
 * Saves a Wi-Fi network name for a device through the Repository, handing it saveWifiResult and
 * returning the Disposable.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class LeidaConnectionWifiViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> saveWifiResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getSaveWifiResult() {
        return saveWifiResult;
    }
    /**
     * Both arguments are forwarded unchanged; the name is not trimmed or checked for empty here.
     */
    public Disposable saveWifiName(String deviceId, String wifiName) {
        return repository.deviceAppSaveWifiName(deviceId, wifiName, saveWifiResult);
    }

}
