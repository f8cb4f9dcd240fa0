/*
 * Puts the offset above every item except adapter position 0, so n items get n-1 gaps; a view
 * without an adapter position (-1) gets none.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given pixels between vertically stacked items.
 */
public class VerticalOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOffset;

    public VerticalOffsetItemDecoration(int offset) {
        mOffset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mOffset;
        }
    }
}
