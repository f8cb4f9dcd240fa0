/*
 * Stores the target id under "target" as a string, unlike the long-based bookmark builders.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class GetBookmarkParamBuilder extends ParamsBuilder {
    private static final String TARGET_ID_KEY = "target";

    public ParamsBuilder addTargetId(String targetId) {
        addPostParam(TARGET_ID_KEY, targetId);
        return this;
    }
}
