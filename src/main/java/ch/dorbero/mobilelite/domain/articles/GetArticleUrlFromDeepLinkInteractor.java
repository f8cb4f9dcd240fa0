/*
 * Resolves a deep link into article data. It waits for the current language from the settings
 * repository and then asks the API to resolve the link for that language.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDeepModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;

import javax.inject.Inject;

import rx.Observable;

public class GetArticleUrlFromDeepLinkInteractor extends BaseInteractor<String, ArticleDeepModel> {

    private ApiProvider mApiProvider;
    private SettingsRepository mSettingsRepository;

    @Inject
    GetArticleUrlFromDeepLinkInteractor(ApiProvider apiProvider, SettingsRepository settingRepository) {
        this.mApiProvider = apiProvider;
        this.mSettingsRepository = settingRepository;
    }

    @Override
    protected Observable<ArticleDeepModel> createObservable(String deepLink) {
        // switchMap drops any pending API lookup when a new language is emitted, so subscribers
        // only get the result for the latest language. The URI key and the locale's language code
        // both come from that language model.
        return mSettingsRepository.getCurrentLanguage()
                .switchMap(languageModel -> mApiProvider.getDeepLinkUrl(languageModel.getUriKey(), languageModel.getLocale().getLanguage(), deepLink));
    }
}
