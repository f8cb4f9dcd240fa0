/*
 * Robolectric tests of how the app starts: a plain launch into the front page carousel, deep links
 * that may ask to switch the language, the privacy statement and the front popup that carries the
 * app message. Activities are opened through the Ui helpers, the StandInServer rule answers their
 * requests, and settings are read and changed through the settings repository of the App
 * component. The stored language is shared state across tests in the Paper book, so it is deleted
 * after each test. leaveAndReturn replays the resume of an existing main screen, which is when the
 * popup may show, and popup() reports only a showing popup dialog.
 */
package ch.dorbero.mobilelite.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;
import ch.dorbero.mobilelite.data.settings.CurrentLanguageDiskStorage;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;
import ch.dorbero.mobilelite.presentation.common.AuxActivity;

import io.paperdb.Paper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the start: launch, deep link, privacy statement, front popup (app message). */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Lead text of the English front page, used to recognise the carousel.
     */
    private static final String FRONT_LEAD = "Voters back new rail tunnel in nationwide ballot";
    /**
     * The app message as it shows in English.
     */
    private static final String MESSAGE = "Welcome to the new app";
    /** Shown by the article details screen only. */
    private static final String ARTICLE = "Please log in to comment.";
    /**
     * Lead text expected on the Arabic article page after the switch.
     */
    private static final String ARABIC_LEAD = "الناخبون يوافقون على نفق السكك الحديدية الجديد";

    @Test
    public void launchOpensTheFrontPageCarousel() {
        Activity main = Ui.startMain();
        assertTrue(main instanceof MainNavigationActivity);
        assertTrue(Ui.texts().contains(FRONT_LEAD));
        // The carousel fragment is found by its tag and must be visible, not merely added.
        assertTrue(((MainNavigationActivity) main).getSupportFragmentManager().findFragmentByTag("tag_carousel").isVisible());
    }

    @Test
    public void leavingTheMainScreenWhileTheMessageLoadsDoesNotCrash() {
        Ui.startMain();
        // the next start: the main screen asks for the app message and is closed before the answer comes
        Robolectric.buildActivity(MainNavigationActivity.class, MainNavigationActivity.getIntent(RuntimeEnvironment.getApplication()))
                .setup().pause().stop().destroy();
        // The condition never holds, so this just lets the pending message answer run after the
        // destroy, inside this test.
        Ui.waitFor(() -> false, 1500);
    }

    @Test
    public void deepLinkToAnArabicArticleAsksToSwitchTheLanguage() {
        Ui.launch("https://www.dorbero.ch/ara/nafaq/1201");
        // The first text on screen is the language change alert.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.CHANGE_LANGUAGE_ALERT), Ui.texts().get(0));
        Ui.click("OK");
        assertTrue(Ui.waitFor(() -> Ui.find(ARTICLE) != null, 8000) instanceof MainNavigationActivity);
        assertTrue(Ui.texts().contains(ARABIC_LEAD));
        assertEquals("ara", language());
    }

    @Test
    public void aLinkWithAPercentSignThatEscapesNothingOpensTheMainScreen() {
        // "%/" is no valid escape, so reading the link must not fail; the test only needs the main
        // screen with the statement due.
        Ui.launch("https://www.dorbero.ch/eng/rates-up-by-0.5%/1002");
        assertTrue(Ui.waitFor(() -> Ui.find("Accept and continue") != null, 8000) instanceof MainNavigationActivity);
    }

    @Test
    public void onlyASwitchToOrFromArabicAsks() {
        // A German link while English is set opens directly and leaves the language unchanged.
        Ui.launch("https://www.dorbero.ch/ger/stimmvolk/1101");
        assertTrue(Ui.waitFor(() -> Ui.find("Stimmvolk sagt Ja zum neuen Bahntunnel") != null, 8000) instanceof MainNavigationActivity);
        assertEquals("eng", language());
        setLanguage("ara");
        Ui.launch("https://www.dorbero.ch/ara/nafaq/1201"); // Arabic to Arabic: straight to the article
        assertTrue(Ui.waitFor(() -> Ui.find(ARTICLE) != null, 8000) instanceof MainNavigationActivity);
        // Arabic to English is a switch from Arabic, so the alert with Cancel appears.
        Ui.launch("https://www.dorbero.ch/eng/budget/1002");
        assertTrue(Ui.texts().contains("Cancel"));
        Ui.click("Cancel");
        // the main screen without the article, still in Arabic: on this install the statement is due
        Ui.waitFor(() -> Ui.find("Accept and continue") != null, 8000);
        assertNotNull(Ui.find("Accept and continue"));
        assertNull(Ui.find("Parliament debates cantonal budget rules"));
        assertEquals("ara", language());
    }

    @Test
    public void theLinkedArticleStaysWhenTheMessageCannotBeHad() {
        setLanguage("fre"); // the stand-in has no French pages: the app message request fails
        // the main screen as the splash opens it with a resolved link
        RuntimeEnvironment.getApplication().startActivity(MainNavigationActivity.getIntent(RuntimeEnvironment.getApplication(),
                "/webservice/swi-ger-2.0/article/1101").addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        Ui.waitFor(() -> Ui.find(ARTICLE) != null, 8000);
        // Gives the failing message request time to end before checking that the article was kept.
        Ui.waitFor(() -> false, 1500);
        assertTrue(Ui.texts().contains("Stimmvolk sagt Ja zum neuen Bahntunnel"));
    }

    @Test
    public void privacyStatementOnFirstStartAndFromTheSettings() {
        // A launch without a link, so the privacy statement is due on this fresh install.
        Ui.launch(null);
        Ui.waitFor(() -> Ui.find("Accept and continue") != null, 10000);
        assertEquals("https://www.dorbero.ch/eng/data-privacy-statement/133174", shadowOf((WebView) Ui.current().findViewById(R.id.data_usage_web_view)).getLastLoadedUrl());
        Ui.click("Accept and continue");
        Ui.waitFor(() -> Ui.find("Accept and continue") == null, 3000);
        assertTrue(Ui.texts().contains(FRONT_LEAD));
        // Accepting stores the flag in the settings repository.
        assertTrue(StandInServer.await(settings().getDataUsageAccepted()));

        openSettings();
        Ui.click("Privacy statement");
        // the statement alone, without accepting (the settings popup stays behind, on the main screen)
        Activity aux = Ui.waitFor(() -> Ui.current() instanceof AuxActivity, 5000);
        assertTrue(aux.findViewById(R.id.data_usage_web_view).isShown());
        // Opened from the settings, the statement has no continue button, only a close button that
        // finishes the screen.
        assertFalse(aux.findViewById(R.id.data_usage_continue_button).isShown());
        aux.findViewById(R.id.data_usage_close_button).performClick();
        assertTrue(aux.isFinishing());
    }

    @Test
    public void closingTheStatementShowsTheMessageOnceThenTheStatementAgain() {
        Activity main = Ui.launch(null);
        Ui.waitFor(() -> Ui.find("Accept and continue") != null, 10000);
        // Closing the statement dismisses it without accepting, so the app message may show on the
        // next resume.
        Ui.click("Close");
        assertNull(Ui.find("Accept and continue"));
        leaveAndReturn(main);
        assertTrue(Ui.texts().contains(MESSAGE));
        popup().findViewById(R.id.popup_custom_alert_close_img).performClick();
        // clear cache forgets the close mark: the statement is due again, on a new main screen
        openSettings();
        // Clearing the cache forgets the close mark, and confirming it opens a new main screen
        // where the statement is due again.
        Ui.click("Clear cache");
        Ui.click("OK");
        Ui.waitFor(() -> Ui.current() != main && Ui.find("Accept and continue") != null, 5000);
        assertNotNull(Ui.find("Accept and continue"));
    }

    @Test
    public void frontPopupReadLaterAndTheLinkInside() {
        Activity main = Ui.startMain();
        leaveAndReturn(main);
        // The popup title is the first text on screen.
        assertEquals("News from the team", Ui.texts().get(0));
        assertTrue(Ui.texts().contains(MESSAGE));
        // Read later dismisses the popup without marking it seen, so it shows again on the next
        // resume.
        Ui.click("Read later");
        assertNull(popup());
        leaveAndReturn(main);
        WebView body = popup().findViewById(R.id.popup_custom_alert_title_htmlbody_tv);
        // The greedy leading pattern captures the last href in the HTML: for '<a href="x">a</a><a
        // href="y">b</a>' the result is "y".
        String link = shadowOf(body).getLastLoadDataWithBaseURL().data.replaceFirst("(?s).*href=\"([^\"]*)\".*", "$1");
        // Calls the web view client as a tap on the link would, which opens the linked article and
        // closes the popup.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, link);
        Ui.waitFor(() -> Ui.find(ARTICLE) != null, 5000);
        assertNull(popup());
        assertNotNull(Ui.find("Alps")); // a tag of the linked article
    }

    @Test
    public void frontPopupShowsOncePerLanguage() {
        Activity main = Ui.startMain();
        leaveAndReturn(main);
        // Closing with the close image marks the message as seen for the current language only.
        popup().findViewById(R.id.popup_custom_alert_close_img).performClick();
        leaveAndReturn(main);
        assertNull(popup());
        setLanguage("ger");
        // A new start in German shows that language's message although the English one was closed.
        Ui.launch(null); // a start in German
        Ui.waitFor(() -> popup() != null, 3000);
        assertTrue(Ui.texts().contains("Willkommen in der neuen App"));
    }

    /** The next test's App applies the stored language before the rule empties the storage. */
    @After
    public void forgetTheLanguage() {
        // Removes the stored language entry, keyed by the storage class's canonical name.
        Paper.book().delete(CurrentLanguageDiskStorage.class.getCanonicalName());
    }

    // ---- private helpers

    private static Dialog popup() {
        // Returns null unless the latest dialog is showing and contains the popup close image, so
        // other dialogs such as alerts do not count.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.popup_custom_alert_close_img) != null ? dialog : null;
    }

    /** The user leaves the app (home) and comes back: the main screen runs its resume again. */
    private static void leaveAndReturn(Activity activity) {
        // Runs pause, stop, restart, start and resume in the order of returning from the home
        // screen.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        // A timeout here is no failure: tests that expect no popup call this and then assert that
        // none shows.
        Ui.waitFor(() -> popup() != null, 2000);
    }

    private static void openSettings() {
        Ui.current().findViewById(R.id.show_menu).performClick();
        // The menu opens asynchronously, so the test waits until its Settings entry is on screen.
        Ui.waitFor(() -> Ui.find("Settings") != null, 3000);
        Ui.click("Settings");
    }

    private static SettingsRepository settings() {
        return App.get().getComponent().getSettingsRepository();
    }

    private static String language() {
        // The URI key is the language code used in links, such as "eng" or "ara".
        return StandInServer.await(settings().getCurrentLanguage()).getUriKey();
    }

    private static void setLanguage(String uriKey) {
        // Picks the language with the given URI key from the repository's list and sets it;
        // defaultIfEmpty makes the stream emit even when no language matches, and then nothing is
        // changed.
        StandInServer.await(settings().getLanguages().flatMapIterable(list -> list)
                .filter(l -> l.getUriKey().equals(uriKey)).flatMap(l -> settings().setCurrentLanguage(l)).defaultIfEmpty(null));
    }
}
