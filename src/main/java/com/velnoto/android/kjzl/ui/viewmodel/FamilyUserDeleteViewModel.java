/*
 * Removes a user from a family by id, handing removeResult to the Repository and returning the
 * Disposable so the caller can cancel the request.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class FamilyUserDeleteViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> removeResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getRemoveResult() {
        return removeResult;
    }
    /**
     * userId goes to the repository as given, with no null or empty check here.
     */
    public Disposable removeFamilyUser(String userId) {
        return repository.familyUserRemove(userId, removeResult);
    }

}
