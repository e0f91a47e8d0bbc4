/*
 * Backs a screen for the current family: its member list, an invite code, switching to another
 * family, and three separate unread-message counts (family, system and alarm). Every request
 * method passes its own LiveData to the Repository, so each kind of result is observed on its own
 * field and returns a Disposable for cancelling.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;
import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CallViewModel extends ViewModel {
    public Repository repository = new Repository();

    public MutableLiveData<FamilyUser[]> familyUsers = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> inviteCodeResult = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO> familySwitching = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO[]> familyViewVOs = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> familyMsgUnread = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> systemMsgUnread = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> alarmMsgUnread = new MutableLiveData<>();

    /**
     * The pending alarm count uses alarmMsgUnread only and leaves the family and system counts
     * alone.
     */
    public Disposable loadAlarmMsgUnread(){
        return repository.alarmMsgUnread(alarmMsgUnread);
    }

    public MutableLiveData<ApiResponse> getAlarmMsgUnread() {//待处理未读
        return alarmMsgUnread;
    }

    public MutableLiveData<FamilyViewVO[]> getFamilyViewVOs() {
        return familyViewVOs;
    }

    /**
     * The family unread count has its own LiveData, separate from the alarm and system counts.
     */
    public Disposable loadFamilyMsgUnread(){
        return repository.familyMsgUnread(familyMsgUnread);
    }

    public MutableLiveData<ApiResponse> getFamilyMsgUnread() {//家庭未读
        return familyMsgUnread;
    }

    public MutableLiveData<FamilyUser[]> getFamilyUsers() {
        return familyUsers;
    }

    public MutableLiveData<ApiResponse> getInviteCodeResult() {
        return inviteCodeResult;
    }

    public MutableLiveData<FamilyViewVO> getFamilySwitching() {
        return familySwitching;
    }

    /**
     * Asks the server to make familyId the current family; the Repository is given familySwitching
     * as the target for the switched family.
     */
    public Disposable switchFamily(String familyId){
        return repository.familySwitching(familyId, familySwitching);
    }

    /**
     * Requests every member: excludeMe and mustHavePhone are both false, so the current user and
     * members without a phone are included.
     */
    public Disposable loadFamilyUsers(String familyId){
        Map<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        map.put("excludeMe", false);
        map.put("mustHavePhone", false);
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.familyUserList(requestBody, familyUsers);
    }

    /**
     * The invite code request takes only the family id and sends no JSON body.
     */
    public Disposable inviteCode(String familyId){
        return repository.inviteCode(familyId, inviteCodeResult);
    }

    //系统消息未读数量
    public Disposable loadSystemMsgUnread() {
        return repository.systemMsgUnread(systemMsgUnread);
    }

    public MutableLiveData<ApiResponse> getSystemMsgUnread() {
        return systemMsgUnread;
    }
}
