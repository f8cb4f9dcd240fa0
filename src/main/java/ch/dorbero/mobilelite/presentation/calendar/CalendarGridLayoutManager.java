/*
 * A GridLayoutManager that passes its constructors straight to the base class and changes one
 * behavior, reporting no support for predictive item animations. CalendarFragment uses it for the
 * tablet grid of day headers and articles.
 */
package ch.dorbero.mobilelite.presentation.calendar;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 * Disables predictive item animations.
 */
public class CalendarGridLayoutManager extends GridLayoutManager {
    public CalendarGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CalendarGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CalendarGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false means RecyclerView does not run a pre-layout pass to animate items that move
     * in from outside the visible area.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
