/*
 * Implements the overlay alpha through the layout's foreground drawable. With no foreground,
 * setting alpha does nothing and reading it returns 0. overlayAnimate animates the value with an
 * ObjectAnimator, which drives setOverlayAlpha through the "overlayAlpha" property name.
 */
package com.ixlemex.android.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 *
 * Drawable based foreground FrameLayout with animation support
 *
 *
 */

public class OverlayFrameLayout extends FrameLayout implements Overlay {

    public OverlayFrameLayout(Context context) {
        super(context);
    }

    public OverlayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlayFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOverlayAlpha(int alpha) {
        Drawable drawable = getForeground();
        if (drawable == null) return;
        drawable.setAlpha(alpha);
    }

    @Override
    public int getOverlayAlpha() {
        return (getForeground() == null)? 0 : getForeground().getAlpha();
    }

    @Override
    public void overlayAnimate(int startAlphaValue, int endAlphaValue, long startDelay, long duration) {
        // ObjectAnimator resolves "overlayAlpha" to setOverlayAlpha by name, so renaming that
        // method would stop the animation.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "overlayAlpha", startAlphaValue, endAlphaValue);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.start();
    }
}
