/*
 * Drives the profile editing screen, including the avatar. To change the avatar, requestUploadUrl
 * asks for an upload target and passes presignedUrls to the repository. uploadHead then sends the
 * image bytes with uploadHeadResult. updateProfile saves the avatar URL and nickname through
 * editResult. Separately, loadUserData refreshes the profile into userData. Each method only
 * starts a request, so the screen has to observe one LiveData before it starts the next step that
 * needs that result.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.bean.ResponseData;
import com.velnoto.android.kjzl.logic.model.data.PresignedUrls;
import com.velnoto.android.kjzl.logic.model.data.UserData;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalDataViewModel extends ViewModel {
    public Repository repository;
    public MutableLiveData<PresignedUrls> presignedUrls;
    public MutableLiveData<ResponseData> responseData;
    public MutableLiveData<ApiResponse> uploadHeadResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> editResult = new MutableLiveData<>();
    public MutableLiveData<UserData> userData;

    public MutableLiveData<ApiResponse> getUploadHeadResult() {
        return uploadHeadResult;
    }

    public MutableLiveData<ApiResponse> getEditResult() {
        return editResult;
    }

    public MutableLiveData<PresignedUrls> getPresignedUrls() {
        return presignedUrls;
    }

    public MutableLiveData<UserData> getUserData() {
        return userData;
    }

    public PersonalDataViewModel() {
        repository = new Repository();
        presignedUrls = new MutableLiveData<>();
        responseData = new MutableLiveData<>();
        userData = new MutableLiveData<>();
    }

    public Disposable loadUserData() {
        return repository.clientUserFind(userData);
    }

    /**
     * Unlike the other requests, this returns nothing, so the upload cannot be cancelled through a
     * Disposable from this class.
     */
    public void uploadHead(RequestBody part, String objectName) {
        repository.uploadHead(part, objectName, uploadHeadResult);
    }

    public Disposable requestUploadUrl(String timeStamp, String suffix, String contentType) {
        Map<String, Object> map = new HashMap<>();
        // Asks for exactly one upload slot under the avatar folder. The file name is the
        // timestamp, a dot and the suffix, so timeStamp 1700000000000 with suffix jpg gives
        // 1700000000000.jpg.
        map.put("num", 1);
        map.put("path", "ksd-kj/familyUser/avatar");
        map.put("fileName", timeStamp + "." + suffix);
        map.put("suffix", suffix);
        map.put("contentType", contentType);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.uploadUrl(requestBodyPwd, presignedUrls);
    }

    public Disposable updateProfile(String avatarUrl, String nickName) {
        Map<String, Object> map = new HashMap<>();
        // Both keys are always put into the map, even when a value is null, so a missing nickname
        // or avatar still reaches the JSON serializer as an entry.
        map.put("nickName", nickName);
        map.put("avatar", avatarUrl);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.clientUserEdit(requestBodyPwd, editResult);
    }
}
