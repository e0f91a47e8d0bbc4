/*
 * Binds a device to a family and separately checks a device serial beforehand, with its own
 * LiveData for each outcome and a Disposable returned for cancelling.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;
import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeviceAddListViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> deviceAddResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> deviceCheckResult = new MutableLiveData<>();


    public MutableLiveData<ApiResponse> getDeviceAddResult() {
        return deviceAddResult;
    }

    public MutableLiveData<ApiResponse> getDeviceCheckResult() {
        return deviceCheckResult;
    }


    /**
     * Body keys are familyId, deviceSn (taken from sn) and deviceSecret.
     */
    public Disposable bindDevice(String familyId, String sn, String deviceSecret) {
        Map<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        map.put("deviceSn", sn);
        map.put("deviceSecret", deviceSecret);
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.deviceAppBind(requestBody, deviceAddResult);
    }

    /**
     * The check takes only the serial number and sends no JSON body. Its outcome is kept apart
     * from the bind outcome, so an observer of one is not triggered by the other.
     */
    public Disposable checkDeviceSc01(String deviceSn) {
        return repository.deviceAppCheckSc01(deviceSn, deviceCheckResult);
    }
}
