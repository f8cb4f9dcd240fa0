/*
 * Draws a filled rectangle of one color and fixed height under each attached child of a
 * RecyclerView. Inner dividers are inset by left and right paddings, and the last one spans the
 * full padded width. No item offsets are reserved, so the dividers are painted over whatever lies
 * below each child.
 */
package com.ixlemex.android.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{

    private Paint mPaint;
    private int mSize;
    private int mPaddingLeft;
    private final int mPaddingRight;

    public DividerItemDecoration(@ColorInt int color, int size, int paddingLeft, int paddingRight){
        mSize = size;
        mPaddingRight = paddingRight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaddingLeft = paddingLeft;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

            // The divider starts below the child's bottom margin: bottom 100, margin 8 and size 2
            // fill rows 108 to 110.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mSize;

            // the last divider spans the full width, others are inset
            int startX;
            int endX;
            // The count covers only attached children, so the last divider belongs to the last
            // laid-out view, not necessarily the last adapter item.
            int lastIndex = childCount - 1;
            // With parent width 400, no parent padding and insets 16 and 8, inner dividers span 16
            // to 392 and the last spans 0 to 400.
            if (i < lastIndex) {
                startX = left + mPaddingLeft;
                endX = right - mPaddingRight;
            } else {
                startX = left;
                endX = right;
            }
            c.drawRect(startX, top, endX, bottom, mPaint);
        }
    }

    /**
     * Leaving outRect untouched reserves no space, so each divider overlaps the next item's top
     * rows.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }
}
