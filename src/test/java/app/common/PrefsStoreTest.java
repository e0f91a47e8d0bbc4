/*
 * Checks PrefsStore's shared singleton through its setters and getters: values set under one
 * family id stay with that id, plain keys read back through each kind of getter with its default,
 * and an array of family views stored under a key reads back as the same JSON.
 */
package app.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;

import json.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    /**
     * Every test uses the one instance that getInstance returns.
     */
    private final PrefsStore store = PrefsStore.getInstance();

    @Test
    public void familyValuesAreKeptPerFamilyId() {
        store.setLatitude("f1", "22.5");
        store.setFamilyName("f1", "Home");
        store.setTimeZone("f2", "Asia/Shanghai");
        assertEquals("22.5", store.getLatitude("f1"));
        // A family with nothing set falls back to defaults: "0.0" for latitude and an empty string
        // for name and time zone.
        assertEquals("0.0", store.getLatitude("f2"));
        assertEquals("Home", store.getFamilyName("f1"));
        assertEquals("", store.getFamilyName("f2"));
        assertEquals("Asia/Shanghai", store.getTimeZone("f2"));
        assertEquals("", store.getTimeZone("f1"));
    }

    @Test
    public void plainKeysAreSharedBetweenTheirSettersAndGetters() {
        // Relies on the key being unset when the test starts; getStringValue then gives null, not
        // an empty string.
        assertNull(store.getStringValue("used_family_id"));
        store.setString("used_family_id", "f9");
        assertEquals("f9", store.getStringValue("used_family_id"));
        assertEquals("f9", store.getStringWithDefault("used_family_id", ""));
        assertEquals(0, store.getInt2("app_multi_language", 0));
        store.setInt("app_multi_language", 2);
        assertEquals(2, store.getInt2("app_multi_language", 0));
        store.setBooleanFlag("read_the_privacy_policy", true);
        assertEquals(true, store.getBoolean2("read_the_privacy_policy", false));
    }

    @Test
    public void familyViewsRoundTripAsJson() {
        FamilyViewVO[] views = JsonUtils.fromJson("[{\"id\":\"f1\",\"familyName\":\"A\",\"lat\":1.5}]", FamilyViewVO[].class);
        store.setFamilyViews("family_views", views);
        // The value is read back as raw text and parsed here, so the stored form has to be JSON
        // that JsonUtils accepts.
        FamilyViewVO[] back = JsonUtils.fromJson(store.getStringValue("family_views"), FamilyViewVO[].class);
        assertEquals(1, back.length);
        assertEquals("A", back[0].getFamilyName());
        assertEquals(1.5, back[0].getLat(), 0);
        assertArrayEquals(new String[]{"f1"}, new String[]{back[0].getId()});
    }
}
