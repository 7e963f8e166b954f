package com.zalratec.lockscreen.locker.battery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

/**
 * Builds a shape drawable (a &lt;shape&gt; resource) in a given colour, filled or as an outline.
 */
public class ImageLoader {
    private static final int OUTLINE_WIDTH = 4;

    private final Context context;
    private int color;
    private boolean fill;
    private int shapeRes;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader color(int color, boolean fill) {
        this.color = color;
        this.fill = fill;
        return this;
    }

    public ImageLoader shape(@DrawableRes int shapeRes) {
        this.shapeRes = shapeRes;
        return this;
    }

    public ImageLoader build() {
        return this;
    }

    // A new drawable each call, so colouring one swatch leaves the others as they are.
    public Drawable toDrawable() {
        GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(context, shapeRes).mutate();
        if (fill) {
            shape.setColor(color);
        } else {
            shape.setColor(0);
            shape.setStroke(OUTLINE_WIDTH, color);
        }
        return shape;
    }
}
