/*
 * A ViewPager whose interception decision can be handed to a touch listener. The listener given to
 * setOnTouchListener is stored here and consulted in onInterceptTouchEvent rather than registered
 * as a normal touch listener.
 */
package com.ixlemex.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TouchInterceptingViewPager extends ViewPager {

    private OnTouchListener mOnTouchListener;

    public TouchInterceptingViewPager(Context context) {
        super(context);
    }

    public TouchInterceptingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            boolean intercepted = super.onInterceptTouchEvent(ev);
            // The base class still sees the event, but the listener decides; with none, the
            // base class decides.
            return mOnTouchListener != null ? mOnTouchListener.onTouch(this, ev) : intercepted;
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException during interception is answered with no interception, so
            // the event goes on to the children.
            return false;
        }
    }
}
