/*
 * Draws one drawable as a divider to the right of and below each attached RecyclerView child
 * except the last one, painting over the children because it uses onDrawOver.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public DividerItemDecoration(Context context, @DrawableRes int drawableResId) {
        mDivider = ContextCompat.getDrawable(context, drawableResId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Dividers to the right of every child except the last
        for(int i = 0; i < parent.getChildCount() - 1; i++) {
            // With zero or one attached children the loop bound is at most zero, so nothing is
            // drawn.
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // Starts past the child's right margin, takes the drawable's intrinsic width, and
            // spans the child's full height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            final int top = child.getTop();
            final int bottom = child.getTop() + child.getHeight();

            // A width of 0 or 1 gets one extra pixel: intrinsic width 1 gives bounds from left to
            // left+2, while width 3 keeps left to left+3.
            if (right - left <= 1) {
                mDivider.setBounds(left, top, right + 1, bottom);
            } else {
                mDivider.setBounds(left, top, right, bottom);
            }
            // The single shared drawable is re-bounded before every draw, so setBounds must come
            // before each draw call.
            mDivider.draw(c);
        }

        // Dividers below every child except the last
        for(int i = 0; i < parent.getChildCount() - 1; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            final int left = child.getLeft();
            final int right = child.getLeft() + child.getWidth();

            // The same one-pixel widening applies to heights of 0 or 1; for example, height 0
            // draws from top to top+1.
            if (bottom - top <= 1) {
                mDivider.setBounds(left, top, right, bottom + 1);
            } else {
                mDivider.setBounds(left, top, right, bottom);
            }
            mDivider.draw(c);
        }
    }
}
