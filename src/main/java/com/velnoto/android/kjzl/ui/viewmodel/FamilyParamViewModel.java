/*
 * Holds the editable state of a family screen (name, location, timezone, contact and device fields
 * with plain accessors) alongside requests to list family users, find, edit and delete a family,
 * request an invitation code and withdraw a member. Each request builds its input, hands it with a
 * dedicated LiveData to one shared Repository and returns the Disposable. No request method reads
 * the stored fields, so callers pass every value as an argument. editFamily sends only the group
 * of fields chosen by its type argument.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FamilyParamViewModel extends ViewModel {

    public String getNickname() {
        return nickname;
    }

    public String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String userType;
    public String getUserType() {
        return userType;
    }

    public String familyId;
    public String familyName;
    /**
     * Coordinates start at 0.0 until a setter runs.
     */
    public double longitude = 0.0D, latitude = 0.0D;
    public String familyOwner;
    /**
     * remark starts as "" rather than null, so getRemark never returns null before a set unless
     * null is assigned.
     */
    public String remark = "";
    public String timezone, timezoneName;
    public String displayName;
    public String address;
    /**
     * familyCode also starts as "" rather than null.
     */
    public String familyCode = "";
    public String phone, email;
    public String deviceName;
    public String shopName;
    public double altitude = 0.0D;
    public double speed = 0.0D;
    /**
     * enabled starts false.
     */
    public boolean enabled = false;

    /**
     * One Repository serves every request of this ViewModel.
     */
    public Repository repository = new Repository();
    public MutableLiveData<FamilyUser[]> userList = new MutableLiveData<>();
    public MutableLiveData<FamilyUser[]> getUserList() {
        return userList;
    }
    /**
     * Puts exactly three entries, familyId, excludeMe and mustHavePhone, into a map that JsonUtils
     * turns into the request body for repository.familyUserList.
     */
    public Disposable loadFamilyUsers(String familyId, boolean excludeMe, boolean mustHavePhone, int user_type) {
        Map<String, Object> data = new HashMap<>();
        data.put("familyId", familyId);
        data.put("excludeMe", excludeMe);
        data.put("mustHavePhone", mustHavePhone);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(data), mediaType);
        return repository.familyUserList(body, userList);
    }
    public MutableLiveData<ApiResponse> editResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getEditResult() {
        return editResult;
    }
    /**
     * deleteResult is declared further down, but field initialisers run before any method can be
     * called, so it is never null here.
     */
    public Disposable deleteFamily(String id) {
        return repository.deleteFamily(id, deleteResult);
    }
    public MutableLiveData<ApiResponse> deleteResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getDeleteResult() {
        return deleteResult;
    }
    /**
     * Receives the requestInviteCode outcome. It is exposed through getUserListResult, not a
     * getter named after the field.
     */
    public MutableLiveData<ApiResponse> inviteCodeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getUserListResult() {
        return inviteCodeResult;
    }
    public Disposable requestInviteCode(String familyId) {
        return repository.inviteCode(familyId, inviteCodeResult);
    }
    /**
     * The type argument picks which group goes into the body beside id. 0 sends familyName; 1
     * sends lng, lat, address and shopName; 2 sends timezone, timezoneName and displayName; any
     * other value sends only id. Arguments outside the chosen group are ignored. For example,
     * editFamily("9", "Home", 0, 0, null, null, null, null, null, 0) builds a map holding just id
     * "9" and familyName "Home".
     */
    public Disposable editFamily(String id, String familyName, double lng, double lat, String address, String shopName, String timezone, String timezoneName, String displayName, int type) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        if (0 == type) {
            data.put("familyName", familyName);
        } else if (1 == type) {
            data.put("lng", lng);
            data.put("lat", lat);
            data.put("address", address);
            data.put("shopName", shopName);
        } else if (2 == type) {
            data.put("timezone", timezone);
            data.put("timezoneName", timezoneName);
            data.put("displayName", displayName);
        }
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(data), mediaType);
        return repository.familyEdit(body, editResult);
    }
    public MutableLiveData<ApiResponse> withdrawResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getWithdrawResult() {
        return withdrawResult;
    }
    /**
     * userId is forwarded as given; withdrawResult is shared by every call.
     */
    public Disposable withdrawFamilyUser(String userId) {
        return repository.familyUserWithdraw(userId, withdrawResult);
    }
    /**
     * Unlike the other results, findResult carries a FamilyViewVO, not an ApiResponse.
     */
    public MutableLiveData<FamilyViewVO> findResult = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO> getFindResult() {
        return findResult;
    }
    public Disposable findFamily(String id) {
        return repository.familyFind(id, findResult);
    }

    /**
     * The remaining accessors read and write the public fields without validation. Because the
     * fields are public, callers can also set them directly.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyOwner(String familyOwner) {
        this.familyOwner = familyOwner;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setDeviceName(String name) {
        this.deviceName = name;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getSpeed() {
        return speed;
    }

    public String getAddress() {
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public String getRemark() {
        return remark;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFamilyOwner() {
        return familyOwner;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFamilyCode() {
        return familyCode;
    }

    public void setFamilyCode(String familyCode) {
        this.familyCode = familyCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
