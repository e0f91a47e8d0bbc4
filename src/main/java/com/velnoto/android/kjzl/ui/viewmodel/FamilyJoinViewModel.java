/*
 * Sends an invitation code to join a family, handing joinResult to the Repository and returning
 * the Disposable for the caller to dispose.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class FamilyJoinViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> joinResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getJoinResult() {
        return joinResult;
    }
    /**
     * Repeated calls share the one joinResult instance, so observers cannot tell which call a
     * value came from.
     */
    public Disposable joinByInvitedCode(String invitedCode) {
        return repository.familyJoinByInvitedCode(invitedCode, joinResult);
    }

}
