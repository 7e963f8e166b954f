/*
 * Turns a battery broadcast into the percentage text and battery icon on the SetWallpaperActivity
 * it was built with, and skips whichever of the two views is null.
 */
package com.zalratec.lockscreen.locker.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.lockscreen.locker.battery.BatteryIcons;

class BatteryReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Full counts as charging, so the icon keeps its charging look once the battery is full.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Integer scaling to 0–100: level 37 of scale 50 gives 37*100/50 = 74. A missing level, or
        // a zero or missing scale, shows 50.
        int percentage = (level >= 0 && scale > 0) ? level * 100 / scale : 50;

        TextView percentText = activity.batteryPercentText;
        if (percentText != null)
            percentText.setText(String.valueOf(percentage) + "%");
        ImageView batteryImage = activity.batteryImage;
        if (batteryImage != null)
            BatteryIcons.setBatteryIcon(batteryImage, percentage, isCharging);
    }

    final SetWallpaperActivity activity;

    BatteryReceiver(SetWallpaperActivity setWallpaperActivity) {
        super();
        activity = setWallpaperActivity;
    }
}
