package com.zalratec.lockscreen.locker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.zalratec.lockscreen.locker.prefs.PrefsManager;

/**
 * Starts LockScreenService only when the lock screen is enabled in prefs, as a foreground service,
 * since Android 8 refuses a plain start from the background. Any exception is printed and
 * swallowed, so this broadcast never crashes the process.
 */
public class AppUpdatedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            PrefsManager.init(context);
            if (PrefsManager.getInstance().getBoolean("KEY_ENABLE_LOCK_SCREEN", false))
                ContextCompat.startForegroundService(context, new Intent(context, LockScreenService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
