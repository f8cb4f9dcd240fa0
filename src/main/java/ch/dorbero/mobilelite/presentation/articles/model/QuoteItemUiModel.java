/*
 * Decides, for list diffing, whether two rows are the same quote and whether they look the same,
 * using the text as identity and the author as content.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import java.util.Objects;

/**
 * Feed row for a quote: the article title is the quoted text, its text the author.
 */
public class QuoteItemUiModel extends BaseItemUiModel {
    private String mText;
    private String mAuthor;

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        this.mAuthor = author;
    }

    @Override
    public boolean areItemsTheSame(BaseItemUiModel other) {
        return other instanceof QuoteItemUiModel && Objects.equals(mText, ((QuoteItemUiModel) other).getText());
    }

    /**
     * The cast is reached only after areItemsTheSame has confirmed a QuoteItemUiModel, and
     * Objects.equals treats two null values as equal.
     */
    @Override
    public boolean areContentsTheSame(BaseItemUiModel other) {
        return areItemsTheSame(other) && Objects.equals(mAuthor, ((QuoteItemUiModel) other).getAuthor());
    }
}
