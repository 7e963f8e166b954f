/*
 * Hides PasswordLockActivity's forgetPassHolder with GONE, so it stops taking layout space; does
 * nothing while that field is null.
 */
package com.zalratec.lockscreen.locker.activity;

import android.view.View;

class HideLayoutRunnable implements Runnable {
    public void run() {
        if (activity.forgetPassHolder != null) {
            activity.forgetPassHolder.setVisibility(View.GONE);
        }
    }

    final PasswordLockActivity activity;

    HideLayoutRunnable(PasswordLockActivity passwordLockActivity) {
        activity = passwordLockActivity;
    }
}
