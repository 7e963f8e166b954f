/*
 * Launches the lock activity through LockScreenService.startPasswordLock whenever the screen turns
 * off. Screen-on and all other actions in the filter do nothing.
 */
package com.zalratec.lockscreen.locker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenStateReceiver extends BroadcastReceiver {

    final LockScreenService service;

    ScreenStateReceiver(LockScreenService locker) {
        this.service = locker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null && intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            LockScreenService.startPasswordLock(context);
        } else if (context != null && intent != null && intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

        }
    }
}
