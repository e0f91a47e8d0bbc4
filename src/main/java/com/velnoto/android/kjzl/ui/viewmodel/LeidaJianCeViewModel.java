/*
 * Sends a detection-area configuration for one device (installation height plus left, right and
 * front margins) and loads device details and device configuration through a Repository.
 * submitLeidaConfig reads the deviceId field and fetchDeviceAppFind reads the appId field, so the
 * matching setter must be called before each; fetchDeviceConfig takes its id as an argument. Each
 * request writes into its own LiveData holder.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.DeviceAppFind;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;
import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LeidaJianCeViewModel extends ViewModel {
    public final Repository repository = new Repository();
    public final MutableLiveData<DeviceAppFind> deviceAppFindResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> editResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> fdDevConfigResult = new MutableLiveData<>();


    public String appId;
    public String deviceId;

    /**
     * Floats are boxed into an Object map so they serialize as JSON numbers; no range or sign
     * check is done here, so values are sent exactly as given.
     */
    public void submitLeidaConfig(float installHeight, float marginLeft, float marginRight, float marginFront) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", getDeviceId());
        map.put("installHeight", installHeight);
        map.put("marginLeft", marginLeft);
        map.put("marginRight", marginRight);
        map.put("marginFront", marginFront);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), mediaType);
        repository.editLeidaJianCeConfig(requestBody, editResult);
    }

    /**
     * Uses the argument, not the deviceId field, and delivers into fdDevConfigResult.
     */
    public Disposable fetchDeviceConfig(String deviceId) {
        return repository.deviceFdDevConfig(deviceId, fdDevConfigResult);
    }

    public MutableLiveData<DeviceAppFind> getDeviceAppFindResult() {
        return deviceAppFindResult;
    }

    public MutableLiveData<ApiResponse> getEditResult() {
        return editResult;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Looks the device up by appId rather than deviceId, so setAppId must have been called; the
     * result arrives in deviceAppFindResult.
     */
    public Disposable fetchDeviceAppFind() {
        return repository.deviceAppFind(getAppId(), deviceAppFindResult);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
