/*
 * Loops the R.raw.tonghua sound through a single-stream SoundPool, with the same call order as the
 * ring player: getInstance, init(context), load(), then stop() or release().
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.velnoto.android.kjzl.R;

public class ChimeSoundPlayer {
    public SoundPool soundPool;
    public Context context;
    /**
     * Static stream ID from the last successful play; 0 stands for no active stream.
     */
    public static int soundId = 0;

    @SuppressLint("StaticFieldLeak")
    public static volatile ChimeSoundPlayer instance;

    public ChimeSoundPlayer() {
    }

    public static ChimeSoundPlayer getInstance() {
        if (instance == null) {
            synchronized (ChimeSoundPlayer.class) {
                instance = new ChimeSoundPlayer();
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC); // 使用传统的流类型
        builder.setAudioAttributes(attributesBuilder.build());
        soundPool = builder.build();
    }

    /**
     * Runs from the listener set in load, with soundID being the sample ID load returned; a
     * non-zero status leaves nothing playing.
     */
    public final void onLoadComplete(int soundID, SoundPool pool, int sampleId, int status) {//加载完成
        if (status == 0) {// 加载成功
            soundId = soundPool.play(soundID, 1, 1, 1, -1, 1f);// -1表示循环播放
        }
    }

    /**
     * autoPause halts active streams before the pool is freed; nulling the field turns later stop
     * and release calls into no-ops until init runs again.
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
        // Local sample ID captured by the listener lambda, separate from the static stream ID.
        int soundId = soundPool.load(context, R.raw.tonghua, 1);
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
