/*
 * Stores a long target id under the post key "target" and returns its own type for chaining.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class CommentAmountParamBuilder extends ParamsBuilder {
    private static final String TARGET_ID_KEY = "target";

    public CommentAmountParamBuilder addTargetId(long targetId) {
        addPostParam(TARGET_ID_KEY, targetId);
        return this;
    }
}
