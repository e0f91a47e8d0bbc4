/*
 * Declares the HTTP endpoints that Retrofit turns into request objects. Each method maps to a path
 * relative to the client's base URL, and its arguments are bound as query parameters, path
 * segments or a prebuilt OkHttp request body. Most methods return an RxJava Single, which sends
 * the request when subscribed and emits one response or an error. Two return a Retrofit Call
 * instead, and that Call must be executed or enqueued. Replies arrive either as a raw
 * ResponseBody, which the caller reads and must close, or as ResponseData wrapping a model
 * produced by the Retrofit instance's converter.
 */
package network;

import com.velnoto.android.kjzl.logic.model.bean.BooleanBean;
import com.velnoto.android.kjzl.logic.model.bean.ResponseData;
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

import io.reactivex.rxjava3.core.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Returns a Call rather than a Single, so nothing is sent until the caller runs execute, which
     * blocks, or enqueue, which is asynchronous. clientId goes in the query string, and Retrofit
     * drops the parameter if the value is null.
     */
    @GET("calling/callExists")
    Call<ResponseBody> callExists(@Query("clientId") String clientId);

    /**
     * Both type and validCode go in the query string of a GET, so the code travels in the request
     * URL. The int type is always sent.
     */
    @GET("clientUser/authentication")
    Single<ResponseBody> authenticate(@Query("type") int type, @Query("validCode") String validCode);

    /**
     * The RequestBody is sent as built, because Retrofit applies no converter to RequestBody
     * parameters. Its content type is whatever the caller gave it.
     */
    @POST("device/app/bind")
    Single<ResponseBody> bindAppDevice(@Body RequestBody body);

    @GET("clientUser/changePwdSendCode")
    Single<ResponseBody> sendChangePwdCode(@Query("type") int type);

    @POST("clientUser/changePwd")
    Single<ResponseBody> changePwd(@Body RequestBody body);

    @GET("clientUser/checkOriginalSendCode")
    Single<ResponseBody> sendCheckOriginalCode(@Query("type") int type);

    @GET("clientUser/checkOriginal")
    Single<ResponseBody> checkOriginalCode(@Query("type") int type, @Query("validCode") String validCode);

    /**
     * GET with no parameters. The result comes back as a raw body for the caller to interpret.
     */
    @GET("clientUser/closeAnAccount")
    Single<ResponseBody> closeAccount();

    @POST("device/zdsDev/config")
    Single<ResponseBody> configZdsDevice(@Body RequestBody body);

    @POST("device/app/edit")
    Single<ResponseBody> editAppDevice(@Body RequestBody body);

    @POST("clientUser/edit")
    Single<ResponseBody> editClientUser(@Body RequestBody body);

    @POST("clientUser/perfectEmail")
    Single<ResponseBody> editPerfectEmail(@Body RequestBody body);

    /**
     * The reply is converted into ResponseData<DeviceAppFind>. An HTTP error status or a
     * conversion failure reaches the subscriber through onError, not as a value.
     */
    @GET("device/app/find")
    Single<ResponseData<DeviceAppFind>> findAppDevice(@Query("deviceSn") String deviceSn);

    /**
     * The id is substituted into the {id} path segment and URL-encoded. Retrofit rejects a null
     * path value instead of sending the request.
     */
    @GET("family/delete/{id}")
    Single<ResponseBody> deleteFamily(@Path("id") String id);

    @POST("family/edit")
    Single<ResponseBody> editFamily(@Body RequestBody body);

    @POST("familyUser/edit")
    Single<ResponseBody> editFamilyUser(@Body RequestBody body);

    @GET("Fag/detail")
    Single<ResponseBody> getFaqDetail(@Query("faqId") String faqId);

    /**
     * The device serial and the Wi-Fi name both go in the query string. Retrofit URL-encodes them,
     * so spaces or symbols in the name are escaped.
     */
    @GET("device/app/saveWifiName")
    Single<ResponseBody> saveWifiName(@Query("deviceSn") String deviceSn, @Query("wifiName") String wifiName);

    @GET("familyUser/withdraw")
    Single<ResponseBody> withdrawFamilyUser(@Query("familyId") String familyId);

    @GET("clientUser/smsEnabled")
    Single<ResponseBody> isSmsEnabled();

    /**
     * The second method that returns a Call. Calling execute on it blocks, and on Android network
     * access from the main thread throws.
     */
    @GET("alarmUserMsg/unreadCount")
    Call<ResponseBody> getUnreadAlarmCount();

    @GET("alarmUserMsg/unread")
    Single<ResponseBody> getUnreadAlarms();

    @GET("device/app/unbind")
    Single<ResponseBody> unbindAppDevice(@Query("deviceId") String deviceId);

    /**
     * The boolean is written into the query string as true or false. Being a primitive, it can
     * never be left out.
     */
    @GET("clientUser/updateSmsEnabled")
    Single<ResponseBody> updateSmsEnabled(@Query("enable") boolean enable);

    @GET("clientUser/updateLanguagePreference")
    Single<ResponseBody> updateLanguagePreference(@Query("languagePreference") String languagePreference);

    @POST("clientUser/syncOperatingInfo")
    Single<ResponseBody> syncOperatingInfo(@Body RequestBody body);

    @POST("appVersion/getNewestAppVersion")
    Single<ResponseBody> getNewestAppVersion(@Body RequestBody body);

    @POST("clientUser/perfectSendEmailCode")
    Single<ResponseBody> sendPerfectEmailCode(@Body RequestBody body);

    /**
     * This and the next method post to the same generateUploadUrl path. They differ only in the
     * model the reply is converted into: PresignedUrls here, Presigned2Urls below.
     */
    @POST("file-oss/generateUploadUrl")
    Single<ResponseData<PresignedUrls>> generateUploadUrls(@Body RequestBody body);

    @POST("file-oss/generateUploadUrl")
    Single<ResponseData<Presigned2Urls>> generatePresignedUrls2(@Body RequestBody body);

    @GET("calling/getAvatarUrl")
    Single<ResponseBody> getAvatarUrl(@Query("userId") String userId, @Query("fileKey") String fileKey);

    @GET("device/app/checkSco1")
    Single<ResponseBody> checkSco(@Query("familyId") String familyId);

    @POST("device/app/updateVolume")
    Single<ResponseBody> updateVolume(@Body RequestBody body);

    @POST("device/app/updateBlock")
    Single<ResponseBody> updateBlock(@Body RequestBody body);

    @GET("device/app/setLanguage")
    Single<ResponseBody> setDeviceLanguage(@Query("deviceId") String deviceId, @Query("language") String language);

    /**
     * Both deviceModel and familyId are optional in the sense that Retrofit omits a query
     * parameter whose value is null.
     */
    @GET("device/app/dropDown")
    Single<ResponseBody> getAppDropDown(@Query("deviceModel") String deviceModel, @Query("familyId") String familyId);

    /**
     * List endpoints like this one return ResponseData wrapping an array of models rather than a
     * single object.
     */
    @GET("countryNumber/list")
    Single<ResponseData<CountryNumber[]>> listCountryNumbers();

    @GET("device/app/homePageList")
    Single<ResponseData<FamilyDevices[]>> listHomeDevices(@Query("familyId") String familyId);

    @GET("familyInvite/list")
    Single<ResponseData<FamilyInvite[]>> listFamilyInvites(@Query("familyId") String familyId);

    @GET("familyInvite/inviteCode")
    Single<ResponseBody> getInviteCode(@Query("familyId") String familyId);

    @GET("familyInvite/remove")
    Single<ResponseBody> removeFamilyInvite(@Query("id") String id);

    @GET("dropDown/deviceModel")
    Single<ResponseBody> getDeviceModels();

    @GET("family/joinByInvitedCode")
    Single<ResponseBody> joinFamilyByCode(@Query("invitedCode") String invitedCode);

    /**
     * Shares the FamilyViewVO reply type with findFamily below. Both take familyId as a query
     * value.
     */
    @GET("family/switching")
    Single<ResponseData<FamilyViewVO>> switchFamily(@Query("familyId") String familyId);

    @GET("family/find")
    Single<ResponseData<FamilyViewVO>> findFamily(@Query("familyId") String familyId);

    @GET("family/makeOver")
    Single<ResponseBody> makeOverFamily(@Query("familyId") String familyId, @Query("userId") String userId);

    @POST("familyUser/add")
    Single<ResponseBody> addFamilyUser(@Body RequestBody body);

    @POST("feedBack/add")
    Single<ResponseBody> addFeedback(@Body RequestBody body);

    @POST("family/add")
    Single<ResponseBody> addFamily(@Body RequestBody body);

    @GET("timezone/list")
    Single<ResponseData<TimeZoneData[]>> listTimeZones(@Query("language") String language);

    /**
     * The only path here that starts with "api/". It resolves against the base URL in the same way
     * as the others, and its reply wraps a BooleanBean.
     */
    @POST("api/device/openWhile")
    Single<ResponseData<BooleanBean>> openWhile(@Body RequestBody body);

    @GET("familyUser/remove")
    Single<ResponseBody> removeFamilyUser(@Query("id") String id);

    @POST("alarmUserMsg/remove")
    Single<ResponseBody> removeAlarmMsg(@Body RequestBody body);

    @POST("familyUserMsg/remove")
    Single<ResponseBody> removeFamilyMsg(@Body RequestBody body);

    @POST("systemUserNotice/remove")
    Single<ResponseBody> removeSystemNotice(@Body RequestBody body);

    @GET("calling/callStatus")
    Single<ResponseBody> getCallStatus(@Query("deviceSn") String deviceSn);

    @GET("familyUserMsg/unread")
    Single<ResponseBody> getUnreadFamilyMsg();

    @GET("familyUserMsg/oneClickRead")
    Single<ResponseBody> readAllFamilyMsgs();

    @GET("alarmUserMsg/oneClickRead")
    Single<ResponseBody> readAllAlarmMsgs();

    @GET("systemUserNotice/unread")
    Single<ResponseBody> getUnreadSystemNotice();

    @GET("systemUserNotice/oneClickRead")
    Single<ResponseBody> readAllSystemNotices();

    @GET("clientUser/find")
    Single<ResponseData<UserData>> getUserInfo();

    /**
     * The paged message lists post their query as a body. Each gets back one body model, not an
     * array.
     */
    @POST("systemUserNotice/pageList")
    Single<ResponseData<SystemMsgBody>> listSystemMsgs(@Body RequestBody body);

    @POST("familyUserMsg/pageList")
    Single<ResponseData<FamilyMsgBody>> listFamilyMsgs(@Body RequestBody body);

    @POST("alarmUserMsg/pageList")
    Single<ResponseData<AlarmMsgBody>> listAlarmMsgs(@Body RequestBody body);

    @POST("familyUser/list")
    Single<ResponseData<FamilyUser[]>> listFamilyUsers(@Body RequestBody body);

    @GET("family/listView")
    Single<ResponseData<FamilyViewVO[]>> listFamilyViews();

    @POST("Fag/list")
    Single<ResponseBody> listFaqs(@Body RequestBody body);

    /**
     * processState is a primitive boolean, so every request carries either true or false.
     */
    @GET("feedBack/list")
    Single<ResponseData<FeedbackFind[]>> listFeedbacks(@Query("processState") boolean processState);

    @GET("calling/getUserAnswerList")
    Single<ResponseData<MoreCallInfo[]>> listUserAnswers(@Query("recordId") String recordId);

    @GET("feedBack/find")
    Single<ResponseData<FeedbackFind>> findFeedback(@Query("id") String id);

    @GET("doorSensor/find")
    Single<ResponseBody> findDoorSensor(@Query("deviceId") String deviceId);

    @POST("logout/logout")
    Single<ResponseBody> logout();

    @POST("doorSensor/edit")
    Single<ResponseBody> editDoorSensor(@Body RequestBody body);

    @POST("clientUser/perfectPhone")
    Single<ResponseBody> perfectPhone(@Body RequestBody body);

    @POST("device/pairing/subDevice")
    Single<ResponseBody> pairSubDevice(@Body RequestBody body);

    @POST("device/unpaired")
    Single<ResponseBody> unpairDevice(@Body RequestBody body);

    @POST("register/register")
    Single<ResponseBody> register(@Body RequestBody body);

    @POST("register/registerSendSmsCode")
    Single<ResponseBody> sendRegisterSmsCode(@Body RequestBody body);

    @POST("register/registerSendEmailCode")
    Single<ResponseBody> sendRegisterEmailCode(@Body RequestBody body);

    @POST("register/updatePwdSendSmsCode")
    Single<ResponseBody> sendUpdatePwdSmsCode(@Body RequestBody body);

    @POST("register/updatePwdSendEmailCode")
    Single<ResponseBody> sendUpdatePwdEmailCode(@Body RequestBody body);

    @POST
    Single<ResponseBody> postUrl(@Url String url, @Body RequestBody body);

    /**
     * PUT counterpart of postUrl. The target URL comes entirely from the caller, and the body is
     * sent unconverted.
     */
    @PUT
    Single<ResponseBody> putUrl(@Url String url, @Body RequestBody body);

    @POST("clientUser/perfectSendSmsCode")
    Single<ResponseBody> sendPerfectSmsCode(@Body RequestBody body);

    @POST("deviceFdConfig/marginEdit")
    Single<ResponseBody> editMargin(@Body RequestBody body);

    @POST("deviceFdConfig/interferenceZoneEdit")
    Single<ResponseBody> editInterferenceZone(@Body RequestBody body);

    @POST("deviceFdConfig/interferenceZoneDel")
    Single<ResponseBody> deleteInterferenceZone(@Body RequestBody body);

    @POST("deviceFdConfig/interferenceZoneAdd")
    Single<ResponseBody> addInterferenceZone(@Body RequestBody body);

    @POST("deviceFdConfig/tumbleDetection")
    Single<ResponseBody> editTumbleDetection(@Body RequestBody body);

    @POST("deviceFdConfig/stayDetection")
    Single<ResponseBody> editStayDetection(@Body RequestBody body);

    @POST("deviceFdConfig/find/{deviceId}")
    Single<ResponseBody> findFdConfig(@Path("deviceId") String deviceId);

    @POST("asrConfig/settingSave")
    Single<ResponseBody> saveAsrSettings(@Body RequestBody body);

    /**
     * Takes the device serial as a query value and returns ResponseData wrapping an array of
     * JinJiLianXiRenBody.
     */
    @GET("asrConfig/settingInfo")
    Single<ResponseData<JinJiLianXiRenBody[]>> getAsrSettings(@Query("deviceSn") String deviceSn);

    @GET("device/fdDev/config")
    Single<ResponseBody> getFdDevConfig(@Query("deviceId") String deviceId);

    /**
     * Unlike register and the password-reset calls, which return a raw ResponseBody, this reply is
     * converted into ResponseData<LoginRsp>.
     */
    @POST("login/login")
    Single<ResponseData<LoginRsp>> login(@Body RequestBody body);

    @POST("login/resetPwdEmail")
    Single<ResponseBody> resetPwdByEmail(@Body RequestBody body);

    /**
     * Phone-based counterpart of resetPwdByEmail. It takes a prebuilt body and returns the raw
     * reply.
     */
    @POST("login/resetPwdPhone")
    Single<ResponseBody> resetPwdByPhone(@Body RequestBody body);
}
