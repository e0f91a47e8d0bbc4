/*
 * Backs the home screen. It keeps plain display state (nickname, room, city, address, unread and
 * device counts, version info) and issues Repository requests for device search, the family list,
 * family switching, an app update check and three unread-message lookups. Every request method
 * hands a dedicated LiveData to one shared Repository and returns the Disposable. None of these
 * methods reads the stored fields, so those fields change only through their setters or direct
 * assignment.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.UserData;
import com.velnoto.android.kjzl.logic.model.bean.FamilyUserBean;
import com.velnoto.android.kjzl.logic.model.data.FamilyDevices;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeViewModel extends ViewModel {

    /**
     * Both flags start false, and nothing in this class changes them.
     */
    public boolean refreshing = false;
    public boolean networkAvailable = false;
    /**
     * Both user snapshots start null, so readers must check for null before use.
     */
    public UserData userInfo = null, cachedUserInfo = null;

    public String nickname, deviceName, roomName;
    public int unreadCount;
    public Repository repository = new Repository();

    public MutableLiveData<FamilyDevices[]> deviceList = new MutableLiveData<>();
    public MutableLiveData<FamilyDevices[]> getDeviceList() {
        return deviceList;
    }
    /**
     * The parameter is sent as the search term. It shadows the deviceName field, which this call
     * leaves unchanged.
     */
    public Disposable searchDevices(String deviceName) {
        return repository.searchFamilyDevices(deviceName, deviceList);
    }

    public MutableLiveData<FamilyUserBean[]> userList = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO[]> familyList = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO[]> getFamilyList() {
        return familyList;
    }
    /**
     * Sends no argument; the request carries no family or user id from this class.
     */
    public Disposable loadFamilyList() {
        return repository.familyList(familyList);
    }
    /**
     * switchingResult carries the FamilyViewVO for the switch and is kept apart from familyList.
     */
    public MutableLiveData<FamilyViewVO> switchingResult = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO> getSwitchingResult() {
        return switchingResult;
    }
    public Disposable switchFamily(String familyId) {
        return repository.familySwitching(familyId, switchingResult);
    }

    public MutableLiveData<ApiResponse> newAppResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getNewAppResult() {
        return newAppResult;
    }
    /**
     * Prefixes the version with "v" and fixes osType to "android". For example, "2.3.1" becomes
     * appVersion "v2.3.1", so callers pass the bare number; a value already starting with "v"
     * would be sent as "vv".
     */
    public Disposable checkNewApp(String version) {
        Map<String, Object> data = new HashMap<>();
        data.put("appVersion", "v" + version);
        data.put("osType", "android");
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(data), mediaType);
        return repository.searchNewApp(body, newAppResult);
    }

    public MutableLiveData<ApiResponse> doorMsgResult = new MutableLiveData<>();
    /**
     * Each of the three unread lookups below is handed its own LiveData, so running them together
     * does not mix their results in one holder.
     */
    public MutableLiveData<ApiResponse> alarmMsgResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getAlarmMsgResult() {
        return alarmMsgResult;
    }
    /**
     * Takes no arguments; the result lands in alarmMsgResult only.
     */
    public Disposable fetchAlarmMsgUnread() {
        return repository.alarmMsgUnread(alarmMsgResult);
    }
    public MutableLiveData<ApiResponse> familyMsgResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getFamilyMsgResult() {
        return familyMsgResult;
    }
    /**
     * Takes no arguments; the result lands in familyMsgResult only.
     */
    public Disposable fetchFamilyMsgUnread() {
        return repository.familyMsgUnread(familyMsgResult);
    }
    public MutableLiveData<ApiResponse> systemMsgResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getSystemMsgResult() {
        return systemMsgResult;
    }
    /**
     * Takes no arguments; the result lands in systemMsgResult only.
     */
    public Disposable fetchSystemMsgUnread() {
        return repository.systemMsgUnread(systemMsgResult);
    }

    /**
     * Plain display fields with no link to any request; they hold whatever the setters last
     * stored.
     */
    public String cityName;
    public String homeAddress;
    public int deviceCount;
    public String latestVersion;
    public String newVersionUrl;
    public String getRoomName() {
        return roomName;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }
    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }
    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }
    public void setNewVersionUrl(String newVersionUrl) {
        this.newVersionUrl = newVersionUrl;
    }
    public String getCityName() {
        return cityName;
    }
    public String getHomeAddress() {
        return homeAddress;
    }
    public int getDeviceCount() {
        return deviceCount;
    }
    public String getLatestVersion() {
        return latestVersion;
    }
    public String getNewVersionUrl() {
        return newVersionUrl;
    }
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
    /**
     * unreadCount is not derived from the three unread results here. It returns whatever
     * setUnreadCount last stored, 0 by default.
     */
    public int getUnreadCount() {
        return unreadCount;
    }
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
