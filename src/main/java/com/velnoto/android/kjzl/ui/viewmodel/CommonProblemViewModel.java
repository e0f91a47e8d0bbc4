/*
 * Loads the FAQ list by type and title, and a single FAQ's detail by id, each into its own
 * LiveData. The expanded, finished and pageNum fields keep list state for the screen; none of them
 * is sent with a request.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;
import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description: 常见问题
 */
public class CommonProblemViewModel extends ViewModel {

    public Repository repository = new Repository();
    public MutableLiveData<ApiResponse> faqListResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> faqDetailResult = new MutableLiveData<>();
    public boolean expanded = false;//默认折叠
    public boolean finished = false;//默认未加载完

    /**
     * Starts at 0 and changes only through setPageNum.
     */
    public  int pageNum = 0; //默认第一页

    public boolean isFinished() {
        return finished;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public MutableLiveData<ApiResponse> getFaqDetailResult() {
        return faqDetailResult;
    }

    public MutableLiveData<ApiResponse> getFaqListResult() {
        return faqListResult;
    }

    /**
     * Body keys are faqType and title, with name used as the title filter exactly as passed.
     */
    public Disposable loadFagList(int type, String name){
        Map<String, Object> map = new HashMap<>();
        map.put("faqType", type);
        map.put("title", name);
        final MediaType MediaType_JSON = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), MediaType_JSON);
        return repository.fagList(requestBody, faqListResult);
    }

    /**
     * The detail request takes only the FAQ id, and faqDetailResult is the LiveData for its
     * outcome.
     */
    public Disposable loadFagDetail(String faqId){
        return repository.fagDetail(faqId, faqDetailResult);
    }

}
