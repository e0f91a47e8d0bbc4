package app.common;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The system's locale, which the "follow the system" language setting goes by.
 */
public class LocaleUtils {
    public static Locale getCurrentLocale() {
        // Resources.getSystem() is not affected by the locale BaseActivity sets, so this is the
        // device's first locale.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
