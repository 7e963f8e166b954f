/*
 * Turns the tapped row's bind-time position into the matching fontFiles name and passes it to the
 * adapter's current listener, if one is set.
 */
package com.zalratec.lockscreen.locker.ui;

import android.view.View;

class FontClickListener implements View.OnClickListener {
    final int position;
    final FontAdapter adapter;

    FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            String font = FontAdapter.fontFiles[position];
            adapter.listener.onFontSelected(font);
        }
    }
}
