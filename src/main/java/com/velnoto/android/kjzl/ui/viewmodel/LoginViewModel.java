/*
 * Sends the login request and the phone's operating information, and loads the country number list
 * and family-switching data through a Repository. Each request delivers into its own LiveData
 * holder and returns a Disposable the caller can cancel. The loginType and loggedIn fields are
 * only stored and read back; login uses its own loginType argument and does not read or change
 * either field.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.LoginRsp;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;
import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginViewModel extends ViewModel {
    public Repository repository = new Repository();
    /**
     * Receives the typed login response rather than a generic ApiResponse.
     */
    public MutableLiveData<LoginRsp> loginResult = new MutableLiveData<>();

    public MutableLiveData<CountryNumber[]> countryNumbers = new MutableLiveData<>();

    public MutableLiveData<FamilyViewVO> familySwitching = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> syncResult = new MutableLiveData<>();

    public int loginType;

    /**
     * Starts false and changes only through setLoggedIn; a login result does not set it.
     */
    public boolean loggedIn = false;

    public MutableLiveData<CountryNumber[]> getCountryNumbers() {
        return countryNumbers;
    }

    public MutableLiveData<ApiResponse> getSyncResult() {
        return syncResult;
    }

    /**
     * All three values are Strings, so they serialize as JSON strings; syncResult receives the
     * outcome.
     */
    public Disposable syncOperatingInfo(String phoneModel, String osVersion, String appVersion) {
        Map<String, String> map = new HashMap<>();
        map.put("phoneModel", phoneModel);
        map.put("osVersion", osVersion);
        map.put("appVersion", appVersion);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), mediaType);
        return repository.clientUserSyncOperatingInfo(requestBody, syncResult);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * The login type goes under the key "type" and keeps its numeric type because the map is typed
     * Object; areaId and regId are passed through unchanged.
     */
    public Disposable login(String userName, String password, int loginType, String areaId, String regId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("password", password);
        map.put("type", loginType);
        map.put("areaId", areaId);
        map.put("regId", regId);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), mediaType);
        return repository.login(requestBody, loginResult);
    }

    public MutableLiveData<LoginRsp> getLoginResult() {
        return loginResult;
    }

    public MutableLiveData<FamilyViewVO> getFamilySwitching() {
        return familySwitching;
    }

    public Disposable fetchCountryNumbers() {
        return repository.countryNumberList(countryNumbers);
    }

    /**
     * Uses the userId argument; the result arrives in familySwitching.
     */
    public Disposable fetchFamilySwitching(String userId) {
        return repository.familySwitching(userId, familySwitching);
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
