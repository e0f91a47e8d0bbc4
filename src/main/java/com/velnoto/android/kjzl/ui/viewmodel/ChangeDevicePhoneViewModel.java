/*
 * Handles the device phone change flow. Setters store the device id and the number details chosen
 * on screen, and changeDevicePhone sends the edit through the same Repository.deviceAppEdit call
 * that the rename model uses. The device id is taken from the stored field, while phone, area and
 * country number come from the arguments.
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

public class ChangeDevicePhoneViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> deviceEditResult = new MutableLiveData<>();
    /**
     * Must be set with setDeviceId before changeDevicePhone, which reads it for the id key; if it
     * is unset, the id is null.
     */
    public String deviceId;
    public int countryCode;
    public int countryNumberId;
    public int sendType;
    public String areaId;
    public String validCode;
    public String phone;
    public String newPhone;

    public MutableLiveData<ApiResponse> getDeviceEditResult() {
        return deviceEditResult;
    }

    /**
     * Body keys are id, phone, areaId and countryNumberId; the stored validCode, sendType,
     * countryCode, areaId and newPhone fields are not part of this request.
     */
    public Disposable changeDevicePhone(String phone, String areaId, int countryNumberId) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", getDeviceId());
        map.put("phone", phone);
        map.put("areaId", areaId);
        map.put("countryNumberId", countryNumberId);

        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        // The outcome goes through deviceEditResult, which belongs to this ViewModel alone, so
        // rename observers on another screen are not affected.
        return repository.deviceAppEdit(requestBody, deviceEditResult);
    }

    public String getValidCode() {
        return validCode;
    }

    public int getCountryNumberId() {
        return countryNumberId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhone() {
        return phone;
    }

    public int getSendType() {
        return sendType;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryNumberId(int countryNumberId) {
        this.countryNumberId = countryNumberId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
}
