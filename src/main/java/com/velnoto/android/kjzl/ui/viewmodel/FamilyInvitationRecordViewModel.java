/*
 * Exposes an invite list and an invite-removal result as LiveData. Each request method hands the
 * matching LiveData to one shared Repository and returns the RxJava Disposable so the caller can
 * cancel the request.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.FamilyInvite;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

import io.reactivex.rxjava3.disposables.Disposable;

public class FamilyInvitationRecordViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<FamilyInvite[]> inviteList = new MutableLiveData<>();
    public MutableLiveData<FamilyInvite[]> getInviteList() {
        return inviteList;
    }
    /**
     * The familyId is forwarded unchanged. Observers of getInviteList watch the same instance that
     * is handed to the repository.
     */
    public Disposable loadInviteList(String familyId) {
        return repository.familyInviteList(familyId, inviteList);
    }

    public MutableLiveData<ApiResponse> inviteRemoveResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> getInviteRemoveResult() {
        return inviteRemoveResult;
    }
    public Disposable removeInvite(String inviteId) {
        return repository.familyInviteRemove(inviteId, inviteRemoveResult);
    }

}
