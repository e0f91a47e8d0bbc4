/*
 * Pages through three kinds of messages (alarm, family and system), fetches their unread counts,
 * marks them read and removes them through a Repository. Each list fetch sends pageIndex,
 * pageSize, orderDirection and a fresh UTC timestamp, so callers change pages with setPageIndex
 * before fetching again. All three read calls share readResult and all three removals share
 * removeResult, while lists and unread counts each have their own holder. sortField, dateTime,
 * unreadOnly, the cleanAll field and clickType are stored but not put into any request body here.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velnoto.android.kjzl.logic.model.data.AlarmMsgBody;
import com.velnoto.android.kjzl.logic.model.data.FamilyMsgBody;
import com.velnoto.android.kjzl.logic.model.data.SystemMsgBody;
import com.velnoto.android.kjzl.logic.model.enums.MsgClickType;
import com.velnoto.android.kjzl.logic.network.Repository;

import json.ApiResponse;
import json.JsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageViewModel extends ViewModel {

    public Repository repository = new Repository();
    /**
     * List holders, one per message kind, each filled by its matching fetch method.
     */
    public MutableLiveData<FamilyMsgBody> familyMsgBody = new MutableLiveData<>();
    public MutableLiveData<AlarmMsgBody> alarmMsgBody = new MutableLiveData<>();
    public MutableLiveData<SystemMsgBody> systemMsgBody = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> familyUnreadResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> alarmUnreadResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> systemUnreadResult = new MutableLiveData<>();
    /**
     * Shared by readSystem, readAlarm and readFamily, so a later read replaces the value from an
     * earlier one.
     */
    public MutableLiveData<ApiResponse> readResult = new MutableLiveData<>();
    /**
     * Shared by all three remove methods.
     */
    public MutableLiveData<ApiResponse> removeResult = new MutableLiveData<>();

    /**
     * Paging starts at page 1 with 10 items per page.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public String sortField = "";
    /**
     * Sent as-is in every list request; nothing here changes it after construction.
     */
    public String orderDirection = "DESC";
    /**
     * Never read by the fetch methods, which build their own timestamp per call.
     */
    public String dateTime = "";
    public boolean cleanAll = false;
    public boolean unreadOnly = false;
    /**
     * Starts as the code of MsgClickType.GAO_JING and is replaced only by setClickType.
     */
    public int clickType = MsgClickType.GAO_JING.getCode();

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public MutableLiveData<SystemMsgBody> getSystemMsgBody() {
        return systemMsgBody;
    }

    public Disposable fetchSystemUnread() {
        return repository.systemMsgUnread(systemUnreadResult);
    }

    public Disposable readSystem() {
        return repository.systemRead(readResult);
    }

    public MutableLiveData<ApiResponse> getSystemUnreadResult() {
        return systemUnreadResult;
    }

    public MutableLiveData<AlarmMsgBody> getAlarmMsgBody() {
        return alarmMsgBody;
    }

    public Disposable fetchAlarmUnread() {
        return repository.alarmMsgUnread(alarmUnreadResult);
    }

    public Disposable readAlarm() {
        return repository.alarmRead(readResult);
    }

    public MutableLiveData<ApiResponse> getAlarmUnreadResult() {
        return alarmUnreadResult;
    }

    public MutableLiveData<FamilyMsgBody> getFamilyMsgBody() {
        return familyMsgBody;
    }

    public Disposable readFamily() {
        return repository.familyRead(readResult);
    }

    public Disposable fetchFamilyUnread() {
        return repository.familyMsgUnread(familyUnreadResult);
    }

    public MutableLiveData<ApiResponse> getFamilyUnreadResult() {
        return familyUnreadResult;
    }


    /**
     * Produces the current instant as an ISO-8601 UTC string, choosing java.time on API 26 and
     * later because those classes are not available on older Android versions.
     */
    public final String currentTimeString() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Instant instant = Instant.now();
            // ISO_INSTANT prints zero, three, six or nine fraction digits depending on the value,
            // so the length of the string can vary between calls.
            return DateTimeFormatter.ISO_INSTANT.format(instant);
        } else {
            // The fallback pattern always prints exactly three millisecond digits and a literal Z.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            // The literal 'Z' in the pattern does not convert time, so without setting UTC here
            // the local time would be labelled as UTC.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formatter.format(new Date());
        }
    }

    public String getOrderDirection() {
        return orderDirection;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isUnreadOnly() {
        return unreadOnly;
    }

    public boolean isCleanAll() {
        return cleanAll;
    }

    public MutableLiveData<ApiResponse> getReadResult() {
        return readResult;
    }

    /**
     * The cleanAll argument, not the cleanAll field, is sent; id goes under "idList".
     */
    public Disposable removeAlarmMsg(String[] id, boolean cleanAll) {
        Map<String, Object> map = new HashMap<>();
        map.put("cleanAll", cleanAll);
        map.put("idList", id);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), mediaType);
        return repository.removeAlarmMsg(requestBody, removeResult);
    }

    /**
     * Same body as removeAlarmMsg, sent to the family-message removal call.
     */
    public Disposable removeFamilyMsg(String[] id, boolean cleanAll) {
        Map<String, Object> map = new HashMap<>();
        map.put("cleanAll", cleanAll);
        map.put("idList", id);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), mediaType);
        return repository.removeFamilyMsg(requestBody, removeResult);
    }

    public MutableLiveData<ApiResponse> getRemoveResult() {
        return removeResult;
    }

    /**
     * Same body as the other removals, sent to the system-message removal call.
     */
    public Disposable removeSystemMsg(String[] id, boolean cleanAll) {
        Map<String, Object> map = new HashMap<>();
        map.put("cleanAll", cleanAll);
        map.put("idList", id);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), mediaType);
        return repository.removeSystemMsg(requestBody, removeResult);
    }

    public Disposable fetchAlarmMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", getPageIndex());
        map.put("pageSize", getPageSize());
        map.put("orderDirection", getOrderDirection());
        // The timestamp is taken at call time, so two fetches of the same page can send different
        // dateTime values.
        map.put("dateTime", currentTimeString());
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), mediaType);
        return repository.alarmMsg(requestBody, alarmMsgBody);
    }

    /**
     * Same body as fetchAlarmMsg; results go to familyMsgBody.
     */
    public Disposable fetchFamilyMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", getPageIndex());
        map.put("pageSize", getPageSize());
        map.put("orderDirection", getOrderDirection());
        map.put("dateTime", currentTimeString());
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), mediaType);
        return repository.familyMsg(requestBody, familyMsgBody);
    }

    /**
     * Same body as fetchAlarmMsg; results go to systemMsgBody.
     */
    public Disposable fetchSystemMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", getPageIndex());
        map.put("pageSize", getPageSize());
        map.put("orderDirection", getOrderDirection());
        map.put("dateTime", currentTimeString());
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(map), mediaType);
        return repository.systemMsg(requestBody, systemMsgBody);
    }

    public void setUnreadOnly(boolean unreadOnly) {
        this.unreadOnly = unreadOnly;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setCleanAll(boolean cleanAll) {
        this.cleanAll = cleanAll;
    }
}
