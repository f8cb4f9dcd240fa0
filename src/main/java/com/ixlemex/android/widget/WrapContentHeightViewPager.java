/*
 * Sizes the pager's height to one child: the child whose index equals the current item. A page
 * selection requests a new layout. onMeasure then measures that child with unbounded height and
 * measures the pager again with exactly that height. With no child at that index, the height
 * becomes 0.
 */
package com.ixlemex.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager whose height follows the measured height of the current page.
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
        init();
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting a page forces a new measure pass, so the height is recomputed for the
                // newly selected item.
                requestLayout();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass runs the pager's own measuring before a child is looked up by index.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View child = getChildAt(getCurrentItem());
        int height = 0;
        if (child != null) {
            // An unspecified height lets the child report its natural height, so content 320 px
            // tall yields 320.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            if (height <= 0) {
                height = 0;
            }
        }

        // The exact spec makes the second pass use the child's height, or 0 when no child was
        // found.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
