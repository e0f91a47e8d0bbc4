/*
 * Email binding in two steps: sendEmailCode asks the server to mail a code, and bindEmail sends
 * the address together with that code. Each method builds a JSON body from a map and passes it to
 * the Repository with its own result LiveData.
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

public class BindEmailViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> perfectEmailResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> sendEmailCodeResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getSendEmailCodeResult() {
        return sendEmailCodeResult;
    }

    public MutableLiveData<ApiResponse> getPerfectEmailResult() {
        return perfectEmailResult;
    }

    /**
     * The body carries the keys email and validCode, and the outcome is kept in
     * perfectEmailResult, separate from the code-sending outcome.
     */
    public Disposable bindEmail(String email, String validCode){
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("validCode", validCode);
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.clientUserPerfectEmail(requestBody, perfectEmailResult);
    }

    /**
     * Only the email key is sent, and sendEmailCodeResult is the LiveData for this step.
     */
    public Disposable sendEmailCode(String email){
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.clientUserPerfectSendEmailCode(requestBody, sendEmailCodeResult);
    }
}
