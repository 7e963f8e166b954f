/*
 * Checks that the sound player plays its click sound only while the sound setting is on, reading
 * its SoundPool through the shadow to see which resources were played.
 */
package com.zalratec.lockscreen.locker.sound;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
    @Test
    public void clickPlaysOnlyWhileSoundIsOn() {
        SoundPlayer player = new SoundPlayer(RuntimeEnvironment.getApplication());
        PrefsManager.getInstance().putBoolean("KEY_ENABLE_SOUND", false);
        player.play();
        assertFalse(shadowOf(player.soundPool).wasResourcePlayed(R.raw.click));

        // The same player is reused after the setting changes, so play must read the setting each
        // time rather than at construction.
        PrefsManager.getInstance().putBoolean("KEY_ENABLE_SOUND", true);
        player.play();
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.click));
    }
}
