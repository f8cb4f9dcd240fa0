/*
 * Fetches an arbitrary URL through the API's generic loader, decides from the reply's JSON keys
 * which kind of page it is, and stores the parsed page before returning a navigation item for it.
 * The key checks run in a fixed order inside one flatMap, and the first match wins: "htmldetail"
 * means an article detail, then under "page" a dossier, a headed overview or a plain tag overview.
 * Each branch parses the reply with Gson, converts it with the Mapper, puts it in the article or
 * dossier repository keyed by the URL, and maps the stored result to a NavigationItemUIModel with
 * the matching type constant.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.data.api.Mapper;
import ch.dorbero.mobilelite.data.api.response.ArticleDetailsResponse;
import ch.dorbero.mobilelite.data.api.response.ArticlesFeedResponse;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class LoadLinkAndGetNavigationItemInteractor extends BaseInteractor<String, NavigationItemUIModel> {

    private URLConfig mURLConfig;
    private Mapper mMapper;
    private Gson mGson;
    private ArticlesRepository mArticlesRepository;
    private DossierDetailsRepository mDossierRepository;

    /**
     * Package-private, so the Dagger factory in this package can call it; the five collaborators
     * are set once here and only read afterwards.
     */
    @Inject
    LoadLinkAndGetNavigationItemInteractor(URLConfig urlConfig,
                                           Mapper mapper,
                                           Gson gson,
                                           ArticlesRepository articlesRepository,
                                           DossierDetailsRepository dossierDetailsRepository) {
        mURLConfig = urlConfig;
        mMapper = mapper;
        mGson = gson;
        mArticlesRepository = articlesRepository;
        mDossierRepository = dossierDetailsRepository;
    }

    /**
     * Because "htmldetail" is tested first, a reply carrying both "htmldetail" and "page" is
     * handled as an article detail; getAsJsonObject throws IllegalStateException if the reply is
     * not a JSON object.
     */
    @Override
    protected Observable<NavigationItemUIModel> createObservable(String url) {
        return mURLConfig.getApiInterface().loadGenericUrl(url).flatMap(jsonElement -> {
            if (jsonElement.getAsJsonObject().get("htmldetail") != null) {
                final ArticleDetailsResponse articleDetailsResponse = mGson.fromJson(jsonElement, ArticleDetailsResponse.class);
                // The item carries the URL and the id of the model returned by storage, but no
                // title.
                return mArticlesRepository.putDetailsPageInStorage(url, mMapper.mapToArticleDetails(articleDetailsResponse)).map(articleDetailsModel -> new NavigationItemUIModel(NavigationItemUIModel.ARTICLE_DETAILS_TYPE, null, url, null, articleDetailsModel.getId()));
            } else if (jsonElement.getAsJsonObject().get("page") != null) {
                JsonElement pageElement = jsonElement.getAsJsonObject().get("page");
                // The whole reply, not just the "page" element, is parsed once here so all three
                // page branches share the same response.
                final ArticlesFeedResponse articlesFeedResponse = mGson.fromJson(jsonElement, ArticlesFeedResponse.class);
                // A primitive "dossierHeader" such as a string or number fails this test and falls
                // through to the tag branch below.
                if (pageElement.getAsJsonObject().get("dossierHeader") != null && !pageElement.getAsJsonObject().get("dossierHeader").isJsonPrimitive()) {
                    if (pageElement.getAsJsonObject().get("dossierHeaders") != null) {
                        // Only when "dossierHeaders" is also present is the page treated as a
                        // dossier; title and id come from the stored dossier details.
                        return mDossierRepository.putDetailsIntoStorage(url, mMapper.mapToDossier(articlesFeedResponse)).map(dossierDetails -> new NavigationItemUIModel(NavigationItemUIModel.DOSSIER_ON_THE_STACK_TYPE, null, url, dossierDetails.getTitle(), dossierDetails.getId()));
                    } else {
                        // Expects "dossierHeader" to be an array whose first entry is an object
                        // with a "title"; the title is read before storage so the lambda below can
                        // capture it.
                        final String headerTitle = pageElement.getAsJsonObject().get("dossierHeader").getAsJsonArray().get(0).getAsJsonObject().get("title").getAsString();
                        OverviewPageModel overviewPageModel = mMapper.map(articlesFeedResponse);
                        return mArticlesRepository.putOverviewPageInStorage(url, overviewPageModel).map(integer -> new NavigationItemUIModel(NavigationItemUIModel.ARTICLES_TYPE, null, url, headerTitle, null));
                    }
                }
                // Stays null when "item" is missing, primitive or empty, or when its first entry
                // is primitive or has no primitive title; only the first item's title is used.
                String overviewTitle = null;
                JsonElement element = pageElement.getAsJsonObject().get("item");
                if (element != null && !element.isJsonPrimitive()) {
                    // Any non-primitive "item" is read as an array here.
                    JsonArray array = element.getAsJsonArray();
                    if (array.size() > 0) {
                        JsonElement item = array.get(0);
                        if (!item.isJsonPrimitive()) {
                            element = item.getAsJsonObject().get("title");
                            if (element != null && element.isJsonPrimitive()) {
                                overviewTitle = element.getAsString();
                            }
                        }
                    }
                }
                // The lambda cannot capture overviewTitle because it is reassigned, so its final
                // value is copied into an effectively final local.
                final String navTitle = overviewTitle;
                // For a page such as {"item":[{"title":"Sport"}]} the tag item gets the title
                // "Sport"; the null image and id slots stay empty.
                return mArticlesRepository.putOverviewPageInStorage(url, mMapper.map(articlesFeedResponse)).map(integer -> new NavigationItemUIModel(NavigationItemUIModel.TAG_TYPE, null, url, navTitle, null));
            }
            // Neither an article detail nor a page response
            return null;
        });
    }
}
