/*
 * Gives KeypadLayoutManager's keys a rectangle filled with translucent white; the base constructor
 * builds the keypad and calls keyBackground once per key.
 */
package com.zalratec.lockscreen.locker.custom;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.view.View;

/**
 * Keypad theme 1990: translucent square keys.
 */
public class DefaultKeypadLayout extends KeypadLayoutManager {
    public DefaultKeypadLayout(Activity activity, LinearLayout numpad, View.OnClickListener listener) {
        super(activity, numpad, listener);
    }

    @Override
    protected Drawable keyBackground(Activity activity) {
        // solidShape returns a new drawable on each call, so no two keys share one background.
        return solidShape(GradientDrawable.RECTANGLE, 0x55FFFFFF);
    }
}
