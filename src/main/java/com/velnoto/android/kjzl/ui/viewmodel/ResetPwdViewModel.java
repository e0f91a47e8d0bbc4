/*
 * Supports changing the signed-in user's password in steps. authenticate sends a type and value
 * and reports through authResult. sendChangePwdCode requests a code for a type and reports through
 * sendCodeResult. changePassword posts the new password as JSON and reports through
 * changePwdResult. The boolean fields hold page state, such as whether the phone or email was
 * verified and whether a submit is running. Nothing here enforces an order between the calls, so
 * the screen has to sequence them.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.JsonUtils;
import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ResetPwdViewModel extends ViewModel {
    public Repository repository;
    public MutableLiveData<ApiResponse> sendCodeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> changePwdResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> authResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getAuthResult() {
        return authResult;
    }

    public Disposable authenticate(int type, String authValue) {
        // type and authValue are passed to the repository as separate arguments rather than in a
        // JSON body. The returned Disposable lets the screen cancel the check.
        return repository.clientUserAuthentication(type, authValue, authResult);
    }

    public MutableLiveData<ApiResponse> getChangePwdResult() {
        return changePwdResult;
    }

    public Disposable changePassword(int type, String newPwd) {
        // Only type and newPassword are sent. A verification code or earlier authentication is not
        // part of this body.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("newPassword", newPwd);
        RequestBody requestBodyPwd = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType.Companion.parse("application/json; charset=utf-8"));
        return repository.clientUserChangePwd(requestBodyPwd, changePwdResult);
    }

    public Disposable sendChangePwdCode(int type) {
        // codeSent is not updated when this request returns, so the screen must call setCodeSent
        // after observing sendCodeResult.
        return repository.clientUserChangePwdSendCode(type, sendCodeResult);
    }

    // 页面状态
    public boolean phoneVerified;
    public boolean emailVerified;
    public boolean codeSent = false;
    /**
     * Starts false and changes only through setSubmitting. The screen can use it to block a second
     * changePassword while one is still running.
     */
    public boolean submitting = false;

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isCodeSent() {
        return codeSent;
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setCodeSent(boolean codeSent) {
        this.codeSent = codeSent;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    public ResetPwdViewModel() {
        // Only the repository is built here, because all three LiveData fields have initializers.
        repository = new Repository();
    }

    public MutableLiveData<ApiResponse> getSendCodeResult() {
        return sendCodeResult;
    }
}
