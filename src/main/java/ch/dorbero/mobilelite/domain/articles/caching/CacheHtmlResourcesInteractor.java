/*
 * Downloads into local storage the resources an article needs offline: its listed large and medium
 * images, then the images, link targets and scripts referenced by its HTML body. All work runs
 * lazily inside one Observable when it is subscribed, and relative addresses are completed against
 * the configured base URL before caching. Failures on single resources are swallowed so the rest
 * still get cached; a null article makes the stream fail.
 */
package ch.dorbero.mobilelite.domain.articles.caching;

import ch.dorbero.mobilelite.data.articles.ResourcesStorage;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;
import ch.dorbero.mobilelite.domain.articles.model.ImageModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.utils.ResourcesUtils;

import java.io.IOException;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rx.Observable;

public class CacheHtmlResourcesInteractor extends BaseInteractor<ArticleDetailsModel, Void> {

    private ResourcesStorage mResourcesStorage;
    private URLConfig mURLConfig;

    @Inject
    CacheHtmlResourcesInteractor(ResourcesStorage resourcesStorage, URLConfig urlConfig) {
        mResourcesStorage = resourcesStorage;
        mURLConfig = urlConfig;
    }

    @Override
    protected Observable<Void> createObservable(ArticleDetailsModel articleDetailsModel) {
        // fromCallable defers everything to subscription and turns the exception thrown for a null
        // model into an onError.
        return Observable.fromCallable(() -> {
            if (articleDetailsModel == null) {
                throw new Exception("empty details model");
            }
            // Large and medium URLs are cached in separate try blocks, so a failure on one still
            // lets the other and the later steps run; the small URL is not cached.
            for (ImageModel imageModel : articleDetailsModel.getImageList()) {
                try {
                    mResourcesStorage.cacheUriResource(
                            ResourcesUtils.addHostnameIfNeeded(mURLConfig.getBaseUrl(), imageModel.getLargeUrl()));
                } catch (IOException io) {
                }
                try {
                    mResourcesStorage.cacheUriResource(
                            ResourcesUtils.addHostnameIfNeeded(mURLConfig.getBaseUrl(), imageModel.getMediumUrl()));
                } catch (IOException io) {
                }
            }
            Document document = Jsoup.parse(articleDetailsModel.getHtmlDetail());
            if (document != null) {
                Elements imgs = document.getElementsByTag("img");
                for (Element img : imgs) {
                    String dataSrc = img.attr("data-src");
                    String src = img.attr("src");
                    // A non-empty data-src takes priority over src. Its comma-separated bound
                    // entries already carry the base URL, so they are cached as they are. Even
                    // when none of its entries parse, the model is non-null and src is then not
                    // used.
                    DataSrcModel dataSrcModel = DataSrcModel.fromString(dataSrc, mURLConfig.getBaseUrl());
                    if (dataSrcModel != null) {
                        for (BoundWithImageModel boundWithImageModel : dataSrcModel.getBoundWithImageModelList()) {
                            try {
                                mResourcesStorage.cacheUriResource(boundWithImageModel.getImageUri());
                            } catch (IOException io) {
                                io.printStackTrace();
                            }
                        }
                    } else if (src != null) {
                        try {
                            mResourcesStorage.cacheUriResource(
                                    ResourcesUtils.addHostnameIfNeeded(mURLConfig.getBaseUrl(), src));
                        } catch (IOException io) {
                            io.printStackTrace();
                        }
                    }
                }
                // Every link tag's href is cached the same way, but errors here are ignored
                // silently, unlike the img branch, which prints them.
                Elements links = document.getElementsByTag("link");
                for (Element link : links) {
                    try {
                        mResourcesStorage.cacheUriResource(
                                ResourcesUtils.addHostnameIfNeeded(mURLConfig.getBaseUrl(), link.attr("href"))
                        );
                    } catch (IOException io) {
                    }
                }
                Elements scripts = document.getElementsByTag("script");
                for (Element script : scripts) {
                    try {
                        String href = script.attr("src");
                        // protocol-relative scripts are skipped
                        if (href != null && href.startsWith("//")) {
                            continue;
                        }
                        mResourcesStorage.cacheUriResource(
                                ResourcesUtils.addHostnameIfNeeded(mURLConfig.getBaseUrl(), script.attr("src"))
                        );
                    } catch (IOException io) {
                    }
                }
            }
            // The result type is Void, so the Observable emits a single null and completes.
            return null;
        });
    }
}
