package com.ixlemex.android.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * Returns the drawable wrapped for tinting, tinted with the colour.
     */
    public static Drawable tint(Drawable drawable, @ColorInt int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
