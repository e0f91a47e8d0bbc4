/*
 * Backs the email sign-up screen and the sign-in that can follow it. sendRegisterEmailCode asks
 * for a code, and registerByEmail submits the email, password and code with registration type 2.
 * loginWithPassword signs in, switchFamily selects a family, and syncOperatingInfo reports phone
 * and app details. Each request builds a JSON body or passes an id, hands the repository its own
 * LiveData and returns a Disposable. The boolean fields keep screen state such as agreement ticks
 * and password visibility across configuration changes, since the ViewModel outlives the screen
 * instance.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.LoginRsp;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterEmailViewModel extends ViewModel {
    public Repository repository;
    public MutableLiveData<ApiResponse> sendEmailCodeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> registerResult = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO> familySwitchingResult = new MutableLiveData<>();
    public MutableLiveData<LoginRsp> loginResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> clientSyncResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getClientSyncResult() {
        return clientSyncResult;
    }

    public Disposable syncOperatingInfo(String phoneModel, String osVersion, String appVersion) {
        // Each of the three values is sent as given under its own key. None is checked or
        // defaulted here.
        Map<String, Object> map = new HashMap<>();
        map.put("phoneModel", phoneModel);
        map.put("osVersion", osVersion);
        map.put("appVersion", appVersion);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.clientUserSyncOperatingInfo(requestBodyPwd, clientSyncResult);
    }

    // 内存缓存字段（协议勾选）
    public boolean termsAccepted; // 用户协议
    /**
     * Plain fields with no LiveData, so setting them notifies nothing. The screen must read them
     * back through the getters.
     */
    public boolean privacyAccepted; // 隐私协议
    // 页面状态
    public boolean codeSent = false;
    /**
     * Kept separately from termsAccepted and privacyAccepted. This class never combines the three,
     * so the screen decides which flag gates a submit.
     */
    public boolean agreementChecked = false;
    /**
     * Starts false and changes only through setPasswordVisible.
     */
    public boolean passwordVisible = false;

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public boolean isCodeSent() {
        return codeSent;
    }

    public boolean isAgreementChecked() {
        return agreementChecked;
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    public void setCodeSent(boolean codeSent) {
        this.codeSent = codeSent;
    }

    public void setAgreementChecked(boolean agreementChecked) {
        this.agreementChecked = agreementChecked;
    }

    public void setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
    }

    /**
     * Only the repository is built here, because every LiveData field already has an initializer.
     */
    public RegisterEmailViewModel() {
        repository = new Repository();
    }

    public MutableLiveData<LoginRsp> getLoginResult() {
        return loginResult;
    }

    public Disposable loginWithPassword(String email, String password, int regFrom, String areaId, String regId) {
        /**
         * 账号密码登录
         */
        Map<String, Object> map = new HashMap<>();
        // The email goes under userName and regFrom is sent as type. This is the same body shape
        // and repository.login call that RegisterPhoneViewModel uses with a phone number.
        map.put("userName", email);
        map.put("password", password);
        map.put("type", regFrom);
        map.put("areaId", areaId);
        map.put("regId", regId);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.login(requestBodyPwd, loginResult);
    }

    public MutableLiveData<ApiResponse> getRegisterResult() {
        return registerResult;
    }

    public MutableLiveData<FamilyViewVO> getFamilySwitchingResult() {
        return familySwitchingResult;
    }

    public Disposable switchFamily(String familyId) {
        // The LiveData carries FamilyViewVO rather than ApiResponse, so observers receive the
        // family view type directly.
        return repository.familySwitching(familyId, familySwitchingResult);
    }

    public MutableLiveData<ApiResponse> getSendEmailCodeResult() {
        return sendEmailCodeResult;
    }

    public Disposable sendRegisterEmailCode(String email) {
        Map<String, String> map = new HashMap<>();
        // Only the email is sent. codeSent is not changed here, so the screen must set it once
        // sendEmailCodeResult reports back.
        map.put("email", email);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.sendEmailCode(requestBodyPwd, sendEmailCodeResult);
    }

    public Disposable registerByEmail(String email, String password, String code, String regId) {
        Map<String, Object> map = new HashMap<>();
        // Type 2 marks email registration, while RegisterPhoneViewModel sends 1. validCode carries
        // the code requested through sendRegisterEmailCode, and regId is passed through unchanged.
        map.put("type", 2);// 注册方式
        map.put("validCode", code);
        map.put("email", email);
        map.put("password", password);
        map.put("regId", regId);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.register(requestBodyPwd, registerResult);
    }
}
