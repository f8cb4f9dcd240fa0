/*
 * Base for every dossier-detail row, carrying a group id and a sort order. It orders rows by group
 * first and by order inside a group. Subclasses add their own rules for item identity and content
 * equality.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details.model;

import com.ixlemex.android.utils.BetterSortedList;

public abstract class BaseDossierDetialItemUiModel implements BetterSortedList.SortedEntity<BaseDossierDetialItemUiModel> {

    private Long mGroupId;
    private Integer mSortOrder;

    public Long getGroupId() {
        return mGroupId;
    }

    public void setGroupId(Long groupId) {
        mGroupId = groupId;
    }

    public Integer getSortOrder() {
        return mSortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        mSortOrder = sortOrder;
    }

    @Override
    public int compare(BaseDossierDetialItemUiModel other) {

        // Both group ids must be set, or this throws `NullPointerException`. For example, group 1
        // with order 5 against group 2 with order 0 gives a negative result, so the group-1 row
        // comes first.
        int result = getGroupId().compareTo(other.getGroupId());

        // if same group, compare by order
        if (result == 0) {
            // This is reached only within the same group, where both sort orders must be non-null.
            // For example, orders 2 and 4 in group 3 give a negative result.
            result = getSortOrder().compareTo(other.getSortOrder());
        }

        // the rest is equal
        if (result == 0) {
            return 0;
        }
        return result;
    }
}
