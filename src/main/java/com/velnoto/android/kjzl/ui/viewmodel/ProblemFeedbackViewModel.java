/*
 * Backs the problem feedback form. It loads device models and per-device app lists for the
 * pickers, gets a presigned target for an attached image, uploads that image, and then submits the
 * feedback as a JSON body. Each request reports through its own LiveData, and all of them are
 * created at declaration, so none is null. deviceId and deviceSn are only stored so the screen can
 * read them back.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.Presigned2Urls;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProblemFeedbackViewModel extends ViewModel {
    public Repository repository;
    public MutableLiveData<ApiResponse> deviceModelResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> deviceAppResult = new MutableLiveData<>();
    /**
     * Typed as Presigned2Urls rather than the PresignedUrls used by the profile screen;
     * requestUploadUrl passes it to the repository.
     */
    public MutableLiveData<Presigned2Urls> presigned2Urls = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> uploadHeadResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> feedbackAddResult = new MutableLiveData<>();

    public String deviceId;
    public String deviceSn;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    /**
     * 上传接口
     */
    public MutableLiveData<ApiResponse> getFeedbackAddResult() {
        return feedbackAddResult;
    }

    /**
     * Only the repository is built here, because every LiveData field already has an initializer.
     */
    public ProblemFeedbackViewModel() {
        repository = new Repository();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSn(String sn) {
        this.deviceSn = sn;
    }

    public Disposable submitFeedback(int type,
                                  String nickName,
                                  String wechat,
                                  String familyId,
                                  String deviceId,
                                  String deviceSn,
                                  String deviceType,
                                  String brand,
                                  String model,
                                  String os,
                                  String content) {
        // Form values are renamed to the server's keys. wechat is sent as contactWay, deviceType
        // as deviceName and brand as phoneModel. operatingSystem is always the literal Android,
        // whatever the caller passes.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("nickName", nickName);
        map.put("contactWay", wechat);
        map.put("familyId", familyId);
        map.put("deviceId", deviceId);
        map.put("deviceSn", deviceSn);
        map.put("deviceName", deviceType);
        map.put("phoneModel", brand);
        map.put("operatingSystem", "Android");
        map.put("photoKey", os);
        map.put("content", content);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        // HashMap accepts nulls, so optional fields the user left empty are still put in the body
        // as null entries rather than being dropped.
        return repository.feedBackAdd(requestBodyPwd, feedbackAddResult);
    }

    /**
     * 仅提交 非PID 部分字段
     */
    public Disposable submitBasicFeedback(int type,
                                          String nickName,
                                          String wechat,
                                          String brand,
                                          String model,
                                          String os,
                                          String version) {
        // Posts to the same repository call and result LiveData as submitFeedback, but leaves out
        // familyId, deviceId, deviceSn and deviceName. The server therefore gets no device
        // identifiers from this path.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("nickName", nickName);
        map.put("contactWay", wechat);
        map.put("phoneModel", brand);
        map.put("operatingSystem", "Android");
        map.put("photoKey", os);
        map.put("content", version);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.feedBackAdd(requestBodyPwd, feedbackAddResult);
    }

    /*************************** 上传图片 *****************************/
    public MutableLiveData<ApiResponse> getUploadHeadResult() {
        return uploadHeadResult;
    }

    /*************************** 根据产品型号查询 *****************************/
    public Disposable queryDeviceApps(String deviceType, String deviceId) {
        // Sends the chosen deviceType together with deviceId. The returned Disposable lets the
        // screen cancel an outstanding lookup if the selection changes.
        return repository.deviceAppDropDown(deviceType, deviceId, deviceAppResult);
    }

    public MutableLiveData<ApiResponse> getDeviceAppResult() {
        return deviceAppResult;
    }

    /*************************** 产品型号下拉列表 *****************************/
    public MutableLiveData<ApiResponse> getDeviceModelResult() {
        return deviceModelResult;
    }

    public Disposable queryDeviceModels() {
        // Needs no arguments. The model list is passed to the repository with deviceModelResult,
        // which the model picker observes.
        return repository.dropDownDeviceModel(deviceModelResult);
    }

    public void uploadHeadImage(RequestBody requestBody, String uploadUrl) {
        // Returns no Disposable, so the outcome reaches the screen only through uploadHeadResult,
        // and the upload cannot be cancelled from here.
        repository.uploadHead(requestBody, uploadUrl, uploadHeadResult);
    }

    public MutableLiveData<Presigned2Urls> getPresigned2Urls() {
        return presigned2Urls;
    }

    public Disposable requestUploadUrl(String timeStamp, String suffix, String contentType, String category,
                                       String useCaption) {
        Map<String, Object> map = new HashMap<>();
        // Requests exactly one upload target.
        map.put("num", 1);
        // useCaption becomes the last folder of the path, so a useCaption of img gives
        // ksd-kj/feedback/img. The file name is the timestamp, a dot and the suffix.
        map.put("path", "ksd-kj/feedback/"+useCaption);
        map.put("fileName", timeStamp + "." + suffix);
        map.put("suffix", suffix);
        map.put("contentType", contentType);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        // category is not written into the body. It goes to the repository as a separate argument,
        // alongside the contentType that is also in the body.
        return repository.uploadUrl2(requestBodyPwd, presigned2Urls, contentType, category);
    }
}
