package com.velnoto.android.kjzl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.velnoto.android.kjzl.ui.activity.HomeActivity;
import com.velnoto.android.kjzl.ui.activity.LaunchActivity;
import com.velnoto.android.kjzl.ui.activity.LoginActivity;

import app.common.PrefsStore;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.mqttv5.client.MqttAsyncClient;
import org.eclipse.paho.mqttv5.common.MqttException;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Android's part for the app under Robolectric: starts the launcher activity, then every
 * activity and service the app asks for, runs the main thread, and reads back what the screen
 * shows. Tests and the start command (StartApp) drive the app through it as a user would.
 */
public class AppHost {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    /** What the app asked to open outside itself (settings, the dialer, the installer...). */
    public final List<Intent> outside = new ArrayList<>();
    private Toast lastToast;

    private static AppHost previous;
    private long clock = System.currentTimeMillis();

    /**
     * The outside hosts run before the app does: its network client keeps the address it first
     * reads. The app of the previous test ends first, so its screens and MQTT client don't act on
     * this one's messages.
     */
    public AppHost() {
        TestHosts.backend();
        if (previous != null) previous.kill();
        previous = this;
        // A new process starts with no file-provider roots cached: the earlier test's files lay elsewhere.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends the app as a killed process ends: no callbacks, but its connections drop and nothing of
     * it stays subscribed (the event bus and the MQTT clients outlive a test in this JVM).
     */
    private void kill() {
        List<Object> parts = new ArrayList<>(services);
        for (ActivityController<? extends Activity> controller : stack) parts.add(controller.get());
        for (Object part : parts) {
            if (EventBus.getDefault().isRegistered(part)) EventBus.getDefault().unregister(part);
            for (Field field : part.getClass().getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    if (field.get(part) instanceof MqttAsyncClient) {
                        MqttAsyncClient client = (MqttAsyncClient) field.get(part);
                        client.disconnectForcibly(0, 0, false);
                        client.close(true);
                    }
                } catch (ReflectiveOperationException | MqttException | RuntimeException e) {
                    // already gone
                }
            }
        }
        stack.clear();
        services.clear();
    }

    /** Closes every screen and stops every service, as Android does when the app's process ends. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
            try {
                top.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        for (Service service : services) {
            try {
                service.onDestroy();
            } catch (RuntimeException alreadyGone) {
                // stopped by the app itself
            }
        }
        services.clear();
    }

    public Activity launch() {
        stack.add(Robolectric.buildActivity(LaunchActivity.class).setup());
        return settle(0);
    }

    /**
     * Signs up the phone on the backend stand-in (if new) and logs in through the login screen, as
     * a returning user who has seen the guide and agreed to the terms; ends on the home screen.
     */
    public Activity signIn(String phone, String password) throws IOException {
        TestHosts.registerPhone(phone, password);
        PrefsStore.getInstance().setBooleanFlag("is_guide", true);
        PrefsStore.getInstance().setBooleanFlag("read_the_privacy_policy", true);
        launch();
        until(LoginActivity.class);
        type("edit_phone", phone);
        type("edit_password", password);
        click("login_btn");
        return until(HomeActivity.class);
    }

    /** Runs the main thread until the given screen is in front (30 s at most) and returns the front screen. */
    public Activity until(Class<? extends Activity> screen) {
        long end = System.currentTimeMillis() + 30_000;
        while (!screen.isInstance(current()) && System.currentTimeMillis() < end) settle(100);
        return current();
    }

    /** Opens a screen the way the app's own startActivity would. */
    public Activity open(Intent intent) {
        if (intent.getComponent() == null) throw new IllegalArgumentException("not a screen of the app: " + intent);
        startActivity(intent);
        return settle(300);
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main thread for at least the given time, following every start and finish the app asks for. */
    public Activity settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        boolean handled;
        do {
            handled = false;
            // The main thread's clock moves with the real one, so delayed work runs when it is due.
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
            clock = now;
            // A stopped service ends before a new start reaches it.
            Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
            for (Service running : new ArrayList<>(services)) {
                boolean stopped = stop != null && stop.getComponent() != null && stop.getComponent().getClassName().equals(running.getClass().getName());
                if (stopped || shadowOf(running).isStoppedBySelf()) {
                    services.remove(running);
                    running.onDestroy();
                    reportRunningServices();
                }
            }
            // Services first: Android registers a started service at once, before any screen opened next.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                startService(service);
                handled = true;
                continue;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                startActivity(next);
                handled = true;
                continue;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing() && stack.size() > 1) {
                    boolean top = i == stack.size() - 1;
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    if (top) {
                        gone.pause().stop();
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    gone.destroy();
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (handled || System.currentTimeMillis() < end);
        return current();
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("(opens outside the app: " + intent + ")");
            outside.add(intent);
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            for (Service running : services) {
                if (running.getClass() == type) {
                    running.onStartCommand(intent, 0, 0);
                    return;
                }
            }
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 0).get());
            reportRunningServices();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What ActivityManager.getRunningServices tells the app, as Android does for its own services. */
    private void reportRunningServices() {
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (Service service : services) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(service, service.getClass());
            running.add(info);
        }
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    /** The view with this id name in the front dialog or, if none, in the current screen. */
    public View find(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
        return view;
    }

    public void click(String idName) {
        find(idName).performClick();
        settle(300);
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle(50);
    }

    /** The screen's name and the texts a user sees on it, the front dialog's last. */
    public String screen() {
        Activity activity = current();
        StringBuilder out = new StringBuilder("[" + activity.getClass().getSimpleName() + "]");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append(" | dialog:");
            texts(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            out.append(" | toast: \"").append(ShadowToast.getTextOfLatestToast()).append('"');
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text instanceof EditText ? text.getHint() : null;
            if (shown != null && shown.toString().trim().length() > 0) out.append(" \"").append(shown.toString().trim()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
