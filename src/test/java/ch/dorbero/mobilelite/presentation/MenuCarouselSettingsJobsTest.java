/*
 * Robolectric tests of the side menu, the carousel of eight English front pages, the settings
 * popup, the language change and the clearing of the cache. Helpers read the current activity
 * through Ui.current(), and carousel() joins the overlay title, the overlay index and the toolbar
 * title into one string, so one assertion checks all three. Swipes are fake pager drags followed
 * by computeScroll calls, because nothing draws frames under Robolectric. Language changes and
 * cache clearing start a new main screen, which restartedFrom waits for and whose app message it
 * closes.
 */
package ch.dorbero.mobilelite.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;
import ch.dorbero.mobilelite.presentation.common.AuxActivity;

import io.paperdb.Paper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs menu, carousel and settings popup from the start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MenuCarouselSettingsJobsTest {

    /**
     * A JUnit rule, so each test starts against the server's initial state.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /** Taps the shown view with this text inside root (or its clickable parent). */
    private static void tapIn(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view found wins; when nothing matches, get(0) throws
        // IndexOutOfBoundsException.
        View view = found.get(0);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // The pause lets the click's work and any animation finish before the next step.
        Ui.waitFor(() -> false, 500);
    }

    private static String text(int id) {
        // The id must belong to a TextView in the current activity, or the cast fails.
        return ((TextView) Ui.current().findViewById(id)).getText().toString();
    }

    /** Carousel: overlay title and index, and the toolbar title. */
    private static String carousel() {
        // The parts are joined with single spaces; the front page has an empty toolbar title, so
        // it reads "Front [1/8] " with a trailing space.
        return text(R.id.carousel_navigation_overlay_current_screen_title_indicator) + " "
                + text(R.id.carousel_navigation_overlay_current_screen_index_indicator) + " " + text(R.id.main_navigation_toolbar_title);
    }

    private static ViewPager pager() {
        return Ui.current().findViewById(R.id.carousel_vp);
    }

    /** A finger drag over most of the page width: 1 to the next page, -1 to the one before; then it settles. */
    private static void swipe(int direction) {
        ViewPager pager = pager();
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            // Ten steps of width/11 each move 10/11 of the width, for example 100 px each, 1000 px
            // in all, for width 1100; a negative offset drags the finger left, toward the next
            // page.
            pager.fakeDragBy(-direction * pager.getWidth() / 11f);
            // Advancing the clock 10 ms per step gives the drag a time span, so endFakeDrag can
            // work out a velocity.
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        }
        pager.endFakeDrag();
        // nothing draws here, so the pager's scroll is run as a frame would run it
        Ui.waitFor(() -> {
            // Each poll advances the settling scroll; the condition never holds, so it runs for
            // the full 1000 ms.
            pager.computeScroll();
            return false;
        }, 1000);
    }

    /** Texts of the page the carousel shows. */
    private static List<String> page() {
        ViewPager pager = pager();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the scroll position is aligned with the viewport,
            // which is the page shown; the neighbours the pager keeps beside it are skipped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) collect(pager.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Unlike the list used for comments, empty texts are kept, which matters for exact
        // comparisons such as the privacy screen's list.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static RecyclerView menu() {
        Ui.current().findViewById(R.id.show_menu).performClick();
        // Both the social heading and the "Dossiers" entry must show, which marks the menu as open
        // with its rows loaded.
        Ui.waitFor(() -> Ui.find("Follow us") != null && Ui.find("Dossiers") != null, 5000);
        return Ui.current().findViewById(R.id.menu_items_list);
    }

    /** The menu row drawn as the current section. */
    private static String activeRow(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Item view type 0 is the row drawn as the current section; null is returned when no
            // laid-out row has that type.
            if (rows.getChildViewHolder(rows.getChildAt(i)).getItemViewType() == 0) {
                return ((TextView) rows.getChildAt(i).findViewById(R.id.menu_section_title)).getText().toString();
            }
        }
        return null;
    }

    /** The settings popup, opened from the settings control of the menu's toolbar. */
    private static Dialog settingsFromMenu() {
        menu();
        return settings();
    }

    private static Dialog settings() {
        Ui.click("Settings");
        // "Clear cache" is part of the popup, so its showing means the dialog is open.
        Ui.waitFor(() -> Ui.find("Clear cache") != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    /** Logs in on the account screen's form; the account screen then shows the profile. */
    private static void logIn(String user) {
        Activity account = Ui.waitFor(() -> Ui.find("Log in") != null, 5000);
        ((EditText) account.findViewById(R.id.account_login_username_edit)).setText(user);
        ((EditText) account.findViewById(R.id.account_login_password_edit)).setText(user + "-pass-1");
        account.findViewById(R.id.account_login_login_button).performClick();
        // "Log out" appears once the account screen has switched to the profile.
        Ui.waitFor(() -> Ui.find("Log out") != null, 5000);
    }

    /** Runs the app until it has started another main screen, and closes the app message that one shows. */
    private static Activity restartedFrom(Activity before, String appMessage) {
        // The new activity must differ from the old one and show the app message, for up to 8000
        // ms.
        Activity after = Ui.waitFor(() -> Ui.current() != before && Ui.find(appMessage) != null, 8000);
        assertNotSame(before, after);
        // The message is a custom dialog; its close image dismisses it.
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_custom_alert_close_img).performClick();
        // Pauses 1000 ms and returns the current activity from waitFor.
        return Ui.waitFor(() -> false, 1000);
    }

    @Test
    public void menuSwitchesTheSectionAndOpensSocialLinksInTheBrowser() {
        Ui.startMain();
        RecyclerView rows = menu();
        // At start the menu marks the front page as the current section.
        assertEquals("Front", activeRow(rows));
        tapIn(rows, "Business");
        assertNull(Ui.find("Follow us"));
        // Tapping a section closes the menu and moves the carousel to it, page 3 of 8.
        assertEquals("Business [3/8] Business", carousel());

        rows = menu();
        assertEquals("Business", activeRow(rows));
        Ui.current().findViewById(R.id.menu_facebook_button).performClick();
        // The browser intent is recorded on the application's shadow instead of starting an
        // activity.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://facebook.example/news", browser.getDataString());
        // Closing the menu leaves the carousel on the section it showed.
        Ui.click("Close");
        assertNull(Ui.find("Follow us"));
        assertEquals("Business [3/8] Business", carousel());
    }

    @Test
    public void carouselSwipesBetweenFrontSectionsDossierListDossiersAndWeeklyOverview() {
        Ui.startMain();
        assertEquals("Front [1/8] ", carousel());
        assertTrue(page().contains("Voters back new rail tunnel in nationwide ballot"));
        swipe(1);
        assertEquals("Politics [2/8] Politics", carousel());
        swipe(1);
        swipe(1);
        swipe(1);
        // Three more swipes from page 2 reach the dossier list, page 5.
        assertEquals("Dossiers [5/8] Dossiers", carousel());
        assertTrue(page().contains("Meeting the need for skilled workers"));
        swipe(1);
        // the toolbar names the shown page, not the dossier page the pager keeps beside it
        assertEquals("Energy transition [6/8] Energy transition", carousel());
        assertTrue(page().contains("How Switzerland wants to replace nuclear power by 2050."));
        swipe(1);
        swipe(1);
        assertEquals("Week overview [8/8] Week overview", carousel());
        assertTrue(page().contains("Voters back new rail tunnel in nationwide ballot"));
        // Swiping past the last page wraps around to the front page.
        swipe(1);
        assertEquals("Front [1/8] ", carousel());
        // Swiping back from the front page wraps to the last page.
        swipe(-1);
        assertEquals("Week overview [8/8] Week overview", carousel());
    }

    @Test
    public void carouselOffersRetryWhenTheFrontPageCannotBeLoaded() throws Exception {
        // Offline before launch, so the first load of the front page fails.
        StandInServer.offline();
        Ui.launch(null);
        // The privacy statement comes first on a fresh start and must be accepted before the
        // carousel loads.
        Ui.waitFor(() -> Ui.find("Accept and continue") != null, 10000);
        Ui.click("Accept and continue");
        Ui.waitFor(() -> Ui.find("Retry") != null, 5000);
        assertNotNull(Ui.find("The content could not be loaded."));

        // A POST to the reset endpoint that answers 200 puts the server back online.
        HttpURLConnection online = (HttpURLConnection) new URL("http://localhost:8089/standin/reset").openConnection();
        online.setRequestMethod("POST");
        assertEquals(200, online.getResponseCode());
        Ui.click("Retry");
        Ui.waitFor(() -> page().contains("Voters back new rail tunnel in nationwide ballot"), 5000);
        assertNull(Ui.find("Retry"));
        assertEquals("Front [1/8] ", carousel());
        // One indicator dot per carousel page, eight in all once the front page has loaded.
        assertEquals(8, ((ViewGroup) Ui.current().findViewById(R.id.carousel_navigation_overlay_circle_indicator)).getChildCount());
    }

    @Test
    public void settingsPopupShowsItsPartsSwitchesTextOnlyModeAndOpensThePrivacyStatement() {
        Ui.startMain();
        Dialog popup = settingsFromMenu();
        assertNotNull(Ui.find("English"));
        // The API environment section is not offered when no one is logged in.
        assertNull(Ui.find("API environment"));
        assertTrue(((TextView) popup.findViewById(R.id.settings_contact_us_body)).getText().toString()
                .contains("editors@news-portal.example"));

        SwitchCompat textOnly = popup.findViewById(R.id.popup_settings_text_only_mode_switch);
        assertFalse(textOnly.isChecked());
        textOnly.performClick();
        Ui.waitFor(() -> false, 500);
        // The first Close dismisses the popup and the second closes the menu.
        Ui.click("Close");
        Ui.click("Close");
        swipe(1);
        swipe(1);
        assertEquals("Business [3/8] Business", carousel());
        // In text-only mode the pictures are replaced by a "Download image" control.
        assertTrue(page().contains("Download image"));
        // Reopening the popup shows the switch still on, so the setting is kept.
        assertTrue(((SwitchCompat) settingsFromMenu().findViewById(R.id.popup_settings_text_only_mode_switch)).isChecked());

        Ui.click("Privacy statement");
        Activity aux = Ui.current();
        assertTrue(aux instanceof AuxActivity);
        List<String> shown = new ArrayList<>();
        collect(aux.getWindow().getDecorView(), shown);
        // The privacy screen shows only its title and the close control.
        assertEquals("[Privacy statement, Close]", shown.toString());
        tapIn(aux.getWindow().getDecorView(), "Close");
        assertTrue(aux.isFinishing());
    }

    @Test
    public void apiEnvironmentIsOfferedToDeveloperAccountsOnly() {
        Ui.startMain().findViewById(R.id.show_profile).performClick();
        logIn("ben");
        settings();
        // the gate asks the server for the profile: give its answer time to show the section
        Ui.waitFor(() -> Ui.find("API environment") != null, 2000);
        // This account is not a developer account, so the section stays hidden even after the
        // wait.
        assertNull(Ui.find("API environment"));
        Ui.click("Close");
        Ui.click("Log out");
        logIn("dev");
        Dialog popup = settings();
        Ui.waitFor(() -> Ui.find("API environment") != null, 5000);
        // The option without cache is selected by default for a developer account.
        assertTrue(((SwitchCompat) popup.findViewById(R.id.popup_settings_api_environment_acp_without_cache)).isChecked());
        Ui.click("ACP CDN");
        // Choosing "ACP CDN" stores option 2 in the URL configuration and clears the previous
        // switch.
        assertEquals(2, App.get().getComponent().uRLConfig().getOption());
        assertFalse(((SwitchCompat) popup.findViewById(R.id.popup_settings_api_environment_acp_without_cache)).isChecked());
    }

    @Test
    public void languageChangeRestartsWithTheFrontPageOfTheNewLanguage() {
        Locale device = Locale.getDefault();
        try {
            Activity main = Ui.startMain();
            settingsFromMenu();
            Ui.click("German");
            restartedFrom(main, "Willkommen in der neuen App");
            // The German carousel has seven pages, one fewer than the English one.
            assertEquals("Front [1/7] ", carousel());
            assertTrue(page().contains("Stimmvolk sagt Ja zum neuen Bahntunnel"));
            RecyclerView rows = menu();
            // The menu shows the section names in German.
            assertNotNull(Ui.find("Politik"));
            assertEquals("Front", activeRow(rows));
        } finally {
            // the language applied lives on in this JVM's default locale and resources: back to the device's
            Locale.setDefault(device);
            Resources resources = RuntimeEnvironment.getApplication().getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(device);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    @Test
    public void clearCacheEmptiesTheCachesAndShowsTheAppMessageAgain() {
        Activity main = Ui.startMain();
        // The front page was saved on start, so the overview storage has keys.
        assertFalse(Paper.book("OverviewPageDiskStorage").getAllKeys().isEmpty());
        settingsFromMenu();
        Ui.click("Clear cache");
        Ui.waitFor(() -> Ui.find("The cache has been cleared.") != null, 5000);
        assertTrue(Paper.book("OverviewPageDiskStorage").getAllKeys().isEmpty());
        // The app's cache directory must be left with no files at all.
        assertEquals(0, main.getCacheDir().list().length);
        Ui.click("OK");
        // After clearing, the app starts a new main screen that shows the app message again.
        restartedFrom(main, "Welcome to the new app");
        assertTrue(page().contains("Voters back new rail tunnel in nationwide ballot"));
    }

    @Test
    public void clearCacheAfterThePrivacyStatementWasClosedUnacceptedRestartsWithIt() {
        Ui.launch(null);
        Ui.waitFor(() -> Ui.find("Accept and continue") != null, 10000);
        // Closing the privacy statement without accepting still lets the feed load.
        Ui.click("Close");
        Activity main = Ui.waitFor(() -> page().contains("Voters back new rail tunnel in nationwide ballot"), 5000);
        settingsFromMenu();
        Ui.click("Clear cache");
        Ui.waitFor(() -> Ui.find("OK") != null, 5000);
        Ui.click("OK");
        // Since the statement was never accepted, the restart after clearing shows it again.
        Activity after = Ui.waitFor(() -> Ui.current() != main && Ui.find("Accept and continue") != null, 8000);
        assertNotSame(main, after);
        assertNotNull(Ui.find("Accept and continue"));
    }
}
