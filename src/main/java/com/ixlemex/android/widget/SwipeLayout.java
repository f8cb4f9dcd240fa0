/*
 * Lets the top child be dragged sideways with a ViewDragHelper to uncover a bottom child on the
 * side it leaves, in two stages: a first stop at mFirstStepWidth, then a full swipe past the
 * bottom view. The drag callback records the top view's left edge in mLeft and a 0 to 1 progress
 * in mDragOffset, and moves the uncovered bottom view by the same dx. On release it picks a
 * resting position, which computeScroll then animates frame by frame. onLayout places the bottom
 * views just outside the top view's edges and reapplies mLeft, so a relayout keeps the current
 * swipe.
 */
package com.ixlemex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import ch.dorbero.mobilelite.R;

/**
 * Allows the top view to be swiped sideways to reveal a left and/or right bottom view.
 */
public class SwipeLayout extends FrameLayout implements NestedScrollingChild, NestedScrollingParent {

    private ViewDragHelper mDragHelper;
    private View mTopView;
    private View mBottomViewRight;
    private View mBottomViewLeft;
    private int mTopLayoutId;
    private int mBottomLayoutIdRight;
    private int mBottomLayoutIdLeft;

    private float mDragOffset;
    /**
     * Last left edge of the top view reported during a drag; onLayout and onViewReleased read it.
     */
    private int mLeft;
    private int mFirstStepWidth;
    private SwipeListener mSwipeListener;

    private ViewDragHelper.Callback mDragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View view, int i) {
            // Only the top view is ever dragged, and only when at least one bottom view exists to
            // reveal.
            return view == mTopView && (mBottomViewLeft != null || mBottomViewRight != null);
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
            ViewParent parent = getParent();
            if (parent != null) {
                // Keeps ancestors such as a scrolling list from taking over the gesture while the
                // drag runs; onViewReleased lifts this again.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            mLeft = left;
            if (left != 0) {
                // A positive left means the top view moved right, uncovering the left bottom view.
                View swipedView = left > 0 ? mBottomViewLeft : mBottomViewRight;
                // With a 100px step and a 300px bottom view, left 60 gives 0.6 of the step and
                // left 200 gives 200/300 ≈ 0.67 of the bottom view.
                if (Math.abs(left) < mFirstStepWidth) {
                    mDragOffset = Math.abs((float) left / mFirstStepWidth);
                } else {
                    mDragOffset = Math.abs((float) left / swipedView.getWidth());
                }
                if (swipedView != null) {
                    // The bottom view was laid out off-screen beside the top view, so adding the
                    // same dx keeps it flush with the top view's edge.
                    swipedView.setTranslationX(swipedView.getTranslationX() + dx);
                }
            } else {
                mDragOffset = 0;
                if (mBottomViewLeft != null) {
                    mBottomViewLeft.setTranslationX(0);
                }
                if (mBottomViewRight != null) {
                    mBottomViewRight.setTranslationX(0);
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }

            int finalLeft = 0;
            // With the same 100px step and 300px bottom view, a release at 60 settles on 100 and
            // one at 40 settles back to 0. A release at 120 (0.4) settles on the step, and one at
            // 200 (≈0.67) goes to the top view's width plus 300 and reports onSwiped(false).
            if (Math.abs(mLeft) < mFirstStepWidth) {
                if (mDragOffset > 0.5f) {
                    finalLeft = mLeft > 0 ? mFirstStepWidth : -mFirstStepWidth;
                }
            } else {
                if (mDragOffset > 0.5f) {
                    finalLeft = mLeft > 0 ? mTopView.getWidth() + mBottomViewLeft.getWidth():
                            -(mTopView.getWidth() + mBottomViewRight.getWidth());
                    // The listener fires at release, before the settle animation ends.
                    if(mSwipeListener != null){
                        mSwipeListener.onSwiped(mLeft < 0);
                    }
                } else {
                    finalLeft = mLeft > 0 ? mFirstStepWidth : -mFirstStepWidth;
                }
            }

            mDragHelper.settleCapturedViewAt(finalLeft, releasedChild.getTop());

            // Triggers the redraw that calls computeScroll, which drives the settle.
            invalidate();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets ViewDragHelper intercept drags that begin over children which
            // handle touches themselves.
            return mTopView.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the top view within the width of the bottom view it moves toward. With a 300px
            // left view, 350 clamps to 300; with no right view, any negative left becomes 0.
            if (left > 0 && mBottomViewLeft != null) {
                return Math.max(0, Math.min(left, mBottomViewLeft.getWidth()));
            }else if(left < 0 && mBottomViewRight != null){
                return Math.min(0, Math.max(left, -mBottomViewRight.getWidth()));
            }
            return 0;
        }
    };


    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout);

        // A step width of 0 makes every drag use the bottom-view-width rules.
        mTopLayoutId = a.getResourceId(R.styleable.SwipeLayout_mqd_topLayout, -1);
        mBottomLayoutIdRight = a.getResourceId(R.styleable.SwipeLayout_mqd_bottomLayoutRight, -1);
        mBottomLayoutIdLeft = a.getResourceId(R.styleable.SwipeLayout_mqd_bottomLayoutLeft, -1);
        mFirstStepWidth = a.getDimensionPixelOffset(R.styleable.SwipeLayout_mqd_firstStepWidth, 0);

        // Each id defaults to -1 when its attribute is absent, so a top view and at least one
        // bottom view are required.
        if (mTopLayoutId == -1 || (mBottomLayoutIdRight == -1 && mBottomLayoutIdLeft == -1)) {
            throw new IllegalArgumentException("mqd_topLayout or mqd_bottomLayout has empty");
        }

        a.recycle();

        mDragHelper = ViewDragHelper.create(this, 1f, mDragCallback);
    }

    public void setSwipeListener(SwipeListener listener){
        mSwipeListener = listener;
    }

    /**
     * Cancels any settle and puts the top view back at the padding origin at once, without
     * animation. Zeroing mLeft stops onLayout from reapplying the old offset.
     */
    public void clearSwipeState(){
        mDragHelper.abort();
        mLeft = 0;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        mTopView.layout(left, top, left + mTopView.getMeasuredWidth(), top + mTopView.getMeasuredHeight());
        if (mBottomViewRight != null) {
            mBottomViewRight.setTranslationX(0);
        }
        if (mBottomViewLeft != null) {
            mBottomViewLeft.setTranslationX(0);
        }
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTopView = findViewById(mTopLayoutId);
        mBottomViewRight = findViewById(mBottomLayoutIdRight);
        // An id of -1 finds no view, so a missing side stays null and the null checks elsewhere
        // skip it.
        mBottomViewLeft = findViewById(mBottomLayoutIdLeft);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // FrameLayout has just put the top view back at its resting place, so the current drag
        // offset is added again.
        if (mTopView != null && mLeft != 0) {
            mTopView.offsetLeftAndRight(mLeft);
        }

        int correctTop = getPaddingTop();
        if (mBottomViewRight != null) {
            // This is a horizontal start: just past the top view's width, hidden until translated
            // in.
            int topOffset = mTopView.getWidth();
            mBottomViewRight.layout(topOffset, correctTop, topOffset + mBottomViewRight.getMeasuredWidth(), correctTop + mBottomViewRight.getMeasuredHeight());
        }
        if (mBottomViewLeft != null) {
            // The left bottom view ends at x 0, just left of the top view.
            int topOffset = -mBottomViewLeft.getMeasuredWidth();
            mBottomViewLeft.layout(topOffset, correctTop, 0, correctTop + mBottomViewLeft.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mDragHelper.processTouchEvent(ev);
        float x = ev.getX();
        float y = ev.getY();

        // The gesture is kept only when it lands on the top view; otherwise false passes it back
        // to the parent.
        return mDragHelper.isViewUnder(mTopView, (int) x, (int) y);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // Advances the settle by one step and asks for another frame while the view is still
        // moving.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public interface SwipeListener{
        void onSwiped(boolean leftSwipe);
    }
}
