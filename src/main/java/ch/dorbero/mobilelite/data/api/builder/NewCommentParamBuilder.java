/*
 * Collects comment fields as strings (page id, target id, text and reply id), each under its own
 * key, with every setter returning this for chaining.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class NewCommentParamBuilder extends ParamsBuilder {
    private static final String PAGE_ID_KEY = "page";
    private static final String TARGET_ID_KEY = "target";
    private static final String TEXT_KEY = "text";
    private static final String REPLY_ID_KEY = "replyid";

    public NewCommentParamBuilder addPageId(String pageId) {
        addPostParam(PAGE_ID_KEY, pageId);
        return this;
    }

    public NewCommentParamBuilder addTargetId(String targetId) {
        addPostParam(TARGET_ID_KEY, targetId);
        return this;
    }

    public NewCommentParamBuilder addText(String text) {
        addPostParam(TEXT_KEY, text);
        return this;
    }

    /**
     * Stores under "replyid"; if this setter is never called, the key is absent from the map.
     */
    public NewCommentParamBuilder addReplytId(String replyId) {
        addPostParam(REPLY_ID_KEY, replyId);
        return this;
    }
}
