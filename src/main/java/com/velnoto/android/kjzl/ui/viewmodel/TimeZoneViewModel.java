/*
 * Fetches the time zones for one area and publishes them as a TimeZoneData array in
 * timeZoneListResult. queryTimeZones passes the areaId and that LiveData straight to the
 * Repository and returns its Disposable.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.TimeZoneData;
import com.velnoto.android.kjzl.logic.network.Repository;

import io.reactivex.rxjava3.disposables.Disposable;

public class TimeZoneViewModel extends ViewModel {
    public Repository repository = new Repository();
    public MutableLiveData<TimeZoneData[]> timeZoneListResult = new MutableLiveData<>();

    public MutableLiveData<TimeZoneData[]> getTimeZoneListResult() {
        return timeZoneListResult;
    }

    public TimeZoneViewModel() {

    }

    /**
     * No JSON body is built here; the area id goes to the repository as a plain argument.
     */
    public Disposable queryTimeZones(String areaId) {
        return repository.timeZoneList(areaId, timeZoneListResult);
    }
}
