/*
 * Runnable that calls exitActivity on its PasswordLockActivity, so that exit can be posted to run
 * later.
 */
package com.zalratec.lockscreen.locker.activity;

class PasswordLockRunnable implements Runnable {
    public void run() {
        activity.exitActivity();
    }

    final PasswordLockActivity activity;

    PasswordLockRunnable(PasswordLockActivity passwordLockActivity) {
        super();
        activity = passwordLockActivity;
    }
}
