/*
 * Transfers family ownership. transferOwnership passes the target user id, the family id and
 * makeOverResult to the repository. It returns no Disposable, so the request cannot be cancelled
 * from this class.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

public class PowerTransitionCeremonyViewModel extends ViewModel {
    public Repository repository;
    public MutableLiveData<ApiResponse> makeOverResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getMakeOverResult() {
        return makeOverResult;
    }

    public PowerTransitionCeremonyViewModel() {
        repository = new Repository();
    }

    public void transferOwnership(String userId, String familyId) {
        repository.familyMakeOver(userId, familyId, makeOverResult);
    }
}
