/*
 * Sends error, info and warning messages to Android Log under the tag "FastBle". Null messages are
 * skipped, and all output stops while the static enabled flag is false.
 */
package bleutil;

import android.util.Log;

public final class BleLog {
    /**
     * Set to true by the static initializer. Clearing it silences all three methods at once.
     */
    public static boolean enabled;

    static {
        BleLog.enabled = true;
    }

    public static void logError(final String s) {
        if(BleLog.enabled && s != null) {
            Log.e("FastBle", s);
        }
    }

    public static void logInfo(final String s) {
        if(BleLog.enabled && s != null) {
            Log.i("FastBle", s);
        }
    }

    public static void logWarning(final String s) {
        if(BleLog.enabled && s != null) {
            Log.w("FastBle", s);
        }
    }
}
