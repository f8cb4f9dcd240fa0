/*
 * Contract for a view whose overlay alpha can be set, read and animated.
 */
package com.ixlemex.android.widget;

public interface Overlay {
    @SuppressWarnings("unused")
    void setOverlayAlpha(int alpha);
    int getOverlayAlpha();
    void overlayAnimate(int startAlphaValue, int endAlphaValue, long startDelay, long duration);
}
