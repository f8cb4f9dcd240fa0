/*
 * Loads a bookmarked article and caches its HTML resources. The bookmark's story URL is used to
 * fetch the article details, and each details model that arrives is handed to the cache
 * interactor, whose observable with no value becomes the result.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.caching.CacheHtmlResourcesInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.model.BookmarkModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class LoadBookmarkedArticleAndResourcesInteractor extends BaseInteractor<BookmarkModel, Void> {
    private ArticlesRepository mArticlesRepository;
    private CacheHtmlResourcesInteractor mCacheHtmlResourcesInteractor;

    @Inject
    LoadBookmarkedArticleAndResourcesInteractor(ArticlesRepository articlesRepository,
                                                CacheHtmlResourcesInteractor cacheHtmlResourcesInteractor) {
        this.mArticlesRepository = articlesRepository;
        this.mCacheHtmlResourcesInteractor = cacheHtmlResourcesInteractor;
    }

    @Override
    protected Observable<Void> createObservable(BookmarkModel model) {
        // flatMap subscribes to a caching stream for every details item, so if the repository
        // emits more than once, caching runs for each emission and the results are merged.
        return mArticlesRepository.getArticleDetailsForUrl(model.getStoryUrl())
                .flatMap(mCacheHtmlResourcesInteractor::asObservable);
    }

}
