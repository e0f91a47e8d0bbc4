package startup;

import android.app.Application;

import com.huawei.hms.maps.MapsInitializer;

import app.common.AgConfig;
import app.common.PrefsStore;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

/**
 * Starts the third-party SDKs at application start, for a user who already agreed to the privacy
 * policy on the login screen (which starts them itself right after the agreement).
 */
public class LibraryInitializer {
    public static void init(Application application) {
        boolean agreed = PrefsStore.getInstance().getBoolean2("read_the_privacy_policy", false);
        // Auth is set in both cases, so collection is explicitly off until the user agrees.
        JCollectionAuth.setAuth(application, agreed);
        if (agreed) {
            // The push and map SDKs start only after the agreement is stored.
            JPushInterface.init(application);
            MapsInitializer.initialize(application);
            MapsInitializer.setApiKey(AgConfig.apiKey);
        }
    }
}
