/*
 * Runs the app's content use cases (feeds, article details, search, deep links, URL shortening and
 * the front-page cache) against the seeded data of the local test server. Each use case is an
 * interactor built on the live AppComponent. Its observable is awaited by StandInServer.await,
 * which subscribes on Schedulers.io() and returns the first item within 30 seconds. Some
 * interactors are created through their Dagger-generated factories, with no-op members injectors
 * and method references acting as providers, so they receive the same repositories and config
 * objects as the running graph. Because the rule reseeds the server before each test, the expected
 * titles and counts hold for every test.
 */
package ch.dorbero.mobilelite;

import static ch.dorbero.mobilelite.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.GetArticleDetailsInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.GetArticleUrlFromDeepLinkInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.GetArticlesInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor_Factory;
import ch.dorbero.mobilelite.domain.articles.SearchArticlesInteractor;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDeepModel;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;
import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.domain.articles.params.SearchParams;
import ch.dorbero.mobilelite.domain.share.GetShortUrlInteractor;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;

import dagger.internal.MembersInjectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content jobs through the app's graph against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    /**
     * Before each test the rule starts or reuses the server, resets its data, empties the app's
     * Paper books and points the URL config at it. After the test it empties the books again.
     */
    @Rule
    public StandInServer server = new StandInServer();

    private static AppComponent app() {
        return App.get().getComponent();
    }

    private static ArticlesRepository articles() {
        return app().getArticlesRepository();
    }

    /**
     * The interactor picks the feed from the item's type. The key stays fixed, and the url is null
     * for the front page.
     */
    private static OverviewPageModel feed(int type, String url) {
        return await(new GetArticlesInteractor(articles()).asObservable(new NavigationItemUIModel(type, "key", url, null, null)));
    }

    /**
     * Builds the interactor as Dagger would. The repository is fetched from the component only
     * when the factory's get() calls the provider.
     */
    private static ArticleDetailsModel article(String url) {
        return await(GetArticleDetailsInteractor_Factory.create(MembersInjectors.noOp(), app()::getArticlesRepository).get()
                .asObservable(new NavigationItemUIModel(NavigationItemUIModel.ARTICLE_DETAILS_TYPE, null, url, null, null)));
    }

    @Test
    public void frontPage() {
        OverviewPageModel page = feed(NavigationItemUIModel.FRONT_TYPE, null);
        ArticleModel top = page.getArticleModels().get(0);
        assertEquals("Voters back new rail tunnel in nationwide ballot", top.getTitle());
        assertEquals("http://localhost:8089/image/1001/s", top.getImageUri());
        assertEquals(3, page.getSpotlightItemModels().getList().size());
        assertEquals("Swiss votes", page.getTickers().get(0).getTitle());
        // Navigation items are read by position, so the order of the seeded front page matters
        // here.
        assertEquals("Dossiers", page.getNavigationItems().get(3).getType());
        assertEquals("Life in the Alps", page.getNavigationItems().get(5).getDossierHeader().getTitle());
    }

    @Test
    public void sectionAndTagFeeds() {
        // The section URL is taken from the front page's third navigation item, so the test
        // follows the same link the user would tap.
        OverviewPageModel section = feed(NavigationItemUIModel.ARTICLES_TYPE,
                feed(NavigationItemUIModel.FRONT_TYPE, null).getNavigationItems().get(2).getUrl());
        assertEquals("Culture", section.getFeedHeaderModel().getTitle());
        assertEquals("A winter in the high valleys", section.getArticleModels().get(0).getTitle());
        // The tag feed is reached through the first subject tag of the section's second article.
        OverviewPageModel tag = feed(NavigationItemUIModel.TAG_TYPE, section.getArticleModels().get(1).getSubjectTags().get(0).getUrl());
        assertEquals("Film festival opens by the lake", tag.getArticleModels().get(0).getTitle());
    }

    @Test
    public void articleDetails() {
        // Article URLs are webservice paths without host. The host is added from the configured
        // base.
        ArticleDetailsModel video = article("/webservice/swi-eng-2.0/article/1007");
        assertEquals("http://localhost:8089/media/1007-en.vtt", video.getVideo().getSubtitles().get(0).getUri());
        ArticleDetailsModel gallery = article("/webservice/swi-eng-2.0/article/1006");
        assertEquals(4, gallery.getImageList().size());
        assertEquals("Life in the Alps", gallery.getTags().get(0).getTitle());
        assertEquals("Mountain huts adapt to warmer seasons", gallery.getRelatedArticles().get(0).getTitle());
        assertTrue(gallery.getHtmlDetail().contains("Swipe through the gallery"));
    }

    @Test
    public void searchWithSecondPage() {
        SearchArticlesInteractor search = new SearchArticlesInteractor(articles());
        SearchResultsModel first = await(search.asObservable(new SearchParams("swiss")));
        // Without a page index the first page is returned: 12 of 17 hits.
        assertEquals(17, first.getTotalHits());
        assertEquals(12, first.getArticleModels().size());
        // Page index 1 returns the remaining 5 hits, since 12 + 5 = 17.
        assertEquals(5, await(search.asObservable(new SearchParams("swiss", 1))).getArticleModels().size());
        // A search with no match yields a result with zero hits rather than an error.
        assertEquals(0, await(search.asObservable(new SearchParams("no such words"))).getTotalHits());
    }

    @Test
    public void deepLink() {
        // A website URL is translated into a webservice path. For example, /ger/…/1101 becomes
        // /webservice/swi-ger-2.0/article/1101 with language "de".
        ArticleDeepModel link = await(GetArticleUrlFromDeepLinkInteractor_Factory.create(MembersInjectors.noOp(),
                app()::apiProvider, app()::getSettingsRepository).get().asObservable("https://www.dorbero.ch/ger/stimmvolk/1101"));
        assertEquals("/webservice/swi-ger-2.0/article/1101", link.getArticleUrl());
        assertEquals("de", link.getArticleLang());
        // the main screen opens it with the generic link loader
        NavigationItemUIModel item = await(LoadLinkAndGetNavigationItemInteractor_Factory.create(MembersInjectors.noOp(), app()::uRLConfig,
                app()::mapper, app()::gson, app()::getArticlesRepository, app()::getDossierDetailsRepository).get().asObservable(link.getArticleUrl()));
        // The generic link loader classifies the translated path as an article, which the test
        // then loads by the item's url.
        assertTrue(item.isArticleDeatils());
        assertEquals("Stimmvolk sagt Ja zum neuen Bahntunnel", article(item.getUrl()).getTitle());
    }

    @Test
    public void shortUrl() {
        GetShortUrlInteractor shorten = new GetShortUrlInteractor(app().apiProvider());
        String link = await(shorten.asObservable("https://www.dorbero.ch/eng/voters-back-new-rail-tunnel-in-nationwide-ballot/1001"));
        // The link is also the failure message, so a mismatch shows what came back.
        assertTrue(link, link.matches("https://bit\\.ly/\\w+"));
        // Shortening the same URL twice is expected to return the identical short link.
        assertEquals(link, await(shorten.asObservable("https://www.dorbero.ch/eng/voters-back-new-rail-tunnel-in-nationwide-ballot/1001")));
    }

    @Test
    public void offlineCacheWithinItsLifetime() throws Exception {
        // The first load reaches the server and leaves the front page in the repository's cache.
        String title = await(articles().getArticlesForFrontPage(false)).getArticleModels().get(0).getTitle();
        StandInServer.offline();
        // While the server answers 503, the same call is expected to return the earlier page, not
        // flagged as cache data.
        OverviewPageModel cached = await(articles().getArticlesForFrontPage(false));
        assertEquals(title, cached.getArticleModels().get(0).getTitle());
        assertFalse(cached.isCacheData());
        // The live variant is expected to fall back to the cache and mark its result with
        // isCacheData.
        assertTrue(await(articles().getArticlesForFrontPageLive()).isCacheData());
    }
}
