/*
 * Collects the details of a new family on the create screen and submits them in one request. The
 * getters and setters keep location, address, shop name, timezone and display name between steps.
 * createFamily takes every value as an argument and does not read these fields, so the caller has
 * to pass them in. The Repository is given createResult for the outcome.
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

/**
 * @Description: 创建家庭
 */
public class FamilyCreateViewModel extends ViewModel {

    public Repository repository = new Repository();
    /**
     * Coordinates default to 0.0 and the strings default to empty, except displayName, which stays
     * null until it is set.
     */
    public double lng = 0d;
    public double lat = 0d;
    public String address = "";
    public String displayName;
    public String shopName = "";
    public String timezone = "";
    /**
     * timezoneName is stored separately from timezone, and createFamily sends both.
     */
    public String timezoneName = "";
    public MutableLiveData<ApiResponse> createResult = new MutableLiveData<>();


    public String getTimezoneName() {
        return timezoneName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public String getAddress() {
        return address;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTimezone() {
        return timezone;
    }

    public MutableLiveData<ApiResponse> getCreateResult() {
        return createResult;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * The name argument becomes the familyName key; the other seven arguments are sent under keys
     * with their own names.
     */
    public Disposable createFamily(String name, double lng, double lat, String address,
                                   String shopName, String timezone, String timezoneName,String displayName){
        Map<String, Object> map = new HashMap<>();
        map.put("familyName", name);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("address", address);
        map.put("timezone", timezone);
        map.put("timezoneName",timezoneName);
        map.put("displayName",displayName);
        map.put("shopName", shopName);


        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.familyCreate(requestBody, createResult);
    }

}
