/*
 * Robolectric tests that pin PasswordValidator's length and character-mix rules and DateTimeUtils'
 * ISO formatting and time-zone conversion.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordValidatorAndDateTimeTest {

    @Test
    public void passwordLengthIsEightToSixteen() {
        // Boundaries: 7 characters fail, 8 and 16 pass, 17 fail.
        assertFalse(PasswordValidator.isValidLength("abc1234"));
        assertTrue(PasswordValidator.isValidLength("abc12345"));
        assertTrue(PasswordValidator.isValidLength("abcdefgh12345678"));
        assertFalse(PasswordValidator.isValidLength("abcdefgh123456789"));
    }

    @Test
    public void passwordNeedsTwoKindsOfCharacters() {
        // One kind alone fails; digits with symbols and letters with a hyphen pass, so a symbol
        // counts as its own kind.
        assertFalse(PasswordValidator.hasMixedCharacterTypes("abcdefgh"));
        assertFalse(PasswordValidator.hasMixedCharacterTypes("12345678"));
        assertTrue(PasswordValidator.hasMixedCharacterTypes("abcd1234"));
        assertTrue(PasswordValidator.hasMixedCharacterTypes("1234!@#$"));
        assertTrue(PasswordValidator.hasMixedCharacterTypes("abcd-efg"));
    }

    @Test
    public void isoTimesAreFormattedAndMovedToAZone() {
        // Formatting keeps the clock time of the given offset; converting to UTC moves it eight
        // hours back and to Tokyo one hour forward.
        assertEquals("2026-12-14 08:30:00", DateTimeUtils.formatIso8601("2026-12-14T08:30:00.000+08:00"));
        assertEquals("2026-12-14 00:30:00", DateTimeUtils.convertTimeZone("2026-12-14T08:30:00.000+08:00", "UTC"));
        assertEquals("2026-12-14 09:30:00", DateTimeUtils.convertTimeZone("2026-12-14T08:30:00.000+08:00", "Asia/Tokyo"));
        // Text without the full ISO shape and offset gives an empty string.
        assertEquals("", DateTimeUtils.convertTimeZone("2026-12-14 08:30", "UTC"));
    }
}
