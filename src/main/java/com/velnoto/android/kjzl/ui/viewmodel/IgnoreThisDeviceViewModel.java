/*
 * Drives a device detail screen. It stores a device's descriptive fields (room, serial number,
 * firmware, MAC, model, IP, owner, bind code) and issues three requests: fetch the device's app
 * record, unbind the device, and trigger a self-check. fetchAppFind reads the stored deviceId,
 * while unbindDevice and runSelfCheck take their identifiers as arguments, so setDeviceId must
 * precede fetchAppFind.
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

public class IgnoreThisDeviceViewModel extends ViewModel {

    public Repository repository = new Repository();
    /**
     * appFind is final, so the reference given to observers and to the Repository can never be
     * swapped; only the value it holds can change.
     */
    public final MutableLiveData<DeviceAppFind> appFind = new MutableLiveData<>();
    public MutableLiveData<DeviceAppFind> getAppFind() {
        return appFind;
    }
    /**
     * Passes getDeviceId(), so a null deviceId reaches the repository if setDeviceId was not
     * called first.
     */
    public Disposable fetchAppFind() {
        return repository.deviceAppFind(getDeviceId(), appFind);
    }
    public MutableLiveData<ApiResponse> unbindResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getUnbindResult() {
        return unbindResult;
    }
    /**
     * Unbinding uses the argument, not the stored deviceId, and the two can differ if the caller
     * passes another id.
     */
    public Disposable unbindDevice(String deviceId) {
        return repository.deviceAppUnbind(deviceId, unbindResult);
    }
    public MutableLiveData<ApiResponse> selfCheckResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getSelfCheckResult() {
        return selfCheckResult;
    }
    /**
     * Sends a trigger command rather than a settings change. The body carries deviceSn with the
     * fixed pair ops "trigger" and command "selfcheck"; for example, runSelfCheck("SN1") yields
     * exactly those three keys. The request goes through deviceZdsDevConfig, so here the serial
     * number, not deviceId, identifies the device.
     */
    public Disposable runSelfCheck(String deviceSn) {
        Map<String, Object> data = new HashMap<>();
        data.put("deviceSn", deviceSn);
        data.put("ops", "trigger");
        data.put("command", "selfcheck");
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(data), mediaType);
        return repository.deviceZdsDevConfig(body, selfCheckResult);
    }

    /**
     * Descriptive fields, all null until set. Of these, only deviceId is read by a request.
     */
    public String roomName;
    public String deviceId;
    public String serialNumber;
    public String firmwareVersion;
    public String location;
    public String ownerName;
    public String bindCode;
    public String deviceMac;
    public String deviceModel;
    public String deviceName;
    public String ipAddress;

    public String getRoomName() {
        return roomName;
    }
    public String getIpAddress() {
        return ipAddress;
    }
    public String getLocation() {
        return location;
    }
    public String getOwnerName() {
        return ownerName;
    }
    public String getBindCode() {
        return bindCode;
    }
    public String getDeviceName() {
        return deviceName;
    }
    public String getDeviceMac() {
        return deviceMac;
    }
    public String getDeviceModel() {
        return deviceModel;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public String getSerialNumber() {
        return serialNumber;
    }
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
    public void setLocation(String location) {
        this.location = location;
    }
    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

}
