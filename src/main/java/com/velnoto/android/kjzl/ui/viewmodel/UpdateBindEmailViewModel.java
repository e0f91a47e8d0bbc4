/*
 * Offers four calls for changing the email bound to the current user. sendOriginalCode and
 * checkOriginalAccount deal with the existing account, and sendBindEmailCode and bindEmail deal
 * with the new address. Each method writes to its own LiveData, so the screen can tell the four
 * results apart. The class enforces no order among them, and each call stands alone.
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

public class UpdateBindEmailViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> sendBindEmailCodeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> bindEmailResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> sendOriginalCodeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> checkOriginalResult = new MutableLiveData<>();

    public UpdateBindEmailViewModel() {
    }

    /**
     * userType and code go to the repository as plain arguments, and no JSON body is built here.
     */
    public Disposable checkOriginalAccount(int userType, String code) {
        return repository.clientUserCheckOriginal(userType, code, checkOriginalResult);
    }

    public Disposable sendOriginalCode(int userType) {
        return repository.clientUserCheckOriginalSendCode(userType, sendOriginalCodeResult);
    }

    /**
     * The code goes under the key validCode, the same key the password-reset bodies use.
     */
    public Disposable bindEmail(String email, String code) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("email", email);
        paramsMap.put("validCode", code);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.clientUserPerfectEmail(requestParamsBody, bindEmailResult);
    }

    /**
     * The body holds only the email address under the key email.
     */
    public Disposable sendBindEmailCode(String email) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("email", email);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.clientUserPerfectSendEmailCode(requestParamsBody, sendBindEmailCodeResult);
    }

    public MutableLiveData<ApiResponse> getCheckOriginalResult() {
        return checkOriginalResult;
    }

    public MutableLiveData<ApiResponse> getSendOriginalCodeResult() {
        return sendOriginalCodeResult;
    }

    public MutableLiveData<ApiResponse> getBindEmailResult() {
        return bindEmailResult;
    }

    public MutableLiveData<ApiResponse> getSendBindEmailCodeResult() {
        return sendBindEmailCodeResult;
    }
}
