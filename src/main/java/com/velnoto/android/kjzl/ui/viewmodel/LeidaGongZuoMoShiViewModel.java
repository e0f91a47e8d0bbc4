/*
 * Sends fall-detection and stay-detection settings for one device and loads that device's
 * configuration, all through one Repository instance. The device id must be stored with
 * setDeviceId before submitTumbleDetection, submitStayDetection or fetchFdConfig, because each of
 * them reads the deviceId field; fetchDeviceConfig takes its id as an argument instead. The
 * reminder values sent come from PrefsStore, not from fields on this object. Both submit methods
 * pass the same detectResult holder, so an observer of it cannot tell from the holder alone which
 * request a value belongs to.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.PrefsStore;

import com.velnoto.android.kjzl.logic.model.bean.ResponseData;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;
import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LeidaGongZuoMoShiViewModel extends ViewModel {
    public Repository repository = new Repository();
    /**
     * Destination for fetchFdConfig, which is a separate holder from deviceFdResult even though
     * both load configuration for a device.
     */
    public MutableLiveData<ApiResponse> fdConfigResult = new MutableLiveData<>();
    public MutableLiveData<ResponseData> responseData = new MutableLiveData<>();
    /**
     * Shared by submitTumbleDetection and submitStayDetection; a value posted for one request
     * replaces the previous value from the other.
     */
    public MutableLiveData<ApiResponse> detectResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> deviceFdResult = new MutableLiveData<>();

    public String deviceId;
    public String deviceName;
    public int detectDuration;
    public int sensitivity;
    /**
     * Defaults to true, so a stay request sent before setStayEnabled is called carries stayEnable
     * true.
     */
    public boolean stayEnabled = true;

    public void submitTumbleDetection() {
        PrefsStore prefsStore = PrefsStore.getInstance();
        // Falls back to "30" when the key has never been written; the value goes into the body as
        // a String, not a number.
        String reminder = prefsStore.getStringOrDefault("fall_detect_reminder", "30");
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("deviceId", getDeviceId());
        dataMap.put("tumbleDetection", reminder);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        // The map is serialized to JSON and wrapped with a UTF-8 JSON media type, which is the
        // body shape every request in these view models uses.
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(dataMap), mediaType);
        repository.tumbleDetection(requestBody, detectResult);
    }

    public void submitStayDetection() {
        PrefsStore prefsStore = PrefsStore.getInstance();
        // Falls back to "20" when unset; the map is typed Object so the boolean stayEnable keeps
        // its boolean type next to this String.
        String reminder = prefsStore.getStringOrDefault("stay_detect_reminder", "20");
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("deviceId", getDeviceId());
        dataMap.put("stayEnable", isStayEnabled());
        dataMap.put("stayDetection", reminder);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(dataMap), mediaType);
        repository.stayDetection(requestBody, detectResult);
    }

    public MutableLiveData<ApiResponse> getDetectResult() {
        return detectResult;
    }

    /**
     * Uses the id passed in rather than the deviceId field, and delivers into deviceFdResult; the
     * returned Disposable lets the caller cancel the subscription.
     */
    public Disposable fetchDeviceConfig(String deviceId) {
        return repository.deviceFdDevConfig(deviceId, deviceFdResult);
    }

    public MutableLiveData<ApiResponse> getDeviceFdResult() {
        return deviceFdResult;
    }

    public MutableLiveData<ApiResponse> getFdConfigResult() {
        return fdConfigResult;
    }

    public int getDetectDuration() {
        return detectDuration;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public boolean isStayEnabled() {
        return stayEnabled;
    }

    /**
     * Reads the deviceId field, so setDeviceId must come first; results go to fdConfigResult, not
     * deviceFdResult.
     */
    public Disposable fetchFdConfig() {
        return repository.deviceFdConfigFind(getDeviceId(), fdConfigResult);
    }

    public MutableLiveData<ResponseData> getResponseData() {
        return responseData;
    }

    public void setDetectDuration(int detectDuration) {
        this.detectDuration = detectDuration;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setStayEnabled(boolean stayEnabled) {
        this.stayEnabled = stayEnabled;
    }
}
