/*
 * Toolbar navigation click handler that calls WallpaperActivity.onBackPressed, which only defers
 * to the standard back behaviour.
 */
package com.zalratec.lockscreen.locker.activity;

import android.view.View;

class WallpaperBackListener implements View.OnClickListener {
    final WallpaperActivity activity;

    WallpaperBackListener(WallpaperActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
