package ch.dorbero.mobilelite.presentation.dossiers;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Applies the same offset to the left, right and bottom of every item, and to the top only for
 * adapter position 0.
 */
public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {

    private int offset = 0;

    public StaggeredGridItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: with offset 1, each item gets 1 pixel on its sides and bottom.
        outRect.left = offset;
        outRect.right = offset;
        outRect.bottom = offset;

        // Add top margin only for the first item to avoid double spaces between items
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = offset;
        }
    }
}
