package com.zalratec.lockscreen.locker.battery;

import android.widget.ImageView;

import com.zalratec.lockscreen.locker.ui.StatusBarIconUpdater;

/**
 * Picks the battery icon for a charge level, with StatusBarIconUpdater's icons and steps.
 */
public class BatteryIcons {
    // percent runs from 0 to 100; 100 gives the full icon.
    public static void setBatteryIcon(ImageView view, int percent, boolean charging) {
        int index = percent * (StatusBarIconUpdater.batteryIcons.length - 1) / 100;
        view.setImageResource(charging ? StatusBarIconUpdater.chargingIcons[index] : StatusBarIconUpdater.batteryIcons[index]);
    }
}
