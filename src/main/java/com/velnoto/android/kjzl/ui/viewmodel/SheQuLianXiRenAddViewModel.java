/*
 * Supports a screen that adds, edits or removes a family user and uploads that user's avatar
 * image. requestUploadUrl asks the server for an upload link, and the PresignedUrls result arrives
 * in its LiveData. uploadHeadImage sends an image body to a URL given by the caller.
 * addFamilyUser, editFamilyUser and removeFamilyUser change the user record, each writing to its
 * own LiveData. The fields phone, areaId, nickName, countryNumberId and userType hold only screen
 * state, because every request method takes its values as parameters.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.bean.ResponseData;
import com.velnoto.android.kjzl.logic.model.data.PresignedUrls;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SheQuLianXiRenAddViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<ResponseData> responseDataResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> uploadHeadResult = new MutableLiveData<>();
    public MutableLiveData<PresignedUrls> presignedUrlsResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> familyUserAddResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> familyUserEditResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> familyUserRemoveResult = new MutableLiveData<>();
    public String phone;
    public String areaId;
    public String nickName;
    public int countryNumberId;
    public int userType;

    public SheQuLianXiRenAddViewModel() {

    }

    public MutableLiveData<ApiResponse> getUploadHeadResult() {
        return uploadHeadResult;
    }

    /**
     * Unlike the other request methods, this returns nothing, so the caller has no Disposable to
     * cancel the upload. The outcome can only be seen through uploadHeadResult.
     */
    public void uploadHeadImage(RequestBody requestBody, String tuxiangUrl) {
        repository.uploadHead(requestBody, tuxiangUrl, uploadHeadResult);
    }

    public MutableLiveData<PresignedUrls> getPresignedUrlsResult() {
        return presignedUrlsResult;
    }

    /**
     * Asks for one link (num 1) and builds the file name from its parts. For example, file "a1b2"
     * with fileType "png" gives fileName "a1b2.png" and suffix "png". An empty fileType still adds
     * the dot, giving "a1b2.".
     */
    public Disposable requestUploadUrl(String file, String fileType, String fileMIME) {
        // 请求预签名链接接口
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("num", 1);
        // The path is a fixed literal, so every request from this method names the same path
        // whatever file is sent.
        paramsMap.put("path", "ksd-kj/familyUser/avatar");
        paramsMap.put("fileName", file + "." + fileType);
        paramsMap.put("suffix", fileType);
        // fileMIME is sent unchanged as contentType. It is not checked against fileType.
        paramsMap.put("contentType", fileMIME);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.uploadUrl(requestParamsBody, presignedUrlsResult);
    }

    /**
     * Creates a user under familyId. The avatar string is not derived here, so the caller must
     * supply it.
     */
    public Disposable addFamilyUser(String familyId, String nickName, String avatar, int countryNumberId, String areaId, String phone) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("nickName", nickName);
        paramsMap.put("avatar", avatar);
        paramsMap.put("countryNumberId", countryNumberId);
        paramsMap.put("areaId", areaId);
        paramsMap.put("phone", phone);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.familyUserAdd(requestParamsBody, familyUserAddResult);
    }

    /**
     * The body matches addFamilyUser's except that its first key is id, naming the existing user,
     * where addFamilyUser sends familyId.
     */
    public Disposable editFamilyUser(String id, String nickName, String avatar, int countryNumberId, String areaId, String phone) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("nickName", nickName);
        paramsMap.put("avatar", avatar);
        paramsMap.put("countryNumberId", countryNumberId);
        paramsMap.put("areaId", areaId);
        paramsMap.put("phone", phone);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestParamsBody = RequestBody.create(JsonUtils.toJson(paramsMap), MEDIA_TYPE_JSON);
        return repository.familyUserEdit(requestParamsBody, familyUserEditResult);
    }

    /**
     * Only the id is passed to the repository, and no JSON body is built here.
     */
    public Disposable removeFamilyUser(String id) {
        return repository.familyUserRemove(id, familyUserRemoveResult);
    }

    public MutableLiveData<ApiResponse> getFamilyUserAddResult() {
        return familyUserAddResult;
    }

    public MutableLiveData<ApiResponse> getFamilyUserEditResult() {
        return familyUserEditResult;
    }

    public MutableLiveData<ApiResponse> getFamilyUserRemoveResult() {
        return familyUserRemoveResult;
    }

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCountryNumberId() {
        return countryNumberId;
    }

    public void setCountryNumberId(int countryNumberId) {
        this.countryNumberId = countryNumberId;
    }

    /**
     * userType is kept for the screen but is not sent by any request in this class.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
