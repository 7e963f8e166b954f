package com.zalratec.lockscreen.locker.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;

/**
 * Plays the click sound of a key or button, only while KEY_ENABLE_SOUND is on (the default).
 */
public class SoundPlayer {
    final SoundPool soundPool;
    private final int clickSound;

    public SoundPlayer(Context context) {
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        clickSound = soundPool.load(context, R.raw.click, 1);
    }

    public void play() {
        if (PrefsManager.getInstance().getBoolean("KEY_ENABLE_SOUND", true)) {
            soundPool.play(clickSound, 1f, 1f, 1, 0, 1f);
        }
    }

    public void destroy() {
        soundPool.release();
    }
}
