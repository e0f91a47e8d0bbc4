package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

/**
 * Nothing in this class writes bleResult; values reach it only through the public field.
 */
public class ZhuJiWifiBleViewModel extends ViewModel {

    public Repository repository;
    public MutableLiveData<ApiResponse> bleResult;

    public ZhuJiWifiBleViewModel() {
        repository = new Repository();
        bleResult = new MutableLiveData<>();
    }

}
