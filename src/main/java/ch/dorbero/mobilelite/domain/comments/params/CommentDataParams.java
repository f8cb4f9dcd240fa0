/*
 * Wraps one boxed Long target id, fixed at construction, as a query parameter.
 */
package ch.dorbero.mobilelite.domain.comments.params;

public class CommentDataParams {

    private Long mTargetId;

    public CommentDataParams(Long targetId) {
        mTargetId = targetId;
    }

    public Long getTargetId() {
        return mTargetId;
    }

}
