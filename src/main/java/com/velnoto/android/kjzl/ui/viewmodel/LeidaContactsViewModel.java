/*
 * Manages emergency contacts for a device. It loads family users to choose from, loads the
 * device's current emergency contacts, and saves an ASR configuration list. contactName and
 * emergencyUserId hold the current choice between calls. loadEmergencyContacts and
 * fetchEmergencyContacts make the same repository call but fill different LiveData, so each
 * observer sees only the call made for it.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.bean.ConfigList;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.model.data.JinJiLianXiRenBody;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LeidaContactsViewModel extends ViewModel {

    /**
     * contactName starts as "" rather than null, while emergencyUserId starts null.
     */
    public String contactName = "";
    public String emergencyUserId;
    public Repository repository = new Repository();
    public MutableLiveData<FamilyUser[]> familyUsers = new MutableLiveData<>();
    public MutableLiveData<FamilyUser[]> getFamilyUsers() {
        return familyUsers;
    }
    /**
     * Builds the body from familyId, excludeMe and mustHavePhone, plus userType when the rule
     * below allows.
     */
    public Disposable loadFamilyUserList(String familyId, boolean excludeMe, boolean mustHavePhone, int user_type) {
        Map<String, Object> data = new HashMap<>();
        data.put("familyId", familyId);
        data.put("excludeMe", excludeMe);
        data.put("mustHavePhone", mustHavePhone);
        // userType is added only when non-zero, so 0 leaves the key out. For example, ("f1", true,
        // true, 0) sends three keys, while ("f1", true, true, 2) adds userType 2.
        if (0 != user_type) {
            data.put("userType", user_type);
        }
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(data), mediaType);
        return repository.familyUserList(body, familyUsers);
    }
    /**
     * Filled by loadEmergencyContacts.
     */
    public MutableLiveData<JinJiLianXiRenBody[]> contactsResult = new MutableLiveData<>();
    public MutableLiveData<JinJiLianXiRenBody[]> getContactsResult() {
        return contactsResult;
    }
    public Disposable loadEmergencyContacts(String deviceId) {
        return repository.emergencyContactList(deviceId, contactsResult);
    }
    public MutableLiveData<ApiResponse> saveResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getSaveResult() {
        return saveResult;
    }
    /**
     * The ConfigList is handed to JsonUtils directly rather than through a map, so the body
     * mirrors that object as JsonUtils renders it.
     */
    public Disposable saveAsrConfig(ConfigList list) {
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.Companion.create(JsonUtils.toJson(list), mediaType);
        return repository.asrConfigSettingSave(body, saveResult);
    }
    /**
     * A second holder for the same emergency contact request, kept separate from contactsResult
     * and filled by fetchEmergencyContacts.
     */
    public MutableLiveData<JinJiLianXiRenBody[]> contactList = new MutableLiveData<>();
    public MutableLiveData<JinJiLianXiRenBody[]> getContactList() {
        return contactList;
    }
    public Disposable fetchEmergencyContacts(String deviceId) {
        return repository.emergencyContactList(deviceId, contactList);
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setEmergencyUserId(String emergencyUserId) {
        this.emergencyUserId = emergencyUserId;
    }

    public String getEmergencyUserId() {
        return emergencyUserId;
    }
}
