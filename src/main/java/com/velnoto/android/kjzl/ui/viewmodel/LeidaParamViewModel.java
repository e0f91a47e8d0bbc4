/*
 * Holds the state of a device parameter screen as plain fields with getters and setters, and runs
 * the network actions for that device: loading its details, loading the country number list,
 * unbinding, changing its language and switching call blocking. Of the stored fields, only
 * deviceId (read by fetchDeviceAppFind) and language (read by setDeviceLanguage) feed a request;
 * the rest are only stored and returned. unbindDevice and updateBlock take their device id as an
 * argument, so they do not depend on the deviceId field. Each action delivers into its own
 * LiveData holder, and every request method returns the Disposable so the caller can cancel it.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.DeviceAppFind;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;
import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LeidaParamViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> languageResult = new MutableLiveData<>();
    /**
     * Receives the whole country number list as one array per fetch.
     */
    public MutableLiveData<CountryNumber[]> countryNumbers = new MutableLiveData<>();
    /**
     * Destination for unbindDevice only.
     */
    public MutableLiveData<ApiResponse> unbindResult = new MutableLiveData<>();
    /**
     * Destination for updateBlock only.
     */
    public MutableLiveData<ApiResponse> blockResult = new MutableLiveData<>();
    /**
     * Final, so observers attached to it stay valid for the life of the view model.
     */
    public final MutableLiveData<DeviceAppFind> deviceAppFindResult = new MutableLiveData<>();

    public String userName;
    public String appName;
    public String packageName;
    public String versionName;
    /**
     * Stored for the screen; no request in this class reads it.
     */
    public int pageIndex;
    public int thresholdLevel;
    public String language;
    public String deviceSn;
    public String mode;
    public String address;
    /**
     * Height, longitude and latitude are doubles kept as set; nothing here validates their range.
     */
    public double height;
    public String roomId;
    public String deviceId;
    public double longitude;
    public double latitude;
    public String timeRange;
    public String countryCode;
    public String deviceAlias;
    /**
     * Zero matches Java's default for an int field, so an unset sensitivity reads back as 0.
     */
    public int sensitivity = 0;
    /**
     * Zero until setMarginWidth is called.
     */
    public double marginWidth = 0;
    public String uid;
    /**
     * Starts false and changes only through setEnabled.
     */
    public boolean enabled = false;

    public MutableLiveData<ApiResponse> getLanguageResult() {
        return languageResult;
    }

    public Disposable fetchDeviceAppFind() {
        // Reads the deviceId field, so setDeviceId must be called first.
        return repository.deviceAppFind(getDeviceId(), deviceAppFindResult);
    }

    public Disposable fetchCountryNumbers() {
        return repository.countryNumberList(countryNumbers);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setThresholdLevel(int thresholdLevel) {
        this.thresholdLevel = thresholdLevel;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setMarginWidth(double marginWidth) {
        this.marginWidth = marginWidth;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Uses the argument rather than the deviceId field.
     */
    public Disposable unbindDevice(String deviceId) {
        return repository.deviceAppUnbind(deviceId, unbindResult);
    }

    public MutableLiveData<ApiResponse> getBlockResult() {
        return blockResult;
    }

    public MutableLiveData<ApiResponse> getUnbindResult() {
        return unbindResult;
    }

    public MutableLiveData<CountryNumber[]> getCountryNumbers() {
        return countryNumbers;
    }

    /**
     * Sends the currently stored language as the first argument and newLanguage as the second; the
     * language field is not updated here, so it keeps the old value until setLanguage is called.
     */
    public Disposable setDeviceLanguage(String newLanguage) {
        return repository.deviceAppSetLanguage(getLanguage(), newLanguage, languageResult);
    }

    /**
     * Unlike the other bodies in these view models, the device id goes under the key "id";
     * callBlock stays a JSON boolean because the map is typed Object.
     */
    public Disposable updateBlock(String deviceId, boolean callBlock) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", deviceId);
        map.put("callBlock", callBlock);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), mediaType);
        return repository.deviceAppUpdateBlock(requestBody, blockResult);
    }

    public String getUserName() {
        return userName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public MutableLiveData<DeviceAppFind> getDeviceAppFindResult() {
        return deviceAppFindResult;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getThresholdLevel() {
        return thresholdLevel;
    }

    public String getLanguage() {
        return language;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getMode() {
        return mode;
    }

    public String getAddress() {
        return address;
    }

    public double getHeight() {
        return height;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public double getMarginWidth() {
        return marginWidth;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
