package com.zalratec.lockscreen.locker.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.GSS.LockScreenForAmongUsPro.R;

/**
 * Builds a 3 x 4 keypad (1-9, then 0 and delete) into the given vertical LinearLayout. Each key's
 * tag is its digit, or KEY_DELETE, and a click goes to the listener when there is one. Subclasses
 * give the keys their look.
 */
public abstract class KeypadLayoutManager {
    public static final int KEY_DELETE = -1;
    private static final int NO_KEY = -2;
    private static final int[] KEYS = {1, 2, 3, 4, 5, 6, 7, 8, 9, NO_KEY, 0, KEY_DELETE};
    private static final int COLUMNS = 3;

    protected KeypadLayoutManager(Activity activity, LinearLayout numpad, View.OnClickListener listener) {
        numpad.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(activity);
                numpad.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            TextView key = new TextView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(12, 12, 12, 12);
            row.addView(key, params);
            if (KEYS[i] == NO_KEY) {
                continue;
            }
            key.setText(KEYS[i] == KEY_DELETE ? activity.getString(R.string.delete_key) : String.valueOf(KEYS[i]));
            key.setTag(KEYS[i]);
            key.setGravity(Gravity.CENTER);
            key.setTextColor(Color.WHITE);
            key.setTextSize(26);
            key.setBackground(keyBackground(activity));
            key.setOnClickListener(listener);
        }
    }

    // Called once per key while the keypad is built.
    protected abstract Drawable keyBackground(Activity activity);

    // A GradientDrawable shape (RECTANGLE, OVAL ...) filled with one colour.
    static Drawable solidShape(int shape, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(color);
        return drawable;
    }
}
