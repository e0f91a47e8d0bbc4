/*
 * Replaces Glide's network loading for GlideUrl models with an OkHttp client when Glide registers
 * components. registerComponents builds a client over a TLS context backed by the platform's
 * default trust store, checks host names through verifyHostname, retries failed connections, and
 * allows 15 seconds to connect and 60 to read. It then hands the client to
 * OkHttpUrlLoader.Factory, which takes the place of Glide's own GlideUrl to InputStream loaders.
 * applyOptions leaves every builder setting at its default.
 */
package com.velnoto.android.kjzl.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpGlideModule implements GlideModule {

    /**
     * Delegates to the platform's default HTTPS hostname verifier and returns its verdict, so
     * OkHttp matches host names the same way HttpsURLConnection does.
     */
    public static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient okHttpClient = null;
        try {
            //使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the system's default trusted CA
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            //获取SSLContext 对象
            SSLContext sc = SSLContext.getInstance("TLS");
            // The same trust managers go into this context and into OkHttp below, so the socket
            // factory and OkHttp agree on which certificates pass.
            sc.init(null, trustManagers, new SecureRandom());
            //以SSLContext为参数创建一个SSLSocketFactory
            SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
            //验证host的回调，如果返回true 则表示验证通过
            HostnameVerifier hostnameVerifier = (hostname, session) -> verifyHostname(hostname, session);

            // The read timeout of 60 * 1000 ms is 60 seconds; the cast below expects the first
            // default trust manager to be an X509TrustManager, and a ClassCastException would
            // escape this method.
            okHttpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15, TimeUnit.SECONDS) //设置连接超时
                    .readTimeout(60 *1000, TimeUnit.MILLISECONDS)  //设置读超时间
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]) //设置https证书校验
                    .hostnameVerifier(hostnameVerifier)  //校验https的主机名
                    .build();
        } catch (NoSuchAlgorithmException e) {
            // When the algorithm is unavailable, only the stack trace is printed and execution
            // continues to the registration below.
            e.printStackTrace();
        } catch (KeyManagementException | KeyStoreException e) {
            // Key store or key management failures are rethrown unchecked, which aborts component
            // registration.
            throw new RuntimeException(e);
        }

        // replace removes every loader Glide had registered for GlideUrl to InputStream and
        // installs this factory as the only one.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
