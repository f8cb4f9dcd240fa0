/*
 * Declares what a search results screen offers its presenter: IndicatorView's indicators,
 * switching between content and error, adding or updating article rows, and reading back the query
 * and results model.
 */
package ch.dorbero.mobilelite.presentation.search;

import android.support.annotation.NonNull;

import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

import java.util.List;

public interface SearchResultsView extends IndicatorView {
    void showContent();

    void showError();

    /**
     * Marked NonNull, so callers may use the query without a null check.
     */
    @NonNull
    String getQueryText();

    @NonNull
    SearchResultsModel getSearchResultsModel();

    void addItems(List<ArticleItemUiModel> data);

    void updateItems(List<ArticleItemUiModel> data);

    void updateQuery(SearchResultsModel searchResultsModel, String query);
}
