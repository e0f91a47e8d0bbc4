/*
 * Loads a user's answer list and up to five avatar URLs for a multi-party call screen through a
 * Repository. Every avatar fetch calls the same repository method and differs only in which holder
 * it passes, so the five slots can load at the same time without overwriting one another. The
 * number of slots is fixed at five; a sixth avatar has no holder or fetch method here. Each fetch
 * returns its Disposable so the caller can cancel it.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.MoreCallInfo;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class MoreTongHuaViewModel extends ViewModel {

    public Repository repository = new Repository();
    /**
     * Receives the answer list as a single array per fetch.
     */
    public MutableLiveData<MoreCallInfo[]> userAnswerList = new MutableLiveData<>();

    /**
     * One holder per avatar slot, from first to fifth; the slot order must match the fetch method
     * the caller uses.
     */
    public MutableLiveData<ApiResponse> firstAvatarResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> secondAvatarResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> thirdAvatarResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> fourthAvatarResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> fifthAvatarResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getFirstAvatarResult() {
        return firstAvatarResult;
    }

    public MutableLiveData<ApiResponse> getSecondAvatarResult() {
        return secondAvatarResult;
    }

    public MutableLiveData<ApiResponse> getThirdAvatarResult() {
        return thirdAvatarResult;
    }

    public MutableLiveData<ApiResponse> getFourthAvatarResult() {
        return fourthAvatarResult;
    }

    public MutableLiveData<ApiResponse> getFifthAvatarResult() {
        return fifthAvatarResult;
    }

    public MutableLiveData<MoreCallInfo[]> getUserAnswerList() {
        return userAnswerList;
    }

    /**
     * Both fileName and userId are passed through unchanged; the result arrives only in
     * firstAvatarResult.
     */
    public Disposable fetchFirstAvatarUrl(String fileName, String userId) {
        return repository.callingGetAvatarUrl(fileName, userId, firstAvatarResult);
    }

    public Disposable fetchSecondAvatarUrl(String fileName, String userId) {
        return repository.callingGetAvatarUrl(fileName, userId, secondAvatarResult);
    }

    public Disposable fetchThirdAvatarUrl(String fileName, String userId) {
        return repository.callingGetAvatarUrl(fileName, userId, thirdAvatarResult);
    }

    public Disposable fetchFourthAvatarUrl(String fileName, String userId) {
        return repository.callingGetAvatarUrl(fileName, userId, fourthAvatarResult);
    }

    /**
     * The last slot; the result arrives only in fifthAvatarResult.
     */
    public Disposable fetchFifthAvatarUrl(String fileName, String userId) {
        return repository.callingGetAvatarUrl(fileName, userId, fifthAvatarResult);
    }

    /**
     * The result arrives in userAnswerList, replacing any earlier list.
     */
    public Disposable fetchUserAnswerList(String userId) {
        return repository.callingGetUserAnswerList(userId, userAnswerList);
    }
}
