/*
 * Base for every calendar row: rows sort first by group id and then by sorted index within a
 * group, while subclasses supply the identity and content checks.
 */
package ch.dorbero.mobilelite.presentation.calendar.model;

import com.ixlemex.android.utils.BetterSortedList;

public abstract class CalendarItemUiModel implements BetterSortedList.SortedEntity<CalendarItemUiModel> {

    private long mGroupId;

    private long mSortedIndex;

    /**
     * Example: group 1 with index 9 sorts before group 2 with index 0; an equal group and index
     * compare as 0.
     */
    @Override
    public int compare(CalendarItemUiModel otherItem) {
        int compare = Long.compare(this.getGroupId(), otherItem.getGroupId());
        if (compare == 0) {
            return Long.compare(this.getSortedIndex(), otherItem.getSortedIndex());
        }
        return compare;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public void setGroupId(long groupId) {
        mGroupId = groupId;
    }

    public long getSortedIndex() {
        return mSortedIndex;
    }

    public void setSortedIndex(long sortedIndex) {
        mSortedIndex = sortedIndex;
    }
}
