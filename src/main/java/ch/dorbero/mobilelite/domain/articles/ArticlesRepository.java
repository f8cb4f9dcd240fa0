/*
 * Declares article data access as observable streams. It covers overview pages by URL or for the
 * front page, article details by URL, and search results. It also has writes that store an
 * overview or details page under a URL, plus cache clearing and a front-page reload.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.domain.articles.params.SearchParams;

import rx.Observable;

public interface ArticlesRepository {

    Observable<OverviewPageModel> getArticlesForUrl(String url);
    Observable<OverviewPageModel> getArticlesForUrlLive(String url);
    /**
     * GetArticlesInteractor in this package calls this with false.
     */
    Observable<OverviewPageModel> getArticlesForFrontPage(boolean useCache);
    Observable<OverviewPageModel> getArticlesForFrontPageLive();
    Observable<OverviewPageModel> putOverviewPageInStorage(String url, OverviewPageModel model);

    Observable<ArticleDetailsModel> getArticleDetailsForUrl(String url);
    Observable<ArticleDetailsModel> getArticleDetailsForUrlCache(String url);
    Observable<ArticleDetailsModel> putDetailsPageInStorage(String url, ArticleDetailsModel model);

    Observable<SearchResultsModel> getArticlesSearchResults(SearchParams params);

    void clearCache();
    /**
     * Unlike clearCache, the reload is returned as an observable that carries no value, so the
     * caller decides when it runs.
     */
    Observable<Void> reloadArticlesForFrontPage();
}
