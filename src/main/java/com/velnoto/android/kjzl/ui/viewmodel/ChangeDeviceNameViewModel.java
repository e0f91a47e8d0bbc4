/*
 * Renames a device: changeDeviceName sends id and deviceName as JSON through
 * Repository.deviceAppEdit, with deviceNameResult for the outcome.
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

public class ChangeDeviceNameViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> deviceNameResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getDeviceNameResult() {
        return deviceNameResult;
    }

    /**
     * Only these two keys are sent, so this call to the shared edit endpoint carries no phone
     * fields; the returned Disposable cancels the call.
     */
    public Disposable changeDeviceName(String id, String deviceName) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("deviceName", deviceName);

        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.deviceAppEdit(requestBody, deviceNameResult);
    }


}
