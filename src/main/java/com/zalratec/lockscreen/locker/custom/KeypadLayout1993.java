/*
 * Gives each key of KeypadLayoutManager's keypad an oval filled with blue; the parent constructor
 * lays out the rows and asks for one background per key.
 */
package com.zalratec.lockscreen.locker.custom;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.view.View;

/**
 * Keypad theme 1993: blue circle keys.
 */
public class KeypadLayout1993 extends KeypadLayoutManager {
    public KeypadLayout1993(Activity activity, LinearLayout numpad, View.OnClickListener listener) {
        super(activity, numpad, listener);
    }

    @Override
    protected Drawable keyBackground(Activity activity) {
        // A new GradientDrawable for every key, built by solidShape.
        return solidShape(GradientDrawable.OVAL, 0xCC2196F3);
    }
}
