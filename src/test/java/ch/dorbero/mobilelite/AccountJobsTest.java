package ch.dorbero.mobilelite;

import static ch.dorbero.mobilelite.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.dorbero.mobilelite.data.api.error.ApiError;
import ch.dorbero.mobilelite.data.api.error.ApiException;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;
import ch.dorbero.mobilelite.domain.account.login.LoginInteractor;
import ch.dorbero.mobilelite.domain.account.login.SocialLoginInteractor;
import ch.dorbero.mobilelite.domain.account.model.ModifyProfileModel;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.account.model.RegisterModel;
import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.domain.account.model.SocialLoginRequestModel;
import ch.dorbero.mobilelite.domain.account.profile.DeleteProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.LogoutInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ModifyProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ReloadProfileInteractor;
import ch.dorbero.mobilelite.domain.account.registration.RegisterInteractor;
import ch.dorbero.mobilelite.domain.account.reset.ResetPasswordInteractor;
import ch.dorbero.mobilelite.domain.account.reset.ResetPasswordInteractor_Factory;
import ch.dorbero.mobilelite.domain.bookmarks.AddBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.CheckBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.DeleteBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.GetUserBookmarkListInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.model.BookmarkModel;
import ch.dorbero.mobilelite.domain.comments.AddCommentInteractor;
import ch.dorbero.mobilelite.domain.comments.GetCommentDataInteractor;
import ch.dorbero.mobilelite.domain.comments.GetUserCommentListInteractor;
import ch.dorbero.mobilelite.domain.comments.model.CommentDataModel;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.domain.comments.model.CommentState;
import ch.dorbero.mobilelite.domain.comments.model.NewCommentRequestModel;
import ch.dorbero.mobilelite.domain.comments.params.CommentDataParams;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The account jobs through the app's graph against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit creates the test class anew for each test, so every test gets its own StandInServer
     * instance, applied around that test.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Every interactor here takes its dependencies from this one component of App.get().
     */
    private static AppComponent app() {
        return App.get().getComponent();
    }

    /**
     * Besides the api provider, login also gets the bookmark and both comment repositories.
     */
    private static Observable<Void> logIn(String user, String password) {
        SignInRequestModel model = new SignInRequestModel();
        model.setUsername(user);
        model.setPassword(password);
        return new LoginInteractor(app().apiProvider(), app().bookmarkRepository(), app().commentRepository(), app().userCommentRepository())
                .asObservable(model);
    }

    /**
     * Name and surname are fixed. A null password pair with a social id registers a social
     * account, as the social-login test relies on.
     */
    private static Observable<Void> register(String user, String mail, String password, String repeat, String socialId) {
        RegisterModel model = new RegisterModel();
        model.setUsername(user);
        model.setMail(mail);
        model.setName("Test");
        model.setSurname("User");
        model.setPassword(password);
        model.setPasswordRepeat(repeat);
        model.setSocialId(socialId);
        return new RegisterInteractor(app().apiProvider()).asObservable(model);
    }

    /**
     * Casts the failure to ApiException, so any other kind of failure throws ClassCastException
     * and fails the test.
     */
    private static ApiError apiError(Observable<?> job) {
        return ((ApiException) StandInServer.error(job)).getApiError();
    }

    private static boolean loggedIn() {
        // await returns the single boolean the check emits.
        return await(new CheckLoggedInteractor(app().reLoginProvider()).asObservable(null));
    }

    @Test
    public void logInAndOut() {
        // The test must start with no session for the first assertion to hold.
        assertFalse(loggedIn());
        await(logIn("anna", "anna-pass-1"));
        assertTrue(loggedIn());
        await(new LogoutInteractor(app().profileRepository()).asObservable(null));
        assertFalse(loggedIn());
    }

    @Test
    public void errorsOfBadCredentialsAndDuplicateNames() {
        // anna exists but the password is wrong. carl's correct password is refused because the
        // account is not activated. The name anna is taken even though the mail is new. The
        // repeated password differs in the last case.
        assertEquals(ApiError.LOGIN_BAD_CREDENTIALS, apiError(logIn("anna", "wrong")));
        assertEquals(ApiError.NOT_ACTIVATED, apiError(logIn("carl", "carl-pass-1")));
        assertEquals(ApiError.DUPLICATE_NAME_OR_EMAIL, apiError(register("anna", "new@mail.example", "pw-1", "pw-1", null)));
        assertEquals(ApiError.PASSWORD_MISMATCH, apiError(register("newbie", "newbie@mail.example", "pw-1", "pw-2", null)));
    }

    @Test
    public void socialLoginOfAnUnknownAccountThenRegistration() {
        SocialLoginRequestModel social = new SocialLoginRequestModel();
        social.setSocialId("tw-4711");
        SocialLoginInteractor login = new SocialLoginInteractor(app().apiProvider(), app().bookmarkRepository(), app().commentRepository(),
                app().userCommentRepository());
        // any error but NOT_ACTIVATED and LOGIN_BAD_CREDENTIALS sends the user to registration
        assertEquals(ApiError.INVALID_DATA, apiError(login.asObservable(social)));
        // Registering with the social id binds tina to tw-4711, so the same request that failed
        // before now logs in.
        await(register("tina", "tina@mail.example", null, null, "tw-4711"));
        await(login.asObservable(social));
        assertTrue(loggedIn());
    }

    @Test
    public void registerWithPicture() throws Exception {
        File picture = new File(App.get().getCacheDir(), "me.jpg");
        // Four bytes are enough to give the register job a picture file to send; only the
        // resulting profile values are checked.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        RegisterModel model = new RegisterModel();
        model.setUsername("zoe");
        model.setMail("zoe@mail.example");
        model.setName("Zoe");
        model.setSurname("Weber");
        model.setPassword("zoe-pass-1");
        model.setPasswordRepeat("zoe-pass-1");
        model.setImagePath(picture.getPath());
        await(new RegisterInteractor(app().apiProvider()).asObservable(model));
        // Logs in with the mail address rather than the username.
        await(logIn("zoe@mail.example", "zoe-pass-1"));
        ProfileModel profile = await(new GetProfileInteractor(app().profileRepository()).asObservable(null));
        assertEquals("zoe", profile.getUserName());
        assertEquals("http://localhost:8089/avatar/5/0/120/120", profile.getImageUri());
    }

    @Test
    public void passwordReset() {
        // Built through its Dagger factory with a no-op members injector and the component's
        // apiProvider supplying the api; each reset.get() gives an interactor.
        Factory<ResetPasswordInteractor> reset = ResetPasswordInteractor_Factory.create(MembersInjectors.noOp(), app()::apiProvider);
        await(reset.get().asObservable("ben@mail.example"));
        // An unknown address fails with OPERATION_ERROR rather than passing silently.
        assertEquals(ApiError.OPERATION_ERROR, apiError(reset.get().asObservable("nobody@mail.example")));
    }

    @Test
    public void commentsWithReplyAndCount() {
        await(logIn("ben", "ben-pass-1"));
        AddCommentInteractor add = new AddCommentInteractor(app().userCommentRepository());
        // A top-level comment (no reply id) on target 1001.
        await(add.asObservable(comment(null, "A second tunnel would help too.")));
        // A reply to comment 5003 on the same target.
        await(add.asObservable(comment("5003", "So did the result.")));
        CommentDataModel data = await(new GetCommentDataInteractor(app().commentRepository()).asObservable(new CommentDataParams(1001L)));
        assertEquals(3, data.getCommentAmount()); // the two new ones wait in moderation, seen only by their author
        // The list holds the 3 counted comments plus ben's 2 pending ones: 3 + 2 = 5.
        assertEquals(5, data.getCommentList().size());
        // The reply is expected last, at index 4.
        CommentModel reply = data.getCommentList().get(4);
        assertEquals("5003", reply.getTeasableId());
        assertEquals(CommentState.MODERATION, reply.getModerationState());
        List<CommentModel> mine = await(new GetUserCommentListInteractor(app().userCommentRepository()).asObservable(null));
        // ben's own list counts the 2 new comments plus 2 he had before.
        assertEquals(4, mine.size());
    }

    private static NewCommentRequestModel comment(String replyId, String text) {
        NewCommentRequestModel model = new NewCommentRequestModel();
        model.setTargetId("1001");
        model.setReplyId(replyId);
        model.setText(text);
        return model;
    }

    @Test
    public void bookmarkAddCheckListDelete() {
        await(logIn("anna", "anna-pass-1"));
        await(new AddBookmarkInteractor(app().bookmarkRepository()).asObservable(1001L));
        CheckBookmarkInteractor check = new CheckBookmarkInteractor(app().bookmarkRepository());
        assertTrue(await(check.asObservable(1001L)));
        List<BookmarkModel> list = await(new GetUserBookmarkListInteractor(app().bookmarkRepository(), app().getArticlesRepository()).asObservable(null));
        // anna already had 2 bookmarks, so adding one gives 3, and the new one is expected at the
        // head of the list.
        assertEquals(3, list.size());
        assertEquals(1001L, list.get(0).getTeasableId());
        await(new DeleteBookmarkInteractor(app().bookmarkRepository()).asObservable(1001L));
        assertFalse(await(check.asObservable(1001L)));
    }

    @Test
    public void profileReadModifyDelete() {
        await(logIn("ben", "ben-pass-1"));
        GetProfileInteractor profile = new GetProfileInteractor(app().profileRepository());
        // ben's surname as the server starts with it, read again below after the change.
        assertEquals("Frei", await(profile.asObservable(null)).getSurName());
        ModifyProfileModel change = new ModifyProfileModel();
        change.setUserName("benf");
        change.setName("Ben");
        change.setSurName("Frei-Muster");
        change.setMail("ben@mail.example");
        // The username becomes benf, so the failed login after deletion uses the new name.
        await(new ModifyProfileInteractor(app().profileRepository()).asObservable(change));
        assertEquals("Frei-Muster", await(profile.asObservable(null)).getSurName());
        await(new DeleteProfileInteractor(app().profileRepository()).asObservable(null));
        // Once the profile is deleted, its credentials are refused as bad.
        assertEquals(ApiError.LOGIN_BAD_CREDENTIALS, apiError(logIn("benf", "ben-pass-1")));
    }

    @Test
    public void reLoginAfterTheServerDroppedTheSession() throws Exception {
        await(logIn("anna", "anna-pass-1"));
        // The server forgets its sessions; the reload still returning anna shows the client gets a
        // new session on its own.
        StandInServer.dropSessions();
        assertEquals("anna", await(new ReloadProfileInteractor(app().profileRepository()).asObservable(null)).getUserName());
    }
}
