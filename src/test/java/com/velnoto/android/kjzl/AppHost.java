package com.velnoto.android.kjzl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;

import com.velnoto.android.kjzl.ui.activity.HomeActivity;
import com.velnoto.android.kjzl.ui.activity.LaunchActivity;
import com.velnoto.android.kjzl.ui.activity.LoginActivity;

import app.common.PrefsStore;

import keystore.DeviceKeyStore;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.eclipse.paho.mqttv5.client.MqttAsyncClient;
import org.eclipse.paho.mqttv5.common.MqttException;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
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
    /** Each screen started for a result: the screen that asked and its request code. */
    private final Map<Activity, Request> requests = new HashMap<>();

    private record Request(Activity from, int code) { }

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
        // A new process starts with fresh statics: no file-provider roots of the earlier test's files, and an event
        // bus whose main-thread poster is not left waiting on a message dropped with the earlier test's main looper.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The device's keystore, which Android gives every app and Robolectric doesn't.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new DeviceKeyStore());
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
        startActivity(intent, -1);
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
                startActivity(next, requestCode(next));
                handled = true;
                continue;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing() && stack.size() > 1) {
                    boolean top = i == stack.size() - 1;
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    if (top) {
                        gone.pause().stop();
                        stack.get(stack.size() - 1).restart();
                        returnResult(gone.get());
                        stack.get(stack.size() - 1).resume();
                    } else {
                        returnResult(gone.get());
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

    /** The request code the app started this intent with (-1 for a plain start). */
    private int requestCode(Intent intent) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            if (started.intent == intent) return started.requestCode;
        }
        return -1;
    }

    /** A finished screen that was started for a result hands its result code and data to the screen that asked, as Android does. */
    private void returnResult(Activity finished) {
        Request request = requests.remove(finished);
        if (request == null || stack.stream().noneMatch(c -> c.get() == request.from)) return;
        shadowOf(request.from).callOnActivityResult(request.code, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            System.out.println("(opens outside the app: " + intent + ")");
            outside.add(intent);
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity from = stack.isEmpty() ? null : current();
            if (from != null) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(type, intent).setup());
            if (requestCode >= 0 && from != null) requests.put(current(), new Request(from, requestCode));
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

    /** The front dialog still showing, if any. */
    public static Dialog front() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    /** The view with this id name in the front dialog or, if none, in the current screen. */
    public View find(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = front();
        View view = dialog != null ? dialog.findViewById(id) : null;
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

    /** Taps the row, item or button showing this text in the front dialog (or else the screen), scrolling lists to it. */
    public void tap(String text) {
        Dialog dialog = front();
        View root = (dialog != null ? dialog.getWindow() : current().getWindow()).getDecorView();
        View view;
        while ((view = first(root, shown -> shown instanceof TextView && text.equals(((TextView) shown).getText().toString().trim()))) == null) {
            if (!scroll(root)) throw new IllegalArgumentException("no \"" + text + "\" on " + screen());
            settle(0);
        }
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        settle(300);
    }

    /** The first view under this one, itself included, that is shown and matches. */
    private static View first(View view, Predicate<View> match) {
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls each list under the view down by half its height; false once none can move further. */
    private static boolean scroll(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            if (!view.isShown() || !view.canScrollVertically(1)) return false;
            if (view instanceof AbsListView) ((AbsListView) view).scrollListBy(view.getHeight() / 2);
            else view.scrollBy(0, view.getHeight() / 2);
            return true;
        }
        boolean moved = false;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) moved |= scroll(((ViewGroup) view).getChildAt(i));
        return moved;
    }

    /** The Back key, pressed and released, on the front dialog or else the screen. */
    public void back() {
        Dialog dialog = front();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (dialog != null) dialog.dispatchKeyEvent(key);
            else current().dispatchKeyEvent(key);
        }
        settle(300);
    }

    /** The scanner screen's camera sees a QR code holding this text. */
    public void camera(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        View camera = first(current().getWindow().getDecorView(), shown -> shown instanceof RemoteView);
        if (camera == null) throw new IllegalArgumentException("no camera on " + screen());
        ((RemoteView) camera).onFrame(frame);
        settle(300);
    }

    /** The screen's name and the texts a user sees on it, the front dialog's last. */
    public String screen() {
        Activity activity = current();
        StringBuilder out = new StringBuilder("[" + activity.getClass().getSimpleName() + "]");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = front();
        if (dialog != null && dialog.getWindow() != null) {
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
