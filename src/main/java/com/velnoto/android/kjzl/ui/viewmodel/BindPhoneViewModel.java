/*
 * Phone binding in two steps: sendPhoneCode requests a verification code for a number, and
 * bindPhone submits the number with the received code. The public fields hold what the screen has
 * chosen (country, area, number and code) between the two steps. The request methods read only
 * their arguments, though, so callers must pass those values in explicitly. Each request is
 * serialized to JSON and sent through the Repository with its own result LiveData.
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

public class BindPhoneViewModel extends ViewModel {

    /**
     * These selections are kept across screen steps, but neither bindPhone nor sendPhoneCode reads
     * them.
     */
    public int countryCode;
    public int areaCode;
    public int countryNumberId;
    public String phoneNumber;
    public String validCode;
    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> perfectPhoneResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> sendPhoneCodeResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getSendPhoneCodeResult() {
        return sendPhoneCodeResult;
    }

    public MutableLiveData<ApiResponse> getPerfectPhoneResult() {
        return perfectPhoneResult;
    }

    public String getValidCode() {
        return validCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public int getCountryNumberId() {
        return countryNumberId;
    }


    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryNumberId(int countryNumberId) {
        this.countryNumberId = countryNumberId;
    }

    /**
     * Body keys are countryNumberId, areaId, phoneNumber and validCode; unlike sendPhoneCode, no
     * countryCode or areaCode is sent.
     */
    public Disposable bindPhone(String phoneNumber, String validCode, int countryNumberId,String areaId){
        Map<String, Object> map = new HashMap<>();
        map.put("countryNumberId", countryNumberId);
        map.put("areaId", areaId);
        map.put("phoneNumber", phoneNumber);
        map.put("validCode", validCode);
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.clientUserPerfectPhone(requestBody, perfectPhoneResult);
    }

    /**
     * Sends five keys; areaCode is a String here while the stored areaCode field is an int, so the
     * caller has to convert it.
     */
    public Disposable sendPhoneCode(int countryNumberId, String areaId, int countryCode, String areaCode,
                                    String phoneNumber){
        Map<String, Object> map = new HashMap<>();
        map.put("countryNumberId", countryNumberId);
        map.put("areaId", areaId);
        map.put("countryCode", countryCode);
        map.put("areaCode", areaCode);
        map.put("phoneNumber", phoneNumber);
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        // The Repository receives sendPhoneCodeResult, which keeps this step's outcome apart from
        // perfectPhoneResult.
        return repository.clientUserPerfectSendPhoneCode(requestBody, sendPhoneCodeResult);
    }



}
