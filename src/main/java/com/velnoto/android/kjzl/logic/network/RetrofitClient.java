/*
 * Builds one shared Retrofit instance lazily, using double-checked locking, on an OkHttpClient
 * that checks TLS certificates against the platform's default trust store. An interceptor adds
 * tenant, language and token headers to each request and replaces read and connect timeout
 * messages with localized strings. Gson converts the bodies, and calls are adapted to RxJava3
 * types that subscribe on the io scheduler. If TLS setup throws, mRetrofit stays null and
 * getInstance returns null.
 */
package com.velnoto.android.kjzl.logic.network;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.enums.AppMultiLanguageEnum;
import com.velnoto.android.kjzl.logic.model.type.MyDefaultValue;
import com.velnoto.android.kjzl.logic.model.type.PreferenceKey;

import app.common.LocaleUtils;
import app.common.PrefsStore;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Read once at class load from a JVM system property, with the built-in URL as fallback;
     * Retrofit rejects a base URL that does not end with a slash.
     */
    private static String BASE_URL = System.getProperty("kjzl.baseUrl", "https://op.service.example/api/");
    /**
     * In seconds, and applied only to the connect timeout; read and write timeouts keep OkHttp's
     * defaults.
     */
    private static final int DEFAULT_TIMEOUT = 15;
    /**
     * volatile, so a thread that gets a non-null value from the unlocked first check also sees the
     * fully built instance.
     */
    private static volatile Retrofit mRetrofit;

    public static Retrofit getInstance() {
        if (mRetrofit == null) {
            synchronized (RetrofitClient.class) {
                // This second check inside the lock stops two racing threads from each building a
                // client.
                if (mRetrofit == null) {
                    final SSLContext sslContext;
                    try {
                        // Use the platform's default trust manager to validate certificate chains
                        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        // A null KeyStore makes the factory use the system's installed CA
                        // certificates.
                        trustManagerFactory.init((KeyStore) null);
                        final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                        sslContext = SSLContext.getInstance("TLS");
                        sslContext.init(null, trustManagers, new SecureRandom());
                        final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                        // The interceptor runs for every call, so a change to the stored language
                        // or token takes effect on the next request without rebuilding the client.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                            try {
                                Request.Builder builder = chain.request().newBuilder();
                                builder.addHeader("tenantId", MyDefaultValue.TANANT_ID);

                                // Falls back to DEFAULT when no language has been stored.
                                int userLang = PrefsStore.getInstance().getInt2(PreferenceKey.APP_MULTI_LANGUAGE, AppMultiLanguageEnum.DEFAULT.getCode());
                                String acceptLang = "en-US";
                                // userLang：中文、英文或跟随系统，其他取值按中文处理
                                // acceptLang的取值结果分别为“zh-Hans-CN”“en-US”以及系统语言
                                if (userLang == AppMultiLanguageEnum.CN.getCode()) {
                                    acceptLang = "zh-Hans-CN";
                                } else if (userLang == AppMultiLanguageEnum.EN.getCode()) {
                                    acceptLang = "en-US";
                                } else if (userLang == AppMultiLanguageEnum.DEFAULT.getCode()) {
                                    String systemLang = LocaleUtils.getCurrentLocale().toLanguageTag();
                                    // The match is a substring test on the whole tag, so
                                    // "zh-Hant-TW" also becomes zh-Hans-CN. The choice is then
                                    // stored, so later requests take the CN or EN branch and skip
                                    // this system lookup.
                                    if (systemLang.contains("zh")) {
                                        acceptLang = "zh-Hans-CN";
                                        PrefsStore.getInstance().setInt(PreferenceKey.APP_MULTI_LANGUAGE, AppMultiLanguageEnum.CN.getCode());
                                    } else if (systemLang.contains("en")) {
                                        acceptLang = "en-US";
                                        PrefsStore.getInstance().setInt(PreferenceKey.APP_MULTI_LANGUAGE, AppMultiLanguageEnum.EN.getCode());
                                    } else {
                                        // Any other system language, for example "fr-FR", is sent
                                        // as its own tag and nothing is stored, so it is resolved
                                        // again on each request.
                                        acceptLang = systemLang;
                                    }
                                } else {
                                    // A stored code other than CN, EN or DEFAULT is sent as
                                    // Chinese.
                                    acceptLang = "zh-Hans-CN";
                                }

                                builder.addHeader("X-Accept-Language", acceptLang);
                                // When the token is empty the header is left out entirely instead
                                // of being sent blank.
                                String token = PrefsStore.getInstance().getStringOrEmpty(PreferenceKey.REQUEST_TOKEN);
                                if (!token.isEmpty()) {
                                    builder.addHeader("x-access-token", token);
                                }

                                Request request = builder.build();

                                // Only SocketTimeoutException from proceed is caught below; other
                                // IO errors reach the caller's Rx chain unchanged.
                                return chain.proceed(request);
                            } catch (SocketTimeoutException e) {
                                // 捕获 SocketTimeoutException 并以本地化信息重新抛出
                                if (e.getMessage() != null && e.getMessage().contains("Read timed out")) {
                                    // Read and connect timeouts throw the same exception type, so
                                    // the message text decides which localized string replaces it.
                                    throw new SocketTimeoutException(MyAc.getInstance().getString(R.string.error_page_load_failed)); // 读取超时
                                } else if (e.getMessage() != null && e.getMessage().contains("connect timed out")) {
                                    throw new SocketTimeoutException(MyAc.getInstance().getString(R.string.error_connection_timeout)); // 连接超时
                                }
                                throw e; // 未知异常依然抛出
                            }
                        })
                                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                                .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                                .build();
                        // Service methods that return Rx types subscribe on the io scheduler by
                        // default, so the request does not run on the caller's thread.
                        mRetrofit = new Retrofit.Builder().client(okHttpClient).addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                                .baseUrl(BASE_URL).build();
                    } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
                        // mRetrofit stays null here, so the next call to getInstance runs the
                        // whole setup again.
                        e.printStackTrace();
                    }
                }
            }
        }
        return mRetrofit;
    }
}
