/*
 * Loads the details of one article. Only the URL of the navigation item is used: it is passed to
 * the articles repository, whose details observable is returned unchanged.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetArticleDetailsInteractor extends BaseInteractor<NavigationItemUIModel, ArticleDetailsModel> {

    private ArticlesRepository mArticlesRepository;

    @Inject
    GetArticleDetailsInteractor(ArticlesRepository articlesRepository) {
        this.mArticlesRepository = articlesRepository;
    }

    @Override
    protected Observable<ArticleDetailsModel> createObservable(NavigationItemUIModel model) {
        // A null item throws a NullPointerException here, before any stream exists.
        return mArticlesRepository.getArticleDetailsForUrl(model.getUrl());
    }
}
