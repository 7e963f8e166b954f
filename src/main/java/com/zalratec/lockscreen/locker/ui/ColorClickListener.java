/*
 * Forwards a swatch tap to the owning adapter's current listener with the color captured at bind
 * time, and does nothing if no listener is set.
 */
package com.zalratec.lockscreen.locker.ui;

import android.view.View;

class ColorClickListener implements View.OnClickListener {
    final int color;
    final ColorAdapter adapter;

    ColorClickListener(ColorAdapter adapter, int color) {
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onColorSelected(color);
        }
    }
}
