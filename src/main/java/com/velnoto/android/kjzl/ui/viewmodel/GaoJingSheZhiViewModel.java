/*
 * Edits and looks up a door sensor's settings. editDoorSensor takes the device id as an argument
 * and posts a JSON body. findDoorSensor reads the deviceId field instead, so setDeviceId must run
 * before a lookup. Each request fills its own LiveData.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GaoJingSheZhiViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> editResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getEditResult() {
        return editResult;
    }
    /**
     * Puts deviceId, adiaphoriaEnable and duration into a map that JsonUtils turns into a UTF-8
     * JSON body for repository.doorSensorEdit. duration is passed through with no range check.
     */
    public Disposable editDoorSensor(String deviceId, boolean adiaphoriaEnable, int duration) {
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId", deviceId);
        data.put("adiaphoriaEnable", adiaphoriaEnable);
        data.put("duration", duration);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(data), mediaType);
        return repository.doorSensorEdit(body, editResult);
    }

    public MutableLiveData<ApiResponse> findResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getFindResult() {
        return findResult;
    }
    /**
     * Uses the stored deviceId. If setDeviceId was never called, null is passed to the repository.
     */
    public Disposable findDoorSensor() {
        return repository.doorSensorFind(getDeviceId(), findResult);
    }

    public String deviceId;
    /**
     * enabled is only stored and read through its accessors; no request in this class uses it.
     */
    public boolean enabled;

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
