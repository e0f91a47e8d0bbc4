/*
 * Loads the family users of one family and publishes them as a FamilyUser array in
 * familyUsersResult. queryFamilyUsers turns its four filters into a JSON body and passes it, with
 * that LiveData, to the Repository. It returns the Disposable so the caller can cancel the
 * request.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SheQuLianXiRenViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<FamilyUser[]> familyUsersResult = new MutableLiveData<>();

    public SheQuLianXiRenViewModel() {

    }

    /**
     * excludeMe and mustHavePhone go out as JSON booleans and userType as a number. Every call
     * sends all four keys, so no filter can be left out.
     */
    public Disposable queryFamilyUsers(String familyId, boolean excludeMe, boolean mustHavePhone, int userType) {
        // 调用联系人列表查询接口
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("excludeMe", excludeMe);
        paramsMap.put("mustHavePhone", mustHavePhone);
        paramsMap.put("userType", userType);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.familyUserList(requestParamsBody, familyUsersResult);
    }

    public MutableLiveData<FamilyUser[]> getFamilyUsersResult() {
        return familyUsersResult;
    }
}
