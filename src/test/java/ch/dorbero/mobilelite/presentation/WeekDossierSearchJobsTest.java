/*
 * Drives the main screen under Robolectric against the server rule's responses, finding views by
 * the text they show rather than by id. It covers three areas: the week overview's day tabs, the
 * dossier pages with their collapsible categories, and the search with its result paging. Each
 * test starts the main screen through Ui, then taps, waits and asserts on text in shown views
 * only, so text inside hidden views never counts. The private helpers share one tree walk,
 * collect, which serves find, findPrefix and texts. Carousel pages are reached through the pager
 * adapter's fragment for a position.
 */
package ch.dorbero.mobilelite.presentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;
import ch.dorbero.mobilelite.presentation.calendar.CalendarFragment;
import ch.dorbero.mobilelite.presentation.calendar.model.HeaderItemUiModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The content jobs weekly overview by day, dossiers and search from the main screen, against the
 * stand-in server, and the rules they rest on: search paging stops at the total and keeps its loaded pages,
 * dossier categories open and close on their own page.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekDossierSearchJobsTest {

    /**
     * JUnit applies the rule around each test in the class, so every test runs with the server in
     * place.
     */
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void weeklyOverviewByDayWithDayTabs() {
        Ui.startMain();
        ViewPager carousel = Ui.current().findViewById(R.id.carousel_vp);
        carousel.setCurrentItem(carousel.getCurrentItem() - 1); // a swipe back from the front page
        // The condition never holds, so this waits out the whole 1500 ms and gives the week page
        // time to load before it is read.
        Ui.waitFor(() -> false, 1500);
        // The week page's view is kept in a local and read again after the article is closed, so
        // the later assertions are about the same page.
        View week = page();
        tap(week, "Voters back new rail tunnel in nationwide ballot");
        Ui.waitFor(() -> find(window(), "Voters back new rail tunnel in nationwide ballot") != null, 5000);
        assertNotNull(find(window(), "Voters back new rail tunnel in nationwide ballot"));
        // Back closes the article, and the pause after it lets the week page show again before its
        // tabs are read.
        Ui.current().onBackPressed();
        Ui.waitFor(() -> false, 1000);

        ViewGroup tabs = week.findViewById(R.id.calendar_days);
        assertTrue(tabs.getChildCount() >= 5); // the week's news spans five or six days
        // The first tab starts checked, and the last one is taken as the oldest day.
        assertTrue(((Checkable) tabs.getChildAt(0)).isChecked());
        View oldest = tabs.getChildAt(tabs.getChildCount() - 1);
        String day = ((TextView) oldest).getText().toString(); // "Mo": the header reads "Monday 14.12.2026"
        // Before the tap, no shown text matches the day header pattern for that tab's label.
        assertNull(findPrefix(week, day));
        // Tapping the last tab brings its day header onto the page and moves the check from the
        // first tab to it, so the tabs behave as a single choice.
        oldest.performClick();
        Ui.waitFor(() -> findPrefix(week, day) != null, 2000);
        assertNotNull(findPrefix(week, day));
        assertTrue(((Checkable) oldest).isChecked());
        assertFalse(((Checkable) tabs.getChildAt(0)).isChecked());

        // A reload that brings fewer days rebuilds the tabs; the first is checked and taps work (was an NPE)
        HeaderItemUiModel today = new HeaderItemUiModel();
        // A single Monday header stands for a reload with fewer days; updateHeaders is called
        // directly on the current carousel fragment, cast to CalendarFragment, without a round
        // trip to the server.
        today.setDayOfTheWeek(HeaderItemUiModel.MONDAY);
        ((CalendarFragment) pageFragment()).updateHeaders(Collections.singletonList(today));
        // The tab group was rebuilt from the new headers, so the check must land on its new first
        // tab.
        assertTrue(((Checkable) tabs.getChildAt(0)).isChecked());
        // The test passes as long as this click does not throw.
        tabs.getChildAt(0).performClick();
    }

    @Test
    public void dossierListToDetailsWithShowMoreAndArticle() {
        Ui.startMain();
        menu("Dossiers", "How does Cairo compare with Zurich?");
        assertNotNull(find(page(), "How does Cairo compare with Zurich?")); // the app's built-in dossier list
        menu("Life in the Alps", "Stories");
        View alps = page();
        // The collapsed page lists the lead text, the Stories category with its Show more button,
        // and the next category, On screen, with its first entry.
        assertTrue(texts(alps).containsAll(List.of("Villages, huts and valleys in a changing climate.", "Stories",
                "Foehn wind in Swiss valleys", "Show more", "On screen", "Film festival opens by the lake")));
        assertNull(find(alps, "Fog over the Swiss plateau")); // the fifth of "Stories"

        // Show more expands Stories in place, so the fifth entry becomes shown within the same
        // page view.
        tap(alps, "Show more");
        assertNotNull(find(alps, "Fog over the Swiss plateau"));
        tap(alps, "A winter in the high valleys");
        Ui.waitFor(() -> find(window(), "A winter in the high valleys") != null, 5000);
        assertNotNull(find(window(), "A winter in the high valleys"));
        Ui.current().onBackPressed();
        Ui.waitFor(() -> false, 1000); // the article is read now: the list is mapped again, the category stays open
        // The expansion survives the remapping that follows the back press.
        assertNotNull(find(alps, "Fog over the Swiss plateau"));
        // Show less collapses the category again and swaps its button back to Show more.
        tap(alps, "Show less");
        assertNull(find(alps, "Fog over the Swiss plateau"));
        assertNotNull(find(alps, "Show more"));
    }

    /** Two dossier pages of the carousel live side by side; each shows its own dossier and opens its own categories. */
    @Test
    public void neighbouringDossierPagesKeepTheirOwnContent() {
        Ui.startMain();
        ViewPager carousel = Ui.current().findViewById(R.id.carousel_vp);
        carousel.setCurrentItem(carousel.getCurrentItem() - 2); // front <- week overview <- Life in the Alps
        // Both pages are awaited together: the current one and the carousel page one position
        // lower, which the pager keeps alive as a neighbour.
        Ui.waitFor(() -> find(page(), "Stories") != null && find(pageAt(carousel.getCurrentItem() - 1), "Voices") != null, 5000);
        View alps = page();
        View energy = pageAt(carousel.getCurrentItem() - 1);
        assertTrue(texts(alps).containsAll(List.of("Life in the Alps", "Stories", "Show more")));
        assertTrue(texts(energy).containsAll(List.of("Energy transition", "Background", "Voices")));
        assertNull(find(energy, "Show more")); // no category of more than four

        // Expanding Stories on one page must not expand or add anything on the other, so the open
        // state of categories is held per page.
        tap(alps, "Show more");
        assertNotNull(find(alps, "Fog over the Swiss plateau"));
        assertFalse(texts(energy).contains("Fog over the Swiss plateau"));
        assertNull(find(energy, "Show less"));
    }

    /** Tags show in the result rows on tablets only. */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void searchOpenResultTagAndNoResult() {
        Ui.startMain();
        // The search field appears only after its screen is shown, hence the wait before typing.
        Ui.current().findViewById(R.id.show_search).performClick();
        Ui.waitFor(() -> Ui.current().findViewById(R.id.search_field) != null, 3000);
        // A query with no hits must show the empty-result text; no result rows are awaited for it.
        search("no such words", "No articles found");
        assertNotNull(Ui.find("No articles found"));

        // The header reports 17 matches before all of them are loaded; the long scroll below asks
        // for the rest, and the wait ends once the adapter holds all 17.
        search("swiss", "17 matches");
        assertNotNull(Ui.find("17 matches"));
        RecyclerView results = results();
        results.scrollBy(0, 20000);
        Ui.waitFor(() -> results.getAdapter().getItemCount() == 17, 5000);
        assertEquals(17, results.getAdapter().getItemCount());

        // Back at the top, the first result row is laid out again, so tap can find its title.
        results.scrollToPosition(0);
        Ui.waitFor(() -> false, 500);
        tap(results, "Voters back new rail tunnel in nationwide ballot");
        Ui.waitFor(() -> find(window(), "Voters back new rail tunnel in nationwide ballot") != null, 5000);
        assertTrue(texts(window()).contains("Voters back new rail tunnel in nationwide ballot"));
        Ui.current().onBackPressed();
        Ui.waitFor(() -> false, 1000);

        // After returning from the article, the row is found again by its title; the loop below
        // climbs to the list's direct child, the whole row, whose tag strip is then searched.
        View row = find(results, "Voters back new rail tunnel in nationwide ballot");
        while (row.getParent() != results) row = (View) row.getParent();
        View alps = find(row.findViewById(R.id.article_item_tags), "Alps");
        assertNotNull(alps);
        alps.performClick();
        Ui.waitFor(() -> find(window(), "A winter in the high valleys") != null, 5000);
        // Tapping the tag leads to a screen that shows the tag name together with another article.
        assertTrue(texts(window()).containsAll(List.of("Alps", "A winter in the high valleys")));
    }

    @Test
    public void searchPagingStopsAtTheTotalAndKeepsLoadedPages() {
        Ui.startMain();
        // An AtomicInteger is used because OkHttp calls the idle callback from the thread that
        // finishes the last running call.
        AtomicInteger calls = new AtomicInteger();
        // The dispatcher calls this each time its running calls drop to zero, so the count rises
        // after every finished request made through the app's shared client.
        App.get().getComponent().okHttpClient().dispatcher().setIdleCallback(calls::incrementAndGet);
        Ui.current().findViewById(R.id.show_search).performClick();
        Ui.waitFor(() -> Ui.current().findViewById(R.id.search_field) != null, 3000);
        search("percent", "5 matches"); // a small search first: all its hits fit on one page
        RecyclerView results = results();
        // All five hits fit on one page, so the count is exactly 5.
        assertEquals(5, results.getAdapter().getItemCount());
        results.scrollBy(0, 20000);
        results.scrollBy(0, -20000); // back at the top, where the search bar shows
        search("swiss", "17 matches"); // on the same screen: it pages from its first page to its last hit
        // The first page holds 12 of the 17 hits, and the scroll below brings the last 5: 12 + 5 =
        // 17.
        Ui.waitFor(() -> results.getAdapter().getItemCount() == 12, 5000);
        assertEquals(12, results.getAdapter().getItemCount());
        results.scrollBy(0, 20000);
        Ui.waitFor(() -> results.getAdapter().getItemCount() == 17, 5000);
        assertEquals(17, results.getAdapter().getItemCount());
        // At least one idle callback shows that the pages came through the shared client.
        assertTrue(calls.get() > 0);

        // Resetting the count isolates the scroll below: any page request would end with the
        // dispatcher going idle and raise it above 0.
        calls.set(0);
        results.scrollBy(0, 20000); // at the end of all 17: no page is asked for
        Ui.waitFor(() -> false, 1500);
        assertEquals(0, calls.get());
        assertEquals(17, results.getAdapter().getItemCount());

        tap(results, "Swiss watch exports recover"); // the last result, on the second page
        Ui.waitFor(() -> find(window(), "Swiss watch exports recover") != null, 5000);
        Ui.current().onBackPressed();
        Ui.waitFor(() -> false, 1500); // it is read now: the results are mapped again
        // The remapped list keeps both pages, so it still holds 17 rows rather than the 12 of a
        // fresh first page.
        assertEquals(17, results.getAdapter().getItemCount());
        results.scrollBy(0, 20000);
        Ui.waitFor(() -> false, 500);
        // After scrolling to the end, the last laid-out row still holds the last hit, so the order
        // survives the remap.
        assertNotNull(find(results.getChildAt(results.getChildCount() - 1), "Swiss watch exports recover"));
    }

    /**
     * Types the query, taps the button labelled Search and waits up to 5000 ms. For the
     * empty-result text only that text is awaited. For any other answer the results list must also
     * exist and hold at least one row, so the caller can read its adapter right away.
     */
    private static void search(String query, String answer) {
        ((EditText) Ui.current().findViewById(R.id.search_field)).setText(query);
        Ui.click("Search");
        boolean found = !answer.equals("No articles found");
        Ui.waitFor(() -> Ui.find(answer) != null && (!found || results() != null && results().getAdapter().getItemCount() > 0), 5000);
    }

    /**
     * Opens the side menu, waits up to 2000 ms for the entry and taps it, then waits up to 5000 ms
     * until the current carousel page shows the expected text; tap fails at once if the entry is
     * not shown.
     */
    private static void menu(String item, String shown) {
        Ui.current().findViewById(R.id.show_menu).performClick();
        Ui.waitFor(() -> find(window(), item) != null, 2000);
        tap(window(), item);
        Ui.waitFor(() -> find(page(), shown) != null, 5000);
    }

    /**
     * The whole navigation window, searched for text that may lie outside the carousel page, such
     * as an opened article or a menu entry.
     */
    private static View window() {
        return Ui.current().findViewById(R.id.main_navigation_whole_window);
    }

    /**
     * instantiateItem hands back the fragment the adapter already holds for that position, so this
     * reads the live page.
     */
    private static Fragment pageFragment() {
        ViewPager carousel = Ui.current().findViewById(R.id.carousel_vp);
        return (Fragment) ((FragmentStatePagerAdapter) carousel.getAdapter()).instantiateItem(carousel, carousel.getCurrentItem());
    }

    /**
     * Null while the fragment has no view.
     */
    private static View page() {
        return pageFragment().getView();
    }

    /**
     * The same lookup as pageFragment, for the given position instead of the current one.
     */
    private static View pageAt(int position) {
        ViewPager carousel = Ui.current().findViewById(R.id.carousel_vp);
        return ((Fragment) ((FragmentStatePagerAdapter) carousel.getAdapter()).instantiateItem(carousel, position)).getView();
    }

    /**
     * Looks up the fragment in the main content container on every call, so after a screen change
     * it answers for the new screen. It stays null until a fragment with a view is there, and
     * search's wait relies on that.
     */
    private static RecyclerView results() {
        Fragment shown = ((FragmentActivity) Ui.current()).getSupportFragmentManager().findFragmentById(R.id.main_navigation_content);
        return shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.articles_rv);
    }

    /**
     * When the text is missing, this fails with the list of shown texts, which makes the failure
     * readable. The matched view is often a plain label, so the loop climbs to its first clickable
     * ancestor and clicks that; the 500 ms pause lets the click's work run.
     */
    private static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("not shown: " + text + " in " + texts(root));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        Ui.waitFor(() -> false, 500);
    }

    /**
     * Matches the whole text exactly and returns the first match in depth-first order, parent
     * before children, or null.
     */
    private static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, null, found, v -> v.equals(text));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * String.matches needs the whole text to fit. With prefix "Mo", the text must be "Mo", then
     * any word characters, "day", a space, and a date of two, two and four digits joined by dots.
     * A bare tab label "Mo" therefore never matches itself.
     */
    private static View findPrefix(View root, String prefix) {
        List<View> found = new ArrayList<>();
        collect(root, null, found, v -> v.matches(prefix + "\\w*day \\d\\d\\.\\d\\d\\.\\d{4}"));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * All non-empty texts of shown views, in the same depth-first order as find.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, null, null);
        return texts;
    }

    /**
     * One walk serves both uses: texts is filled when given, and found collects views whose text
     * passes wanted. isShown is false when the view or any ancestor is not visible, or the view is
     * detached, so hidden subtrees are skipped whole. EditTexts and buttons are TextViews, so
     * their texts count too, but empty texts never do.
     */
    private static void collect(View view, List<String> texts, List<View> found, java.util.function.Predicate<String> wanted) {
        if (view == null || !view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            if (texts != null) texts.add(text);
            if (wanted != null && wanted.test(text)) found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts, found, wanted);
        }
    }
}
