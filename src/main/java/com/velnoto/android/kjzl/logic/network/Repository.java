/*
 * Wraps the app's HTTP API for the UI layer. Most public methods start one ApiService call, move
 * delivery to the Android main thread, and push the outcome into a MutableLiveData the caller
 * passes in. Results arrive in one of two ways. A raw ResponseBody goes through parseData and is
 * posted as a generic ApiResponse. Otherwise the stream is composed with
 * ResponseTransformer.obtain() and the typed value it yields is posted directly. Every failure
 * path goes through an ErrorConsumer into toastMsg, which logs and posts a ToastMsgEv on the
 * default EventBus and leaves the LiveData untouched. The only state shared between methods is the
 * steedCareApi field set in the constructor.
 */
package com.velnoto.android.kjzl.logic.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.velnoto.android.kjzl.logic.model.bean.BooleanBean;
import com.velnoto.android.kjzl.logic.model.bean.FamilyUserBean;
import com.velnoto.android.kjzl.logic.model.data.AlarmMsgBody;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.DeviceAppFind;
import com.velnoto.android.kjzl.logic.model.data.FamilyDevices;
import com.velnoto.android.kjzl.logic.model.data.FamilyInvite;
import com.velnoto.android.kjzl.logic.model.data.FamilyMsgBody;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.FeedbackFind;
import com.velnoto.android.kjzl.logic.model.data.JinJiLianXiRenBody;
import com.velnoto.android.kjzl.logic.model.data.LoginRsp;
import com.velnoto.android.kjzl.logic.model.MoreCallInfo;
import com.velnoto.android.kjzl.logic.model.data.Presigned2Urls;
import com.velnoto.android.kjzl.logic.model.data.PresignedUrls;
import com.velnoto.android.kjzl.logic.model.data.SystemMsgBody;
import com.velnoto.android.kjzl.logic.model.data.TimeZoneData;
import com.velnoto.android.kjzl.logic.model.data.UserData;
import com.velnoto.android.kjzl.logic.model.event.ToastMsgEv;

import json.ApiResponse;
import json.JsonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import network.ApiService;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one ApiService and has one method per server operation. Callers choose which
 * MutableLiveData receives each result and keep the returned Disposable. Disposing it cancels the
 * subscription, so neither the success callback nor the error callback runs afterwards, and the
 * LiveData is not written.
 */
public class Repository {

    /**
     * Assigned once in the constructor and never reassigned in this class. Every request method
     * reads it, and because the constructor always sets it, each method can use it without a null
     * check.
     */
    private ApiService steedCareApi;

    public Repository() {
        // Asks the object returned by RetrofitClient.getInstance() to create an ApiService
        // implementation. Each request method below calls one method on it and gets back a stream
        // that this class only observes and subscribes to.
        steedCareApi = RetrofitClient.getInstance().create(ApiService.class);
    }

    /**
     * 对结果数据进行处理
     */
    private void parseData(ResponseBody response, MutableLiveData<ApiResponse> apiResponse) {
        // Only IOException is caught, and reading the body is the step that raises it. On that
        // path apiResponse is not posted, so observers keep whatever value they had before.
        try {
            // A null body posts nothing at all. The finally block repeats the null test so that
            // close is only ever called on a real body.
            if (response != null) {
                // ResponseBody.string() reads the whole body into memory and decodes it, and a
                // body can be consumed only once. The text is therefore kept in a local and handed
                // on exactly once.
                String responseText = response.string();
                // JsonUtils.parse turns the text into the generic ApiResponse. That is the type
                // held by the LiveData of every method that routes its reply through parseData.
                ApiResponse parsed = JsonUtils.parse(responseText);
                // postValue, unlike setValue, may be called from any thread. It queues the value
                // for the main thread, so if two results are posted before that runs, observers
                // see only the last one.
                apiResponse.postValue(parsed);
            }
        } catch (IOException e) {
            // The stack trace goes to standard error only. Unlike failures reported through
            // ErrorConsumer, this path posts no ToastMsgEv, so the user sees nothing.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the body whether reading succeeded or threw. OkHttp's
            // string() already closes the body on success, and a second close is harmless, so this
            // line matters most on the exception path.
            if (response != null) response.close();
        }
    }

    /**
     * Shared failure sink for every request method. err is the ApiException code and msg its
     * display message, and both reach the event unchanged.
     */
    private void toastMsg(String err, String msg) {
        // Logged at error level under the fixed tag "TAG", with the code and message labelled,
        // before the event goes out.
        Log.e("TAG", "err：" + err + " --- msg：" + msg);
        // The user-facing message is shown by whatever subscribes to ToastMsgEv on the default
        // EventBus. This class only posts the event, so with no subscriber registered nothing is
        // displayed.
        EventBus.getDefault().post(new ToastMsgEv(err, msg));
    }

    /**
     * 获取同时检测配置
     */
    public Disposable deviceFdDevConfig(String deviceId, MutableLiveData<ApiResponse> apiResponse) {
        // Sends deviceId to getFdDevConfig. The raw response body arrives on the main thread and
        // parseData turns it into an ApiResponse for apiResponse.
        return steedCareApi.getFdDevConfig(deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // parseData both parses and closes the body, so nothing else may read value
                    // after this call.
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        // ErrorConsumer hands failures over as an ApiException, and only its code
                        // and display message are used. apiResponse gets no value on this path, so
                        // observers waiting for a reply must not count on one after an error.
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * Fetches one feedback entry by id through findFeedback and posts it into data, already typed
     * as FeedbackFind.
     */
    public Disposable feedbackFind(String id, MutableLiveData<FeedbackFind> data) {
        // compose comes after observeOn, so whatever ResponseTransformer.obtain() adds sits
        // downstream of the switch to the main thread. The value reaching data::postValue comes
        // from that transformer, not from parseData.
        return steedCareApi.findFeedback(id)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(data::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    public void getFamilyUserBean(RequestBody requestBody, MutableLiveData<FamilyUserBean[]> data) {
    }

    /**
     * 删除干扰区域
     */
    public Disposable deviceFdConfigInterferenceZoneDel(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // The zone to delete is described entirely by requestBody, which deleteInterferenceZone
        // receives unchanged. The reply is parsed into an ApiResponse.
        return steedCareApi.deleteInterferenceZone(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 添加干扰区域
     */
    public Disposable deviceFdConfigInterferenceZoneAdd(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // Same delivery as the delete call, but through addInterferenceZone. The caller builds the
        // whole body, and no field of it is checked here.
        return steedCareApi.addInterferenceZone(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 编辑干扰区域
     */
    public Disposable deviceFdConfigInterferenceZoneEdit(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // editInterferenceZone gets the body unchanged. If one LiveData is shared by the add, edit
        // and delete calls, observers cannot tell their replies apart, because all three post the
        // same ApiResponse type.
        return steedCareApi.editInterferenceZone(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 查询Fd配置
     */
    public Disposable deviceFdConfigFind(String deviceId, MutableLiveData<ApiResponse> apiResponse) {
        // Calls findFdConfig with the device id. The configuration comes back only as a generic
        // ApiResponse, unlike typed finders such as feedbackFind that post a model object.
        return steedCareApi.findFdConfig(deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 编辑雷达监测配置
     */
    public Disposable editLeidaJianCeConfig(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // The body goes to editMargin. The method name and the endpoint name differ, so tracing
        // this request means looking for editMargin in ApiService.
        return steedCareApi.editMargin(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 获取用户紧急呼叫联系人
     */
    public Disposable emergencyContactList(String userId, MutableLiveData<JinJiLianXiRenBody[]> apiResponse) {
        // Calls getAsrSettings with userId. The transformer's output is posted as a
        // JinJiLianXiRenBody array through the method reference, with no copying or filtering.
        return steedCareApi.getAsrSettings(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 开启/关闭白名单
     */
    public Disposable enablingWhitelisting(RequestBody requestBody, MutableLiveData<BooleanBean> apiResponse) {
        // openWhile receives whatever the caller put in requestBody, and the BooleanBean the
        // transformer yields is posted unchanged.
        return steedCareApi.openWhile(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 添加家庭用户
     */
    public Disposable familyUserAdd(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // Calls addFamilyUser with the caller-built body. No ResponseTransformer is applied, so
        // nothing here inspects the parsed ApiResponse, and observers decide what it means.
        return steedCareApi.addFamilyUser(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 编辑家庭用户信息
     */
    public Disposable familyUserEdit(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // editFamilyUser receives the body as given. An IOException while reading the reply is
        // only printed by parseData, so in that case observers get no update and no toast.
        return steedCareApi.editFamilyUser(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 删除家庭用户
     */
    public Disposable familyUserRemove(String familyUserId, MutableLiveData<ApiResponse> apiResponse) {
        // The member to remove is named only by familyUserId, which is passed straight to
        // removeFamilyUser.
        return steedCareApi.removeFamilyUser(familyUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 脱离家庭
     */
    public Disposable familyUserWithdraw(String familyUserId, MutableLiveData<ApiResponse> apiResponse) {
        // withdrawFamilyUser takes the same single id argument as removeFamilyUser above. The two
        // methods differ only in the endpoint they call.
        return steedCareApi.withdrawFamilyUser(familyUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 家庭解散
     */
    public Disposable deleteFamily(String familyId, MutableLiveData<ApiResponse> apiResponse) {
        // deleteFamily takes familyId alone. No local state is touched in this class, so any
        // cached family data elsewhere is not cleared by this call.
        return steedCareApi.deleteFamily(familyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 修改家庭成员（更换管理员身份）
     */
    public Disposable familyMakeOver(String currentUserId, String newManagerId, MutableLiveData<ApiResponse> apiResponse) {
        // currentUserId goes first and newManagerId second, exactly as makeOverFamily takes them.
        // Both are Strings, so swapping them would still compile.
        return steedCareApi.makeOverFamily(currentUserId, newManagerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 修改家庭
     */
    public Disposable familyEdit(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // Calls editFamily with the caller's body. The reply is posted only as a generic
        // ApiResponse, while the typed FamilyViewVO is what familyFind delivers.
        return steedCareApi.editFamily(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 创建家庭
     */
    public Disposable familyCreate(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // addFamily is the endpoint behind familyCreate. Any details the reply carries stay inside
        // the parsed ApiResponse.
        return steedCareApi.addFamily(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 取消管理员邀请码
     */
    public Disposable familyInviteRemove(String inviteId, MutableLiveData<ApiResponse> apiResponse) {
        // The inviteId goes unchanged to removeFamilyInvite, and the reply is parsed like the
        // other write calls.
        return steedCareApi.removeFamilyInvite(inviteId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 家庭邀请列表
     */
    public Disposable familyInviteList(String familyId, MutableLiveData<FamilyInvite[]> apiResponse) {
        // Calls listFamilyInvites for one familyId and posts the transformer's output as a
        // FamilyInvite array.
        return steedCareApi.listFamilyInvites(familyId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 用户通过邀请码加入家庭
     */
    public Disposable familyJoinByInvitedCode(String inviteCode, MutableLiveData<ApiResponse> apiResponse) {
        // The invite code is sent to joinFamilyByCode exactly as passed. No trimming or format
        // check happens before the request.
        return steedCareApi.joinFamilyByCode(inviteCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 获取用户邀请码
     */
    public Disposable inviteCode(String familyId, MutableLiveData<ApiResponse> apiResponse) {
        // getInviteCode is keyed by familyId. The code comes back inside the generic ApiResponse,
        // not as a typed value.
        return steedCareApi.getInviteCode(familyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 查找家庭信息详情
     */
    public Disposable familyFind(String id, MutableLiveData<FamilyViewVO> data) {
        // Calls findFamily with id and posts the typed FamilyViewVO into data.
        return steedCareApi.findFamily(id)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(data::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 家庭切换
     */
    public Disposable familySwitching(String familyId, MutableLiveData<FamilyViewVO> data) {
        // switchFamily yields the same FamilyViewVO type as familyFind, so one LiveData type
        // serves both calls. This class keeps no current-family state of its own.
        return steedCareApi.switchFamily(familyId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(data::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 家庭列表
     */
    public Disposable familyList(MutableLiveData<FamilyViewVO[]> apiResponse) {
        // listFamilyViews takes no argument, and the family array is posted as the transformer
        // produces it.
        return steedCareApi.listFamilyViews()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 家庭人员列表
     */
    public Disposable familyUserList(RequestBody requestBody, MutableLiveData<FamilyUser[]> apiResponse) {
        // The request parameters travel in requestBody. The result is posted as a FamilyUser
        // array.
        return steedCareApi.listFamilyUsers(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 获取国家码
     */
    public Disposable countryNumberList(MutableLiveData<CountryNumber[]> apiResponse) {
        // listCountryNumbers takes no input, and the typed CountryNumber array is posted whole.
        return steedCareApi.listCountryNumbers()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 获取时区
     */
    public Disposable timeZoneList(String countryNumber, MutableLiveData<TimeZoneData[]> apiResponse) {
        // countryNumber is forwarded to listTimeZones unchanged, and the TimeZoneData array is
        // posted.
        return steedCareApi.listTimeZones(countryNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 家庭列表设备
     */
    public Disposable searchFamilyDevices(String familyId, MutableLiveData<FamilyDevices[]> apiResponse) {
        // The method name says search, but the call is listHomeDevices with a single familyId, and
        // no search text is sent.
        return steedCareApi.listHomeDevices(familyId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 编辑会话信息
     */
    public Disposable deviceAppEdit(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // editAppDevice gets the caller's body, and the reply is parsed into ApiResponse.
        return steedCareApi.editAppDevice(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 获取用户系统会话信息
     */
    public Disposable deviceAppFind(String deviceId, MutableLiveData<DeviceAppFind> apiResponse) {
        // Calls findAppDevice with deviceId and posts the result typed as DeviceAppFind.
        return steedCareApi.findAppDevice(deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 会话列表显示的相关内容
     */
    public Disposable deviceAppDropDown(String userId, String deviceId, MutableLiveData<ApiResponse> apiResponse) {
        // userId comes before deviceId, matching the parameter order of getAppDropDown.
        return steedCareApi.getAppDropDown(userId, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 设置会话相关语言
     */
    public Disposable deviceAppSetLanguage(String languagePreference, String clientUserId, MutableLiveData<ApiResponse> apiResponse) {
        // languagePreference goes first and clientUserId second, in the order setDeviceLanguage
        // takes them. The account-level setting goes through clientUserUpdateLanguagePreference,
        // which takes no user id.
        return steedCareApi.setDeviceLanguage(languagePreference, clientUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 设备电话黑名单
     */
    public Disposable deviceAppUpdateBlock(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // updateBlock receives the body exactly as the caller built it, and the reply is parsed
        // into ApiResponse.
        return steedCareApi.updateBlock(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 设备音量
     */
    public Disposable deviceAppUpdateVolume(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // Whatever volume data the caller puts in requestBody is sent to updateVolume unchecked.
        // No range is enforced in this class.
        return steedCareApi.updateVolume(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 双频绑定
     */
    public Disposable deviceAppBind(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // bindAppDevice takes the full caller-built body, and the reply is parsed like the other
        // write calls.
        return steedCareApi.bindAppDevice(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 删除双频
     */
    public Disposable deviceAppUnbind(String deviceId, MutableLiveData<ApiResponse> apiResponse) {
        // Unbinding needs only deviceId, passed to unbindAppDevice, while binding takes a full
        // body.
        return steedCareApi.unbindAppDevice(deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 保存WIFI名
     */
    public Disposable deviceAppSaveWifiName(String deviceSn, String wifiName, MutableLiveData<ApiResponse> apiResponse) {
        // The device's serial number comes before the Wi-Fi name, in the order saveWifiName takes.
        return steedCareApi.saveWifiName(deviceSn, wifiName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // The saveWifiName reply is parsed into ApiResponse like the other write
                    // calls.
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 检查设备SC01
     */
    public Disposable deviceAppCheckSc01(String imei, MutableLiveData<ApiResponse> apiResponse) {
        // The imei is handed to checkSco, and observers read the outcome of the check from the
        // parsed ApiResponse.
        return steedCareApi.checkSco(imei)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 配对子设备
     */
    public Disposable devicePairingSubDevice(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // pairSubDevice receives the caller's body unchanged.
        return steedCareApi.pairSubDevice(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 解绑设备
     */
    public Disposable deviceUnpaired(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // unpairDevice takes a body, unlike deviceAppUnbind, which sends a bare deviceId to a
        // different endpoint.
        return steedCareApi.unpairDevice(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * Zds设备配置
     */
    public Disposable deviceZdsDevConfig(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // configZdsDevice receives requestBody as given, and the reply goes through parseData.
        return steedCareApi.configZdsDevice(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 查询门磁/查询设备状态
     */
    public Disposable doorSensorFind(String device, MutableLiveData<ApiResponse> apiResponse) {
        // The parameter is named device but goes to findDoorSensor exactly like the deviceId
        // arguments of other finders. The state comes back as a generic ApiResponse.
        return steedCareApi.findDoorSensor(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 门磁/设备状态更新
     */
    public Disposable doorSensorEdit(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // editDoorSensor gets the caller's body, so the reply of this update is parsed, not typed.
        return steedCareApi.editDoorSensor(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 设备型号下拉列表
     */
    public Disposable dropDownDeviceModel(MutableLiveData<ApiResponse> apiResponse) {
        // getDeviceModels takes no argument. The model list is inside the parsed ApiResponse, not
        // posted as a typed array.
        return steedCareApi.getDeviceModels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException error) {
                        toastMsg(error.getCode(), error.getDisplayMessage());
                    }
                });
    }

    /**
     * 报警/短信通知
     */
    public Disposable clientUserUpdateSmsEnabled(boolean smsEnabled, MutableLiveData<ApiResponse> apiResponse) {
        // The primitive boolean goes straight to updateSmsEnabled, so it can never be null. The
        // reply is parsed like the other write calls.
        return steedCareApi.updateSmsEnabled(smsEnabled)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }


    /**
     * 系统信息列表
     */
    public Disposable systemMsg(RequestBody requestBody, MutableLiveData<SystemMsgBody> apiResponse) {
        // listSystemMsgs receives the caller's body, and the typed SystemMsgBody from the
        // transformer is posted.
        return steedCareApi.listSystemMsgs(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 系统是否有未读消息
     */
    public Disposable systemMsgUnread(MutableLiveData<ApiResponse> apiResponse) {
        // getUnreadSystemNotice takes no argument. Whether unread notices exist is read by
        // observers from the parsed reply.
        return steedCareApi.getUnreadSystemNotice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 系统消息全部已读
     */
    public Disposable systemRead(MutableLiveData<ApiResponse> apiResponse) {
        // readAllSystemNotices takes no argument, so this class sends no ids or filters for it.
        return steedCareApi.readAllSystemNotices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 删除系统消息
     */
    public Disposable removeSystemMsg(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // removeSystemNotice receives the body as given. Which messages are removed is decided
        // entirely by its contents.
        return steedCareApi.removeSystemNotice(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }


    /**
     * 报警信息列表
     */
    public Disposable alarmMsg(RequestBody requestBody, MutableLiveData<AlarmMsgBody> apiResponse) {
        // Alarm messages follow the same pattern as system messages, each on its own endpoint: a
        // typed list here, then an unread check, read-all and remove. The list arrives as
        // AlarmMsgBody.
        return steedCareApi.listAlarmMsgs(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 报警信息是否有未读消息
     */
    public Disposable alarmMsgUnread(MutableLiveData<ApiResponse> apiResponse) {
        // getUnreadAlarms takes no argument, and its reply is parsed into ApiResponse.
        return steedCareApi.getUnreadAlarms()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 报警信息全部已读
     */
    public Disposable alarmRead(MutableLiveData<ApiResponse> apiResponse) {
        // readAllAlarmMsgs sends no ids, and the reply is parsed like the other write calls.
        return steedCareApi.readAllAlarmMsgs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 删除报警信息
     */
    public Disposable removeAlarmMsg(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // removeAlarmMsg receives the body unchanged. A failure here reaches only toastMsg, so
        // apiResponse keeps its previous value.
        return steedCareApi.removeAlarmMsg(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 家庭消息列表
     */
    public Disposable familyMsg(RequestBody requestBody, MutableLiveData<FamilyMsgBody> apiResponse) {
        // Family messages use the same pattern again. listFamilyMsgs takes the caller's body and
        // the result is posted as FamilyMsgBody.
        return steedCareApi.listFamilyMsgs(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 家庭消息是否有未读消息
     */
    public Disposable familyMsgUnread(MutableLiveData<ApiResponse> apiResponse) {
        // getUnreadFamilyMsg takes no argument, and the reply goes through parseData.
        return steedCareApi.getUnreadFamilyMsg()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 家庭消息全部已读
     */
    public Disposable familyRead(MutableLiveData<ApiResponse> apiResponse) {
        // readAllFamilyMsgs sends no ids, and the reply is parsed.
        return steedCareApi.readAllFamilyMsgs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 家庭消息删除消息
     */
    public Disposable removeFamilyMsg(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // removeFamilyMsg receives the body as given.
        return steedCareApi.removeFamilyMsg(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 获取文件上传url
     */
    public Disposable uploadUrl(RequestBody requestBody, MutableLiveData<PresignedUrls> apiResponse) {
        // generateUploadUrls receives the caller's body. The lambda posts the typed PresignedUrls
        // exactly as the transformer yields it, just as a method reference would.
        return steedCareApi.generateUploadUrls(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(value -> {
                    apiResponse.postValue(value);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 上传头像
     */
    public Disposable uploadHead(RequestBody requestBody, String url, MutableLiveData<ApiResponse> apiResponse) {
        // The parameter order differs: this method takes the body first, while putUrl takes the
        // url first and then the body. The url is used as passed, and the reply is parsed into
        // ApiResponse.
        return steedCareApi.putUrl(url, requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 获取客户端用户用户信息
     */
    public Disposable clientUserFind(MutableLiveData<UserData> apiResponse) {
        // getUserInfo takes no argument, and the result is posted typed as UserData.
        return steedCareApi.getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }
    /**
     * 语音配置修改
     */
    public Disposable asrConfigSettingSave(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // saveAsrSettings takes the caller's body. emergencyContactList reads through the sibling
        // endpoint getAsrSettings.
        return steedCareApi.saveAsrSettings(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }
    /**
     * 同步客户端用户操作信息
     */
    public Disposable clientUserSyncOperatingInfo(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // syncOperatingInfo receives the body unchanged, and the reply is parsed.
        return steedCareApi.syncOperatingInfo(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 通话状态
     */
    public Disposable callingCallStatus(String id, MutableLiveData<ApiResponse> apiResponse) {
        // getCallStatus is keyed by the id alone. The status comes back inside the generic
        // ApiResponse.
        return steedCareApi.getCallStatus(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 设置客户端用户使用的语言偏好设置
     */
    public Disposable clientUserUpdateLanguagePreference(String languagePreference, MutableLiveData<ApiResponse> apiResponse) {
        // The preference String is forwarded to updateLanguagePreference as is. This class applies
        // no locale change itself.
        return steedCareApi.updateLanguagePreference(languagePreference)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 短信通知服务是否可用
     */
    public Disposable clientUserSmsEnabled(MutableLiveData<ApiResponse> apiResponse) {
        // isSmsEnabled takes no argument. Observers read the flag from the parsed reply, not from
        // a typed value.
        return steedCareApi.isSmsEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 查看头像
     */
    public Disposable callingGetAvatarUrl(String s, String size, MutableLiveData<ApiResponse> apiResponse) {
        // s and size go to getAvatarUrl in that order. size is a String, so its format is whatever
        // the caller passes.
        return steedCareApi.getAvatarUrl(s, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 编辑客户端用户
     */
    public Disposable clientUserEdit(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // editClientUser receives the caller's body, and the reply is parsed into ApiResponse.
        return steedCareApi.editClientUser(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 关闭账号
     */
    public Disposable clientUserCloseAnAccount(MutableLiveData<ApiResponse> apiResponse) {
        // closeAccount takes no argument. No local login state is cleared in this class, so
        // whatever happens afterwards is up to the observer of apiResponse.
        return steedCareApi.closeAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 检测原密码是否正确
     */
    public Disposable clientUserCheckOriginal(int type, String password, MutableLiveData<ApiResponse> apiResponse) {
        // type and password go to checkOriginalCode in that order, with the password as the caller
        // gave it. Whether it matched is read from the parsed reply.
        return steedCareApi.checkOriginalCode(type, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 原账号验证-发送验证码
     */
    public Disposable clientUserCheckOriginalSendCode(int type, MutableLiveData<ApiResponse> apiResponse) {
        // Only the int type is sent to sendCheckOriginalCode, and the reply is parsed like the
        // other write calls.
        return steedCareApi.sendCheckOriginalCode(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 设置新密码
     */
    public Disposable clientUserChangePwd(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // changePwd receives the body as built by the caller. This class builds no field of it.
        return steedCareApi.changePwd(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 设置新密码-发送验证码
     */
    public Disposable clientUserChangePwdSendCode(int type, MutableLiveData<ApiResponse> apiResponse) {
        // sendChangePwdCode takes only the int type, and the parsed reply is posted.
        return steedCareApi.sendChangePwdCode(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 用户验证
     */
    public Disposable clientUserAuthentication(int type, String code, MutableLiveData<ApiResponse> apiResponse) {
        // type and code go to authenticate in that order, and the outcome is inside the parsed
        // ApiResponse.
        return steedCareApi.authenticate(type, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 完善邮箱
     */
    public Disposable clientUserPerfectEmail(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // editPerfectEmail receives the caller's body unchanged.
        return steedCareApi.editPerfectEmail(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 完善邮箱-发送验证码
     */
    public Disposable clientUserPerfectSendEmailCode(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // sendPerfectEmailCode receives the body as given. It is a separate endpoint from
        // editPerfectEmail, and this class does not link the two calls.
        return steedCareApi.sendPerfectEmailCode(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 完善手机号
     */
    public Disposable clientUserPerfectPhone(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // perfectPhone receives the caller's body, and the reply is parsed.
        return steedCareApi.perfectPhone(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 完善手机号-发送验证码
     */
    public Disposable clientUserPerfectSendPhoneCode(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // sendPerfectSmsCode takes the body unchanged, and the reply is posted as ApiResponse.
        return steedCareApi.sendPerfectSmsCode(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 附近搜索
     */
    public Disposable nearbySearch(String url, RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // The caller supplies the complete url for postUrl, and this class adds nothing to it or
        // to the body.
        return steedCareApi.postUrl(url, requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 上传图片url二
     */
    public Disposable uploadUrl2(RequestBody requestBody, MutableLiveData<Presigned2Urls> apiResponse,
                                 String pictureMimeType, String realPath) {
        // Calls generatePresignedUrls2 with the caller's body. The transformer's typed
        // Presigned2Urls is adjusted before it is posted.
        return steedCareApi.generatePresignedUrls2(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(value -> {
                    // Only the first entry of the returned array gets the picture's MIME type and
                    // local path. The reply must therefore hold at least one entry, and any
                    // further entries are posted without these fields.
                    value.getPresignedUrls()[0].setMimeType(pictureMimeType);
                    value.getPresignedUrls()[0].setRealPath(realPath);
                    // The value is posted only after both setters run, so observers always see the
                    // first entry with its MIME type and path already filled.
                    apiResponse.postValue(value);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 查询最新App版本
     */
    public Disposable searchNewApp(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // getNewestAppVersion receives the caller's body. Version data comes back inside the
        // parsed ApiResponse.
        return steedCareApi.getNewestAppVersion(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 账号注册
     */
    public Disposable register(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // register receives the body unchanged, and the reply goes through parseData.
        return steedCareApi.register(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 发送邮件验证码
     */
    public Disposable sendEmailCode(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // The code request for registration by email goes through sendRegisterEmailCode with the
        // caller's body.
        return steedCareApi.sendRegisterEmailCode(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    public Disposable sendSmsCode(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // sendRegisterSmsCode takes the body unchanged, mirroring the email variant above.
        return steedCareApi.sendRegisterSmsCode(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 重置密码——邮箱
     */
    public Disposable loginResetPwdEmail(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // resetPwdByEmail receives the body as built by the caller, and the reply is parsed.
        return steedCareApi.resetPwdByEmail(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 重置密码——手机
     */
    public Disposable loginResetPwdPhone(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // resetPwdByPhone receives the body as given, mirroring the email reset.
        return steedCareApi.resetPwdByPhone(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 邮箱重置密码-发送邮箱验证码
     */
    public Disposable registerUpdatePwdSendEmailCode(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // sendUpdatePwdEmailCode takes the caller's body. Despite the method's register prefix,
        // the endpoint is the update-password one.
        return steedCareApi.sendUpdatePwdEmailCode(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 手机重置密码-发送短信验证码
     */
    public Disposable registerUpdatePwdSendSmsCode(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // sendUpdatePwdSmsCode takes the body unchanged, mirroring the email code request.
        return steedCareApi.sendUpdatePwdSmsCode(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 获取用户通话记录列表
     */
    public Disposable callingGetUserAnswerList(String userId, MutableLiveData<MoreCallInfo[]> apiResponse) {
        // listUserAnswers is keyed by userId, and the result is posted as a MoreCallInfo array.
        return steedCareApi.listUserAnswers(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 反馈列表
     */
    public Disposable feedBackList(boolean solved, MutableLiveData<FeedbackFind[]> apiResponse) {
        // The primitive solved flag goes straight to listFeedbacks, and the typed FeedbackFind
        // array is posted.
        return steedCareApi.listFeedbacks(solved)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 添加反馈
     */
    public Disposable feedBackAdd(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // addFeedback receives the caller's body, and the reply is parsed.
        return steedCareApi.addFeedback(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 帮助列表
     */
    public Disposable fagList(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // listFaqs receives the body as given. The list stays inside the generic ApiResponse.
        return steedCareApi.listFaqs(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 帮助详情
     */
    public Disposable fagDetail(String id, MutableLiveData<ApiResponse> apiResponse) {
        // getFaqDetail is keyed by id, and the detail is parsed, not typed.
        return steedCareApi.getFaqDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 设置停留检测配置
     */
    public Disposable stayDetection(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // editStayDetection receives the caller's body unchanged.
        return steedCareApi.editStayDetection(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * 设置跌倒配置
     */
    public Disposable tumbleDetection(RequestBody requestBody, MutableLiveData<ApiResponse> apiResponse) {
        // editTumbleDetection receives the body as given, and the reply is parsed like the other
        // configuration writes.
        return steedCareApi.editTumbleDetection(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    /**
     * Posts the typed LoginRsp through the transformer. Nothing from it is stored in this class,
     * so keeping any of its data is left to observers of apiResponse.
     */
    public Disposable login(RequestBody requestBody, MutableLiveData<LoginRsp> apiResponse) {
        return steedCareApi.login(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformer.obtain())
                .subscribe(apiResponse::postValue, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }

    public Disposable loginOut(MutableLiveData<ApiResponse> apiResponse) {
        // logout takes no argument, and no local state is cleared here. The parsed reply is the
        // only result.
        return steedCareApi.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    parseData(value, apiResponse);
                }, new ErrorConsumer() {
                    @Override
                    public void error(ApiException e) {
                        toastMsg(e.getCode(), e.getDisplayMessage());
                    }
                });
    }
}
