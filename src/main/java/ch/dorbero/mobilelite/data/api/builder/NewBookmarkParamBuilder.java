/*
 * Adds a "category" post key to the inherited "target" id.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class NewBookmarkParamBuilder extends BaseBookmarkParamBuilder {
    private static final String BOOKMARK_CATEGORY_KEY = "category";

    public NewBookmarkParamBuilder addCategory() {
        // The category value is always the empty string.
        addPostParam(BOOKMARK_CATEGORY_KEY, "");
        return this;
    }
}
