/*
 * Checks the wallpaper preview screen: its battery readout and its apply button. The battery
 * helper sends ACTION_BATTERY_CHANGED broadcasts with chosen extras to the receiver the activity
 * registered. KEY_WP_TYPE in the start intent selects the source. Type 1 uses a copy already
 * placed in files/wp, and type 2 uses the image at KEY_WP_URL_IMG. Apply writes the image under a
 * name that depends on the type, records the type in preferences and finishes.
 */
package com.zalratec.lockscreen.locker.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;

import com.GSS.LockScreenForAmongUsPro.R;
import com.google.android.gms.common.util.IOUtils;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetWallpaperActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SetWallpaperActivity start(Intent intent) {
        return Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
    }

    /**
     * The level, scale and status extras are the inputs the screen reads. Idling afterwards
     * delivers the broadcast before the assertions run.
     */
    private void battery(int level, int scale, int status) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_STATUS, status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheBatteryLevelAndIcon() {
        SetWallpaperActivity activity = start(new Intent(app, SetWallpaperActivity.class));
        // 37 out of 50 is 37 * 100 / 50 = 74%, and charging at 74% picks the charging_80 icon.
        battery(37, 50, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("74%", activity.batteryPercentText.getText().toString());
        assertEquals(R.drawable.ic_battery_charging_80_black_24dp, shadowOf(activity.batteryImage.getDrawable()).getCreatedFromResId());

        // 50 out of 50 is 100%, and discharging at that level shows the full icon.
        battery(50, 50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(R.drawable.ic_battery_full_black_24dp, shadowOf(activity.batteryImage.getDrawable()).getCreatedFromResId());
        // 5 out of 100 with status FULL shows the charging_20 icon, so FULL is drawn like charging
        // at that level.
        battery(5, 100, BatteryManager.BATTERY_STATUS_FULL);
        assertEquals(R.drawable.ic_battery_charging_20_black_24dp, shadowOf(activity.batteryImage.getDrawable()).getCreatedFromResId());
        // With a level and scale of -1 the text reads 50%.
        battery(-1, -1, BatteryManager.BATTERY_STATUS_UNKNOWN);
        assertEquals("50%", activity.batteryPercentText.getText().toString());
    }

    @Test
    public void applyingAPickedCopySavesItForTheLockAndLiveWallpaper() throws Exception {
        // This places the file that the picker flow leaves behind: files/wp/bg_lck_tmp holding
        // three known bytes.
        File temp = new File(app.getFilesDir() + "/wp/", "bg_lck_tmp");
        temp.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(new byte[]{1, 2, 3});
        }
        SetWallpaperActivity activity = start(new Intent(app, SetWallpaperActivity.class).putExtra("KEY_WP_TYPE", 1));
        activity.findViewById(R.id.btn_apply).performClick();

        // The applied copy lands in bg_lck unchanged, and key_wallpaper_uri points to it as a file
        // Uri.
        File saved = new File(app.getFilesDir() + "/wp/", "bg_lck");
        assertArrayEquals(new byte[]{1, 2, 3}, IOUtils.toByteArray(saved));
        assertEquals(1, PrefsManager.getInstance().getInt("KEY_WP_TYPE", 0));
        assertEquals(Uri.fromFile(saved).toString(), PrefsManager.getInstance().getString("key_wallpaper_uri", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyingABundledImageSavesItAsTheInternetWallpaper() throws Exception {
        SetWallpaperActivity activity = start(new Intent(app, SetWallpaperActivity.class).putExtra("KEY_WP_TYPE", 2)
                .putExtra("KEY_WP_URL_IMG", "file:///android_asset/wallpaper/love/2.jpg"));
        activity.findViewById(R.id.btn_apply).performClick();

        assertArrayEquals(IOUtils.readInputStreamFully(app.getAssets().open("wallpaper/love/2.jpg")), IOUtils.toByteArray(new File(app.getFilesDir() + "/wp/", "bg_lck_internet")));
        assertEquals(2, PrefsManager.getInstance().getInt("KEY_WP_TYPE", 0));
    }
}
