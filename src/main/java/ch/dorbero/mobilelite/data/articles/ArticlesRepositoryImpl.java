/*
 * Serves article overview pages, article details and search results by combining API provider
 * calls with two disk stores. Front-page methods first map the current language to its URI key.
 * Overview pages for a language and for a feed URL share one storage keyed by hash code.
 * Cached-first methods concat a storage read with a network call and keep the first item, while
 * live methods call the network first. After a network error the entry is read again with the flag
 * set to true, marked as cache data and emitted, or the original error is rethrown when storage
 * yields nothing.
 */
package ch.dorbero.mobilelite.data.articles;

import android.support.annotation.NonNull;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.domain.articles.params.SearchParams;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;
import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;
import ch.dorbero.mobilelite.utils.ResourcesUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ArticlesRepositoryImpl implements ArticlesRepository {

    private ApiProvider mApiProvider;
    private SettingsRepository mSettingsRepository;
    /**
     * Shared by the front-page and per-URL overview methods: keys are String hash codes, so both
     * the language URI key and feed URLs go into the same map.
     */
    private OverviewPageDiskStorage mOverviewPageStorage;
    private ArticleDetailsDiskStorage mArticleDetailsStorage;
    private URLConfig mURLConfig;

    @Inject
    ArticlesRepositoryImpl(ApiProvider apiProvider,
                           SettingsRepository settingsRepository,
                           OverviewPageDiskStorage overviewPageStorage,
                           ArticleDetailsDiskStorage articleDetailsStorage,
                           URLConfig URLConfig) {
        mApiProvider = apiProvider;
        mSettingsRepository = settingsRepository;
        mOverviewPageStorage = overviewPageStorage;
        mArticleDetailsStorage = articleDetailsStorage;
        mURLConfig = URLConfig;
    }

    @Override
    public Observable<OverviewPageModel> getArticlesForFrontPage(boolean byForce) {
        // first() sits inside flatMap, so one page is picked for each language the settings stream
        // emits.
        return mSettingsRepository.getCurrentLanguage()
                .map(LanguageModel::getUriKey)
                .flatMap(uriKey -> Observable.concat(
                        mOverviewPageStorage.get(uriKey.hashCode(), byForce),
                        mApiProvider.getOverviewPage(uriKey)
                                .doOnNext(overviewPage -> mOverviewPageStorage.put(uriKey.hashCode(), overviewPage))
                                .onErrorResumeNext(throwable -> {
                                    // The fallback read passes true, unlike the first read, which
                                    // used byForce. switchIfEmpty turns an empty read back into
                                    // the request's error.
                                    return mOverviewPageStorage.get(uriKey.hashCode(), true)
                                            .map(overviewPageModel -> {
                                                // The model is changed in place so the caller can
                                                // tell that the page came from storage after a
                                                // failed request.
                                                overviewPageModel.setCacheData(true);
                                                return overviewPageModel;
                                            })
                                            .switchIfEmpty(Observable.error(throwable));
                                })
                ).first());
    }

    @Override
    public Observable<OverviewPageModel> getArticlesForFrontPageLive() {
        // Same as getArticlesForFrontPage without the leading storage read: the network is always
        // tried first and storage is used only after an error. With no first(), every page the API
        // emits is stored and passed on.
        return mSettingsRepository.getCurrentLanguage()
                .map(LanguageModel::getUriKey)
                .flatMap(uriKey -> mApiProvider.getOverviewPage(uriKey)
                                .doOnNext(overviewPage -> mOverviewPageStorage.put(uriKey.hashCode(), overviewPage))
                                .onErrorResumeNext(throwable ->  mOverviewPageStorage.get(uriKey.hashCode(), true)
                                            .map(overviewPageModel -> {
                                                overviewPageModel.setCacheData(true);
                                                return overviewPageModel;
                                            })
                                            .switchIfEmpty(Observable.error(throwable))
                                )
                );
    }

    @Override
    public Observable<Void> reloadArticlesForFrontPage() {
        // Network-only refresh with no storage fallback, so request errors reach the subscriber.
        // Each fetched page is stored, then mapped to null to fit Observable<Void>.
        return mSettingsRepository.getCurrentLanguage()
                .map(LanguageModel::getUriKey)
                .flatMap(uriKey -> mApiProvider.getOverviewPage(uriKey)
                                .doOnNext(overviewPage -> mOverviewPageStorage.put(uriKey.hashCode(), overviewPage))
                ).map(overviewPageModel -> null);
    }

    @Override
    public Observable<OverviewPageModel> getArticlesForUrl(String url) {
        // Cached-first like the front page, but keyed by url.hashCode(). The first read uses the
        // single-argument get, and the error fallback uses get(key, true).
        return Observable.concat(
                mOverviewPageStorage.get(url.hashCode()),
                mApiProvider.getFeedPageWithUrl(url).doOnNext(overviewPage -> mOverviewPageStorage.put(url.hashCode(), overviewPage))
                        .onErrorResumeNext(throwable -> {
                            return mOverviewPageStorage.get(url.hashCode(), true)
                                    .map(overviewPageModel -> {
                                        overviewPageModel.setCacheData(true);
                                        return overviewPageModel;
                                    })
                                    .switchIfEmpty(Observable.error(throwable));
                        })
        ).first();
    }

    @Override
    public Observable<OverviewPageModel> getArticlesForUrlLive(String url) {
        // Network-first form of getArticlesForUrl: the result is stored under url.hashCode(), and
        // the stored page is read, marked and emitted only when the request fails.
        return mApiProvider.getFeedPageWithUrl(url).doOnNext(overviewPage -> mOverviewPageStorage.put(url.hashCode(), overviewPage))
                .onErrorResumeNext(throwable -> {
                    return mOverviewPageStorage.get(url.hashCode(), true)
                            .map(overviewPageModel -> {
                                overviewPageModel.setCacheData(true);
                                return overviewPageModel;
                            })
                            .switchIfEmpty(Observable.error(throwable));
                });
    }

    @Override
    public Observable<ArticleDetailsModel> getArticleDetailsForUrl(String url) {
        // The storage key is the hash code of the URL after ResourcesUtils.addHostnameIfNeeded
        // with the configured base URL, derived the same way in every branch. The API call itself
        // gets the url unchanged. The first read passes false and the error fallback passes true.
        return Observable.concat(
                mArticleDetailsStorage.get(
                        ResourcesUtils.addHostnameIfNeeded(mURLConfig.getBaseUrl(), url).hashCode(),
                        false
                ),
                mApiProvider.getArticleDetailsWithUrl(url)
                        .doOnNext(articleModel -> mArticleDetailsStorage.put(ResourcesUtils.addHostnameIfNeeded(mURLConfig.getBaseUrl(), url).hashCode(), articleModel))
                        .onErrorResumeNext(throwable -> {
                            return mArticleDetailsStorage.get(ResourcesUtils.addHostnameIfNeeded(mURLConfig.getBaseUrl(), url).hashCode(), true)
                                    .map(articleModel -> {
                                        // Marked in place, as in the overview fallbacks.
                                        articleModel.setCacheData(true);
                                        return articleModel;
                                    })
                                    .switchIfEmpty(Observable.error(throwable));
                        })
        ).first();
    }

    @Override
    public Observable<ArticleDetailsModel> getArticleDetailsForUrlCache(String url) {
        // Storage-only read with the flag set to true and no network call. It uses the same key
        // derivation as getArticleDetailsForUrl.
        return mArticleDetailsStorage.get(ResourcesUtils.addHostnameIfNeeded(mURLConfig.getBaseUrl(), url).hashCode(), true);
    }

    @Override
    public void clearCache() {
        // Clears both disk stores synchronously on the calling thread. Resource entries held by
        // ResourcesStorage are not touched.
        mOverviewPageStorage.clear();
        mArticleDetailsStorage.clear();
    }

    @Override
    public Observable<OverviewPageModel> putOverviewPageInStorage(String url, OverviewPageModel model) {
        // fromCallable defers the write until subscription, so nothing is stored unless the
        // returned Observable is subscribed. The key url.hashCode() matches the per-URL overview
        // methods.
        return Observable.fromCallable(() -> {
            mOverviewPageStorage.put(url.hashCode(), model);
            return model;
        });
    }

    @Override
    public Observable<ArticleDetailsModel> putDetailsPageInStorage(String url, ArticleDetailsModel model) {
        return Observable.fromCallable(() -> {
            // Derives the same key as getArticleDetailsForUrl, so a page put here is found by that
            // method and by getArticleDetailsForUrlCache.
            mArticleDetailsStorage.put(ResourcesUtils.addHostnameIfNeeded(mURLConfig.getBaseUrl(), url).hashCode(), model);
            return model;
        });
    }

    @Override
    public Observable<SearchResultsModel> getArticlesSearchResults(@NonNull SearchParams searchParams) {
        // Search results are neither cached nor read from storage, and API errors reach the
        // subscriber directly.
        return mSettingsRepository.getCurrentLanguage()
                .map(LanguageModel::getUriKey)
                .flatMap(uriKey -> mApiProvider.getSearchResults(uriKey, searchParams));
    }
}
