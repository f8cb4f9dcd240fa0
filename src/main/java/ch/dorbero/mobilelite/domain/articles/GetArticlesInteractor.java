/*
 * Loads an overview page of articles for a navigation item. The repository call is chosen by
 * whether the item is the front page.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetArticlesInteractor extends BaseInteractor<NavigationItemUIModel, OverviewPageModel> {

    private ArticlesRepository mArticlesRepository;
    
    @Inject
    public GetArticlesInteractor(ArticlesRepository repository) {
        mArticlesRepository = repository;
    }

    @Override
    protected Observable<OverviewPageModel> createObservable(NavigationItemUIModel model) {
        // Front items ignore their URL and request the front page with false for useCache. Any
        // other item is loaded by its URL: for example, an item whose isFront() is false goes to
        // getArticlesForUrl.
        if (model.isFront()) {
            return mArticlesRepository.getArticlesForFrontPage(false);
        } else {
            return mArticlesRepository.getArticlesForUrl(model.getUrl());
        }
    }
}
