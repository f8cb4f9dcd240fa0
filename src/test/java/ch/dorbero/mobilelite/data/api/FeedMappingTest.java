/*
 * Reads the overview.json resource with the app's own Gson into an ArticlesFeedResponse before
 * each test, then maps it with the app's Mapper into the OverviewPageModel the presenters consume.
 * One test checks the mapped articles, spotlight, tickers, feed header and navigation. The other
 * stores the page in OverviewPageDiskStorage and reads it back. No server rule is used, so nothing
 * goes over the network.
 */
package ch.dorbero.mobilelite.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.data.api.response.ArticlesFeedResponse;
import ch.dorbero.mobilelite.data.articles.OverviewPageDiskStorage;
import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.carousel.model.NavigationItem;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A front page as the server sends it (overview.json, with the shapes the app's lenient lists
 * accept), read by the app's own Gson and Mapper.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedMappingTest {

    private OverviewPageModel mPage;
    private String mBase;

    @Before
    public void readFrontPage() throws Exception {
        AppComponent component = App.get().getComponent();
        // Expected image URLs are built from the base configured at run time. For example, the
        // first article's image is expected as mBase + "/img/a1.jpg".
        mBase = component.uRLConfig().getBaseUrl();
        // getResourceAsStream resolves the name relative to this class's package, so overview.json
        // has to sit in the test resources under ch/dorbero/mobilelite/data/api.
        try (InputStreamReader json = new InputStreamReader(
                getClass().getResourceAsStream("overview.json"), StandardCharsets.UTF_8)) {
            mPage = component.mapper().map(component.gson().fromJson(json, ArticlesFeedResponse.class));
        }
    }

    @Test
    public void frontPageGivesTheModelsThePresentersRead() {
        List<ArticleModel> articles = mPage.getArticleModels();
        assertEquals(2, articles.size()); // the external link is dropped
        ArticleModel article = articles.get(0);
        assertEquals(mBase + "/img/a1.jpg", article.getImageUri());
        assertEquals(3, article.getCommentsCount());
        assertTrue(article.getEditorialTags().isEmpty());
        assertEquals("Weather", article.getSubjectTags().get(0).getTitle());
        // A subject tag is expected to map to type 0.
        assertEquals(0, article.getSubjectTags().get(0).getType());
        ArticleModel teaser = articles.get(1);
        assertEquals("Train strike", teaser.getTitle());
        // The teaser's URL is expected as a bare path, without mBase, unlike the image URIs.
        assertEquals("/ger/strike", teaser.getUrl());

        assertEquals("s1", mPage.getSpotlightItemModels().getList().get(0).getId());
        assertEquals("News in course", mPage.getTickers().get(0).getTitle());
        assertEquals("Vote count", mPage.getTickers().get(0).getTickerList().get(0).getTitle());

        assertEquals(mBase + "/img/alps-header.jpg", mPage.getFeedHeaderModel().getImageUrl());
        assertEquals("Alps", mPage.getFeedHeaderModel().getTitle());
        assertEquals("Glaciers and passes", mPage.getFeedHeaderModel().getSubtitle());

        List<NavigationItem> navigation = mPage.getNavigationItems();
        // Only the second navigation item is expected to carry a dossier header.
        assertFalse(navigation.get(0).getIsDossierNavigationItem());
        assertEquals("Alps", navigation.get(1).getDossierHeader().getTitle());
        assertTrue(mPage.isOverview());
    }

    @Test
    public void mappedPageComesBackFromTheDiskCache() {
        OverviewPageDiskStorage storage = new OverviewPageDiskStorage();
        // The page is stored under key 1 and read back under the same key.
        storage.put(1, mPage);

        // first() blocks until the stored page is emitted, and throws if the observable completes
        // empty.
        OverviewPageModel cached = storage.get(1).toBlocking().first();

        assertEquals("Snow in May", cached.getArticleModels().get(0).getTitle());
        // The dossier's small image is expected as a bare path, without the base.
        assertEquals("/img/alps-small.jpg", cached.getNavigationItems().get(1).getDossierHeader().getSmallImageUri());
        // Comparing with the mapped value rather than a literal keeps the check independent of the
        // configured base.
        assertEquals(mPage.getFeedHeaderModel().getImageUrl(), cached.getFeedHeaderModel().getImageUrl());
    }
}
