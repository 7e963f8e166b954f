package com.zalratec.lockscreen.locker.activity;

import android.content.Intent;
import android.view.View;

/**
 * WallpaperActivity2's floating button: opens the image chooser; the pick comes back to its
 * onActivityResult under request code 273.
 */
class PickImageFabListener implements View.OnClickListener {
    final WallpaperActivity2 activity;

    PickImageFabListener(WallpaperActivity2 wallpaperActivity) {
        activity = wallpaperActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Pick image"), WallpaperActivity2.REQUEST_CODE_PICK_IMAGE);
    }
}
