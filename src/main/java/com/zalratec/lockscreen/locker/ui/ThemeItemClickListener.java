/*
 * On a tap, converts the bind-time position to a stored theme id with themeIdForIndex and passes
 * it to the adapter's listener, if one is set.
 */
package com.zalratec.lockscreen.locker.ui;

import android.view.View;

class ThemeItemClickListener implements View.OnClickListener {
    final int position;
    final ThemeAdapter adapter;

    ThemeItemClickListener(ThemeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onThemeSelected(ThemeAdapter.themeIdForIndex(position));
        }
    }
}
