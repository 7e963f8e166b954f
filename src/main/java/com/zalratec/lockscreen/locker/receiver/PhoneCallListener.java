/*
 * Tracks call state so the lock screen steps aside during a call and returns after it. When a call
 * rings, it records whether the lock activity was showing, sends a local broadcast and unregisters
 * the service's screen receiver. Off-hook keeps the receiver off. Idle relaunches the lock if it
 * was showing at ringing, then re-registers the receiver. callState holds the previous state
 * between callbacks.
 */
package com.zalratec.lockscreen.locker.receiver;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalratec.lockscreen.locker.activity.PasswordLockActivity;

class PhoneCallListener extends PhoneStateListener {
    final LockScreenService service;
    private int callState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Set at ringing from PasswordLockActivity.isShowing and consumed at idle, so the lock comes
     * back only if it was up when the call arrived.
     */
    private boolean lockPending = false;

    PhoneCallListener(LockScreenService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        String number;
        // On API 26+ a placeholder number is used so the ringing branch still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            number = "1";
        } else number = incomingNumber;
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // Only the first ringing callback of a call acts; repeats are skipped because
                // callState is already ringing.
                if (callState != TelephonyManager.CALL_STATE_RINGING && !TextUtils.isEmpty(number)) {
                    lockPending = PasswordLockActivity.isShowing;
                    Intent localIntent = new Intent("thuckechsu");

                    LocalBroadcastManager.getInstance(service)
                            .sendBroadcast(localIntent);
                    service.unregisterScreenReceiver();
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Going off-hook without ringing first is a call that never rang here, so no lock
                // is owed afterwards. Going off-hook after ringing keeps the flag set at ringing.
                if (callState != TelephonyManager.CALL_STATE_RINGING) {
                    lockPending = false;
                }
                service.unregisterScreenReceiver();
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                if (lockPending) {
                    LockScreenService.startPasswordLock(service);

                    lockPending = false;
                }
                // Unregistering first keeps one registration when idle arrives with no call before
                // it, as on the first callback after onCreate.
                service.unregisterScreenReceiver();
                service.registerScreenReceiver();
                break;
        }
        if (this.callState != state) {
            this.callState = state;
        }
    }
}
