/*
 * Click listener that sends a view click to SetPasswordActivity.onBackPressed, so that view acts
 * exactly like the system back key.
 */
package com.zalratec.lockscreen.locker.activity;

import android.view.View;

class SetPasswordBackListener implements View.OnClickListener {
    final SetPasswordActivity activity;

    SetPasswordBackListener(SetPasswordActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
