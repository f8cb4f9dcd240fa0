/*
 * Drives the account screen end to end under Robolectric: each UI test opens the main screen, taps
 * the profile icon, then logs in, signs in through Facebook, Twitter or Google, registers, resets
 * a password or reads the terms, and checks toasts, marked field labels and the busy indicator. A
 * StandInServer rule answers the app's HTTP calls on localhost:8089, and tests read its state back
 * through get() or switch it offline partway through. social() sets the "social.account" system
 * property before the button tap, and the @After method clears it. answer() has to follow a tap
 * that started an activity for a result, because it consumes that pending start.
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;
import ch.dorbero.mobilelite.presentation.account.model.RegisterUiModel;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs (log in, social log in, register, password reset, terms of use) from the main screen's profile icon,
 * then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInJobsTest {
    /**
     * Social account in query-string form with a URL-encoded address; %40 decodes to @, so the
     * Facebook case expects the plain address on screen.
     */
    private static final String JANE = "id=42&first_name=Jane&last_name=Doe&email=jane%40example.org";

    /**
     * JUnit needs a rule field to be public, and it applies the rule around each test method.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Set only by openAccount(); type(), tap(), busy() and answer() all dereference it, so every
     * UI test calls openAccount() first.
     */
    private Activity account;

    @After
    public void forgetSocialAccount() {
        // Without this, a test that calls social(..., null, ...) would be the only one starting
        // from a cleared property, and a later test could see this test's account.
        System.clearProperty("social.account");
    }

    /** A new user opens the account screen from the main screen's profile icon. */
    private void openAccount() {
        Ui.startMain().findViewById(R.id.show_profile).performClick();
        // waitFor returns the activity in front once the condition holds; the "Create account"
        // text marks the account screen, and it has 5 seconds to appear.
        account = Ui.waitFor(() -> Ui.find("Create account") != null, 5000);
    }

    private void type(int id, String text) {
        ((EditText) account.findViewById(id)).setText(text);
    }

    /** Taps the view and runs the app until the text shows (or the toast says it). */
    private void tap(int id, String shown) {
        account.findViewById(id).performClick();
        // Error results arrive as toasts, such as "Please fill in all fields.", while successes
        // show a view text, so either one ends the wait; the method does not assert, so callers
        // check afterwards.
        Ui.waitFor(() -> Ui.find(shown) != null || shown.equals(toast()), 5000);
    }

    private static String toast() {
        // Before any toast has been shown the shadow returns null, and calling toString on that
        // would throw.
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    private boolean busy() {
        // isShown is false if the loading overlay or any of its ancestors is hidden, so this reads
        // false once a request has finished.
        return account.findViewById(R.id.indicator_container).isShown();
    }

    /**
     * Taps a sign-in button and plays the sign-in screen the stand-in SDK starts (not an app activity, so it is taken
     * off the started list before Ui follows it); null for no account.
     */
    private void social(int button, String who, int result) {
        // A null account models an SDK screen that finds nobody; the Google case in the last test
        // expects an error toast from it.
        if (who == null) System.clearProperty("social.account");
        else System.setProperty("social.account", who);
        account.findViewById(button).performClick();
        // Null data makes answer() send back the SDK screen's own request intent as the result.
        answer(result, null);
    }

    /** Answers the screen the app started for a result (with its own request intent as data when none is given). */
    private Intent answer(int result, Intent data) {
        // Takes the oldest pending start-for-result recorded on this activity; a test that calls
        // this without a prior start would get null and fail on r.intent.
        ShadowActivity.IntentForResult r = shadowOf(account).getNextStartedActivityForResult();
        // The same start is also recorded on the application, and popping it there keeps that
        // queue aligned with the activity's.
        shadowOf(account.getApplication()).getNextStartedActivity();
        // Delivers the result through onActivityResult; reusing the request intent as data hands
        // back whatever extras the request carried.
        shadowOf(account).receiveResult(r.intent, result, data == null ? r.intent : data);
        // Returned so a caller can check what was asked for, as the photo test does with the
        // camera action.
        return r.intent;
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL("http://localhost:8089" + path).openStream()) {
            // ISO-8859-1 maps each byte to exactly one char, so a binary body such as an image
            // survives the conversion and can be compared by its leading bytes.
            return new String(in.readAllBytes(), "ISO-8859-1");
        }
    }

    @Test
    public void logInWithUserNameAndPassword() {
        openAccount();
        // With both fields empty the app refuses before any request is made.
        tap(R.id.account_login_login_button, "Please fill in all fields.");
        assertEquals("Please fill in all fields.", toast());
        type(R.id.account_login_username_edit, "anna");
        type(R.id.account_login_password_edit, "anna-pass-2");
        tap(R.id.account_login_login_button, "Wrong username or password.");
        assertEquals("Wrong username or password.", toast());
        // After the wrong-password toast the indicator must be hidden again, or the user could not
        // retry.
        assertFalse(busy());
        type(R.id.account_login_password_edit, "anna-pass-1");
        tap(R.id.account_login_login_button, "Anna Keller");
        // A successful login turns the same activity into the account page, shown by the toolbar
        // title and the full name.
        assertEquals("My account", ((TextView) account.findViewById(R.id.base_toolbar_title)).getText().toString());
        assertNotNull(Ui.find("Anna Keller"));
    }

    @Test
    public void socialLogInOfAKnownFacebookAccount() {
        openAccount();
        // This Facebook id is known to the server, so the sign-in logs straight in and "Log out"
        // appears without any registration step.
        social(R.id.account_login_facebook_button, "id=fb-anna&first_name=Anna&last_name=Keller", Activity.RESULT_OK);
        Ui.waitFor(() -> Ui.find("Anna Keller") != null, 5000);
        assertNotNull(Ui.find("Log out"));
    }

    @Test
    public void unknownTwitterAndFacebookAccountsOpenPrefilledRegistration() {
        openAccount();
        social(R.id.account_login_twitter_button, JANE, Activity.RESULT_OK);
        Ui.waitFor(() -> Ui.find("I accept the terms of use") != null, 5000);
        // Twitter has one name field; a social account needs no password
        assertEquals("Jane Doe", ((TextView) account.findViewById(R.id.account_registration_name_edit)).getText().toString());
        assertEquals("", ((TextView) account.findViewById(R.id.account_registration_surname_edit)).getText().toString());
        assertNull(Ui.find("Password"));
        // Closing registration returns to the login form before the second, Facebook, attempt.
        account.findViewById(R.id.base_toolbar_close).performClick();
        Ui.waitFor(() -> Ui.find("Create account") != null, 2000);

        social(R.id.account_login_facebook_button, JANE, Activity.RESULT_OK);
        // Prefilling may finish after the form shows, so the wait also requires the indicator to
        // be gone.
        Ui.waitFor(() -> Ui.find("I accept the terms of use") != null && !busy(), 5000);
        List<String> texts = Ui.texts();
        // Facebook supplies first and last name separately and the decoded address; the list of
        // texts goes into the message so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Jane", "Doe", "jane@example.org")));
        assertFalse(busy());
    }

    @Test
    public void registerWithPhotoAfterAMismatchAndATakenName() throws Exception {
        openAccount();
        Ui.click("Create account");
        View register = account.findViewById(R.id.account_registration_register_button);
        // Register stays disabled until the terms checkbox is ticked.
        assertFalse(register.isEnabled());
        account.findViewById(R.id.account_registration_terms_accepted_checkbox).performClick();
        assertTrue(register.isEnabled());
        // The username is the one the login test uses, so it is taken on the server and fails the
        // second attempt below.
        type(R.id.account_registration_username_edit, "anna");
        type(R.id.account_registration_email_edit, "zoe@mail.example");
        type(R.id.account_registration_name_edit, "Zoe");
        type(R.id.account_registration_surname_edit, "Weber");
        type(R.id.account_registration_password_edit, "zoe-pass-1");
        type(R.id.account_registration_confirm_password_edit, "zoe-pass-2");
        tap(R.id.account_registration_register_button, "The passwords do not match.");
        assertNotNull(Ui.find("The passwords do not match."));
        // Only the confirmation label turns to the error color for a mismatch, which is caught
        // before any request.
        assertMarked(true, R.id.account_registration_confirm_password_prompt);

        type(R.id.account_registration_confirm_password_edit, "zoe-pass-1");
        tap(R.id.account_registration_register_button, "This username or e-mail address is already taken.");
        assertNotNull(Ui.find("This username or e-mail address is already taken."));
        assertMarked(true, R.id.account_registration_username_prompt);
        // The confirmation mark from the previous attempt is cleared, so marks are recomputed on
        // each tap.
        assertMarked(false, R.id.account_registration_confirm_password_prompt);

        type(R.id.account_registration_username_edit, "zoe");
        account.findViewById(R.id.account_registration_icon).performClick();
        PopupWindow popup = shadowOf(account.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.take_photo_button).performClick();
        // The camera is answered with an 80x60 bitmap in the "data" extra, and the returned
        // request intent lets the test check its action.
        Intent camera = answer(Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)));
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The shown bitmap ends up 60 wide although the camera returned 80, so waiting on that
        // width confirms the app has processed the picture.
        Ui.waitFor(() -> photoWidth() == 60, 5000);
        tap(R.id.account_registration_register_button, "Registered. Please check your e-mail to activate your account.");
        assertEquals("Registered. Please check your e-mail to activate your account.", toast());
        assertNotNull(Ui.find("Create account"));
        // The leading bytes of the avatar the server now stores for the new account; the message
        // names the format they stand for.
        assertTrue("a JPEG was uploaded", get("/avatar/5/0").startsWith("\u00ff\u00d8"));
    }

    private int photoWidth() {
        Drawable photo = ((ImageView) account.findViewById(R.id.account_registration_icon)).getDrawable();
        return ((BitmapDrawable) photo).getBitmap().getWidth();
    }

    private void assertMarked(boolean marked, int label) {
        // The label counts as marked only when its text color equals form_field_error exactly; any
        // other color counts as unmarked.
        int error = ContextCompat.getColor(account, R.color.form_field_error);
        assertEquals(marked, ((TextView) account.findViewById(label)).getCurrentTextColor() == error);
    }

    @Test
    public void termsStayUnacceptedWhenTheScreenIsRebuilt() {
        openAccount();
        Ui.click("Create account");
        Bundle state = new Bundle();
        // Saves state the way the system does before it destroys an activity, and that bundle then
        // rebuilds a new instance from the same intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(account, state);
        Activity rebuilt = Robolectric.buildActivity(account.getClass(), account.getIntent()).setup(state).get();
        assertFalse(rebuilt.findViewById(R.id.account_registration_register_button).isEnabled());
    }

    @Test
    public void registerViaGoogleThenLogInWithIt() throws Exception {
        openAccount();
        Ui.click("Create account");
        // The Google account carries a picture URL served by the same server, so registration can
        // fetch it as the avatar.
        social(R.id.account_registration_google_button, JANE + "&picture=http://localhost:8089/image/1/s", Activity.RESULT_OK);
        Ui.waitFor(() -> Ui.find("jane@example.org") != null && !busy(), 5000);
        // The avatar is compared with the downloaded picture by its expected width of 180 pixels.
        assertEquals("the avatar is the photo", 180, photoWidth());
        type(R.id.account_registration_username_edit, "jane");
        account.findViewById(R.id.account_registration_terms_accepted_checkbox).performClick();
        // Success returns to the login form, whose "Create account" text ends the wait.
        tap(R.id.account_registration_register_button, "Create account");

        // The same Google account is now registered, so this sign-in logs in directly.
        social(R.id.account_login_google_button, JANE, Activity.RESULT_OK);
        Ui.waitFor(() -> Ui.find("Jane Doe") != null, 5000);
        assertNotNull(Ui.find("Log out"));
        assertTrue("the avatar was uploaded", get("/avatar/5/0").startsWith("\u00ff\u00d8"));
    }

    @Test
    public void passwordResetAfterAnUnknownAddress() throws Exception {
        openAccount();
        Ui.click("Forgot password?");
        type(R.id.account_password_reset_email_edit, "nobody@mail.example");
        // An unknown address gets only the generic error, not a message that the address is
        // unknown.
        tap(R.id.account_reset_password_reset_button, "Something went wrong. Please try again.");
        assertEquals("Something went wrong. Please try again.", toast());
        assertFalse(busy());
        type(R.id.account_password_reset_email_edit, "ben@mail.example");
        tap(R.id.account_reset_password_reset_button, "A link to reset your password was sent to ben@mail.example.");
        assertEquals("A link to reset your password was sent to ben@mail.example.", toast());
        assertFalse(busy());
        // The server's outbox is read as JSON text; a mail addressed to the known address proves
        // the reset was sent.
        assertTrue(get("/standin/outbox").contains("\"to\":\"ben@mail.example\""));
    }

    @Test
    public void termsOfUseReadFromRegistration() {
        openAccount();
        Ui.click("Create account");
        type(R.id.account_registration_username_edit, "zoe");
        account.findViewById(R.id.account_registration_terms_accepted_checkbox).performClick();
        Ui.click("Read the terms of use");
        assertNotNull(Ui.find(account.getString(R.string.account_terms_text)));
        Ui.click("Close");
        Ui.waitFor(() -> Ui.find("I accept the terms of use") != null, 2000);
        assertNotNull(Ui.find("zoe"));
        assertTrue(account.findViewById(R.id.account_registration_register_button).isEnabled());
    }

    @Test
    public void registrationFieldRules() {
        RegisterUiModel model = new RegisterUiModel();
        // validate() returns a bit set of problems; with nothing set, all six required-field flags
        // are combined.
        assertEquals("all missing", RegisterUiModel.USERNAME_MISSING | RegisterUiModel.EMAIL_MISSING
                | RegisterUiModel.PASSWORD_MISSING | RegisterUiModel.PASSWORD_CONFIRM_MISSING | RegisterUiModel.NAME_MISSING
                | RegisterUiModel.SURNAME_MISSING, model.validate());
        model.setUsername("zoe");
        model.setName("Zoe");
        model.setSurname("Weber");
        // An address without @ is reported with the same flag as a missing one.
        model.setMail("zoe.mail.example");
        model.setPassword("zoe-pass-1");
        assertEquals("a bad address, an empty confirmation is missing, not a mismatch",
                RegisterUiModel.EMAIL_MISSING | RegisterUiModel.PASSWORD_CONFIRM_MISSING, model.validate());
        model.setMail("zoe@mail.example");
        model.setPasswordRepeat("Zoe-pass-1");
        // The two passwords differ only in the case of the first letter, so the comparison is
        // case-sensitive.
        assertEquals(RegisterUiModel.PASSWORD_MISMATCH, model.validate());
        model.setPassword("");
        model.setPasswordRepeat("");
        model.setSocialId("google:42");
        // With a social id set, empty password fields raise nothing and validate() returns
        // NO_ERROR.
        assertEquals("a social account needs no password", RegisterUiModel.NO_ERROR, model.validate());
    }

    @Test
    public void registrationMarksEmptyFieldsAndReportsAServerThatIsDown() throws Exception {
        openAccount();
        Ui.click("Create account");
        // Ticking the terms enables Register, so the tap below reaches validation with every field
        // empty.
        account.findViewById(R.id.account_registration_terms_accepted_checkbox).performClick();
        tap(R.id.account_registration_register_button, "Please check the marked fields.");
        assertNotNull(Ui.find("Please check the marked fields."));
        for (int label : new int[] {R.id.account_registration_username_prompt, R.id.account_registration_email_prompt,
                R.id.account_registration_name_prompt, R.id.account_registration_surname_prompt,
                R.id.account_registration_password_prompt, R.id.account_registration_confirm_password_prompt}) {
            assertMarked(true, label);
        }
        type(R.id.account_registration_username_edit, "zoe");
        type(R.id.account_registration_email_edit, "zoe@mail.example");
        type(R.id.account_registration_name_edit, "Zoe");
        type(R.id.account_registration_surname_edit, "Weber");
        type(R.id.account_registration_password_edit, "zoe-pass-1");
        type(R.id.account_registration_confirm_password_edit, "zoe-pass-1");
        // All fields are valid now, so the only failure left is the server being unreachable.
        StandInServer.offline();
        tap(R.id.account_registration_register_button, "Something went wrong. Please try again.");
        assertEquals("Something went wrong. Please try again.", toast());
        assertFalse(busy());
        // After the failure the user stays on the filled registration form rather than being sent
        // back to login.
        assertNotNull(Ui.find("I accept the terms of use"));
    }

    @Test
    public void logInErrorsOfAnInactiveAccountAndOfAServerThatIsDown() throws Exception {
        openAccount();
        type(R.id.account_login_username_edit, "carl");
        type(R.id.account_login_password_edit, "carl-pass-1");
        // Valid credentials of an account that is not yet activated get their own message instead
        // of the wrong-password one.
        tap(R.id.account_login_login_button, "This account is not activated yet.");
        assertEquals("This account is not activated yet.", toast());
        StandInServer.offline();
        tap(R.id.account_login_login_button, "Something went wrong. Please try again.");
        assertEquals("Something went wrong. Please try again.", toast());
        // a social log-in that fails on the server, not for an unknown account, doesn't offer registration
        social(R.id.account_login_facebook_button, JANE, Activity.RESULT_OK);
        // Two toasts have already been shown, so a third one signals that the social attempt has
        // been answered.
        Ui.waitFor(() -> ShadowToast.shownToastCount() == 3, 5000);
        assertEquals("Something went wrong. Please try again.", toast());
        assertNotNull(Ui.find("Create account"));
        assertFalse(busy());
    }

    @Test
    public void cancelledOrFailedSocialSignInsStayOnLogIn() {
        openAccount();
        social(R.id.account_login_facebook_button, JANE, Activity.RESULT_CANCELED);
        Ui.waitFor(() -> !busy(), 2000);
        assertFalse(busy());
        // Zero toasts means the cancel went by without any message.
        assertEquals("a cancelled Facebook log-in is no error", 0, ShadowToast.shownToastCount());
        social(R.id.account_login_twitter_button, JANE, Activity.RESULT_CANCELED);
        social(R.id.account_login_google_button, null, Activity.RESULT_OK);
        // Two toasts are expected from the Twitter and Google attempts together, after none from
        // the cancelled Facebook one.
        Ui.waitFor(() -> ShadowToast.shownToastCount() == 2, 2000);
        assertEquals("Something went wrong. Please try again.", toast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertNotNull(Ui.find("Create account"));
        assertFalse(busy());
    }
}
