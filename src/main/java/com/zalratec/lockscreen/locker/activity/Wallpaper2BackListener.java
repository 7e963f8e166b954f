/*
 * Toolbar navigation click handler for WallpaperActivity2; getActivity() returns that activity, so
 * this simply runs its onBackPressed.
 */
package com.zalratec.lockscreen.locker.activity;

import android.view.View;

class Wallpaper2BackListener implements View.OnClickListener {
    final WallpaperActivity2 activity;

    Wallpaper2BackListener(WallpaperActivity2 wallpaperActivity) {
        activity = wallpaperActivity;
    }

    @Override
    public void onClick(View v) {
        activity.getActivity().onBackPressed();
    }
}
