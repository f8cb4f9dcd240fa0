/*
 * Robolectric tests of comments, tags and the news-in-course block, run on a tall screen so lists
 * lay out all their rows. Each test stores the started main screen in the field main; screen()
 * resolves a container's fragment from it, so the field has to be set before any helper is used.
 * The helpers read only the shown, non-empty texts under one fragment's view, in depth-first
 * order. Tests compare positions in that list to check order, because an opened article is drawn
 * over the feed, which shows the same titles. Waits with a condition that never holds are pauses
 * that let queued work and server answers arrive.
 */
package ch.dorbero.mobilelite.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;
import ch.dorbero.mobilelite.presentation.account.AccountActivity;

import com.ixlemex.android.widget.taglike.TaglikeListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The jobs comments, tags and news in course from the main screen, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a tall phone: lists show all their rows
public class CommentTagNewsJobsTest {
    /**
     * A JUnit rule, so each test starts against the server's initial data.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Article with three comments in the server data, used for the comment tests.
     */
    private static final String TUNNEL = "Voters back new rail tunnel in nationwide ballot";
    /**
     * Article further down the front page that carries the tags, opened after scrolling.
     */
    private static final String HYDRO = "Hydropower operators warn of a dry summer";
    /**
     * Text of the dialog shown after each comment is accepted for moderation.
     */
    private static final String APPROVAL = "Thank you. Your comment will appear once it has been approved.";

    /**
     * Assigned at the start of each test; screen() dereferences it, so helpers called before the
     * assignment fail.
     */
    private Activity main;

    // Private helpers: Ui reads the whole window, where the feed stays drawn under an opened article; these read one screen.

    /** The view of the fragment a container of the main screen shows. */
    private View screen(int container) {
        // Fragments of the support manager are looked up by the container id that holds them, so
        // one container's view can be searched on its own.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(container).getView();
    }

    private static List<TextView> shown(View view, List<TextView> found) {
        // A hidden view ends the walk for its whole subtree, so texts under a gone container never
        // appear in the list.
        if (!view.isShown()) return found;
        // Empty texts are left out, so list positions count only visible words; the offsets of 3
        // in the tests rely on this.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : shown(root, new ArrayList<>())) texts.add(view.getText().toString());
        return texts;
    }

    private static TextView find(View root, String text) {
        // The first exact match in depth-first order is returned, or null when the text is not
        // shown.
        for (TextView view : shown(root, new ArrayList<>())) if (view.getText().toString().equals(text)) return view;
        return null;
    }

    /** Taps the text once the screen shows it (data may still be on its way). */
    private static void tap(View root, String text) {
        // Data may still be loading, so the tap waits up to 5000 ms for the text before giving up.
        Ui.waitFor(() -> find(root, text) != null, 5000);
        View view = find(root, text);
        // The message lists what was shown instead, to tell a wrong screen apart from a missing
        // row.
        if (view == null) throw new AssertionError("not on screen: " + text + " in " + texts(root));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Since waitFor returns after its timeout, a condition that never holds makes it run the
        // full 500 ms so the click's work completes.
        Ui.waitFor(() -> false, 500);
    }

    /** The row of a list that shows this text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The first view of this kind in a view's tree, shown or not. */
    private static <T extends View> T first(View view, Class<T> type) {
        // Checks visibility nowhere, so it can find an EditText that is hidden, as when a reply
        // field is checked while logged out.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Types into a comment field and presses the keyboard's send key. */
    private static void send(EditText field, String text) {
        field.setText(text);
        // Calling onEditorAction runs the field's editor action listener just as the keyboard's
        // send key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Ui.waitFor(() -> false, 200);
    }

    /** From the main screen, opens a feed article and waits for one of its texts. */
    private View openArticle(String title, String text) {
        // The title is tapped in the feed container, but the article opens in the whole-window
        // container, so the wait and the result use that one.
        tap(screen(R.id.main_navigation_content), title);
        Ui.waitFor(() -> find(screen(R.id.main_navigation_whole_window), text) != null, 5000);
        // The view returned is the article fragment's view at this moment; after going back, a
        // fresh call is needed, as the tests do.
        return screen(R.id.main_navigation_whole_window);
    }

    /** Scrolls the front page's list until it shows this text; that row. */
    private View scrollFrontTo(String text) {
        View content = screen(R.id.main_navigation_content);
        // The list is found by climbing from the first headline's row, so this must run while the
        // front page shows that headline.
        View view = find(content, TUNNEL);
        while (!(view instanceof RecyclerView)) view = (View) view.getParent();
        RecyclerView list = (RecyclerView) view;
        // Scrolls one position at a time, with a 100 ms pause each, until the text appears or
        // every adapter position has been tried.
        for (int i = 0; find(content, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Ui.waitFor(() -> false, 100);
        }
        return row(content, text);
    }

    private void back() {
        main.onBackPressed();
        // The pause lets the fragment transaction run before the next lookup.
        Ui.waitFor(() -> false, 500);
    }

    private void logInFromArticle(View article, String user, String password) {
        tap(article, "Log in");
        // The login tap must have opened the account screen, which is then the current activity.
        Activity account = Ui.current();
        assertTrue(account instanceof AccountActivity);
        ((EditText) account.findViewById(R.id.account_login_username_edit)).setText(user);
        ((EditText) account.findViewById(R.id.account_login_password_edit)).setText(password);
        account.findViewById(R.id.account_login_login_button).performClick();
        // The account screen finishes after a successful login, which returns control to the
        // article.
        Ui.waitFor(account::isFinishing, 5000);
        // The own-comment field becomes visible only for a logged-in user, so it marks that the
        // article has picked up the login.
        Ui.waitFor(() -> article.findViewById(R.id.article_details_your_comment).isShown(), 5000);
    }

    @Test
    public void commentsReadLogInWriteAndReply() {
        main = Ui.startMain();
        View article = openArticle(TUNNEL, "The turnout surprised me.");
        assertTrue(texts(article).contains("Please log in to comment."));
        // Each comment row holds a reply field that stays hidden while no one is logged in.
        assertFalse(first(row(article, "The turnout surprised me."), EditText.class).isShown());

        logInFromArticle(article, "anna", "anna-pass-1");
        assertFalse(texts(article).contains("Please log in to comment."));
        // The top-level field sends a new comment; the reply field below is inside the existing
        // comment's row.
        send((EditText) article.findViewById(R.id.article_details_your_comment), "A good day for the Alps.");
        Ui.waitFor(() -> Ui.find(APPROVAL) != null, 5000);
        // The approval dialog has to be closed before the next field can take input.
        Ui.click("OK");
        send(first(row(article, "The turnout surprised me."), EditText.class), "Mine too.");
        Ui.waitFor(() -> Ui.find(APPROVAL) != null, 5000);
        Ui.click("OK");

        // the author sees both at once, in the thread, while they wait in moderation
        back();
        // Reopened to load the thread again from the server, waiting for the reply text to appear.
        article = openArticle(TUNNEL, "Mine too.");
        List<String> texts = texts(article);
        // Each row contributes three shown texts, so the reply is three after its comment and the
        // new comment three after the reply.
        assertEquals(texts.indexOf("The turnout surprised me.") + 3, texts.indexOf("Mine too."));
        assertEquals(texts.indexOf("Mine too.") + 3, texts.indexOf("A good day for the Alps."));
        // The count shown before the "Comments" label stays at the three approved comments.
        assertEquals("3", texts.get(texts.indexOf("Comments") - 1)); // not counted before approval
    }

    @Test
    public void threadOrderIndentAndCount() {
        main = Ui.startMain();
        View article = openArticle(TUNNEL, "The turnout surprised me.");
        List<String> texts = texts(article);
        // a reply follows its comment, before the next comment; replies are indented
        int root = texts.indexOf("Good news for everyone who commutes through the Alps.");
        // The reply sits three texts after its parent, before the next top-level comment, which
        // follows three texts later.
        assertEquals(root + 3, texts.indexOf("Agreed, but it will take ten years to build."));
        assertEquals(root + 6, texts.indexOf("The turnout surprised me."));
        // Indentation is read as the row's start padding, larger for a reply than for a top-level
        // comment.
        assertTrue(row(article, "Agreed, but it will take ten years to build.").getPaddingStart()
                > row(article, "The turnout surprised me.").getPaddingStart());
        assertEquals("3", texts.get(texts.indexOf("Comments") - 1));
        back();
        article = openArticle("Parliament debates cantonal budget rules", "No comments yet");
        // An article without comments still shows the count, "0", just before the empty-thread
        // message.
        assertEquals("0", texts(article).get(texts(article).indexOf("No comments yet") - 1));
    }

    @Test
    public void moderationStatesInTheUsersComments() {
        main = Ui.startMain();
        View article = openArticle(TUNNEL, "The turnout surprised me.");
        logInFromArticle(article, "anna", "anna-pass-1");
        EditText mine = article.findViewById(R.id.article_details_your_comment);
        send(mine, "Trains beat cars.");
        Ui.waitFor(() -> Ui.find(APPROVAL) != null, 5000);
        Ui.click("OK");
        send(mine, "What spam this is.");
        Ui.waitFor(() -> Ui.find(APPROVAL) != null, 5000);
        Ui.click("OK");
        back();
        main.findViewById(R.id.show_profile).performClick();
        // The profile's comment count includes the two comments just sent, which are still under
        // moderation.
        Ui.waitFor(() -> Ui.find("Comments (5)") != null, 5000);
        Ui.click("Comments (5)");
        View profile = Ui.current().getWindow().getDecorView();
        assertEquals(R.drawable.comment_state_published, state(row(profile, "Good news for everyone who commutes through the Alps.")));
        // A new comment shows the moderation-pending icon until the server decides on it.
        assertEquals(R.drawable.comment_state_audit, state(row(profile, "Trains beat cars.")));
        ((RecyclerView) row(profile, "Trains beat cars.").getParent()).scrollToPosition(4);
        Ui.waitFor(() -> find(profile, "What spam this is.") != null, 2000);
        assertEquals(R.drawable.comment_state_rejected, state(row(profile, "What spam this is.")));
    }

    private static int state(View row) {
        // The ShadowDrawable reports the resource id the drawable was created from, which
        // identifies the state icon.
        return shadowOf(((ImageView) row.findViewById(R.id.comment_item_moderation_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aCommentNotSentKeepsItsText() throws Exception {
        main = Ui.startMain();
        View article = openArticle(TUNNEL, "The turnout surprised me.");
        logInFromArticle(article, "ben", "ben-pass-1");
        EditText mine = article.findViewById(R.id.article_details_your_comment);
        // Switched offline only after login, so only the comment send fails.
        StandInServer.offline();
        send(mine, "Worth the wait.");
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        // The failure is reported in a toast, and no approval dialog appears.
        assertEquals("No connection to the server.", ShadowToast.getTextOfLatestToast());
        // The field keeps the typed text, so the user can send it again.
        assertEquals("Worth the wait.", mine.getText().toString());
        assertNull(Ui.find(APPROVAL));
    }

    @Test
    public void tagsOpenTheirFeedOrDossier() {
        main = Ui.startMain();
        // The tap stays inside the scrolled-to row, so the article's tags are then on screen.
        tap(scrollFrontTo(HYDRO), HYDRO);
        // "Energy transition" is one of the article's tags, so its showing marks the tag list as
        // loaded.
        Ui.waitFor(() -> find(screen(R.id.main_navigation_whole_window), "Energy transition") != null, 5000);
        // a tag without style opens as a topic (icon before the title), a styled one as a plain feed
        tap(tags(), "Alps");
        Ui.waitFor(() -> find(screen(R.id.main_navigation_whole_window), "A winter in the high valleys") != null, 5000);
        TextView title = screen(R.id.main_navigation_whole_window).findViewById(R.id.feed_navigation_top_toolbar_title);
        assertEquals("Alps", title.getText().toString());
        // A non-null start drawable is the icon that marks a topic page.
        assertTrue(title.getCompoundDrawablesRelative()[0] != null);
        back();
        tap(tags(), "Energy");
        Ui.waitFor(() -> find(screen(R.id.main_navigation_whole_window), "Engineers explain the grid of the future") != null, 5000);
        title = screen(R.id.main_navigation_whole_window).findViewById(R.id.feed_navigation_top_toolbar_title);
        assertEquals("Energy", title.getText().toString());
        // The styled tag opens as a plain feed, with no start icon.
        assertNull(title.getCompoundDrawablesRelative()[0]);
        back();
        // the editorial tag opens its dossier in place of the article; back returns to the article
        tap(tags(), "Energy transition");
        // The dossier opens in the content container instead of over the article.
        Ui.waitFor(() -> find(screen(R.id.main_navigation_content), "How Switzerland wants to replace nuclear power by 2050.") != null, 5000);
        assertTrue(texts(screen(R.id.main_navigation_content)).containsAll(List.of("Background", "Voices")));
        back();
        // Going back restores the article, which was kept in the whole-window container.
        assertTrue(texts(screen(R.id.main_navigation_whole_window)).contains(HYDRO));
    }

    private View tags() {
        // Tags are in a TaglikeListView; first() finds it even when part of it is not shown.
        return first(screen(R.id.main_navigation_whole_window), TaglikeListView.class);
    }

    @Test
    public void newsInCourseBlockAllNewsAndATicker() {
        main = Ui.startMain();
        // The returned row is the whole news-in-course block, so the texts below come only from
        // it.
        View block = scrollFrontTo("Show all news");
        List<String> texts = texts(block);
        assertTrue(texts.containsAll(List.of("Swiss votes", "Swiss projection: yes at 61 percent", "Weather", "Fog over the Swiss plateau")));
        // Each column shows three items, so the fourth item of the first column is not in the
        // block.
        assertFalse(texts.contains("Swiss government welcomes result")); // three a column
        tap(block, "Show all news");
        View all = screen(R.id.main_navigation_content);
        ViewPager pager = all.findViewById(R.id.all_news_in_course_view_pager);
        tap(all, "Weather");
        // Tapping the "Weather" column title moves the pager to its page, index 1.
        assertEquals(1, pager.getCurrentItem());
        // The full page shows items beyond the three the block showed.
        assertTrue(texts(all).containsAll(List.of("Swiss government welcomes result", "Swiss weekend forecast: mild and dry")));
        tap(all, "Foehn wind in Swiss valleys");
        Ui.waitFor(() -> find(screen(R.id.main_navigation_whole_window), "Foehn wind in Swiss valleys") != null, 5000);
        // a ticker news has neither comments nor a bookmark
        View ticker = screen(R.id.main_navigation_whole_window);
        // A ticker news item hides both the comment section and the bookmark button.
        assertFalse(ticker.findViewById(R.id.article_details_comment_container).isShown());
        assertFalse(ticker.findViewById(R.id.article_details_bookmark_button_container).isShown());
        back();
        // now marked read
        Ui.waitFor(() -> !find(all, "Foehn wind in Swiss valleys").isEnabled(), 5000);
        assertFalse(find(all, "Foehn wind in Swiss valleys").isEnabled());
        // An item not opened stays enabled, so the change applies only to the read item.
        assertTrue(find(all, "Fog over the Swiss plateau").isEnabled());
    }
}
