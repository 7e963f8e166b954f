package com.zalratec.lockscreen.locker.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.zalratec.lockscreen.locker.util.AppUtils;
import com.zalratec.lockscreen.locker.fragment.ProgressDialogFragment;

import java.io.File;

/**
 * Loader callbacks for the picked wallpaper: a progress dialog on start, a save on success and a
 * toast on failure; the dialog is dismissed either way.
 */
class WallpaperLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    public void onLoadingStarted(String uri, View view) {
        super.onLoadingStarted(uri, view);

        // The dialog is created once and reused for later loads.
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialogFragment();
        }

        activity.progressDialog.show(activity.getFragmentManager(), null);
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // Writes the bitmap to file's path. WallpaperSaveRunnable then stores its URI.
        AppUtils.saveBitmap(loadedImage, 90, file.getPath(), new WallpaperSaveRunnable(this));
    }

    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // Closes the progress dialog and shows a plain "Error" toast; failReason is not shown to
        // the user.
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getActivity(), "Error", Toast.LENGTH_SHORT).show();
    }

    final WallpaperActivity2 activity;
    final File file;

    WallpaperLoadListener(WallpaperActivity2 wallpaperActivity, File file1) {
        activity = wallpaperActivity;
        file = file1;
    }
}
