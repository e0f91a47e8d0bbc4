/*
 * Exposes a single ApiResponse LiveData through a public field and a getter. The class makes no
 * request of its own, so nothing in it writes to that LiveData.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

public class TongHuaViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> tongHuaResult = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getTongHuaResult() {
        return tongHuaResult;
    }

    public TongHuaViewModel() {

    }

}
