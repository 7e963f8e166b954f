/*
 * Does nothing on click, but setting it still makes the view clickable, so taps on that view are
 * consumed.
 */
package com.zalratec.lockscreen.locker.ui;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ThemeAdapter adapter;

    EmptyClickListener(ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {}
}
