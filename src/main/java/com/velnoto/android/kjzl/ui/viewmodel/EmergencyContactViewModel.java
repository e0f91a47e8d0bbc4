/*
 * Supports emergency contact settings: it loads the family members who can be picked as contacts,
 * loads the current contact configuration, and saves a new configuration. The same contact list
 * request feeds two LiveData fields, one for the settings screen and one for other screens, so
 * their observers stay separate. The contactName, contactPhone and contactRelation fields hold the
 * contact being edited and start as empty strings.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.bean.ConfigList;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.model.data.JinJiLianXiRenBody;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;
import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EmergencyContactViewModel extends ViewModel {
    public Repository repository = new Repository();

    public MutableLiveData<FamilyUser[]> familyUsers = new MutableLiveData<>();//设置联系人
    public MutableLiveData<JinJiLianXiRenBody[]> contactListResult = new MutableLiveData<>();//当前联系人配置列表
    public MutableLiveData<ApiResponse> saveResult = new MutableLiveData<>();//保存联系人配置
    public MutableLiveData<JinJiLianXiRenBody[]> otherContactList = new MutableLiveData<>();//其他界面获取紧急联系人配置

    /**
     * Has no default and stays null until setFamilyId is called.
     */
    public String familyId;

    public String contactName = "";
    public String contactPhone = "";
    public String contactRelation  = "";
    //是否保存成功

    public MutableLiveData<ApiResponse> getSaveResult() {
        return saveResult;
    }

    public MutableLiveData<JinJiLianXiRenBody[]> getContactListResult() {
        return contactListResult;
    }

    //其他界面获取紧急联系人配置
    public MutableLiveData<JinJiLianXiRenBody[]> getOtherContactList() {
        return otherContactList;
    }

    public MutableLiveData<FamilyUser[]> getFamilyUsers() {
        return familyUsers;
    }//设置联系人

    public String getFamilyId() {
        return familyId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactRelation() {
        return contactRelation;
    }

    /**
     * Makes the same request as loadContacts, but the list goes to otherContactList, so a screen
     * that only displays contacts does not trigger the settings screen's observer.
     */
    public Disposable loadOtherContacts(String familyId){
        return repository.emergencyContactList(familyId, otherContactList);
    }

    public Disposable loadContacts(String familyId){
        return repository.emergencyContactList(familyId, contactListResult);
    }

    //保存配置
    public Disposable saveConfig( ConfigList configList){
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(configList), MediaType_JSON);
        return repository.asrConfigSettingSave(requestBody, saveResult);
    }

    //设置联系人
    public Disposable loadFamilyUsers(String familyId, boolean excludeMe, boolean mustHavePhone, int userType){
        Map<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        map.put("excludeMe", excludeMe);
        map.put("mustHavePhone", mustHavePhone);
        if(userType != 0){//0是全部
            map.put("userType", userType);
        }
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.familyUserList(requestBody, familyUsers);
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactRelation(String contactRelation) {
        this.contactRelation = contactRelation;
    }
}
