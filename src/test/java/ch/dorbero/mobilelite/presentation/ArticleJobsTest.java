/*
 * Exercises the main screen's article feed and the details view over it under Robolectric on a
 * fixed 360x760dp screen: reading and pull-to-refresh with the saved-content banner, article text,
 * images, tags and related links, gallery and video, in-article links, bookmarking after login,
 * sharing, read marks, offline reading and text-only mode. A StandInServer rule serves the
 * content; tests switch it offline or post "reset" to it through control(). The helpers walk the
 * whole view tree under a root and accept only views that are shown and at least partly visible,
 * so text in an off-screen row or page is ignored. start() must run first, because details() reads
 * the static main it sets.
 */
package ch.dorbero.mobilelite.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;
import ch.dorbero.mobilelite.presentation.articles.details.BookmarkSuccessOverlayActivity;
import ch.dorbero.mobilelite.presentation.articles.details.gallery.GalleryActivity;
import ch.dorbero.mobilelite.presentation.articles.details.video.VideoActivity;

import com.ixlemex.android.widget.taglike.TaglikeListView;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The content jobs feed, article, bookmark and share from the main screen, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ArticleJobsTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Titles several tests open or look for; SAVED is the banner text shown when the feed comes
     * from stored content.
     */
    private static final String TOP = "Voters back new rail tunnel in nationwide ballot";
    private static final String SOLAR = "Swiss solar output doubles in five years";
    private static final String SAVED = "You are reading saved content.";

    @Test
    public void feedReadRefreshAndCacheBanner() throws Exception {
        Activity main = start();
        View feed = main.findViewById(R.id.main_navigation_content);
        assertNotNull(shown(feed, "Parliament debates cantonal budget rules"));
        assertNull(shown(feed, "Add"));
        tap(shown(feed, TOP));
        // The byline is matched as a prefix because more text follows the dash.
        expect(() -> shown(details(), "By Anna Keller - ", true) != null);
        main.onBackPressed();
        // Back on the feed, the opened article's tag text is disabled, which is how a read item
        // shows.
        expect(() -> !shown(feed, "Direct democracy").isEnabled());

        StandInServer.offline();
        pull(onScreen(feed, R.id.articles_refresh_layout));
        // With the server offline the refresh still shows the feed, now under the saved-content
        // banner.
        expect(() -> shown(feed, SAVED) != null && shown(feed, TOP) != null);
        control("reset");
        tap(shown(feed, "Reload"));
        // Once the server is reset, "Reload" fetches fresh content and the banner goes away.
        expect(() -> shown(feed, SAVED) == null && shown(feed, TOP) != null);
    }

    @Test
    public void articleTextImagesTagsAndRelated() {
        start();
        tap(shown(main.findViewById(R.id.main_navigation_content), TOP));
        expect(() -> shown(details(), "Related articles") != null);
        assertNotNull(shown(details(), TOP));
        assertNotNull(shown(details(), "By Anna Keller - ", true));
        // Robolectric's web view renders nothing, so the test inspects the HTML the app last
        // handed to it.
        assertTrue(shadowOf(web()).getLastLoadDataWithBaseURL().data.contains("with 61 percent of the vote"));
        assertNotNull(shown(details(), TOP + " (Stand-in photo)"));
        // A Picasso drawable in the on-screen gallery shows that the article image was actually
        // loaded.
        expect(() -> image(onScreen(details(), R.id.article_details_gallery)) != null);
        assertNotNull(shown(details(), "Direct democracy"));
        assertNotNull(shown(details(), "Alps"));
        // the tags row shows its chips whole, not clipped
        for (View tags : all(details())) if (tags instanceof TaglikeListView && tags.isShown()) {
            View chip = ((ViewGroup) tags).getChildAt(0);
            // Asks the details scroller to bring the whole first chip into view before measuring
            // it.
            chip.requestRectangleOnScreen(new Rect(0, 0, chip.getWidth(), chip.getHeight()), true);
            Rect seen = new Rect();
            // A visible rectangle as tall as the chip means no part of it is cut off vertically.
            assertTrue(chip.getGlobalVisibleRect(seen) && seen.height() == chip.getHeight());
        }

        // Tapping a related article replaces the details with that article in place.
        tap(shown(details(), "Hydropower operators warn of a dry summer"));
        expect(() -> shown(details(), "By Clara Roth - ", true) != null);
        assertTrue(shadowOf(web()).getLastLoadDataWithBaseURL().data.contains("Low snow in the Swiss Alps"));
    }

    @Test
    public void galleryAndVideo() {
        Activity main = start();
        tap(scrollTo(main.findViewById(R.id.main_navigation_content), "A winter in the high valleys"));
        expect(() -> shown(details(), "1/4") != null);
        // "Next" moves the inline gallery to the second photo, whose caption carries "(2/4)".
        tap(shown(details(), "Next"));
        expect(() -> shown(details(), "A winter in the high valleys (2/4) (Stand-in photo)") != null);
        View pager = onScreen(details(), R.id.gallery_pager);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, not a swipe, so the pager
        // opens the full-screen gallery.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        Activity gallery = expect(() -> Ui.current() instanceof GalleryActivity);
        expect(() -> Ui.find("A winter in the high valleys (1/4) (Stand-in photo)") != null && Ui.find("1/4") != null);
        // a turned screen builds the gallery again from its saved state
        Activity turned = Robolectric.buildActivity(GalleryActivity.class, gallery.getIntent()).setup().recreate().get();
        assertNotNull(shown(turned.getWindow().getDecorView(), "1/4"));
        Ui.click("Close");
        assertTrue(gallery.isFinishing());

        main.onBackPressed();
        tap(scrollTo(main.findViewById(R.id.main_navigation_content), "Film festival opens by the lake"));
        expect(() -> shown(details(), "By Video desk - ", true) != null);
        tap(onScreen(details(), R.id.article_details_video));
        Activity video = expect(() -> Ui.current() instanceof VideoActivity);
        // The video screen gets the high-quality file URL as its intent data.
        assertEquals("http://localhost:8089/media/1007-high.mp4", video.getIntent().getDataString());
        Ui.click("Close");
        assertTrue(video.isFinishing());
    }

    @Test
    public void inArticleLinks() {
        Activity main = start();
        tap(shown(main.findViewById(R.id.main_navigation_content), TOP));
        expect(() -> web() != null && shown(details(), TOP) != null);
        WebView page = web();
        // Robolectric never finishes loading a page on its own, so the test calls onPageFinished
        // with the base URL of the last load.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        // Runs the main looper's tasks scheduled within the next 3 seconds, such as work started
        // when the page finishes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // A link outside the app returns true, meaning it is handled, and starts a browser VIEW
        // intent instead of navigating the web view.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.org/ballot-results"));
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/ballot-results", browser.getDataString());

        // A link in the article web-service form opens that article in the app, and back returns
        // to the article it came from.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.dorbero.ch/webservice/swi-eng-2.0/article/1002");
        expect(() -> shown(details(), "By Ben Frei - ", true) != null);
        assertNotNull(shown(details(), "Parliament debates cantonal budget rules"));
        main.onBackPressed();
        expect(() -> shown(details(), "By Anna Keller - ", true) != null);
    }

    @Test
    public void bookmarkAfterLogin() throws Exception {
        Activity main = start();
        tap(shown(main.findViewById(R.id.main_navigation_content), TOP));
        expect(() -> shown(details(), TOP) != null);
        described(details(), "Bookmark").performClick();
        expect(() -> Ui.find("Please log in to bookmark articles.") != null);
        // Ui.click returns the activity in front after the click, here the account screen the
        // prompt opened.
        Activity account = Ui.click("Log in");
        ((EditText) account.findViewById(R.id.account_login_username_edit)).setText("anna");
        ((EditText) account.findViewById(R.id.account_login_password_edit)).setText("anna-pass-1");
        account.findViewById(R.id.account_login_login_button).performClick();
        // A successful login finishes the account screen and returns to the article, whose
        // bookmark icon shows the inactive resource.
        expect(account::isFinishing);
        expect(() -> described(details(), "Bookmark") != null && icon(described(details(), "Bookmark")) == R.drawable.icn_bookmark);
        View bookmark = described(details(), "Bookmark");

        bookmark.performClick();
        Activity overlay = expect(() -> Ui.current() instanceof BookmarkSuccessOverlayActivity);
        assertNotNull(Ui.find("Bookmark saved"));
        // The overlay closes on its own after confirming the save.
        expect(overlay::isFinishing);
        expect(() -> icon(bookmark) == R.drawable.icn_bookmark_active);
        // The repository confirms on the server side that article 1001 is bookmarked, not just
        // that the icon changed.
        assertTrue(StandInServer.await(App.get().getComponent().bookmarkRepository().check(1001)));
        // Bookmarking also stores the article's image and stylesheet for offline reading.
        expect(() -> cached("http://localhost:8089/image/1001/l.png") && cached("http://localhost:8089/static/article.css"));

        bookmark.performClick();
        expect(() -> icon(bookmark) == R.drawable.icn_bookmark);
        assertFalse(StandInServer.await(App.get().getComponent().bookmarkRepository().check(1001)));
        assertTrue("no overlay on removal", Ui.current().isFinishing());
    }

    @Test
    public void shareShortLink() throws Exception {
        Activity main = start();
        tap(shown(main.findViewById(R.id.main_navigation_content), TOP));
        expect(() -> shown(details(), TOP) != null);
        described(details(), "Share").performClick();
        // peek leaves the start queued, so started() can still take it below.
        expect(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the title, a space and a short link.
        assertTrue(text, text.matches(TOP + " https://bit\\.ly/\\w+"));
        // Cutting off the title and the space leaves the URL; redirects are not followed, so the
        // 301 and its Location header can be read.
        HttpURLConnection link = (HttpURLConnection) new URL(text.substring(TOP.length() + 1)).openConnection();
        link.setInstanceFollowRedirects(false);
        assertEquals(301, link.getResponseCode());
        assertTrue(link.getHeaderField("Location").endsWith("/eng/voters-back-new-rail-tunnel-in-nationwide-ballot/1001"));

        StandInServer.offline(); // no short link to be had: the article's own link is shared
        described(details(), "Share").performClick();
        expect(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        text = ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // With no short link available, the link shared still ends in the article id.
        assertTrue(text, text.matches(TOP + " https?://\\S+/1001"));
    }

    @Test
    public void readMarksFollowWhatWasOpened() {
        Activity main = start();
        View feed = main.findViewById(R.id.main_navigation_content);
        tap(scrollTo(feed, "Hydropower operators warn of a dry summer"));
        expect(() -> shown(details(), SOLAR) != null);
        // An enabled text marks an unread related article; after it is opened, the same text
        // becomes disabled.
        assertTrue(shown(details(), SOLAR).isEnabled());
        tap(shown(details(), SOLAR));
        expect(() -> shown(details(), "By Clara Roth - ", true) != null && shown(details(), "Related articles") != null);
        main.onBackPressed();
        expect(() -> shown(details(), SOLAR) != null && !shown(details(), SOLAR).isEnabled());
        main.onBackPressed();
        // Back on the feed, the article opened there is marked read too, while an unopened one
        // below stays enabled.
        expect(() -> shown(details(), SOLAR) == null && !shown(feed, "Hydropower operators warn of a dry summer").isEnabled());
        assertTrue(scrollTo(feed, "Film festival opens by the lake").isEnabled());
        // This item opens in the browser instead of the details, yet it is still marked read
        // afterwards.
        tap(scrollTo(feed, "Mountain huts adapt to warmer seasons"));
        expect(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/eng/mountain-huts-adapt-to-warmer-seasons/1008"));
        expect(() -> !shown(feed, "Mountain huts adapt to warmer seasons").isEnabled());
        assertNull(shown(details(), "Longform"));
    }

    @Test
    public void offlineArticlesComeFromStoreOrShowRetry() throws Exception {
        Activity main = start();
        View feed = main.findViewById(R.id.main_navigation_content);
        tap(shown(feed, TOP));
        expect(() -> shown(details(), "By Anna Keller - ", true) != null);
        main.onBackPressed();
        expect(() -> shown(details(), TOP) == null);

        StandInServer.offline();
        tap(shown(feed, TOP));
        // The article read while online is shown from the store with no error.
        expect(() -> shown(details(), "By Anna Keller - ", true) != null);
        assertNull(shown(details(), "The content could not be loaded."));
        main.onBackPressed();
        tap(shown(feed, "Parliament debates cantonal budget rules"));
        // An article never opened has no stored copy, so offline it shows the error and "Retry"
        // instead of its text.
        expect(() -> shown(details(), "The content could not be loaded.") != null);
        assertNull(shown(details(), "Parliament debates cantonal budget rules"));
        control("reset");
        tap(shown(details(), "Retry"));
        expect(() -> shown(details(), "By Ben Frei - ", true) != null);
        assertNull(shown(details(), "The content could not be loaded."));
    }

    @Test
    public void textOnlyKeepsImagesOffUntilDownload() {
        // Picasso keeps its memory from one Robolectric test to the next: empty it.
        ((Cache) ReflectionHelpers.getField(Picasso.with(RuntimeEnvironment.getApplication()), "cache")).clear();
        // Text mode is switched on before start(), so the main screen is built with it from the
        // outset.
        StandInServer.await(App.get().getComponent().getSettingsRepository().setTextModeEnabled(true));
        Activity main = start();
        View feed = main.findViewById(R.id.main_navigation_content);
        expect(() -> shown(feed, "Download image") != null);
        // No Picasso drawable under the feed means no image was fetched.
        assertNull(image(feed));
        tap(shown(feed, TOP));
        expect(() -> shown(details(), "Download image") != null);
        View gallery = onScreen(details(), R.id.article_details_gallery);
        assertNull(image(gallery));

        expect(() -> shown(gallery, "Download image") != null);
        tap(shown(gallery, "Download image"));
        expect(() -> image(gallery) != null);
        assertNull(shown(gallery, "Download image"));
        // Downloading one image in the article leaves the feed's images as placeholders; each
        // image is fetched only on its own tap.
        assertNotNull(shown(feed, "Download image"));
        assertNull(image(feed));
    }

    // ---- helpers: the shown views of one screen part, taps and gestures as a user makes them ----

    /** The views under root, all of them (kept for the other job tests that use it). */
    static List<View> all(View root) {
        // Depth-first with the root first, including hidden views; callers filter by isShown or
        // onScreen.
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }

    /** The article web view on screen. */
    static WebView web() {
        // Takes the first shown web view in the current activity's window, or null if none has
        // been built yet.
        for (View v : all(Ui.current().getWindow().getDecorView())) if (v instanceof WebView && v.isShown()) return (WebView) v;
        return null;
    }

    /** The main screen of this test. */
    private static Activity main;

    private static Activity start() {
        return main = Ui.startMain();
    }

    /** The article details, over the main screen. */
    private static View details() {
        // The whole-window container that holds the details; shown() checks this id to decide
        // whether to scroll.
        return main.findViewById(R.id.main_navigation_whole_window);
    }

    private static boolean onScreen(View v) {
        // getGlobalVisibleRect is true when any part of the view is visible, so clipped views
        // still count.
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** Runs the app until the condition holds, or fails; the current activity. */
    private static Activity expect(BooleanSupplier condition) {
        // Waits up to 8 seconds; checking the condition again afterwards turns a wait that ended
        // without it into a failure.
        Activity current = Ui.waitFor(condition, 8000);
        assertTrue(condition.getAsBoolean());
        return current;
    }

    /** Scrolls the lists on screen under root until the text shows. */
    private static View scrollTo(View root, String text) {
        // At most 40 rounds of 300 pixels for each visible list, 12000 pixels in all, after which
        // it returns null if the text never appears.
        for (int i = 0; i < 40 && shown(root, text) == null; i++) {
            for (View v : all(root)) if (v instanceof RecyclerView && onScreen(v)) v.scrollBy(0, 300);
            // A condition that never holds simply runs the app for 100 ms, letting the lists bind
            // the rows scrolled in.
            Ui.waitFor(() -> false, 100);
        }
        return shown(root, text);
    }

    private static View described(View root, String description) {
        // String.valueOf turns a missing description into "null", so views without one never match
        // a real description.
        for (View v : all(root)) if (onScreen(v) && description.contentEquals(String.valueOf(v.getContentDescription()))) return v;
        return null;
    }

    /** The picture an image view under root has loaded, or null. */
    private static Drawable image(View root) {
        for (View v : all(root)) {
            Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
            // Matched by class name so that placeholders and resource drawables, which are other
            // classes, do not count as loaded pictures.
            if (d != null && d.getClass().getSimpleName().equals("PicassoDrawable")) return d;
        }
        return null;
    }

    /** Whether the app keeps a copy of the resource for offline reading. */
    private static boolean cached(String url) {
        // A non-null result from the interactor means a stored copy of that URL exists.
        return StandInServer.await(App.get().getComponent().getCachedResourceForUriInteractor().asObservable(url)) != null;
    }

    private static int icon(View imageView) {
        // The resource id the drawable was created from, compared with the bookmark icon
        // resources.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    private static View onScreen(View root, int id) {
        // Unlike findViewById, skips views with the id that are hidden or off screen, such as
        // those in other pages.
        for (View v : all(root)) if (v.getId() == id && onScreen(v)) return v;
        return null;
    }

    /** The text view on screen under root whose text is (or starts with) the given one; the article scrolls to it. */
    private static View shown(View root, String text, boolean prefix) {
        for (View v : all(root)) {
            if (!(v instanceof TextView) || !v.isShown()) continue;
            String shown = ((TextView) v).getText().toString();
            if (!(prefix ? shown.startsWith(text) : shown.equals(text))) continue;
            // Only the details are scrolled toward the match; in other roots a match that is off
            // screen is skipped.
            if (root.getId() == R.id.main_navigation_whole_window) v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            if (onScreen(v)) return v;
        }
        return null;
    }

    private static View shown(View root, String text) {
        return shown(root, text, false);
    }

    /** Taps the view (or its nearest clickable parent) without waiting: the app may start a browser or a share sheet. */
    private static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** A finger drawn down from the top of the view. */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Thirty moves in 20-pixel steps from y=30 down to y=610, each timestamped y ms after the
        // down, so the drag looks continuous to the refresh layout.
        for (int y = 30; y <= 610; y += 20) view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 610, 0));
        // Robolectric runs the spinner's animation but has no draw pass to tell the view it ended: do that part.
        for (View spinner : all(view)) {
            if (spinner.getAnimation() != null) ReflectionHelpers.callInstanceMethod(View.class, spinner, "onAnimationEnd");
        }
    }

    /** The next activity the app started that is not one of its own (browser, share sheet). */
    private static Intent started() {
        // Removes the start from the queue, so each call returns the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void control(String what) throws Exception {
        // Posts to /standin/<what> on the server; any reply other than 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8089/standin/" + what).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }
}
