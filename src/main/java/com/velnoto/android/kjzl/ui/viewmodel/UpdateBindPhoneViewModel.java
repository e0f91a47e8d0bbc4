/*
 * Offers the same pair of original-account calls as the email binding view model, plus
 * sendPhoneCode and bindPhone for the new number. Each writes to its own LiveData and returns the
 * repository's Disposable. The class also stores the selected areaId, areaCode, countryCode,
 * countryNumberId and userType in fields with accessors. No request method reads those fields, so
 * callers must pass the values back in as parameters.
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

public class UpdateBindPhoneViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> sendPhoneCodeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> bindPhoneResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> sendOriginalCodeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> checkOriginalResult = new MutableLiveData<>();
    /**
     * These stay null or 0 until their setters run. Passing the getters' values before a selection
     * is made sends null strings and zero numbers.
     */
    public String areaId;
    public String areaCode;
    public int userType;
    public int countryCode;
    public int countryNumberId;

    public UpdateBindPhoneViewModel() {
    }

    /**
     * Here userType is a parameter, and it is independent of the userType field.
     */
    public Disposable checkOriginalAccount(int userType, String code) {
        return repository.clientUserCheckOriginal(userType, code, checkOriginalResult);
    }

    public Disposable sendOriginalCode(int userType) {
        return repository.clientUserCheckOriginalSendCode(userType, sendOriginalCodeResult);
    }

    /**
     * Sends countryNumberId and areaId with the number, but not countryCode or areaCode, which
     * only sendPhoneCode carries. The code goes under the key validCode.
     */
    public Disposable bindPhone(String phoneNumber, String code, int countryNumberId, String areaId) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("countryNumberId", countryNumberId);
        paramsMap.put("areaId", areaId);
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("validCode", code);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.clientUserPerfectPhone(requestParamsBody, bindPhoneResult);
    }

    /**
     * The parameter order differs from bindPhone: countryNumberId comes first and phoneNumber
     * last. countryNumberId and countryCode are both ints, so swapping them still compiles but
     * sends the wrong values.
     */
    public Disposable sendPhoneCode(int countryNumberId, String areaId, int countryCode, String areaCode, String phoneNumber) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("countryNumberId", countryNumberId);
        paramsMap.put("areaId", areaId);
        paramsMap.put("countryCode", countryCode);
        paramsMap.put("areaCode", areaCode);
        paramsMap.put("phoneNumber", phoneNumber);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.clientUserPerfectSendPhoneCode(requestParamsBody, sendPhoneCodeResult);
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getUserType() {
        return userType;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public int getCountryNumberId() {
        return countryNumberId;
    }

    public MutableLiveData<ApiResponse> getCheckOriginalResult() {
        return checkOriginalResult;
    }

    public MutableLiveData<ApiResponse> getSendOriginalCodeResult() {
        return sendOriginalCodeResult;
    }

    public MutableLiveData<ApiResponse> getBindPhoneResult() {
        return bindPhoneResult;
    }

    public MutableLiveData<ApiResponse> getSendPhoneCodeResult() {
        return sendPhoneCodeResult;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryNumberId(int countryNumberId) {
        this.countryNumberId = countryNumberId;
    }
}
