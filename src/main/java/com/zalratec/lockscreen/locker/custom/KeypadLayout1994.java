/*
 * Skins the keypad with the key_heart drawable resource, which is fetched once per key while
 * KeypadLayoutManager's constructor builds the rows.
 */
package com.zalratec.lockscreen.locker.custom;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.view.View;

import com.GSS.LockScreenForAmongUsPro.R;

/**
 * Keypad theme 1994: pink heart keys.
 */
public class KeypadLayout1994 extends KeypadLayoutManager {
    public KeypadLayout1994(Activity activity, LinearLayout numpad, View.OnClickListener listener) {
        super(activity, numpad, listener);
    }

    @Override
    protected Drawable keyBackground(Activity activity) {
        // Unlike the other themes, both the shape and the colour come from the resource instead of
        // from solidShape.
        return ContextCompat.getDrawable(activity, R.drawable.key_heart);
    }
}
