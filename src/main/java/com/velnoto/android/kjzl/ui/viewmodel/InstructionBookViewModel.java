/*
 * Holds a Repository and a public bookResult LiveData but defines no request method, so any value
 * in bookResult is set from outside this class.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;

public class InstructionBookViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> bookResult = new MutableLiveData<>();

}
