/*
 * Covers WallpaperActivity2: its grid of bundled wallpapers and the floating button's image
 * picker. A picked image is loaded off the main thread, saved into files/wp and announced with a
 * toast. pick therefore polls up to 200 times at 50 ms, about 10 s, for the expected toast, idling
 * the main looper between sleeps so that posted callbacks run. A tap in the grid or a good pick
 * records key_wallpaper_uri and opens SetWallpaperActivity.
 */
package com.zalratec.lockscreen.locker.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivity2Test {
    private final Application app = RuntimeEnvironment.getApplication();

    private WallpaperActivity2 start() {
        WallpaperActivity2 activity = Robolectric.buildActivity(WallpaperActivity2.class).setup().get();
        // A further idle runs work that setup posted, such as filling the grid, before the tests
        // look at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Picks the file through the floating button's chooser and waits for the image loader.
    private static void pick(WallpaperActivity2 activity, File file, String expectedToast) throws Exception {
        activity.findViewById(R.id.fab).performClick();
        // The chooser was started for a result; the picked file comes back as a file Uri in the
        // result's data.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The loop ends as soon as the toast matches. If it never does, it gives up after about 10
        // s and the later assertions report the failure.
        for (int i = 0; i < 200 && !expectedToast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void gridShowsTheBundledWallpapersAndATapStoresOne() {
        WallpaperActivity2 activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The grid holds 26 bundled wallpapers.
        assertEquals(26, list.getAdapter().getItemCount());

        // Child 1 maps to wp_2.jpg, so asset names count from 1 while positions count from 0.
        list.getChildAt(1).performClick();
        assertEquals("assets://wallpapers/wp_2.jpg", PrefsManager.getInstance().getString("key_wallpaper_uri", null));
        assertEquals(SetWallpaperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity.getString(R.string.alert_wallpaper_changed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedImageIsSavedAsTheWallpaper() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // A bundled JPEG is copied to the cache so that the picked file is a real image that can
        // be decoded.
        AppUtils.copyFile(app.getAssets().open("wallpapers/wp_3.jpg"), new FileOutputStream(picked));
        WallpaperActivity2 activity = start();
        pick(activity, picked, activity.getString(R.string.alert_wallpaper_changed));

        // The saved file is bg_lck.jpg in files/wp. Only a non-empty length is checked, not its
        // bytes.
        File saved = new File(app.getFilesDir() + "/wp/", "bg_lck.jpg");
        assertTrue(saved.length() > 0);
        assertEquals(Uri.fromFile(saved).toString(), PrefsManager.getInstance().getString("key_wallpaper_uri", null));
        assertEquals(SetWallpaperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadableImageToastsErrorAndClosesTheProgress() throws Exception {
        WallpaperActivity2 activity = start();
        // A file that does not exist ends with the "Error" toast.
        pick(activity, new File(app.getCacheDir(), "missing.jpg"), "Error");
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // One more idle runs the posted dismissal before the progress dialog fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isAdded());
    }
}
