/*
 * Stores a long target id under the post key "target"; subclasses add further keys on top of it.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class BaseBookmarkParamBuilder extends ParamsBuilder {
    private static final String TARGET_ID_KEY = "target";

    public ParamsBuilder addTargetId(long targetId) {
        addPostParam(TARGET_ID_KEY, targetId);
        return this;
    }
}
