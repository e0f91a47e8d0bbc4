/*
 * Builds a bare BaseActivity through Robolectric and checks the helpers it shares with every
 * screen: which result codes count as success, which string each code's toast shows, and that a
 * set-up screen joins ActivityStack, takes its locale from the stored language choice and leaves
 * the stack once destroyed.
 */
package com.velnoto.android.kjzl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import app.common.ActivityStack;
import app.common.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private static BaseActivity open() {
        // setup runs the screen through create, start and resume, so each test gets it as if shown
        // in front.
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void successCodesAreZeroAndThe110xxCodes() {
        BaseActivity activity = open();
        // Codes arrive as strings: "0" and codes from 11001 up to 11013 pass, while 11014, just
        // past that range, and negative codes fail.
        assertTrue(activity.isSuccessCode("0"));
        assertTrue(activity.isSuccessCode("11001"));
        assertTrue(activity.isSuccess("11013"));
        assertFalse(activity.isSuccessCode("11014"));
        assertFalse(activity.isSuccessCode("-10003"));
    }

    @Test
    public void resultCodesShowTheirOwnMessage() {
        BaseActivity activity = open();
        // A negative code picks the error string named after its digits, so "-10003" shows
        // error_10003; a code with no string of its own falls back to unknown_status_code.
        activity.showStatusCodeToast("-10003");
        assertEquals(activity.getString(R.string.error_10003), ShadowToast.getTextOfLatestToast());
        activity.showStatusCodeToast(11006);
        assertEquals(activity.getString(R.string.success_11006), ShadowToast.getTextOfLatestToast());
        activity.showStatusCodeToast("-99999");
        assertEquals(activity.getString(R.string.unknown_status_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screensJoinTheStackAndShowTheChosenLanguage() {
        // Stored before setup so the new screen picks it up; the value 1 gives a "zh" locale.
        PrefsStore.getInstance().setInt("app_multi_language", 1);
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        assertTrue(ActivityStack.getInstance().activities.contains(controller.get()));
        Configuration config = controller.get().getResources().getConfiguration();
        assertEquals("zh", config.getLocales().get(0).getLanguage());
        assertEquals("v" + controller.get().getVersionName(), controller.get().getVersionNameWithPrefix());
        controller.pause().stop().destroy();
        assertFalse(ActivityStack.getInstance().activities.contains(controller.get()));
    }
}
