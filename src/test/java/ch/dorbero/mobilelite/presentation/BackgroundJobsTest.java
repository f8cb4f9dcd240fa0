/*
 * Robolectric tests that drive the app from launch through the Ui helpers while the StandInServer
 * rule serves content on localhost:8089, and check the work the app does in the background.
 * Analytics are checked two ways. First, the size of the TCNetworkManager operation queue is taken
 * before an action, and the POST bodies of later operations are parsed to find a hit by
 * content_id. Second, the JSON from the server's metrics endpoint is searched for counted page
 * paths. The offline tests back-date entries in Paper books or save resources while online, switch
 * the server offline, and then check what the app shows from its disk caches.
 */
package ch.dorbero.mobilelite.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;
import ch.dorbero.mobilelite.data.common.map.DiskTempMapStorage.TempEntry;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;

import com.zentatix.lib.TCNetworkManager;
import com.zentatix.lib.core.TCHTTPOperation;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The background jobs (analytics calls reach their stand-ins, offline caches), from the start.
 * Firebase Analytics is the served package: under Robolectric it collects nothing readable, so only the
 * zentatix stand-in, the metrics host of the stand-in server and the install referrer's branch are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * Used both as the row to tap in the feed and as the content_title the article hit has to
     * carry.
     */
    private static final String ARTICLE = "Voters back new rail tunnel in nationwide ballot";
    /**
     * Banner text expected over content that is read from the disk cache rather than the network.
     */
    private static final String SAVED = "You are reading saved content.";

    /**
     * A JUnit rule, so each test method gets the server set up around it.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /** The paths the stand-in's metrics host was asked for, as JSON. */
    private static String metrics() {
        // The "\\A" delimiter matches only at the start of the input, so next() returns the whole
        // response body as one string.
        try (Scanner in = new Scanner(new URL("http://localhost:8089/standin/metrics").openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (IOException e) {
            // Wrapping the IOException lets the helper be used inside lambdas for Ui.waitFor, and
            // a failed fetch still fails the test.
            throw new AssertionError(e);
        }
    }

    private static boolean counted(String name) {
        // The closing quote anchors the path at its end: for name "/feed" the text searched is
        // /android/phone/eng/feed" so a longer path such as /feed/x does not count.
        return metrics().contains("/android/phone/eng" + name + "\"");
    }

    private static List<TCHTTPOperation> hits() {
        // The queue belongs to the TCNetworkManager singleton, so tests record its size before an
        // action and read only the operations added after it.
        return TCNetworkManager.getInstance().queue.getOperations();
    }

    /** The zentatix hits recorded since the given count, as their form data. */
    private static List<Uri> hitsSince(int count) {
        List<Uri> hits = new ArrayList<>();
        // The POST data is form-encoded, so a leading "?" makes Uri.parse treat it as a query
        // string, and getQueryParameter then decodes each field.
        for (TCHTTPOperation hit : hits().subList(count, hits().size())) hits.add(Uri.parse("?" + hit.getPostData()));
        return hits;
    }

    /** The first zentatix hit for this content since the given count, once it has come. */
    private static Uri hit(int since, String contentId) {
        // Waits up to 5000 ms for a matching hit; waitFor does not return the Uri, so the list is
        // scanned again below to pick it out.
        Ui.waitFor(() -> hitsSince(since).stream().anyMatch(hit -> contentId.equals(hit.getQueryParameter("content_id"))), 5000);
        for (Uri hit : hitsSince(since)) if (contentId.equals(hit.getQueryParameter("content_id"))) return hit;
        // Reached only when no hit with that content_id came within the wait; all newer hits are
        // listed in the message.
        throw new AssertionError("no hit for " + contentId + " in " + hitsSince(since));
    }

    /** Taps the row holding this text inside the given view (the feed behind shows the same titles). */
    private static boolean tap(View view, String text) {
        // Only an exact text match counts; the first match in depth-first order wins, and the
        // click goes to its nearest clickable ancestor.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable()) view = (View) view.getParent();
            return view.performClick();
        }
        // The instanceof test in the loop condition stops recursion at leaf views, which have no
        // children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        // Returns false when nothing in the subtree matched, so the caller moves on to the next
        // sibling.
        return false;
    }

    private static Activity openArticle(String title) {
        // Ui.click searches the whole window, which is acceptable here because the feed is the
        // only screen showing the title.
        Ui.click(title);
        // The "Related articles" heading marks the article screen as loaded; waitFor hands back
        // the current activity.
        return Ui.waitFor(() -> Ui.find("Related articles") != null, 8000);
    }

    @Test
    public void openingScreensReachesTheAnalyticsStandIns() {
        // The baseline is taken before launch, so the front page hit counts as new.
        int before = hits().size();
        Ui.startMain();
        // The front page reports a content_id made of the page and the language, "front-eng",
        // rather than a numeric id.
        Uri front = hit(before, "front-eng");
        assertEquals("Front page", front.getQueryParameter("content_title"));
        assertEquals("eng", front.getQueryParameter("content_language"));
        boolean referrerNotSupported = false;
        // The |= keeps the flag true once any log message matches exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) referrerNotSupported |= "InstallReferrer not supported".equals(item.msg);
        assertTrue("the install referrer's not-supported branch", referrerNotSupported);
        // The server records the feed view independently of the queue, so its count is awaited
        // separately.
        Ui.waitFor(() -> counted("/feed"), 5000);
        assertTrue(counted("/feed"));

        // A fresh baseline keeps the front page hits out of the search for the article hit.
        before = hits().size();
        openArticle(ARTICLE);
        Uri article = hit(before, "1001");
        assertEquals(ARTICLE, article.getQueryParameter("content_title"));
        // Opened from the front page feed, so the second navigation level is "Front".
        assertEquals("Front", article.getQueryParameter("navigation_level_2"));
        // Several subject tags are joined with ";" in one parameter.
        assertEquals("Direct democracy;Alps", article.getQueryParameter("content_tags_subject"));

        // a related article reports where it was opened from
        int seen = hits().size();
        // The search is confined to the related-articles list so the same title in the feed behind
        // is not tapped.
        tap(Ui.current().findViewById(R.id.article_details_related_rv), "Parliament debates cantonal budget rules");
        // The same kind of hit now names the related list as where the article was opened from.
        assertEquals("RelatedArticles", hit(seen, "1002").getQueryParameter("navigation_level_2"));
        Ui.waitFor(() -> counted("/article"), 5000);
        assertTrue(counted("/article"));
    }

    @Test
    public void swipingTheCarouselCountsEachPageItShows() {
        Ui.startMain();
        Ui.waitFor(() -> counted("/feed"), 5000);
        ViewPager carousel = Ui.current().findViewById(R.id.carousel_vp);
        // The front page index is read rather than assumed, because the weekly overview sits at a
        // lower index.
        int front = carousel.getCurrentItem();
        int before = hits().size();
        // Swiping is simulated by moving the pager directly, which still triggers the page-change
        // tracking.
        carousel.setCurrentItem(front + 1);
        assertEquals("Politics", hit(before, "politics").getQueryParameter("content_title"));
        // Splitting on the path ending gives 3 pieces for two occurrences: the front page feed and
        // the feed of the page swiped to.
        Ui.waitFor(() -> metrics().split("/eng/feed\"").length == 3, 5000);
        assertEquals("a second feed counted", 3, metrics().split("/eng/feed\"").length);
        // the weekly overview sits before the front page
        carousel.setCurrentItem(front - 1);
        Ui.waitFor(() -> counted("/weekly"), 5000);
        assertTrue(counted("/weekly"));
    }

    /** As if ten minutes had passed: the stored pages and articles outlive their lifetime. */
    private static void ageSavedPages() {
        // Both the overview pages and the article details are stored in Paper books under these
        // names.
        for (String name : new String[]{"OverviewPageDiskStorage", "ArticleDetailsDiskStorage"}) {
            Book book = Paper.book(name);
            for (String key : book.getAllKeys()) {
                TempEntry<?> entry = book.read(key);
                // 11 * 60 * 1000 = 660000 ms, that is eleven minutes earlier, one minute more than
                // the ten minutes the javadoc names.
                entry.setTimestamp(entry.getTimestamp() - 11 * 60 * 1000);
                // Writing the entry back is needed because the read returns an entry whose change
                // is not stored by itself.
                book.write(key, entry);
            }
        }
    }

    @Test
    public void afterARestartOfflineTheSavedFeedAndArticleShowWithTheBanner() throws Exception {
        // Opening the article while online is what puts it into the article storage that is read
        // offline later.
        Ui.startMain();
        openArticle(ARTICLE);
        // Returns to the feed so the activity finished below is the main screen.
        Ui.current().onBackPressed();
        // Back-dated before going offline, so on restart the entries count as expired and are
        // shown as saved content, not as fresh content.
        ageSavedPages();
        StandInServer.offline();
        // Finishing the activity makes the next launch start a new main screen that has to load
        // everything again.
        Ui.current().finish();

        // Launches with a null intent, like a plain start of the app.
        Ui.launch(null);
        // Both the feed title and the banner must show; ten seconds allows for the network
        // attempts made offline.
        Activity main = Ui.waitFor(() -> Ui.find(ARTICLE) != null && Ui.find(SAVED) != null, 10000);
        assertTrue(main instanceof MainNavigationActivity);
        assertNotNull("banner over the saved feed", Ui.find(SAVED));
        openArticle(ARTICLE);
        // The byline text proves the article body came from the cache, not only its title.
        assertTrue(Ui.texts().stream().anyMatch(text -> text.startsWith("By Anna Keller")));
        // The cache indicator inside the article screen is the article's own counterpart to the
        // feed banner.
        assertEquals(View.VISIBLE, main.findViewById(R.id.article_details_cache).getVisibility());
    }

    private static List<ImageView> images(View view, List<ImageView> found) {
        // Takes the inner ImageView of each DownloadImageView and keeps descending, so nested ones
        // are collected too, in depth-first order.
        if (view instanceof DownloadImageView) found.add(((DownloadImageView) view).getImageView());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) images(((ViewGroup) view).getChildAt(i), found);
        }
        // The same list is filled in place and returned, so callers pass a new list.
        return found;
    }

    @Test
    public void aBookmarkedArticleReadsOfflineWithItsImagesAndResources() throws Exception {
        // The profile button opens the account screen, which shows the login form until someone
        // logs in.
        Ui.startMain().findViewById(R.id.show_profile).performClick();
        Activity account = Ui.waitFor(() -> Ui.find("Forgot password?") != null, 5000);
        ((EditText) account.findViewById(R.id.account_login_username_edit)).setText("anna");
        ((EditText) account.findViewById(R.id.account_login_password_edit)).setText("anna-pass-1");
        // Logging in makes the profile load the user's bookmarks, which triggers the saving of
        // their articles.
        account.findViewById(R.id.account_login_login_button).performClick();
        // the profile lists anna's bookmarks and saves each article with its pictures, style and script
        Ui.waitFor(() -> Ui.find("Bookmarks (2)") != null, 8000);
        Book resources = Paper.book("RESOURCES_MAP");
        // Resource keys are "key_" followed by String.hashCode of the full URL; the fourth gallery
        // picture and the script are among the last things saved.
        BooleanSupplier saved = () -> resources.contains("key_" + "http://localhost:8089/image/1006-3/l.png".hashCode())
                && resources.contains("key_" + "http://localhost:8089/static/article.js".hashCode());
        // Ten seconds, because the pictures, style sheet and script of each bookmarked article are
        // fetched one after another.
        Ui.waitFor(saved, 10000);
        assertTrue("the bookmarked gallery's last picture and the script saved", saved.getAsBoolean());
        // Offline only after the save, so everything below has to come from disk.
        StandInServer.offline();

        Ui.click("A winter in the high valleys");
        Activity main = Ui.waitFor(() -> Ui.find("Related articles") != null, 8000);
        // The caption "(1/4)" shows the gallery opened on the first of its four pictures.
        assertNotNull(Ui.find("A winter in the high valleys (1/4) (Stand-in photo)"));
        List<ImageView> gallery = images(main.findViewById(R.id.article_details_gallery), new ArrayList<>());
        // The first picture gets a drawable only once it has been decoded from the saved file.
        Ui.waitFor(() -> gallery.get(0).getDrawable() != null, 5000);
        assertNotNull("first picture of the gallery", gallery.get(0).getDrawable());

        WebView web = main.findViewById(R.id.article_details_webview);
        // The shadow returns the WebViewClient the app installed, so its interception can be
        // called directly.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A saved resource is answered with a WebResourceResponse whose MIME type follows the file
        // kind.
        assertEquals("text/css", client.shouldInterceptRequest(web, "http://localhost:8089/static/article.css").getMimeType());
        assertEquals("text/javascript", client.shouldInterceptRequest(web, "http://localhost:8089/static/article.js").getMimeType());
        assertEquals("image/png", client.shouldInterceptRequest(web, "http://localhost:8089/image/1006-2/m.png").getMimeType());
        // A null response means the WebView loads the URL itself, because nothing under that key
        // was saved.
        assertNull("not saved: left to the network", client.shouldInterceptRequest(web, "http://localhost:8089/static/other.css"));
    }
}
