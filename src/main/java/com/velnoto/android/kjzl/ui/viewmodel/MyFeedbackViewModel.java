/*
 * Backs a feedback screen with two requests. loadFeedbackList is paired with feedbackList, and
 * findFeedback is paired with feedbackFind. Each hands its LiveData to the Repository built in the
 * constructor. The loading flag is only stored here, so callers set and read it themselves.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.FeedbackFind;
import com.velnoto.android.kjzl.logic.network.Repository;

import io.reactivex.rxjava3.disposables.Disposable;

public class MyFeedbackViewModel extends ViewModel {
    /**
     * 是否正在加载
     */
    public boolean loading = false;

    public Repository repository;
    public MutableLiveData<FeedbackFind[]> feedbackList;
    public MutableLiveData<FeedbackFind> feedbackFind;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public MutableLiveData<FeedbackFind[]> getFeedbackList() {
        return feedbackList;
    }

    public MutableLiveData<FeedbackFind> getFeedbackFind() {
        return feedbackFind;
    }


    public MyFeedbackViewModel() {
        repository = new Repository();
        feedbackList = new MutableLiveData<>();
        feedbackFind = new MutableLiveData<>();
    }


    /**
     * The refresh flag is passed through unchanged. The caller should dispose the returned
     * Disposable when the screen goes away, to stop the request.
     */
    public Disposable loadFeedbackList(boolean refresh) {
        return repository.feedBackList(refresh, feedbackList);
    }

    public Disposable findFeedback(String feedbackNo) {
        return repository.feedbackFind(feedbackNo, feedbackFind);
    }

}
