/*
 * Treats vibrate mode as well as silent mode as silent, so only normal ringer mode returns false.
 */
package app.common;

import android.content.Context;
import android.media.AudioManager;

/**
 * 判断手机是否处于静音或振动模式
 */
public class RingerUtils {
    public static boolean isSilentMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        return ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE;
    }
}
