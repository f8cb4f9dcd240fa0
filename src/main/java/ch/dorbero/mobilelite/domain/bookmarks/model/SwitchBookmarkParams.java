/*
 * Carries a target id and an added flag, set once through either the static create method or the
 * public constructor, which do the same thing; there are no setters.
 */
package ch.dorbero.mobilelite.domain.bookmarks.model;

public class SwitchBookmarkParams {

    private long mTargetId;
    private boolean mIsAdded;

    public static SwitchBookmarkParams create(long targetId, boolean isAdded){
        return new SwitchBookmarkParams(targetId, isAdded);
    }

    public SwitchBookmarkParams(long targetId, boolean isAdded){
        this.mTargetId = targetId;
        this.mIsAdded = isAdded;
    }

    public long getTargetId() {
        return mTargetId;
    }

    public boolean isAdded() {
        return mIsAdded;
    }
}
