/*
 * Asks the server whether a newer app version exists and publishes the answer in upgradeResult.
 * checkNewVersion builds a JSON body and passes it, with that LiveData, to the Repository.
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

public class UpgradeViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> upgradeResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getUpgradeResult() {
        return upgradeResult;
    }

    public UpgradeViewModel() {

    }

    public Disposable checkNewVersion(String appVersion) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // Adds a "v" prefix: appVersion "2.4.0" goes out as "v2.4.0", so callers pass the bare
        // version. A null appVersion becomes "vnull" through string concatenation. osType is
        // always the literal "android".
        paramsMap.put("appVersion", "v" + appVersion);
        paramsMap.put("osType", "android");
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.searchNewApp(requestParamsBody, upgradeResult);
    }

}
