/*
 * Draws a horizontal strip of equal-width colour blocks, one per colour in a list, centred in the
 * view and clipped to a rounded rectangle. The list starts empty, so nothing is drawn and the
 * width the strip needs is zero until updateData supplies colours. That width (count × item width)
 * feeds the suggested minimum width used by onMeasure. Because updateData requests a new layout,
 * the view is measured again whenever the count changes.
 */
package com.ixlemex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import ch.dorbero.mobilelite.R;

import java.util.Collections;
import java.util.List;

public class ColorIndicator extends View {

    /**
     * An empty list means no blocks and zero content width until updateData is called.
     */
    private List<Integer> mColorList = Collections.emptyList();
    private Paint mPaint;
    private Path mClipPath;
    private RectF mClipRect;
    private int mItemWidth;
    private int mItemHeight;
    private int mCorners;

    public ColorIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public ColorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ColorIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mItemWidth = dpToPx(context, 40);
        mItemHeight = dpToPx(context, 20);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ColorIndicator, 0, 0);
        if (a != null) {
            mItemWidth = a.getDimensionPixelSize(R.styleable.ColorIndicator_ci_itemWidth, mItemWidth);
            mItemHeight = a.getDimensionPixelSize(R.styleable.ColorIndicator_ci_itemHeight, mItemHeight);
            // The corner radius defaults to half the item height, giving pill-shaped ends.
            mCorners = a.getDimensionPixelSize(R.styleable.ColorIndicator_ci_corners, mItemHeight / 2);
            a.recycle();
        }

        // Capped at half the height so the rounded ends never exceed a semicircle.
        if (mCorners > mItemHeight / 2) mCorners = mItemHeight / 2;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mClipPath = new Path();
        mClipRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec)
        );
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return Math.max(super.getSuggestedMinimumHeight(), mItemHeight);
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return Math.max(super.getSuggestedMinimumWidth(), getContentWidth());
    }

    private int getContentWidth() {
        return mColorList.size() * mItemWidth;
    }

    public void updateData(@NonNull List<Integer> colorList) {
        // The list is stored, not copied, so changes made to it later are seen by the next measure
        // or draw.
        mColorList = colorList;
        // The content width follows the colour count, so the view is measured again.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the strip. With a width of 300 px and three 40 px items, the content is 120 px
        // wide and left = 90.
        int left = (getWidth() - getContentWidth()) / 2;
        mClipRect.left = left;
        int top = (getHeight() - mItemHeight) / 2;
        mClipRect.top = top;
        int bottom = top + mItemHeight;
        mClipRect.bottom = bottom;
        int right;
        mClipRect.right = getContentWidth() + left;
        mClipPath.reset();
        mClipPath.addRoundRect(mClipRect, mCorners, mCorners, Path.Direction.CW);
        // Clipping rounds the outer corners of the first and last blocks, while the inner edges
        // stay square.
        canvas.clipPath(mClipPath);
        for (int color : mColorList) {
            mPaint.setColor(color);
            right = left + mItemWidth;
            canvas.drawRect(left, top, right, bottom, mPaint);
            left = right;
        }
    }

    /**
     * Scales by the horizontal dpi over 160.
     */
    private static int dpToPx(Context context, int dp) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
