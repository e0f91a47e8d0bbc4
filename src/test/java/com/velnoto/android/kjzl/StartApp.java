package com.velnoto.android.kjzl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the app as Android would, with the backend stand-in
 * (unless -Dkjzl.baseUrl names a running one) and the broker, and prints each screen the user reaches. The user's
 * steps come from -Dkjzl.actions, separated by ';': "click ID", "type ID TEXT", "wait MILLIS".
 * Left out of the plain test run (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        if (System.getProperty("kjzl.baseUrl") == null) TestHosts.backend();
        TestHosts.broker();
        AppHost host = new AppHost();
        host.launch();
        System.out.println(host.screen());
        System.out.println(host.settle(4500).getClass().getSimpleName() + ": " + host.screen());
        for (String action : System.getProperty("kjzl.actions", "").split(";")) {
            String[] words = action.trim().split(" ", 3);
            if (words[0].isEmpty()) continue;
            if (words[0].equals("click")) host.click(words[1]);
            else if (words[0].equals("type")) host.type(words[1], words.length > 2 ? words[2] : "");
            else if (words[0].equals("wait")) host.settle(Long.parseLong(words[1]));
            else throw new IllegalArgumentException("unknown action: " + action);
            System.out.println("> " + action.trim() + "\n" + host.screen());
        }
        for (android.app.Service service : host.services) System.out.println("service running: " + service.getClass().getSimpleName());
    }
}
