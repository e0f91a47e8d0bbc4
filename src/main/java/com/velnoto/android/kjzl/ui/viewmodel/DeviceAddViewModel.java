/*
 * Pairs and unpairs a sub-device of a device identified by its serial number. Each operation goes
 * through its own Repository call and its own result LiveData.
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

/**
 * @Description: 设备添加入口
 */
public class DeviceAddViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> pairingResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> unpairResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getPairingResult() {
        return pairingResult;
    }

    public MutableLiveData<ApiResponse> getUnpairResult() {
        return unpairResult;
    }

    /**
     * Body keys are deviceSn and subDevType; unpairDevice sends the same two keys, so only the
     * Repository method called tells the two requests apart.
     */
    public Disposable pairSubDevice(String sn, String subDevType) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", sn);
        map.put("subDevType", subDevType);
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.devicePairingSubDevice(requestBody, pairingResult);
    }

    /**
     * The outcome goes through unpairResult, so a pairing observer is not fired by an unpair.
     */
    public Disposable unpairDevice(String sn, String subDevType) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", sn);
        map.put("subDevType", subDevType);
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.deviceUnpaired(requestBody, unpairResult);
    }
}
