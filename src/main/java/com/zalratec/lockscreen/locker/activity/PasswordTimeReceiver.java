/*
 * Refreshes PasswordLockActivity's timeText and dateText on each minute tick, using the activity's
 * own formats; the activity holds the views and formats, and the receiver only writes to them.
 */
package com.zalratec.lockscreen.locker.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

/**
 * Timer Receiver: for updating time every minute
 */
class PasswordTimeReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
            // Any exception while formatting or setting the text is printed and dropped, so a tick
            // never crashes the lock screen.
            try {
                activity.timeText.setText(activity.timeFormat.format(new Date()));
                activity.dateText.setText(activity.dateFormat.format(new Date()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final PasswordLockActivity activity;

    PasswordTimeReceiver(PasswordLockActivity passwordLockActivity) {
        super();
        activity = passwordLockActivity;
    }
}
