/*
 * Limits the text to as many whole lines as fit in the measured height minus vertical padding.
 * Each measure pass recomputes the limit.
 */
package com.ixlemex.android.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 *
 * TextView that calculates max lines:
 * (View height) / (line height)
 */

public class MaxLinesTextView extends AppCompatTextView {
    public MaxLinesTextView(Context context) {
        super(context);
    }

    public MaxLinesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxLinesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a measured height of 100, padding of 10 top and 10 bottom, and a line height of 20,
        // this gives 4 lines.
        int maxLines = (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / getLineHeight();
        setMaxLines((maxLines > 0) ? maxLines : 0);
    }
}
