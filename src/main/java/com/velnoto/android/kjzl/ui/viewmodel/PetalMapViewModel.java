/*
 * Sends a nearby place search around a longitude and latitude. The response language is chosen
 * from the stored app language setting. The query, location and paging are written into a JSON
 * body, and the request goes to a search URL with the caller's key appended. The result is passed
 * to the repository together with searchResult.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.enums.AppMultiLanguageEnum;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.common.LocaleUtils;
import app.common.PrefsStore;

public class PetalMapViewModel extends ViewModel {
    public Repository repository;
    public MutableLiveData<ApiResponse> searchResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getSearchResult() {
        return searchResult;
    }

    public PetalMapViewModel() {
        repository = new Repository();
    }

    public Disposable searchNearbyPlaces(String key, String query, double lon, double lat) {
        PrefsStore store = PrefsStore.getInstance();
        // For DEFAULT, the system locale decides. A tag containing zh, such as zh-Hans-CN, gives
        // zh, and one containing en gives en. That choice is written back to the setting, so later
        // searches take the CN or EN branch directly. A tag with neither keeps the initial en and
        // leaves the setting at DEFAULT. Any stored code other than DEFAULT, CN or EN falls
        // through to zh.
        int languageCode = store.getInt2("app_multi_language", AppMultiLanguageEnum.DEFAULT.getCode());
        String language = "en";
        if (languageCode == AppMultiLanguageEnum.DEFAULT.getCode()) {
            // 跟随系统语言，并记住识别出的中文或英文
            language = LocaleUtils.getCurrentLocale().toLanguageTag();
            if (language.contains("zh")) {
                language = "zh";
                PrefsStore.getInstance().setInt("app_multi_language", AppMultiLanguageEnum.CN.getCode());
            } else if (language.contains("en")) {
                language = "en";
                PrefsStore.getInstance().setInt("app_multi_language", AppMultiLanguageEnum.EN.getCode());
            }
        } else if (languageCode == AppMultiLanguageEnum.CN.getCode()) {
            language = "zh"; // 中文
        } else if (languageCode == AppMultiLanguageEnum.EN.getCode()) {
            language = "en"; // 英文
        } else {
            language = "zh";
        }
        // The location map uses the keys lat and lng, so lat carries the lat argument and lng
        // carries the lon argument; swapping them would move the search.
        Map<String, Object> locationMap = new HashMap<>();
        locationMap.put("lat", lat); // 注意：纬度（Latitude）
        locationMap.put("lng", lon);

        Map<String, Object> map = new HashMap<>();
        map.put("query", query);
        map.put("location", locationMap);
        // The radius of 50000, the first page and the page size of 20 are fixed. Only the query,
        // location and language vary per call.
        map.put("radius", 50000);
        map.put("pageIndex", 1);
        map.put("pageSize", 20);
        map.put("language", language);
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map),
                MediaType.Companion.parse("application/json; charset=utf-8"));
        // The endpoint can be replaced through the kjzl.siteUrl system property. The key is always
        // appended as the key query parameter.
        String url = System.getProperty("kjzl.siteUrl", "https://siteapi.cloud.huawei.com/mapApi/v1/siteService/nearbySearch") + "?key=" + key;
        return repository.nearbySearch(url, requestBody, searchResult);
    }
}
