/*
 * Robolectric tests that drive the account screens from the main screen through the Ui helpers
 * while the StandInServer rule answers the app's requests, and that also call repositories and the
 * API provider directly. UI tests start with logIn, and fillInLogin only works while the login
 * screen is current, because typing goes to whatever Ui.current() returns. A static crash list is
 * shared between the handler installed before each test and the check after it, so an exception
 * raised on the main thread by an account screen fails the test even when nothing else asserts on
 * it.
 */
package ch.dorbero.mobilelite.presentation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;
import ch.dorbero.mobilelite.data.api.error.ApiError;
import ch.dorbero.mobilelite.data.api.error.ApiException;
import ch.dorbero.mobilelite.domain.account.model.ModifyProfileModel;
import ch.dorbero.mobilelite.domain.account.model.RegisterModel;
import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.domain.account.model.SocialLoginRequestModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static ch.dorbero.mobilelite.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile jobs: the profile with its bookmarks and comments, edit profile, delete account, log out, re-login. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * The rule is created anew for each test, while its behaviour switches (offline, slow,
     * dropSessions) and its await and error helpers are called statically.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Static because the handler lambda fills it; it is cleared before each test so traces never
     * leak into the next one.
     */
    private static final List<String> crashes = new ArrayList<>();
    private Thread.UncaughtExceptionHandler handler;

    /** Rx streams report on the main thread what their subscriber throws; on a device that ends the app. */
    @Before
    public void recordCrashes() {
        crashes.clear();
        // Kept so the check after the test can put it back; otherwise this test's handler would
        // stay installed for later tests on the same thread.
        handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            // Only traces that pass through account presentation code are recorded; other uncaught
            // exceptions are swallowed by this handler without failing the test.
            if (trace.toString().contains(".presentation.account.")) crashes.add(trace.toString());
        });
    }

    @After
    public void noAccountScreenCrashed() {
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        // Comparing with an empty list rather than asserting emptiness makes a failure print every
        // recorded trace.
        assertEquals(new ArrayList<String>(), crashes);
    }

    private static AppComponent app() {
        return App.get().getComponent();
    }

    /** From the main screen's profile icon through the login screen to the profile. */
    private static Activity logIn(String user, String password) {
        // The login screen is recognised by its "Forgot password?" text and the profile by its
        // "Log out" button; the returned activity is the one Ui.waitFor yields once the profile
        // shows.
        Ui.startMain().findViewById(R.id.show_profile).performClick();
        Ui.waitFor(() -> Ui.find("Forgot password?") != null, 5000);
        fillInLogin(user, password);
        return Ui.waitFor(() -> Ui.find("Log out") != null, 5000);
    }

    /** Fills in the login screen that shows and taps its login button. */
    private static void fillInLogin(String user, String password) {
        // Both fields and the button are looked up on the current activity, so the caller must
        // already be on the login screen.
        type(R.id.account_login_username_edit, user);
        type(R.id.account_login_password_edit, password);
        Ui.current().findViewById(R.id.account_login_login_button).performClick();
    }

    /**
     * Sets the text directly, so any text watchers on the field run but no key events are sent.
     */
    private static void type(int id, String text) {
        ((EditText) Ui.current().findViewById(id)).setText(text);
    }

    private static boolean bookmarked(long id) {
        // Blocks until the repository's check answers, so the assertion sees the stored bookmark
        // state and not just the icon.
        return await(app().bookmarkRepository().check(id));
    }

    /** The bookmark button of the first row, read afresh as rows rebind. */
    private static ImageView firstBookmarkButton(Activity account) {
        // getChildAt(0) is the first attached row view, not adapter position 0; reading it anew on
        // each call avoids holding a view that a rebind has replaced.
        return ((RecyclerView) account.findViewById(R.id.account_profile_bookmarks)).getChildAt(0).findViewById(R.id.bookmark_item_button);
    }

    private static boolean shows(ImageView view, int drawable) {
        // isShown also requires every ancestor to be visible, and the drawable is compared by the
        // resource it was created from.
        return view.isShown() && shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
    }

    private static void answerPicker(Activity activity, Intent result) {
        // Takes the request the activity started for a result, so the result below is delivered
        // with that same intent and request code.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the picker is no app activity for Ui to start
        // Delivers RESULT_OK with the given data as if the picker had answered.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void profileBookmarkDeleteUndoAndOpenArticlesFromBothTabs() {
        Activity account = logIn("anna", "anna-pass-1");
        // The tab titles carry the counts, so waiting for them means the profile's bookmarks and
        // comments have loaded.
        Ui.waitFor(() -> Ui.find("Bookmarks (2)") != null, 5000);
        assertNotNull(Ui.find("Bookmarks (2)"));
        assertNotNull(Ui.find("Comments (3)"));
        // Tapping an active bookmark deletes it, and the first row is expected to be bookmark
        // 1006; the row stays so the same button can undo.
        firstBookmarkButton(account).performClick();
        Ui.waitFor(() -> shows(firstBookmarkButton(account), R.drawable.icn_bookmark), 5000);
        assertFalse(bookmarked(1006));
        firstBookmarkButton(account).performClick(); // undo
        Ui.waitFor(() -> shows(firstBookmarkButton(account), R.drawable.icn_bookmark_active), 5000);
        assertTrue(bookmarked(1006));

        Ui.click("A winter in the high valleys");
        // "Related articles" marks the article details screen; the wait needs both it and a
        // MainNavigationActivity on top.
        Activity article = Ui.waitFor(() -> Ui.current() instanceof MainNavigationActivity && Ui.find("Related articles") != null, 8000);
        assertFalse(article.isFinishing()); // opened in the app, not in the browser
        assertTrue(Ui.texts().contains("A winter in the high valleys"));

        ((TabLayout) account.findViewById(R.id.account_profile_tabs)).getTabAt(1).select();
        // Tab 1 is the comments tab; the story title is read from the first comment before tapping
        // it so the opened article can be checked against it.
        View comment = ((RecyclerView) account.findViewById(R.id.account_profile_comments)).getChildAt(0);
        String story = ((TextView) comment.findViewById(R.id.comment_story_title)).getText().toString();
        comment.performClick();
        // Waits for a different activity than the first article, so the comment opens a second
        // article screen.
        Ui.waitFor(() -> Ui.current() != article && Ui.find("Related articles") != null, 8000);
        assertNotEquals(article, Ui.current());
        assertTrue(Ui.texts().contains(story));
    }

    @Test
    public void editProfileChecksPasswordsThenSavesPasswordAndPhoto() throws Exception {
        Activity account = logIn("ben", "ben-pass-1");
        Ui.click("Edit");
        EditText username = account.findViewById(R.id.account_edit_username_edit);
        // The username field is filled from the loaded profile; waiting for it ensures the form
        // has loaded before the test types over its fields.
        Ui.waitFor(() -> "ben".equals(username.getText().toString()), 5000);
        type(R.id.account_edit_password_edit, "ben-pass-2");
        // The confirmation differs from the new password, so Save must be refused with the
        // marked-fields message.
        type(R.id.account_edit_confirm_password_edit, "ben-pass-3");
        Ui.click("Save");
        assertNotNull(Ui.find("Please check the marked fields."));
        type(R.id.account_edit_confirm_password_edit, "ben-pass-2");

        ImageView avatar = account.findViewById(R.id.account_edit_profile_picture);
        avatar.performClick();
        // The avatar tap opens a popup window whose remove button resets the picture to the
        // placeholder resource.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.remove_photo_button).performClick();
        assertEquals(R.drawable.profile_picture_placeholder, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        avatar.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_photo_button).performClick();
        // A 40 by 30 pixel PNG in the cache directory serves as the picked photo, handed over as a
        // file URI.
        File photo = new File(account.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answerPicker(account, new Intent().setData(Uri.fromFile(photo)));
        // Any drawable not created from the placeholder resource counts as the loaded photo.
        Ui.waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.profile_picture_placeholder, 5000);

        Ui.click("Save");
        // Seeing "Log out" again means the edit screen has returned to the profile.
        Ui.waitFor(() -> Ui.find("Log out") != null, 5000);
        assertEquals("Your profile has been saved.", ShadowToast.getTextOfLatestToast());
        StandInServer.dropSessions(); // the app must sign in again, and can only with the new password
        // The reload has to sign in again after the dropped sessions, and the image URI suffix it
        // returns is checked for the saved photo.
        assertTrue(await(app().profileRepository().reloadProfile()).getImageUri().endsWith("/avatar/2/1/120/120"));
    }

    @Test
    public void deleteAccount() {
        logIn("ben", "ben-pass-1");
        Ui.click("Edit");
        Ui.click("Delete account");
        // After confirming, the app is expected to return to the login screen.
        Ui.click("OK");
        Ui.waitFor(() -> Ui.find("Forgot password?") != null, 5000);
        fillInLogin("ben", "ben-pass-1");
        // Waits for any toast, then checks it is the refusal for the deleted account's old
        // credentials.
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("Wrong username or password.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOut() throws Exception {
        logIn("ben", "ben-pass-1");
        // the profile's own loading done, as a user sees it
        Ui.waitFor(() -> Ui.find("Ben Frei") != null, 5000);
        // the logout's answer comes after the screen could switch, as on a phone
        StandInServer.slow();
        Ui.click("Log out");
        Ui.waitFor(() -> Ui.find("Forgot password?") != null, 5000);
        // No stored credentials may remain for a silent re-login after logout.
        assertFalse(app().reLoginProvider().possibleAuth());
        // the next user sees their own profile
        fillInLogin("anna", "anna-pass-1");
        Ui.waitFor(() -> Ui.find("Anna Keller") != null, 8000);
        assertNotNull(Ui.find("Anna Keller"));
    }

    @Test
    public void reLoginWhenTheSessionHasExpired() throws Exception {
        Activity account = logIn("anna", "anna-pass-1");
        Ui.waitFor(() -> Ui.find("Bookmarks (2)") != null, 5000);
        // The session is read before the server forgets it, to prove later that a new one was
        // obtained.
        String session = app().sessionProvider().getSession();
        StandInServer.dropSessions();
        // The delete meets an unknown session, so it only succeeds if the app signs in again and
        // repeats the request.
        firstBookmarkButton(account).performClick();
        Ui.waitFor(() -> shows(firstBookmarkButton(account), R.drawable.icn_bookmark), 8000);
        assertNotEquals(session, app().sessionProvider().getSession());
        assertFalse(bookmarked(1006));
    }

    // The rules these jobs rest on.

    @Test
    public void bookmarkDeleteThatFailsKeepsTheRowAndSaysSo() throws Exception {
        Activity account = logIn("anna", "anna-pass-1");
        Ui.waitFor(() -> Ui.find("Bookmarks (2)") != null, 5000);
        // With the server offline the delete fails; the icon must stay active and an error text
        // must appear.
        StandInServer.offline();
        firstBookmarkButton(account).performClick();
        Ui.waitFor(() -> Ui.find("Could not delete the bookmark.") != null, 5000);
        assertNotNull(Ui.find("Could not delete the bookmark."));
        assertTrue(shows(firstBookmarkButton(account), R.drawable.icn_bookmark_active));
    }

    @Test
    public void logOutWhileOfflineStillLogsOut() throws Exception {
        logIn("anna", "anna-pass-1");
        // Logging out must reach the login screen even though the server cannot be reached.
        StandInServer.offline();
        Ui.click("Log out");
        Ui.waitFor(() -> Ui.find("Forgot password?") != null, 5000);
        assertNotNull(Ui.find("Forgot password?"));
    }

    @Test
    public void editFormChecks() {
        ModifyProfileModel form = new ModifyProfileModel();
        form.setPassword("old-1");
        form.setNewPassword("");
        form.setRepeatPassword("");
        // validate returns bit flags ORed together: with the four fields empty and no new
        // password, the result is exactly the four missing flags, with no password flag.
        assertEquals(ModifyProfileModel.USERNAME_MISSING | ModifyProfileModel.EMAIL_MISSING | ModifyProfileModel.NAME_MISSING
                | ModifyProfileModel.SURNAME_MISSING, form.validate());
        form.setUserName("ben");
        form.setMail("ben@mail.example");
        form.setName("Ben");
        form.setSurName("Frei");
        assertEquals(0, form.validate()); // no new password: no password check
        form.setNewPassword("new-1");
        // With the new password "new-1" and an empty repeat, only the mismatch flag is set, since
        // the other fields are now filled.
        assertEquals(ModifyProfileModel.PASSWORD_MISMATCH, form.validate()); // a new password needs its confirmation
    }

    @Test
    public void profileChangesRefusedByTheServerKeepTheirReason() {
        // Signs in through the API provider directly, without any screen.
        await(app().apiProvider().signIn(signIn("ben", "ben-pass-1")));
        ModifyProfileModel change = new ModifyProfileModel();
        // The username of the other test user is already taken, so the server refuses the change
        // with the duplicate error.
        change.setUserName("anna");
        change.setMail("ben@mail.example");
        change.setName("Ben");
        change.setSurName("Frei");
        assertEquals(ApiError.DUPLICATE_NAME_OR_EMAIL, apiError(app().apiProvider().modifyProfile(change)));
        change.setUserName("ben");
        // A wrong current password with a matching new password pair yields an operation error.
        change.setPassword("wrong");
        change.setNewPassword("ben-pass-2");
        change.setRepeatPassword("ben-pass-2");
        assertEquals(ApiError.OPERATION_ERROR, apiError(app().apiProvider().modifyProfile(change))); // not taken for an expired session
    }

    @Test
    public void reLoginWithASocialAccountAndNotWithoutCredentials() throws Exception {
        RegisterModel tina = new RegisterModel();
        tina.setUsername("tina");
        tina.setMail("tina@mail.example");
        tina.setName("Tina");
        tina.setSurname("Berg");
        // The account has a social id and no password, so only a social login can restore its
        // session.
        tina.setSocialId("twitter:4711");
        await(app().apiProvider().register(tina));
        SocialLoginRequestModel social = new SocialLoginRequestModel();
        social.setSocialId("twitter:4711");
        await(app().apiProvider().login(social));
        // After the sessions are dropped, getProfile still returns the user only if the app
        // re-logs in with the social id.
        StandInServer.dropSessions();
        assertEquals("tina", await(app().apiProvider().getProfile()).getUserName());
        await(app().apiProvider().logout());
        // After logout no credentials remain, so the profile request ends with the not-logged
        // error instead of a re-login.
        assertEquals(ApiError.NOT_LOGGED, apiError(app().apiProvider().getProfile()));
    }

    @Test
    public void articleLinkOutsideTheAppOpensInTheBrowser() {
        // A link to a host outside the app hands the URL to a VIEW intent and the activity
        // finishes itself.
        Activity main = Robolectric.buildActivity(MainNavigationActivity.class, MainNavigationActivity.startWithDetailsIntent(
                RuntimeEnvironment.getApplication(), "https://elsewhere.example/story/7", "7")).setup().get();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/story/7", browser.getDataString());
        assertTrue(main.isFinishing());
    }

    private static SignInRequestModel signIn(String user, String password) {
        SignInRequestModel model = new SignInRequestModel();
        model.setUsername(user);
        model.setPassword(password);
        return model;
    }

    /**
     * StandInServer.error yields the throwable the observable failed with; any other type than
     * ApiException fails the cast.
     */
    private static ApiError apiError(rx.Observable<?> job) {
        return ((ApiException) StandInServer.error(job)).getApiError();
    }
}
