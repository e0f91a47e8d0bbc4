/*
 * Holds the screen state and server calls for resetting a password by email, along with login,
 * area switching and device-info sync. Each request method puts its arguments into a map, turns it
 * into a JSON body with JsonUtils, and passes that body and one of this class's LiveData fields to
 * the Repository. It then returns the Repository's Disposable. Screens watch those fields through
 * the getters and keep track of progress in the public boolean flags. The class never reads those
 * flags, so callers decide what they mean and when they change.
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

public class RetrievePwdEmailViewModel extends ViewModel {
    /**
     * Each view model instance creates its own Repository here instead of receiving one.
     */
    public Repository repository = new Repository();
    /**
     * There is one LiveData per request kind, and each is passed to only one request method below.
     */
    public MutableLiveData<ApiResponse> sendEmailCodeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> resetPwdResult = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO> familySwitchingResult = new MutableLiveData<>();
    public MutableLiveData<LoginRsp> loginResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> syncInfoResult = new MutableLiveData<>();
    /**
     * These flags are plain public fields that also have accessors. Nothing in this class resets
     * them, so they keep their values for the view model's lifetime unless a caller changes them.
     */
    public boolean emailSent;
    public boolean codeRequested;
    public boolean loading = false;
    public boolean verified = false;
    public boolean agreed = false;

    public RetrievePwdEmailViewModel() {
    }

    /**
     * Sends the phone model, OS version and app version as a three-key JSON object. Null arguments
     * go into the map as they are, and JsonUtils decides how they appear in the body.
     */
    public Disposable syncOperatingInfo(String phoneModel, String osVersion, String appVersion) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phoneModel", phoneModel);
        paramsMap.put("osVersion", osVersion);
        paramsMap.put("appVersion", appVersion);
        // The media type is parsed again on every call. Its charset=utf-8 part makes OkHttp encode
        // the JSON string as UTF-8.
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.clientUserSyncOperatingInfo(requestParamsBody, syncInfoResult);
    }

    public MutableLiveData<ApiResponse> getSyncInfoResult() {
        return syncInfoResult;
    }

    public boolean isEmailSent() {
        return emailSent;
    }

    public boolean isCodeRequested() {
        return codeRequested;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * type is an int, boxed into the map, so it goes out as a JSON number rather than a string.
     * The result goes to loginResult, which is typed LoginRsp rather than ApiResponse.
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
     * The code the user received goes under the key validCode. The order of the put calls has no
     * effect, because HashMap keeps no insertion order.
     */
    public Disposable resetPasswordByEmail(String email, String newPassword, String validCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("validCode", validCode);
        paramsMap.put("email", email);
        paramsMap.put("newPassword", newPassword);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.loginResetPwdEmail(requestParamsBody, resetPwdResult);
    }

    public MutableLiveData<LoginRsp> getLoginResult() {
        return loginResult;
    }

    public Disposable sendEmailCode(String email) {
        // 调用发送邮箱验证码接口
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("email", email);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.registerUpdatePwdSendEmailCode(requestParamsBody, sendEmailCodeResult);
    }

    public MutableLiveData<ApiResponse> getResetPwdResult() {
        return resetPwdResult;
    }

    public MutableLiveData<FamilyViewVO> getFamilySwitchingResult() {
        return familySwitchingResult;
    }

    /**
     * Unlike the JSON-body calls, this passes areaId straight to the repository and builds no
     * body.
     */
    public Disposable queryFamilySwitching(String areaId) {
        return repository.familySwitching(areaId, familySwitchingResult);
    }

    public MutableLiveData<ApiResponse> getSendEmailCodeResult() {
        return sendEmailCodeResult;
    }

    public void setEmailSent(boolean emailSent) {
        this.emailSent = emailSent;
    }

    public void setCodeRequested(boolean codeRequested) {
        this.codeRequested = codeRequested;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }
}
