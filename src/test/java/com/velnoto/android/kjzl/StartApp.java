package com.velnoto.android.kjzl;

import android.app.Service;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the app as Android would, with the backend stand-in
 * (unless -Dkjzl.baseUrl names a running one) and the broker, and prints each screen the user reaches. Devices
 * made on that stand-in first come from -Dkjzl.devices, "SN:SECRET:MODEL" separated by ','. The user's steps come
 * from -Dkjzl.actions, separated by ';': "click ID", "type ID TEXT", "wait MILLIS", "tap TEXT" (the row, item or
 * button showing TEXT), "back" (the Back key), "camera TEXT" (the scanner's camera sees a QR code holding TEXT); in
 * TEXT, {code:ADDRESS} stands for the verification code the backend stand-in sent to ADDRESS, as the
 * user reads it from the SMS or mail.
 * Left out of the plain test run (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        if (System.getProperty("kjzl.baseUrl") == null) {
            TestHosts.backend();
            for (String device : System.getProperty("kjzl.devices", "").split(",")) {
                String[] parts = device.trim().split(":");
                // Entries that do not split into three parts are skipped, such as the empty string
                // from an unset property.
                if (parts.length == 3) TestHosts.backend().addDevice(parts[0], parts[1], parts[2], true);
            }
        }
        TestHosts.broker();
        AppHost host = new AppHost();
        host.launch();
        System.out.println(host.screen());
        // The launch screen gets 4.5 s of main-thread time to move on before the first step.
        System.out.println(host.settle(4500).getClass().getSimpleName() + ": " + host.screen());
        for (String action : System.getProperty("kjzl.actions", "").split(";")) {
            // The split gives at most three words, so a type step's TEXT keeps its spaces. rest
            // holds everything after the verb, for tap and camera.
            String[] words = action.trim().split(" ", 3);
            String rest = action.trim().substring(words[0].length()).trim();
            // Blank steps are skipped, such as the one after a trailing ';'.
            if (words[0].isEmpty()) continue;
            if (words[0].equals("click")) host.click(words[1]);
            else if (words[0].equals("type")) host.type(words[1], words.length > 2 ? received(words[2]) : "");
            else if (words[0].equals("wait")) host.settle(Long.parseLong(words[1]));
            else if (words[0].equals("tap")) host.tap(rest);
            else if (words[0].equals("back")) host.back();
            else if (words[0].equals("camera")) host.camera(received(rest));
            else throw new IllegalArgumentException("unknown action: " + action);
            System.out.println("> " + action.trim() + "\n" + host.screen());
        }
        for (Service service : host.services) System.out.println("service running: " + service.getClass().getSimpleName());
    }

    private static String received(String text) {
        Matcher code = Pattern.compile("\\{code:([^}]+)}").matcher(text);
        // Every placeholder gets the code sent to the first ADDRESS found.
        return code.find() ? code.replaceAll(TestHosts.backend().lastCode(code.group(1))) : text;
    }
}
