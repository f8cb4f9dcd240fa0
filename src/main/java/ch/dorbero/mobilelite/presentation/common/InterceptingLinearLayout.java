package ch.dorbero.mobilelite.presentation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Shows every touch that reaches this layout or its children (a web view, a scroll view) to the
 * touch listener first, without taking the touch away from them.
 */
public class InterceptingLinearLayout extends LinearLayout {

    private OnTouchListener mTouchEventListener;

    public InterceptingLinearLayout(Context context) {
        super(context);
    }

    public InterceptingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchEventListener(OnTouchListener touchEventListener) {
        mTouchEventListener = touchEventListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTouchEventListener != null) {
            mTouchEventListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
