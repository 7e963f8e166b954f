package com.zalratec.lockscreen.locker.activity;

import android.support.v7.widget.GridLayoutManager;

/**
 * Puts the bundled wallpapers into WallpaperActivity2's grid, once the list has its size.
 */
class WallpaperListSetupRunnable implements Runnable {
    final WallpaperActivity2 activity;

    WallpaperListSetupRunnable(WallpaperActivity2 wallpaperActivity) {
        activity = wallpaperActivity;
    }

    public void run() {
        activity.wallpaperList.setLayoutManager(new GridLayoutManager(activity, WallpaperActivity2.GRID_SPAN_COUNT));
        activity.wallpaperList.setAdapter(new WallpaperAdapter(this));
    }
}
