/*
 * Base for feed item models kept in a BetterSortedList. Its sort key is a single long that callers
 * set explicitly, and compare orders ascending by it, so a smaller value sorts first.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import com.ixlemex.android.utils.BetterSortedList;

public abstract class BaseItemUiModel implements BetterSortedList.SortedEntity<BaseItemUiModel> {

    private long mSortingOrder;

    public long getSortingOrder() {
        return mSortingOrder;
    }

    public void setSortingOrder(long sortingOrder) {
        this.mSortingOrder = sortingOrder;
    }

    @Override
    public int compare(BaseItemUiModel other) {
        // Long.compare avoids the overflow that subtracting two longs and casting to int could
        // cause.
        return Long.compare(mSortingOrder, other.getSortingOrder());
    }
}
