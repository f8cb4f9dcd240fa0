/*
 * Contract the articles presenter drives: the view receives feed or dossier content plus cache and
 * error state, and it supplies the navigation item that decides what is loaded.
 */
package ch.dorbero.mobilelite.presentation.articles;

import ch.dorbero.mobilelite.presentation.articles.model.FeedUiModel;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

interface ArticlesView extends IndicatorView {

    void updateItems(FeedUiModel feedUiModel);

    void showContent(boolean isCache);

    void showError();

    void updateWithDossiers(FeedUiModel feedUiModel);

    NavigationItemUIModel getNavigationItem();
}
