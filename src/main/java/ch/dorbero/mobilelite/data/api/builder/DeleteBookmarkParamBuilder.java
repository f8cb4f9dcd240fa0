/*
 * Stores a long target id under the post key "target"; the setter returns the base ParamsBuilder
 * type.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class DeleteBookmarkParamBuilder extends ParamsBuilder {
    private static final String TARGET_ID_KEY = "target";

    public ParamsBuilder addTargetId(long targetId) {
        addPostParam(TARGET_ID_KEY, targetId);
        return this;
    }
}
