/*
 * Reloads an overview page from the live source for a navigation item. The front page has its own
 * repository call, and every other item is refreshed by its URL.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class RefreshArticlesInteractor extends BaseInteractor<NavigationItemUIModel, OverviewPageModel> {

    private ArticlesRepository mArticlesRepository;

    @Inject
    public RefreshArticlesInteractor(ArticlesRepository articlesRepository) {
        mArticlesRepository = articlesRepository;
    }

    @Override
    protected Observable<OverviewPageModel> createObservable(NavigationItemUIModel navigationModel) {
        // The front check wins, so the item's URL is never read for the front page.
        if (navigationModel.isFront()) {
            return mArticlesRepository.getArticlesForFrontPageLive();
        } else {
            // Any non-front item needs a URL; it is passed unchanged to the repository.
            return mArticlesRepository.getArticlesForUrlLive(navigationModel.getUrl());
        }
    }
}
