/*
 * WallpaperLoadListener hands this runnable to AppUtils.saveBitmap. It stores the saved file as
 * the wallpaper URI, opens wallpaper settings and closes the progress dialog.
 */
package com.zalratec.lockscreen.locker.activity;

import android.net.Uri;
import android.util.Log;

import com.zalratec.lockscreen.locker.prefs.PrefsManager;

class WallpaperSaveRunnable implements Runnable {
    public void run() {
        Log.d(WallpaperActivity2.TAG,  "putting wallpaper path = " + Uri.fromFile(callback.file).toString());
        // Uri.decode undoes the escaping that Uri.fromFile applies, so a space in the path is
        // stored as a space rather than %20.
        PrefsManager.getInstance().putString("key_wallpaper_uri", Uri.decode(Uri.fromFile(callback.file).toString()));
        callback.activity.openWallpaperSettings();
        callback.activity.progressDialog.dismiss();
    }

    final WallpaperLoadListener callback;

    WallpaperSaveRunnable(WallpaperLoadListener loadListener) {
        callback = loadListener;
    }
}
