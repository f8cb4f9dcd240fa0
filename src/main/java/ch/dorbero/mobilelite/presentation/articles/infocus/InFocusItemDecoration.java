/*
 * Sets the left and right spacing around each row of a RecyclerView. Inner edges get half the
 * padding, so two neighbours add up to one full padding between them, and the first and last rows
 * get the full padding on their outer side. For example, with 16: the first row gets left 16 and
 * right 8, a middle row 8 and 8, the last row 8 and 16, and a single row 16 and 16.
 */
package ch.dorbero.mobilelite.presentation.articles.infocus;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class InFocusItemDecoration extends RecyclerView.ItemDecoration {

    private int mPaddingSize;

    public InFocusItemDecoration(int paddingSize) {
        mPaddingSize = paddingSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        outRect.left = mPaddingSize / 2;
        outRect.right = mPaddingSize / 2;
        if (position == 0) {
            outRect.left = mPaddingSize;
        }
        // Compares against itemCount minus one, the last adapter position; the pre-decrement
        // changes only the local copy.
        if (position == --itemCount) {
            outRect.right = mPaddingSize;
        }
    }
}
