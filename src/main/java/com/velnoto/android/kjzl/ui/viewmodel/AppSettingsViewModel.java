/*
 * Account settings requests: logout, fetching the current user and closing the account. Each is
 * started through this model's own Repository and returns a Disposable that the caller can dispose
 * to cancel the call.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.UserData;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class AppSettingsViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> logoutResult = new MutableLiveData<>();
    public MutableLiveData<UserData> userData = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> accountOpResult = new MutableLiveData<>();


    public MutableLiveData<ApiResponse> getLogoutResult() {
        return logoutResult;
    }

    public MutableLiveData<ApiResponse> getAccountOpResult() {
        return accountOpResult;
    }

    public MutableLiveData<UserData> getUserData() {
        return userData;
    }

    public Disposable logout(){
        return repository.loginOut(logoutResult);
    }

    /**
     * The Repository is given userData as the target for the user record.
     */
    public Disposable findUser(){
        return repository.clientUserFind(userData);
    }

    public Disposable closeAccount(){
        // Uses logoutResult, the same LiveData as logout, so a single observer sees the outcome of
        // both requests.
        return repository.clientUserCloseAnAccount(logoutResult);
    }
}
