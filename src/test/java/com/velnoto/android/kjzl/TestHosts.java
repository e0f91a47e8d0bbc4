package com.velnoto.android.kjzl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import json.ApiResponse;
import json.JsonUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.eclipse.paho.mqttv5.client.MqttClient;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;

import backend.BackendStub;

/** The outside hosts the tests run against, started once per test JVM, and a wait on the main looper. */
public final class TestHosts {
    /**
     * Started on first use and kept for the whole JVM, so later tests reuse it and the accounts
     * made on it.
     */
    private static BackendStub backend;

    /** The backend stand-in, publishing its cloud messages to the broker. */
    public static synchronized BackendStub backend() {
        if (backend == null) {
            try {
                broker();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            backend = BackendStub.start(0);
            System.setProperty("kjzl.baseUrl", backend.baseUrl());
            // The site search address comes from the base URL: ".../api/" becomes
            // ".../mapApi/v1/siteService/nearbySearch".
            System.setProperty("kjzl.siteUrl", backend.baseUrl().replace("/api/", "/mapApi/v1/siteService/nearbySearch"));
        }
        return backend;
    }

    /** Debian's mosquitto on 127.0.0.1:1883, started here unless it already runs; the app is pointed at it. */
    public static synchronized String broker() throws Exception {
        String uri = "tcp://127.0.0.1:1883";
        // Set on every call, even when mosquitto already runs, so the app always points at this
        // address.
        System.setProperty("kjzl.mqttUri", uri);
        if (!listening()) {
            File conf = File.createTempFile("mosquitto", ".conf");
            Files.writeString(conf.toPath(), "listener 1883 127.0.0.1\nallow_anonymous true\n");
            // With -d mosquitto forks into the background, so waitFor returns early and the port
            // is polled until it accepts.
            new ProcessBuilder("mosquitto", "-c", conf.getPath(), "-d").inheritIO().start().waitFor();
            await(TestHosts::listening);
        }
        return uri;
    }

    private static boolean listening() {
        // A connect that succeeds means something listens on the port. The socket closes at once.
        try (Socket socket = new Socket("127.0.0.1", 1883)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Calls the backend stand-in's endpoint directly, as another phone or the device would. */
    public static ApiResponse call(String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(backend().baseUrl() + path)
                .post(RequestBody.create(json, MediaType.parse("application/json")));
        // With no token the call goes unauthenticated, as sign-up does.
        if (token != null) request.header("x-access-token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonUtils.parse(response.body().string());
        }
    }

    /** An account on the backend stand-in, registered with the code it sent to the phone. */
    public static void registerPhone(String phone, String password) throws IOException {
        call("register/registerSendSmsCode", "{\"areaId\":\"CN\",\"countryNumberId\":1,\"countryCode\":86,\"areaCode\":\"+86\",\"phoneNumber\":\"" + phone + "\"}", null);
        call("register/register", "{\"type\":1,\"validCode\":\"" + backend().lastCode(phone) + "\",\"password\":\"" + password
                + "\",\"phoneNumber\":\"" + phone + "\",\"areaCode\":\"+86\",\"countryCode\":86,\"areaId\":\"CN\",\"countryNumberId\":1}", null);
    }

    /** Publishes on the broker, as the cloud or a device does. */
    public static void publish(String topic, String json) throws Exception {
        // Each publish uses a fresh client id, so it never takes over the app's own session on the
        // broker.
        MqttClient client = new MqttClient(broker(), "test-" + System.nanoTime(), new MemoryPersistence());
        client.connect();
        // QoS 1 and not retained, so only clients subscribed at this moment receive it.
        client.publish(topic, json.getBytes(StandardCharsets.UTF_8), 1, false);
        client.disconnect();
        client.close();
    }

    /** Runs the main looper until the condition holds, as the app's main thread would. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before each idle, so one that already holds returns without
            // running the looper.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
