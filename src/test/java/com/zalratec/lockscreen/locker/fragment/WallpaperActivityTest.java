/*
 * Tests WallpaperActivity's tabbed browser, whose first fragment fills its list of asset image
 * URLs off the main thread. start waits up to 500 times 20 ms for that list to fill. Tapping an
 * image sends SetWallpaperActivity type 2 and the image's URL. A file from the floating button's
 * picker is copied to files/wp/bg_lck_tmp and previewed as type 1, while a missing file gives the
 * file_not_exist toast.
 */
package com.zalratec.lockscreen.locker.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.GSS.LockScreenForAmongUsPro.R;
import com.google.android.gms.common.util.IOUtils;
import com.zalratec.lockscreen.locker.activity.SetWallpaperActivity;
import com.zalratec.lockscreen.locker.activity.WallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private WallpaperActivity start() throws Exception {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // The loop stops once the featured list has entries. Otherwise it gives up after about 10
        // s and the assertions fail.
        for (int i = 0; i < 500 && ((WallpaperFragment) activity.getSupportFragmentManager().getFragments().get(0)).wallpapers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void tabsFillTheirGridsAndATapPreviewsTheImage() throws Exception {
        WallpaperActivity activity = start();
        WallpaperFragment featured = (WallpaperFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The featured tab lists exactly three asset URLs, in this order, and its adapter shows
        // all of them.
        assertEquals(Arrays.asList("file:///android_asset/wallpaper/featured/1.jpg", "file:///android_asset/wallpaper/featured/2.jpg",
                "file:///android_asset/wallpaper/featured/3.jpg"), featured.wallpapers);
        assertEquals(3, featured.recyclerView.getAdapter().getItemCount());

        // onComplete runs the path a tap takes for position 1, which is the second URL,
        // featured/2.jpg.
        new WallpaperClickListener(featured.adapter, 1).onComplete(null);
        // The preview is started through the application context, so it is read from the
        // application's shadow rather than the activity's.
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(SetWallpaperActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("KEY_WP_TYPE", 0));
        assertEquals("file:///android_asset/wallpaper/featured/2.jpg", preview.getStringExtra("KEY_WP_URL_IMG"));
    }

    private static void pick(WallpaperActivity activity, File file) {
        activity.findViewById(R.id.float_action_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picked file comes back as a file Uri in the result's data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void pickedFileIsCopiedForThePreview() throws Exception {
        File picked = new File(app.getCacheDir(), "picked");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{7, 8, 9});
        }
        WallpaperActivity activity = start();
        pick(activity, picked);
        // The copy is byte-for-byte, and the preview opens as type 1.
        assertArrayEquals(new byte[]{7, 8, 9}, IOUtils.toByteArray(new File(app.getFilesDir() + "/wp/", "bg_lck_tmp")));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetWallpaperActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("KEY_WP_TYPE", 0));

        // A second pick, of a file that does not exist, ends with the file_not_exist toast.
        pick(activity, new File(app.getCacheDir(), "missing"));
        assertEquals(activity.getString(R.string.file_not_exist), ShadowToast.getTextOfLatestToast());
    }
}
