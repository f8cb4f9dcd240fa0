/*
 * Stores a long target id under the post key "id" rather than "target", returning its own type.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class CommentListParamBuilder extends ParamsBuilder {
    private static final String TARGET_ID_KEY = "id";

    public CommentListParamBuilder addTargetId(long targetId) {
        addPostParam(TARGET_ID_KEY, targetId);
        return this;
    }
}
