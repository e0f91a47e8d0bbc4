/*
 * Holds the current user's profile fields and runs two requests. loadUserData gives the repository
 * the userData LiveData. checkNewVersion builds a JSON body that describes this app build and
 * sends it with searchAppResult. Fields such as familyName, regId and email are filled only
 * through the setters and read back through the getters. Nothing here copies them out of userData,
 * so the caller must set them once the profile arrives.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.UserData;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyViewModel extends ViewModel {
    public Repository repository;
    public MutableLiveData<UserData> userData;
    public UserData userInfo = null;
    public String userId;
    public String familyName;
    public String regId;
    public int identityType;
    public String areaCode;
    public String phoneNumber;
    public String email;

    public String avatarUrl;

    public MutableLiveData<ApiResponse> searchAppResult = new MutableLiveData<>();

    public String getFamilyName() {
        return familyName;
    }

    public String getRegId() {
        return regId;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public MutableLiveData<ApiResponse> getSearchAppResult() {
        return searchAppResult;
    }

    public Disposable checkNewVersion(String version) {
        Map<String, String> map = new HashMap<>();
        // A leading v is added to the version, so an argument of 1.2.3 is sent as appVersion
        // v1.2.3. osType is always the literal android.
        map.put("appVersion", "v" + version);
        map.put("osType", "android");
        // The map is serialized through JsonUtils.toJson and posted as a UTF-8 JSON body.
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.searchNewApp(requestBodyPwd, searchAppResult);
    }

    /**
     * repository and userData are created here, while searchAppResult already comes from its field
     * initializer, so all three exist before any request method can run.
     */
    public MyViewModel() {
        repository = new Repository();
        userData = new MutableLiveData<>();
    }

    public MutableLiveData<UserData> getUserData() {
        return userData;
    }


    /**
     * Returns the profile request's Disposable so the screen can cancel it when it is destroyed.
     */
    public Disposable loadUserData() {
        return repository.clientUserFind(userData);
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

}
