package com.ixlemex.android.utils;

import android.view.View;

public class MeasureUtils {

    private MeasureUtils() {
    }

    /**
     * The size a view takes for the spec: exactly the given size, at most the given size, or the
     * content size when unspecified.
     */
    public static int getMeasurement(int measureSpec, int contentSize) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                return specSize;
            case View.MeasureSpec.AT_MOST:
                return Math.min(contentSize, specSize);
            default:
                return contentSize;
        }
    }
}
