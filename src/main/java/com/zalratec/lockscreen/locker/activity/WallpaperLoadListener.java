package com.zalratec.lockscreen.locker.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.zalratec.lockscreen.locker.util.AppUtils;
import com.zalratec.lockscreen.locker.fragment.ProgressDialogFragment;

import java.io.File;

/**
 * Loader callbacks for the picked wallpaper: a progress dialog on start, a save on success and a
 * toast on failure.
 */
class WallpaperLoadListener extends c.d.a.b.f.d {
    public void a(String uri, View view) {
        super.a(uri, view);

        // The dialog is created once and reused for later loads.
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialogFragment();
        }

        activity.progressDialog.show(activity.getFragmentManager(), null);
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
        // Writes the bitmap to file's path. WallpaperSaveRunnable then stores its URI.
        AppUtils.saveBitmap(loadedImage, 90, file.getPath(), new WallpaperSaveRunnable(this));
    }

    public void a(String imageUri, View view, c.d.a.b.a.b_2 failReason) {
        super.a(imageUri, view, failReason);
        // Shows a plain "Error" toast; failReason is not shown to the user.
        Toast.makeText(activity.getActivity(), "Error", Toast.LENGTH_SHORT).show();
    }

    final WallpaperActivity2 activity;
    final File file;

    WallpaperLoadListener(WallpaperActivity2 wallpaperActivity, File file1) {
        activity = wallpaperActivity;
        file = file1;
    }
}
