/*
 * Plays short raw sounds through one lazily built SoundPool. play loads the resource, and the
 * load-complete listener starts it once loading succeeds, so the sound begins asynchronously.
 */
package com.zenratix.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * 播放 raw 目录下的短提示音；release 后下次 play 重新创建
 */
public class SoundPlayer {
    private static SoundPool soundPool;

    public static void play(Context context, int raw) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
                    .build();
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                if (status == 0) {
                    // Full volume on both channels, priority 1, no loop and normal rate; a
                    // non-zero status means the load failed, and nothing plays.
                    pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                }
            });
        }
        // Each call loads the resource again as a new sample, even if it was loaded before.
        soundPool.load(context, raw, 1);
    }

    public static void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
