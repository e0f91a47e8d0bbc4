/*
 * Holds the screen state and server calls for resetting a password with an SMS code, with the same
 * login, area-switching and device-sync calls as the email flow. Every request takes the same
 * path: arguments go into a HashMap, JsonUtils turns it into a UTF-8 JSON RequestBody, and the
 * body and the matching LiveData field go to the Repository. The Repository's Disposable is
 * returned to the caller. Country and area values are stored in fields through setters, but
 * sendSmsCode and resetPasswordByPhone take them as parameters and never read the fields, so
 * callers must pass the stored values in themselves.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.LoginRsp;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrievePwdPhoneViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> sendSmsCodeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> resetPwdResult = new MutableLiveData<>();
    public MutableLiveData<LoginRsp> loginResult = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO> familySwitchingResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> syncInfoResult = new MutableLiveData<>();
    /**
     * areaCode is a String, while countryCode and countryNumberId are ints. They stay null or 0
     * until a setter runs, so a request built from unset fields sends those defaults.
     */
    public String areaCode;
    public boolean codeSent;
    public boolean agreed;
    public boolean loading = false;
    public boolean verified = false;
    /**
     * resendable starts false, and only setResendable or a direct write changes it.
     */
    public boolean resendable = false;
    public int countryNumberId;
    public int countryCode;

    public RetrievePwdPhoneViewModel() {
    }

    public Disposable syncOperatingInfo(String phoneModel, String osVersion, String appVersion) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phoneModel", phoneModel);
        paramsMap.put("osVersion", osVersion);
        paramsMap.put("appVersion", appVersion);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.clientUserSyncOperatingInfo(requestParamsBody, syncInfoResult);
    }

    public MutableLiveData<ApiResponse> getSyncInfoResult() {
        return syncInfoResult;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public boolean isCodeSent() {
        return codeSent;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isResendable() {
        return resendable;
    }

    /**
     * Same body as the email view model's login: five keys, with type boxed to a JSON number.
     */
    public Disposable login(String userName, String password, int type, String areaId, String regId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userName", userName);
        paramsMap.put("password", password);
        paramsMap.put("type", type);
        paramsMap.put("areaId", areaId);
        paramsMap.put("regId", regId);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.login(requestParamsBody, loginResult);
    }

    /**
     * Here the number goes out under the key phone, but sendSmsCode sends it under phoneNumber.
     * Any rename must follow each endpoint's own key.
     */
    public Disposable resetPasswordByPhone(String areaId, String phoneNumber, String newPassword, String validCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("areaId", areaId);
        paramsMap.put("phone", phoneNumber);
        paramsMap.put("newPassword", newPassword);
        paramsMap.put("validCode", validCode);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.loginResetPwdPhone(requestParamsBody, resetPwdResult);
    }

    public MutableLiveData<LoginRsp> getLoginResult() {
        return loginResult;
    }

    /**
     * All five values go in one body. countryNumberId and countryCode are ints and go out as JSON
     * numbers, while areaId and areaCode stay strings. For example, countryCode 44 is sent as 44
     * but areaCode "44" is sent as "44".
     */
    public Disposable sendSmsCode(String areaId, int countryNumberId, int countryCode, String areaCode, String phoneNumber) {
        // 调用发送短信验证码接口
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("areaId", areaId);
        paramsMap.put("countryNumberId", countryNumberId);
        paramsMap.put("countryCode", countryCode);
        paramsMap.put("areaCode", areaCode);
        paramsMap.put("phoneNumber", phoneNumber);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.registerUpdatePwdSendSmsCode(requestParamsBody, sendSmsCodeResult);
    }

    public MutableLiveData<ApiResponse> getResetPwdResult() {
        return resetPwdResult;
    }

    public MutableLiveData<FamilyViewVO> getFamilySwitchingResult() {
        return familySwitchingResult;
    }

    /**
     * areaId goes straight to the repository, and no JSON body is built.
     */
    public Disposable queryFamilySwitching(String areaId) {
        return repository.familySwitching(areaId, familySwitchingResult);
    }

    public MutableLiveData<ApiResponse> getSendSmsCodeResult() {
        return sendSmsCodeResult;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCodeSent(boolean codeSent) {
        this.codeSent = codeSent;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setResendable(boolean resendable) {
        this.resendable = resendable;
    }

    /**
     * countryNumberId has a setter but no getter, so the value is read back through the public
     * field when a caller passes it into sendSmsCode.
     */
    public void setCountryNumberId(int countryNumberId) {
        this.countryNumberId = countryNumberId;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }
}
