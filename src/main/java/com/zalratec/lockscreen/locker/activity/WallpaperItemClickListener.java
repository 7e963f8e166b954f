/*
 * Click listener for one wallpaper item. It stores that item's URI under key_wallpaper_uri, the
 * same key WallpaperSaveRunnable writes, then calls openWallpaperSettings on WallpaperActivity2
 * through the adapter's host.
 */
package com.zalratec.lockscreen.locker.activity;

import android.net.Uri;
import android.view.View;

import com.zalratec.lockscreen.locker.prefs.PrefsManager;

class WallpaperItemClickListener implements View.OnClickListener {
    public void onClick(View v) {
        PrefsManager.getInstance().putString("key_wallpaper_uri", uri.toString());
        adapter.host.activity.openWallpaperSettings();
    }

    final WallpaperAdapter adapter;
    final Uri uri;

    WallpaperItemClickListener(WallpaperAdapter wallpaperAdapter, Uri wpUri) {
        adapter = wallpaperAdapter;
        uri = wpUri;
    }
}
