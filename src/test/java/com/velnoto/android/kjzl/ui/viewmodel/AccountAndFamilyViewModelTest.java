/*
 * Each step calls a view-model method and then polls its result holder with await before going on,
 * because the requests finish asynchronously. Verification codes are read from the BackendStub
 * that TestHosts.backend() returns, just as a user would read them from an SMS or an e-mail. The
 * e-mail test saves the login token in PrefsStore under "request_token", so later family requests
 * carry it as X-Access-Token.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import static com.velnoto.android.kjzl.TestHosts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velnoto.android.kjzl.TestHosts;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.data.LoginRsp;
import com.velnoto.android.kjzl.logic.model.event.ToastMsg2Ev;

import app.common.PrefsStore;
import backend.BackendStub;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account and family jobs through the view-models the screens use, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndFamilyViewModelTest {
    /**
     * Keeps only the most recent toast event, which is all the wrong-password check needs.
     */
    public static class Toasts {
        public ToastMsg2Ev last;

        @Subscribe
        public void onEvent(ToastMsg2Ev event) {
            last = event;
        }
    }

    /**
     * A new stub is obtained before each test, and each test registers its own addresses.
     */
    private BackendStub backend;

    @Before
    public void start() {
        backend = TestHosts.backend();
    }

    /**
     * Returns null instead of failing when no result arrives, because await reports a time-out by
     * throwing AssertionError. The type 0 makes the stub look the user up by phone, and 20 makes
     * it look the user up by e-mail.
     */
    private static LoginRsp login(String user, String password, int type) {
        LoginViewModel vm = new LoginViewModel();
        vm.login(user, password, type, "CN", "");
        try {
            await(() -> vm.getLoginResult().getValue() != null);
        } catch (AssertionError timedOut) {
            return null;
        }
        return vm.getLoginResult().getValue();
    }

    @Test
    public void phoneRegistrationThenLoginWithRightAndWrongPassword() {
        RegisterPhoneViewModel reg = new RegisterPhoneViewModel();
        // The SMS code must be issued before registerByPhone runs, because lastCode returns only
        // the most recent code issued to that number.
        reg.sendSmsCode("CN", 1, 86, "+86", "13800000001");
        await(() -> reg.getSendSmsCodeResult().getValue() != null);
        reg.registerByPhone("13800000001", "abc12345", backend.lastCode("13800000001"), "CN", "+86", 1, 86, "");
        await(() -> reg.getRegisterResult().getValue() != null);

        // The subscriber is registered only around the failing login, so toasts from the other
        // steps do not count.
        Toasts toasts = new Toasts();
        EventBus.getDefault().register(toasts);
        try {
            LoginViewModel wrong = new LoginViewModel();
            // The stub rejects a wrong password with "-10003". The test expects that code as a
            // toast, and no login result.
            wrong.login("13800000001", "abc99999", 0, "CN", "");
            await(() -> toasts.last != null);
            assertEquals("-10003", toasts.last.getErrCode());
            assertNull(wrong.getLoginResult().getValue());
        } finally {
            // Unregisters even when an assertion fails, so the process-wide bus does not keep this
            // subscriber.
            EventBus.getDefault().unregister(toasts);
        }
        LoginRsp ok = login("13800000001", "abc12345", 0);
        assertNotNull(ok.getToken());
        assertNotNull(ok.getUserId());
    }

    @Test
    public void emailRegistrationWithTheIssuedCodeThenCreateAndListAFamily() {
        RegisterEmailViewModel reg = new RegisterEmailViewModel();
        reg.sendRegisterEmailCode("ann@example.com");
        await(() -> reg.getSendEmailCodeResult().getValue() != null);
        String code = backend.lastCode("ann@example.com");
        reg.registerByEmail("ann@example.com", "abc12345", code, "");
        await(() -> reg.getRegisterResult().getValue() != null);
        // The stub answers a successful registration with 11006, so checking for the prefix "110"
        // accepts it.
        assertTrue(reg.getRegisterResult().getValue().getString("code").startsWith("110"));

        LoginRsp rsp = login("ann@example.com", "abc12345", 20);
        // Without the stored token, the stub answers the family calls below with 401.
        PrefsStore.getInstance().setString("request_token", rsp.getToken());

        FamilyCreateViewModel create = new FamilyCreateViewModel();
        create.createFamily("Grandma", 113.9, 22.5, "Shenzhen", "", "+08:00", "Asia/Shanghai", "Grandma's");
        await(() -> create.getCreateResult().getValue() != null);

        FamilyGuanLiViewModel list = new FamilyGuanLiViewModel();
        list.loadFamilyList();
        await(() -> list.getFamilyListResult().getValue() != null);
        // Registering already creates a default family ("My Home"), so the list has at least two
        // entries. The check therefore searches for the name instead of counting entries.
        assertTrue(Arrays.stream(list.getFamilyListResult().getValue()).map(FamilyViewVO::getFamilyName).anyMatch("Grandma"::equals));
    }
}
