/*
 * Draws a disc whose radius tracks an integer value. Value and radius map linearly onto each
 * other, from the inner radius up to the outer edge of the rings. A touch sets the radius from the
 * finger's distance to the centre and works out the value from it; setValue goes the other way.
 * mFilledRadius and mValue are kept in step, and both are saved with the view's state. onMeasure
 * sets the centre that both touch handling and drawing read, so it must run before either gives
 * sensible results. Only a touch reports a change to the listener.
 */
package com.ixlemex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import ch.dorbero.mobilelite.R;

public class CircleSeekBar extends View {

    private static final String SUPER_KEY = "super_key";
    private static final String VALUE_KEY = "value_key";
    private static final String RADIUS_KEY = "radius_key";

    /**
     * Sizes are in pixels: the rings lie outside mInnerRadius, each mRingThickness wide, so the
     * outer edge sits at mInnerRadius + mRingThickness * mRingCount.
     */
    private int mInnerRadius;
    private int mRingCount;
    private int mRingThickness;
    private int mDividerThinkers;
    private int mBorderThickness;

    //limited values
    private int mMinValue, mMaxValue;
    //filled values
    private int mValue;
    /**
     * The radius range mirrors the value range: mMinFilledRadius stands for mMinValue and
     * mMaxFilledRadius for mMaxValue.
     */
    private int mMinFilledRadius, mMaxFilledRadius, mFilledRadius;

    /**
     * Set by onMeasure and read by processTouchEvent and onDraw.
     */
    private float mCenterX, mCenterY;

    private Paint mFilledPaint;
    private Paint mDividerPaint;
    private Paint mBorderPaint;

    private OnCircleSeekBarChangeListener mOnCircleSeekBarChangeListener;

    public CircleSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Defaults are converted from dp first so that any XML attribute overrides them. The radius
     * bounds are derived only after the attributes are read, so they use the final sizes.
     */
    private void init(Context context, AttributeSet attrs) {
        mRingCount = 3;
        mInnerRadius = dpToPx(context, 45);
        mRingThickness = dpToPx(context, 20);
        mDividerThinkers = dpToPx(context, 1);
        mBorderThickness = dpToPx(context, 2);

        mMinValue = 1;
        mMaxValue = 100;

        int filledColor = 0xff888888;
        int dividerColor = 0xff000000;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleSeekBar, 0, 0);
        if (a != null) {
            mInnerRadius = a.getDimensionPixelSize(R.styleable.CircleSeekBar_csb_innerRadius, mInnerRadius);
            mRingCount = a.getInt(R.styleable.CircleSeekBar_csb_ringCount, mRingCount);
            mRingThickness = a.getDimensionPixelSize(R.styleable.CircleSeekBar_csb_ringThickness, mRingThickness);
            mDividerThinkers = a.getDimensionPixelSize(R.styleable.CircleSeekBar_csb_dividerThickness, mDividerThinkers);
            mBorderThickness = a.getDimensionPixelSize(R.styleable.CircleSeekBar_csb_borderThickness, mBorderThickness);
            mMinValue = a.getInteger(R.styleable.CircleSeekBar_csb_minValue, mMinValue);
            mMaxValue = a.getInteger(R.styleable.CircleSeekBar_csb_maxValue, mMaxValue);
            filledColor = a.getColor(R.styleable.CircleSeekBar_csb_filledColor, filledColor);
            dividerColor = a.getColor(R.styleable.CircleSeekBar_csb_dividerColor, dividerColor);
            a.recycle();
        }

        // The value starts at its minimum and the radius at the inner radius, which are matching
        // ends of the two ranges.
        mValue = mMinValue;

        mMinFilledRadius = mInnerRadius;
        mMaxFilledRadius = mInnerRadius + mRingThickness * mRingCount;
        mFilledRadius = mInnerRadius;

        mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFilledPaint.setColor(filledColor);
        mFilledPaint.setStyle(Paint.Style.FILL);

        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setColor(dividerColor);
        mDividerPaint.setStyle(Paint.Style.STROKE);
        mDividerPaint.setStrokeWidth(mDividerThinkers);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The border uses the fill colour, so a full disc and its border show the same colour.
        mBorderPaint.setColor(filledColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderThickness);
    }

    public void setOnCircleSeekBarChangeListener(OnCircleSeekBarChangeListener l) {
        mOnCircleSeekBarChangeListener = l;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        if (value < mMinValue) value = mMinValue;
        if (value > mMaxValue) value = mMaxValue;
        mValue = value;

        // Maps the clamped value onto the radius range. With min 1, max 100, inner radius 90 px
        // and max radius 210 px, value 50 gives delta 49/99 ≈ 0.495 and radius (int)(120 * 0.495 +
        // 90) = 149.
        float delta = (float) (mValue - mMinValue) / (mMaxValue - mMinValue);
        mFilledRadius = (int) ((mMaxFilledRadius - mMinFilledRadius) * delta + mMinFilledRadius);

        // Redraws without notifying the listener; only touches do that.
        invalidate();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the parent state in a Bundle together with both value and radius, so restoring
        // needs no recomputation.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_KEY, super.onSaveInstanceState());
        bundle.putInt(VALUE_KEY, mValue);
        bundle.putInt(RADIUS_KEY, mFilledRadius);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        Bundle bundle = (Bundle) parcelable;
        super.onRestoreInstanceState(bundle.getParcelable(SUPER_KEY));
        mValue = bundle.getInt(VALUE_KEY);
        mFilledRadius = bundle.getInt(RADIUS_KEY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Keeps the view square by using the smaller side for both width and height.
        int min = Math.min(width, height);
        width = min;
        height = min;
        setMeasuredDimension(width, height);

        // The integer division happens before the float conversion, so an odd size such as 301
        // gives a centre of 150.
        mCenterX = getMeasuredWidth() / 2;
        mCenterY = getMeasuredHeight() / 2;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return Math.max(super.getSuggestedMinimumHeight(), getMinSize());
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return Math.max(super.getSuggestedMinimumWidth(), getMinSize());
    }

    private int getMinSize() {
        // The outer diameter of the ring area, used as the smallest suggested size.
        return (mInnerRadius + mRingThickness * mRingCount) * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press or a drag updates the value; any other action is ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                processTouchEvent(event);
                break;
            case MotionEvent.ACTION_DOWN:
                processTouchEvent(event);
                // Stops a scrolling parent from taking over the drag, until the matching UP or
                // CANCEL releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        // Returning true for every event keeps the MOVE and UP events coming after DOWN.
        return true;
    }

    private void processTouchEvent(MotionEvent event) {
        float touchX = event.getX(), touchY = event.getY();

        float absoluteX = Math.abs(mCenterX - touchX), absoluteY = Math.abs(mCenterY - touchY);
        // The distance from the centre is clamped to the radius range, so touches inside the inner
        // circle or past the border pin the value to its limits. With inner radius 90, max 210 and
        // a distance of 150: delta 0.5, value (int)(99 * 0.5 + 1) = 50.
        int distance = (int) Math.sqrt(Math.pow(absoluteX, 2) + Math.pow(absoluteY, 2));
        if (distance < mMinFilledRadius) distance = mMinFilledRadius;
        if (distance > mMaxFilledRadius) distance = mMaxFilledRadius;

        // The listener and the redraw fire only when the whole-pixel radius actually changes.
        if (distance != mFilledRadius) {
            mFilledRadius = distance;

            float delta = (float) (mFilledRadius - mMinFilledRadius) / (mMaxFilledRadius - mMinFilledRadius);
            mValue = (int) ((mMaxValue - mMinValue) * delta + mMinValue);

            notifyChangeValue();

            invalidate();
        }
    }

    private void notifyChangeValue() {
        if (mOnCircleSeekBarChangeListener == null) return;
        // Passes the value just computed from the touch.
        mOnCircleSeekBarChangeListener.onRangeSeekBarValueChanged(this, getValue());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //draw big filled circle
        canvas.drawCircle(mCenterX, mCenterY, mFilledRadius, mFilledPaint);

        //draw every divider
        for (int i = 0; i < mRingCount; i++) {
            // Draws one divider for each ring start, with i = 0 on the inner radius. It is shifted
            // out by half the stroke width (in integer pixels) so the line lies just outside each
            // boundary.
            float radius = mInnerRadius + mRingThickness * i + mDividerThinkers / 2;
            canvas.drawCircle(mCenterX, mCenterY, radius, mDividerPaint);
        }

        //draw border
        float borderRadius = mInnerRadius + mRingCount * mRingThickness - mBorderThickness / 2;
        // The border stroke is centred half its width inside the outer radius, so it ends exactly
        // at the outer edge.
        canvas.drawCircle(mCenterX, mCenterY, borderRadius, mBorderPaint);
    }

    /**
     * Scales by the density bucket dpi over 160, e.g. 20 dp at densityDpi 320 gives 40 px.
     */
    private static int dpToPx(Context context, int dp) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Called from touch handling with the newly computed value.
     */
    public interface OnCircleSeekBarChangeListener {
        void onRangeSeekBarValueChanged(CircleSeekBar bar, int value);
    }
}
