/*
 * Backs the phone-number sign-up screen and the sign-in that can follow it. sendSmsCode asks for a
 * code for a chosen country and number, and registerByPhone submits the number, password and code
 * with registration type 1. loginWithPassword signs in, switchFamily selects a family, and
 * syncOperatingInfo reports phone and app details. Each request builds a JSON body or passes an
 * id, hands the repository its own LiveData and returns a Disposable. The other fields keep the
 * selected country and screen flags across configuration changes.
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

public class RegisterPhoneViewModel extends ViewModel {
    public Repository repository;
    /**
     * Every result LiveData is created at declaration, so the getters never return null.
     */
    public MutableLiveData<ApiResponse> sendSmsCodeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> registerResult = new MutableLiveData<>();
    public MutableLiveData<LoginRsp> loginResult = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO> familySwitchingResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> clientSyncResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getClientSyncResult() {
        return clientSyncResult;
    }

    public Disposable syncOperatingInfo(String phoneModel, String osVersion, String appVersion) {
        // Same body and repository call as on the email screen. The three values are sent
        // unchecked.
        Map<String, Object> map = new HashMap<>();
        map.put("phoneModel", phoneModel);
        map.put("osVersion", osVersion);
        map.put("appVersion", appVersion);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.clientUserSyncOperatingInfo(requestBodyPwd, clientSyncResult);
    }

    /**
     * These fields hold the country picked on screen. sendSmsCode and registerByPhone never read
     * them and take their country values as arguments instead, so the caller must pass what it
     * stored here.
     */
    public String areaId;
    public int countryNumberId;
    public int countryCode;
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public int getCountryCode() {
        return countryCode;
    }

    // ===== 页面状态 =====
    public boolean codeSent;
    public boolean privacyAccepted;
    /**
     * termsAccepted is initialized explicitly, while codeSent and privacyAccepted rely on the Java
     * default. All three start false.
     */
    public boolean termsAccepted = false;

    public boolean isCodeSent() {
        return codeSent;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public void setCodeSent(boolean codeSent) {
        this.codeSent = codeSent;
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    // ===== 内存缓存字段（协议勾选）=====
    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    /**
     * agreementChecked is separate from termsAccepted and privacyAccepted. Nothing here combines
     * them, so the screen decides which one enables the submit button.
     */
    public boolean agreementChecked = false;
    /**
     * Plays the part that passwordVisible plays on the email screen. It starts false and changes
     * only through setShowPassword.
     */
    public boolean showPassword = false;

    public boolean isAgreementChecked() {
        return agreementChecked;
    }

    public void setAgreementChecked(boolean agreementChecked) {
        this.agreementChecked = agreementChecked;
    }

    public boolean isShowPassword() {
        return showPassword;
    }

    public void setShowPassword(boolean showPassword) {
        this.showPassword = showPassword;
    }

    /**
     * Only the repository is built here, because every LiveData field already has an initializer.
     */
    public RegisterPhoneViewModel() {
        repository = new Repository();
    }

    public Disposable loginWithPassword(String phone, String password, int regFrom, String areaId, String regId) {
        /**
         * 账号密码登录
         */
        Map<String, Object> map = new HashMap<>();
        // The phone number goes under userName and regFrom goes under type, matching the body the
        // email screen sends to the same repository.login call.
        map.put("userName", phone);
        map.put("password", password);
        map.put("type", regFrom);
        map.put("areaId", areaId);
        map.put("regId", regId);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.login(requestBodyPwd, loginResult);
    }

    public MutableLiveData<LoginRsp> getLoginResult() {
        return loginResult;
    }

    public MutableLiveData<ApiResponse> getRegisterResult() {
        return registerResult;
    }

    public MutableLiveData<FamilyViewVO> getFamilySwitchingResult() {
        return familySwitchingResult;
    }

    public Disposable switchFamily(String familyId) {
        // Observers of familySwitchingResult receive a FamilyViewVO, not an ApiResponse.
        return repository.familySwitching(familyId, familySwitchingResult);
    }

    public MutableLiveData<ApiResponse> getSendSmsCodeResult() {
        return sendSmsCodeResult;
    }

    public void setCountryNumberId(int countryNumberId) {
        this.countryNumberId = countryNumberId;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public Disposable sendSmsCode(String countryKey, int countryNumberId, int countryCode, String countryName, String phone) {
        Map<String, Object> map = new HashMap<>();
        // countryKey is sent as areaId, and countryName is sent under areaCode. The number and
        // both numeric country values are sent as passed.
        map.put("areaId", countryKey); // areaId
        map.put("countryNumberId", countryNumberId);
        map.put("countryCode", countryCode);
        map.put("areaCode", countryName);
        map.put("phoneNumber", phone);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        // codeSent is not changed here, so the screen must set it after sendSmsCodeResult reports
        // back.
        return repository.sendSmsCode(requestBodyPwd, sendSmsCodeResult);
    }

    public Disposable registerByPhone(String phone, String password, String smsCode, String areaId, String areaCode, int regFrom, int countryCode, String regId) {
        Map<String, Object> map = new HashMap<>();
        // Type 1 marks phone registration, against 2 on the email screen. smsCode goes under
        // validCode, the same key the email screen uses for its emailed code.
        map.put("type", 1);// 注册方式
        map.put("validCode", smsCode);
        map.put("password", password);
        map.put("phoneNumber", phone);
        map.put("areaCode", areaCode); // 区号
        map.put("countryCode", countryCode); // 国家代码
        map.put("areaId", areaId);
        map.put("countryNumberId", regFrom);
        map.put("regId", regId);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        // Reports through registerResult. After a successful registration, the screen can call
        // loginWithPassword and then switchFamily with the same repository.
        return repository.register(requestBodyPwd, registerResult);
    }
}
