/*
 * Adds, edits and deletes interference zones for a device and loads its configuration. The three
 * zone methods read the stored deviceId and send a UTF-8 JSON body, so setDeviceId must be called
 * first; loadDevConfig takes the id as an argument instead. Each request has its own LiveData.
 * positionX, positionY, zoneWidth and zoneHeight are doubles kept for the screen, separate from
 * the int and float values the zone methods take.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.DeviceAppFind;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LeidaGanRaoViewModel extends ViewModel {

    public Repository repository = new Repository();
    /**
     * Read by all three zone methods through getDeviceId(). If unset, null goes into each body.
     */
    public String deviceId;
    public String deviceName;
    public MutableLiveData<ApiResponse> addZoneResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getAddZoneResult() {
        return addZoneResult;
    }
    /**
     * Body keys are deviceId (from the field), type, name, width, height, x and y. width and
     * height are ints and x, y are floats, so stored double geometry must be converted by the
     * caller; for example, (int) 120.7 gives 120.
     */
    public Disposable addInterferenceZone(int type, String name, int width, int height, float x, float y) {
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId", getDeviceId());
        data.put("type", type);
        data.put("name", name);
        data.put("width", width);
        data.put("height", height);
        data.put("x", x);
        data.put("y", y);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(data), mediaType);
        return repository.deviceFdConfigInterferenceZoneAdd(body, addZoneResult);
    }
    /**
     * final keeps the reference observed by the screen fixed for the ViewModel's lifetime.
     */
    public final MutableLiveData<DeviceAppFind> appFindResult = new MutableLiveData<>();
    public MutableLiveData<DeviceAppFind> getAppFindResult() {
        return appFindResult;
    }
    public Disposable fetchAppFind() {
        return repository.deviceAppFind(getDeviceName(), appFindResult);
    }
    public MutableLiveData<ApiResponse> editZoneResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getEditZoneResult() {
        return editZoneResult;
    }
    /**
     * Same body as addInterferenceZone plus zoneId naming the zone to change. Every geometry value
     * is sent again, not only the changed ones.
     */
    public Disposable editInterferenceZone(String zoneId, int type, String name, int width, int height, float x, float y) {
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId", getDeviceId());
        data.put("zoneId", zoneId);
        data.put("type", type);
        data.put("name", name);
        data.put("width", width);
        data.put("height", height);
        data.put("x", x);
        data.put("y", y);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(data), mediaType);
        return repository.deviceFdConfigInterferenceZoneEdit(body, editZoneResult);
    }
    public MutableLiveData<ApiResponse> deleteZoneResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getDeleteZoneResult() {
        return deleteZoneResult;
    }
    /**
     * Sends only deviceId and zoneId.
     */
    public Disposable deleteInterferenceZone(String zoneId) {
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId", getDeviceId());
        data.put("zoneId", zoneId);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(data), mediaType);
        return repository.deviceFdConfigInterferenceZoneDel(body, deleteZoneResult);
    }
    public MutableLiveData<ApiResponse> devConfigResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getDevConfigResult() {
        return devConfigResult;
    }
    /**
     * Unlike the zone methods, this takes deviceId as an argument and ignores the field, so the
     * two can differ.
     */
    public Disposable loadDevConfig(String deviceId) {
        return repository.deviceFdDevConfig(deviceId, devConfigResult);
    }

    /**
     * Zone geometry as doubles, each 0.0 until set. No request in this class reads them.
     */
    public double positionX;
    public double positionY;
    public double zoneWidth;
    public double zoneHeight;

    public double getPositionY() {
        return positionY;
    }

    public double getPositionX() {
        return positionX;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setPositionX(double offset_x) {
        this.positionX = offset_x;
    }

    public void setPositionY(double offset_y) {
        this.positionY = offset_y;
    }

    public void setDeviceName(String name) {
        this.deviceName = name;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setZoneWidth(double zone_width) {
        this.zoneWidth = zone_width;
    }

    public void setZoneHeight(double zone_height) {
        this.zoneHeight = zone_height;
    }

    public double getZoneHeight() {
        return zoneHeight;
    }

    public String getDeviceId() {
        return deviceId;
    }

}
