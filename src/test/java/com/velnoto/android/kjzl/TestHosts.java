package com.velnoto.android.kjzl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

/** The outside hosts the tests run against, started once per test JVM, and a wait on the main looper. */
public final class TestHosts {
    private static BackendStub backend;

    public static synchronized BackendStub backend() {
        if (backend == null) {
            backend = BackendStub.start(0);
            System.setProperty("kjzl.baseUrl", backend.baseUrl());
            System.setProperty("kjzl.siteUrl", backend.baseUrl().replace("/api/", "/mapApi/v1/siteService/nearbySearch"));
        }
        return backend;
    }

    /** Debian's mosquitto on 127.0.0.1:1883, started here unless it already runs; the app is pointed at it. */
    public static synchronized String broker() throws Exception {
        String uri = "tcp://127.0.0.1:1883";
        System.setProperty("kjzl.mqttUri", uri);
        if (!listening()) {
            File conf = File.createTempFile("mosquitto", ".conf");
            Files.writeString(conf.toPath(), "listener 1883 127.0.0.1\nallow_anonymous true\n");
            new ProcessBuilder("mosquitto", "-c", conf.getPath(), "-d").inheritIO().start().waitFor();
            await(TestHosts::listening);
        }
        return uri;
    }

    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", 1883)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds, as the app's main thread would. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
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
