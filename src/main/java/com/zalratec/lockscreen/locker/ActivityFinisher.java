/*
 * A callback whose a() finishes the MainActivity it was built with; MainActivity passes it to
 * k.a_2 in onCreate.
 */
package com.zalratec.lockscreen.locker;

import com.bsoft.core.J;

class ActivityFinisher implements J {
    final MainActivity activity;

    ActivityFinisher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a() {
        this.activity.finish();
    }
}
