/*
 * Loops the R.raw.hujiao ringtone through a SoundPool that allows one stream at a time. Callers
 * use getInstance, then init(context) to build the pool, then load(), whose listener starts looped
 * playback once loading succeeds; stop() ends the stream and release() frees the pool.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.velnoto.android.kjzl.R;

public class CallSoundPlayer {
    public SoundPool soundPool;
    public Context context;
    /**
     * Stream ID returned by play, shared by all instances because it is static; 0 means nothing is
     * playing, which is also what play returns on failure.
     */
    public static int soundId = 0;

    @SuppressLint("StaticFieldLeak")
    public static volatile CallSoundPlayer instance;

    public CallSoundPlayer() {

    }

    public static CallSoundPlayer getInstance() {
        if (instance == null) {
            synchronized (CallSoundPlayer.class) {
                instance = new CallSoundPlayer();
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);//在SoundPool.Builder对象上设置并发播放的最大音频数量
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC); // 使用传统的流类型
        builder.setAudioAttributes(attributesBuilder.build());// 设置音频属性
        soundPool = builder.build();// 创建一个SoundPool对象
    }

    /**
     * soundID is the sample ID captured in load; the call plays it at full volume on both
     * channels, priority 1, normal rate.
     */
    public final void onLoadComplete(int soundID, SoundPool pool, int sampleId, int status) {//加载完成
        if (status == 0) {// 加载成功
            soundId = soundPool.play(soundID, 1, 1, 1, -1, 1f);// -1表示循环播放
        }
    }

    /**
     * After release the pool is null, so stop and release do nothing and init must run again
     * before load.
     */
    public void release() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.unload(R.raw.tonghua);
            soundPool.release();
            soundPool = null;
        }
    }

    public void load() {
        // This local shadows the static field: it holds the sample ID, not a stream ID, and the
        // listener lambda captures it.
        int soundId = soundPool.load(context, R.raw.hujiao, 1);
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> onLoadComplete(soundId, pool, sampleId, status));
    }

    public void stop() {
        if (soundPool != null) {
            if (soundId != 0) {
                soundPool.stop(soundId);// 停止播放
                soundId = 0;
            }
            if (soundId != 0) {
                soundPool.unload(soundId);// 关闭音效资源
                release();
                soundId = 0;
            }
        }
    }
}
