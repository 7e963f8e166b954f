/*
 * Floating button click listener that calls WallpaperActivity.pickImage to open the image chooser.
 */
package com.zalratec.lockscreen.locker.activity;

import android.view.View;

class WallpaperPickListener implements View.OnClickListener {
    final WallpaperActivity activity;

    WallpaperPickListener(WallpaperActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        activity.pickImage();
    }
}
