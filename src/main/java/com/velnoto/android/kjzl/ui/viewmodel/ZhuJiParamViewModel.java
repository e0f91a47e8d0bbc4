/*
 * Holds the parameters of one device screen and the LiveData that its network calls report into.
 * The plain fields can be set directly, since they are public, or through the setters, and they
 * carry values between screens. Methods such as updateLanguage and findDevice read those fields,
 * so the matching setter must run first. Each network method hands one of the six LiveData objects
 * to a Repository call and returns that call's Disposable, so the caller decides when to cancel
 * it.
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

public class ZhuJiParamViewModel extends ViewModel {
    /**
     * Numbers default to 0 and strings to null until set. Only enabled and muted are initialised
     * explicitly, both to false.
     */
    public int position, channel;
    public boolean enabled = false;
    public boolean muted = false;
    public String deviceId, ssid, password, model, firmwareVersion, deviceName, deviceMac;
    public String qrCode, countryCode, searchKey, productId, language, deviceSecret;
    public int deviceType, volume;
    public String phone, areaId, areaCode, appVersion, hwVersion, osVersion, asrVersion, radarVersion;
    public int countryNumberId, runStatus;
    public boolean callBlock, guanLian;
    /**
     * One Repository per ViewModel, created in the constructor and used by every network method.
     */
    public final Repository repository;

    /**
     * Each LiveData below is created once and handed to the repository on every matching call, so
     * an observer registered once sees the results of later calls too.
     */
    public final MutableLiveData<ApiResponse> blockResult;

    public final MutableLiveData<DeviceAppFind> findResult;

    public final MutableLiveData<ApiResponse> unbindResult;

    public final MutableLiveData<ApiResponse> volumeResult;

    public final MutableLiveData<ApiResponse> languageResult;
    public final MutableLiveData<CountryNumber[]> countryList;

    public ZhuJiParamViewModel() {
        repository = new Repository();
        blockResult = new MutableLiveData<>();
        findResult = new MutableLiveData<>();
        unbindResult = new MutableLiveData<>();
        volumeResult = new MutableLiveData<>();
        languageResult = new MutableLiveData<>();
        countryList = new MutableLiveData<>();
    }

    /**
     * Fills countryList; observe getCountryList() for the result.
     */
    public Disposable fetchCountryNumbers() {
        return repository.countryNumberList(countryList);
    }

    /**
     * Setters only assign. None of them validates or notifies observers, since these are plain
     * fields and not LiveData.
     */
    public void setModel(String model) {
        this.model = model;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * The LiveData getters return the same instances that are handed to the repository calls, so
     * observing them before the call is enough to catch the result.
     */
    public MutableLiveData<ApiResponse> getVolumeResult() {
        return volumeResult;
    }

    /**
     * The key is passed as given, and the result goes to unbindResult.
     */
    public Disposable unbindDevice(String key) {
        return repository.deviceAppUnbind(key, unbindResult);
    }

    public MutableLiveData<ApiResponse> getUnbindResult() {
        return unbindResult;
    }

    public MutableLiveData<CountryNumber[]> getCountryList() {
        return countryList;
    }

    /**
     * Sends the stored deviceId rather than a parameter, so setDeviceId must be called first or
     * null is sent. The language argument is not written to the language field.
     */
    public Disposable updateLanguage(String language) {
        return repository.deviceAppSetLanguage(getDeviceId(), language, languageResult);
    }

    /**
     * Builds a JSON body from a two-entry map and sends it as application/json in UTF-8. For
     * example, key "42" and value true give an object with id "42" and callBlock true. The
     * callBlock field is not updated here.
     */
    public Disposable updateCallBlock(String key, boolean value) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", key);
        map.put("callBlock", value);
        MediaType json = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(map), json);
        return repository.deviceAppUpdateBlock(body, blockResult);
    }

    /**
     * Same body shape as updateCallBlock with speakerVolume in place of callBlock, for example id
     * "42" and speakerVolume 7. The volume field is left as it was.
     */
    public Disposable updateSpeakerVolume(String key, int value) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", key);
        map.put("speakerVolume", value);
        MediaType json = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(map), json);
        return repository.deviceAppUpdateVolume(body, volumeResult);
    }

    public String getModel() {
        return model;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProductId() {
        return productId;
    }

    public MutableLiveData<DeviceAppFind> getFindResult() {
        return findResult;
    }

    /**
     * position and channel are plain ints with no range check here.
     */
    public int getPosition() {
        return position;
    }

    public int getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public MutableLiveData<ApiResponse> getBlockResult() {
        return blockResult;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getLanguage() {
        return language;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getVolume() {
        return volume;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public boolean getMuted() {
        return muted;
    }

    public MutableLiveData<ApiResponse> getLanguageResult() {
        return languageResult;
    }

    /**
     * Searches by the stored searchKey, so setSearchKey must run first. A null key is passed on as
     * null.
     */
    public Disposable findDevice() {
        return repository.deviceAppFind(getSearchKey(), findResult);
    }

    /**
     * The phone, area and version fields have no network use in this class; they only carry values
     * set by callers.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getAsrVersion() {
        return asrVersion;
    }

    public void setAsrVersion(String asrVersion) {
        this.asrVersion = asrVersion;
    }

    public String getRadarVersion() {
        return radarVersion;
    }

    public void setRadarVersion(String radarVersion) {
        this.radarVersion = radarVersion;
    }

    /**
     * countryNumberId and runStatus default to 0 until set.
     */
    public int getCountryNumberId() {
        return countryNumberId;
    }

    public void setCountryNumberId(int countryNumberId) {
        this.countryNumberId = countryNumberId;
    }

    public int getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(int runStatus) {
        this.runStatus = runStatus;
    }

    public boolean isCallBlock() {
        return callBlock;
    }

    /**
     * Stores the local flag only; updateCallBlock is what sends a change through the repository.
     */
    public void setCallBlock(boolean callBlock) {
        this.callBlock = callBlock;
    }

    /**
     * guanLian has no getter, so it is read only through the public field.
     */
    public void setGuanLian(boolean guanLian) {
        this.guanLian = guanLian;
    }
}
