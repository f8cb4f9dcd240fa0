package ch.dorbero.mobilelite.presentation.newsincourse;

import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

import java.util.Set;

/**
 * Contract the presenter needs from the news-in-course screen: the navigation item to report to
 * the router, and a sink for the set of read article ids.
 */
public interface AllNewsInCourseView extends IndicatorView{

    NavigationItemUIModel getNavigationItemUiModel();

    void updateReadArticles(Set<String> articleIds);
}
