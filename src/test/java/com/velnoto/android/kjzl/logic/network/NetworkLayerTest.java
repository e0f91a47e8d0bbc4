/*
 * Checks the app's network layer under Robolectric. The first test runs Gson-parsed ResponseData
 * envelopes through ResponseTransformer and counts the toast events that failures post on the
 * default EventBus. The second test checks how ApiException and ErrorConsumer turn transport
 * errors and plain exceptions into error codes and display messages. The third test captures the
 * headers that the Retrofit client's OkHttp client adds to each request, using a JDK HttpServer on
 * a free local port. Before each test the backend is set up and a Toasts subscriber is registered,
 * and after each test it is unregistered, so each test sees only its own toasts.
 */
package com.velnoto.android.kjzl.logic.network;

import static com.velnoto.android.kjzl.TestHosts.await;

import com.velnoto.android.kjzl.TestHosts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.velnoto.android.kjzl.logic.model.bean.ResponseData;
import com.velnoto.android.kjzl.logic.model.event.ToastMsg2Ev;

import app.common.PrefsStore;

import io.reactivex.rxjava3.core.Single;

import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * Collects every ToastMsg2Ev posted while it is registered. EventBus's default thread mode
     * delivers each event on the thread that posts it.
     */
    public static class Toasts {
        public final List<ToastMsg2Ev> events = new ArrayList<>();

        @Subscribe
        public void onEvent(ToastMsg2Ev event) {
            events.add(event);
        }
    }

    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final Toasts toasts = new Toasts();

    @Before
    public void register() {
        // The returned BackendStub is not used in this class. The call only matches the setup of
        // the view-model test.
        TestHosts.backend();
        EventBus.getDefault().register(toasts);
    }

    @After
    public void unregister() {
        // The default EventBus is process-wide. Without this, a subscriber from an earlier test
        // would keep receiving toasts posted in later tests.
        EventBus.getDefault().unregister(toasts);
    }

    /**
     * The caller picks T. The Class argument builds ResponseData<type> through
     * TypeToken.getParameterized, so Gson reads "data" as that class instead of a generic map. If
     * the transformer emits a value instead of an error, error[0] stays null and await gives up by
     * throwing an AssertionError.
     */
    private static <T> Throwable errorOf(String json, Class<?> type) {
        ResponseData<T> data = new Gson().fromJson(json, com.google.gson.reflect.TypeToken.getParameterized(ResponseData.class, type).getType());
        // A one-element array lets the error lambda store its result, because a lambda can only
        // capture effectively final locals.
        Throwable[] error = new Throwable[1];
        // The success handler is empty because only the error path matters to callers of this
        // helper.
        Single.just(data).compose(ResponseTransformer.<T>obtain()).subscribe(v -> { }, e -> error[0] = e);
        await(() -> error[0] != null);
        return error[0];
    }

    @Test
    public void transformerTurnsBusinessFailuresAndMissingDataIntoErrors() {
        // A non-zero business code must come back as an ApiException with the same code. It must
        // also post exactly one toast that carries that code.
        ApiException failed = (ApiException) errorOf("{\"code\":\"-10003\",\"message\":\"wrong\",\"data\":null}", String.class);
        assertEquals("-10003", failed.getCode());
        assertEquals(1, toasts.events.size());
        assertEquals("-10003", toasts.events.get(0).getErrCode());

        // Code "0" with null data becomes the error "-100". The toast count stays at 1, so a
        // missing payload posts no toast.
        ApiException empty = (ApiException) errorOf("{\"code\":\"0\",\"message\":\"ok\",\"data\":null}", String.class);
        assertEquals("-100", empty.getCode());
        assertEquals(1, toasts.events.size());

        String[] value = new String[1];
        // This success envelope has no "message" field. The value "x" must reach the success
        // handler unchanged.
        Single.just(new Gson().<ResponseData<String>>fromJson("{\"code\":\"0\",\"data\":\"x\"}", com.google.gson.reflect.TypeToken.getParameterized(ResponseData.class, String.class).getType()))
                .compose(ResponseTransformer.<String>obtain()).subscribe(v -> value[0] = v, e -> { });
        await(() -> value[0] != null);
        assertEquals("x", value[0]);
    }

    @Test
    public void transportFailuresBecomeCodesAndMessages() throws Throwable {
        // Retrofit's HttpException for an HTTP 500 response maps to the code "500".
        HttpException http = new HttpException(Response.error(500, ResponseBody.create("", MediaType.parse("text/plain"))));
        assertEquals("500", ApiException.handleException(http).getCode());
        // A socket timeout maps to "-100" and keeps the exception's own message ("slow") as the
        // display message.
        ApiException timeout = ApiException.handleException(new SocketTimeoutException("slow"));
        assertEquals("-100", timeout.getCode());
        assertEquals("slow", timeout.getDisplayMessage());
        ApiException same = new ApiException("-30010", "no right");
        // This is a reference comparison. An exception that is already an ApiException must be
        // returned as it is, not wrapped.
        assertTrue(same == ApiException.handleException(same));

        ApiException[] seen = new ApiException[1];
        // ErrorConsumer.accept takes any Throwable and hands error() an ApiException. A plain
        // IllegalStateException must become code "-1" with its message kept.
        new ErrorConsumer() {
            @Override
            public void error(ApiException e) {
                seen[0] = e;
            }
        }.accept(new IllegalStateException("boom"));
        assertEquals("-1", seen[0].getCode());
        assertEquals("boom", seen[0].getDisplayMessage());
    }

    @Test
    public void everyRequestCarriesTenantLanguageAndToken() throws Exception {
        Map<String, String> headers = new ConcurrentHashMap<>();
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // The JDK server normalises the case of header names, so the names are lowercased
            // before storing. Only the first value of each header is kept.
            x.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            // A length of -1 means the response has no body.
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        server.start();
        try {
            // The cast assumes that the Retrofit instance's call factory is an OkHttpClient.
            // Calling it directly sends the app's own headers to this local server.
            OkHttpClient client = (OkHttpClient) RetrofitClient.getInstance().callFactory();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/x";
            // Each pair is the stored language setting and the X-Accept-Language value expected
            // for it: 1 gives zh-Hans-CN, 2 gives en-US, the unlisted 7 falls back to zh-Hans-CN,
            // and 0 gives en-US.
            String[][] cases = {{"1", "zh-Hans-CN"}, {"2", "en-US"}, {"7", "zh-Hans-CN"}, {"0", "en-US"}};
            PrefsStore.getInstance().setString("request_token", "tok-1");
            for (String[] c : cases) {
                // The setting changes before each call, so the interceptor must read it per
                // request rather than once.
                PrefsStore.getInstance().setInt("app_multi_language", Integer.parseInt(c[0]));
                // Closing the response releases the connection for the next call.
                client.newCall(new Request.Builder().url(url).build()).execute().close();
                assertEquals(c[1], headers.get("x-accept-language"));
            }
            // These header checks read the headers of the last request, the case with setting 0.
            assertEquals("1", headers.get("tenantid"));
            assertEquals("tok-1", headers.get("x-access-token"));
            // Following the system (en-US here) stores the language found.
            assertEquals(2, PrefsStore.getInstance().getInt2("app_multi_language", 0));
        } finally {
            // Stops the server with no delay, even if an assertion failed.
            server.stop(0);
        }
    }
}
