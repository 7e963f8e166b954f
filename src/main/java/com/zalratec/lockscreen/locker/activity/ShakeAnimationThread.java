/*
 * Plays the shake animation on PasswordLockActivity's password symbol row, then posts a
 * ShakeResetRunnable on the activity's handler to clear the entry 300 ms later.
 */
package com.zalratec.lockscreen.locker.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.GSS.LockScreenForAmongUsPro.R;

class ShakeAnimationThread extends Thread {
    public void run() {
        // Loaded on each run, so each wrong entry gets a fresh animation instance.
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.shake);
        activity.passSymbolLayout.startAnimation(anim);

        // Reset password after animation completed
        activity.handler.postDelayed(new ShakeResetRunnable(this), 300);
    }

    final PasswordLockActivity activity;

    ShakeAnimationThread(PasswordLockActivity passwordLockActivity) {
        super();
        activity = passwordLockActivity;
    }
}
