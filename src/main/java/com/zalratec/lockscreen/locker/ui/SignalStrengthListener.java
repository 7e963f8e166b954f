/*
 * Receives GSM signal-strength callbacks for a StatusBarIconUpdater, shows its cellular icon and
 * sets the drawable chosen by cellularLevel: a reading of 10 gives level 3, the three-bar icon.
 */
package com.zalratec.lockscreen.locker.ui;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.view.View;

class SignalStrengthListener extends PhoneStateListener {
    final StatusBarIconUpdater updater;

    SignalStrengthListener(StatusBarIconUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);

        updater.cellularIcon.setVisibility(View.VISIBLE);

        int level = updater.cellularLevel(signalStrength.getGsmSignalStrength());
        updater.cellularIcon.setImageResource(StatusBarIconUpdater.cellularIcons[level]);
    }
}
