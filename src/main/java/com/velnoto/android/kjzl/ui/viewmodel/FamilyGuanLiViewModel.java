/*
 * Loads the list of families for the family management screen, using the Repository and
 * familyListResult.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.network.Repository;

import io.reactivex.rxjava3.disposables.Disposable;

public class FamilyGuanLiViewModel extends ViewModel {//家庭管理数据model

    public Repository repository = new Repository();

    public MutableLiveData<FamilyViewVO[]> familyListResult = new MutableLiveData<>();
    public MutableLiveData<FamilyViewVO[]> getFamilyListResult() {
        return familyListResult;
    }

    /**
     * Takes no arguments; the returned Disposable can be disposed to cancel the request.
     */
    public Disposable loadFamilyList() {
        return repository.familyList(familyListResult);
    }
}
