/*
 * Adds toolbar show/hide callbacks on top of an endless-scroll listener. When the first item is at
 * the top, the toolbar is always shown. Further down, the downward scroll distance is summed while
 * the toolbar is visible and the upward distance while it is hidden, and the state flips once the
 * sum passes 20 pixels in either direction. Subclasses supply both the callbacks and the load-more
 * handling required by the base class.
 */
package ch.dorbero.mobilelite.presentation.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.ixlemex.android.utils.EndlessRecyclerViewScrollListener;

public abstract class SearchEndlessScrollListener extends EndlessRecyclerViewScrollListener {
    /**
     * Compared against the summed dy values, which RecyclerView reports in pixels.
     */
    private static final int HIDE_THRESHOLD = 20;
    /**
     * Sums only movement in the direction that would change the current state, and is reset to 0
     * after every hide or show triggered by the threshold.
     */
    private int scrolledDistance = 0;
    /**
     * Starts true, so the first hide needs more than 20 pixels of downward scrolling.
     */
    private boolean controlsVisible = true;

    public abstract void onShowToolbar();

    public abstract void onHideToolbar();

    public SearchEndlessScrollListener(GridLayoutManager layoutManager) {
        super(layoutManager);
    }

    public SearchEndlessScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    public SearchEndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        super(layoutManager);
    }

    public SearchEndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // The base class still runs first, keeping its load-more handling.
        super.onScrolled(view, dx, dy);
        int firstVisibleItem = 0;
        if (view.getLayoutManager() instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
        }
        if (view.getLayoutManager() instanceof GridLayoutManager) {
            firstVisibleItem = ((GridLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
        }
        if (view.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // For staggered grids, this uses the first completely visible position of the first
            // span; passing null lets the manager allocate the array. For any other manager type,
            // firstVisibleItem stays 0 and the list is treated as being at the top.
            firstVisibleItem = ((StaggeredGridLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPositions(null)[0];
        }
        // At the top the toolbar is shown without checking the threshold, and scrolledDistance is
        // not reset here.
        if (firstVisibleItem == 0) {
            if (!controlsVisible) {
                onShowToolbar();
                controlsVisible = true;
            }
        } else {
            // The check runs before this callback's dy is added. With the toolbar visible, dy 15
            // then 10 gives sums of 15 and 25. The next downward callback sees 25 > 20, hides the
            // toolbar and resets the sum to 0.
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                onHideToolbar();
                controlsVisible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                onShowToolbar();
                controlsVisible = true;
                scrolledDistance = 0;
            }
        }
        // Movement against the current state, such as scrolling up while the toolbar is visible,
        // is not counted.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }
}
