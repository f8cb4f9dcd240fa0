package ch.dorbero.mobilelite.data.api;

import android.net.Uri;
import android.text.TextUtils;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.data.api.builder.ParamsBuilder.Params;
import ch.dorbero.mobilelite.data.api.error.ApiError;
import ch.dorbero.mobilelite.data.api.error.ApiErrorHandler;
import ch.dorbero.mobilelite.data.api.error.ApiException;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginHandler;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;
import ch.dorbero.mobilelite.data.api.response.LoginResponse;
import ch.dorbero.mobilelite.data.api.response.MessageResponse;
import ch.dorbero.mobilelite.data.api.response.Status;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.account.model.ModifyProfileModel;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.account.model.RegisterModel;
import ch.dorbero.mobilelite.domain.account.model.ResetPasswordRequestModel;
import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.domain.account.model.SocialLoginRequestModel;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDeepModel;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.articles.model.SearchResultsModel;
import ch.dorbero.mobilelite.domain.articles.params.SearchParams;
import ch.dorbero.mobilelite.domain.bookmarks.model.BookmarkModel;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.domain.comments.model.NewCommentRequestModel;
import ch.dorbero.mobilelite.domain.comments.params.CommentDataParams;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * The app's one door to the backend. Each method calls ApiInterface (taken from URLConfig on every
 * call, so an API-environment switch takes effect at once), applies ApiErrorHandler's check and
 * maps the answer to domain models. Calls that need a session are wrapped in the ReLoginHandler,
 * which signs in again with the stored credentials and retries. Signing in stores the session and
 * the credentials; logging out and deleting the account clear both.
 */
@Singleton
@AutoExpose(App.class)
public class ApiProvider {

    /**
     * The URL shortener's access token is not part of the sources; the stand-in server takes any.
     */
    private static final String SHORT_URL_ACCESS_TOKEN = "none";

    private final URLConfig mURLConfig;
    private final Mapper mMapper;
    private final SessionProvider mSessionProvider;
    private final ReLoginProvider mReLoginProvider;
    private final ApiErrorHandler mErrorHandler;
    private final ReLoginHandler<Object> mReLoginHandler;

    @Inject
    public ApiProvider(URLConfig urlConfig, Mapper mapper, SessionProvider sessionProvider,
                       ReLoginProvider reLoginProvider, ApiErrorHandler errorHandler) {
        mURLConfig = urlConfig;
        mMapper = mapper;
        mSessionProvider = sessionProvider;
        mReLoginProvider = reLoginProvider;
        mErrorHandler = errorHandler;
        // One handler for all calls, so that calls failing together share one re-login.
        mReLoginHandler = new ReLoginHandler<>(this, reLoginProvider);
    }

    private ApiInterface api() {
        return mURLConfig.getApiInterface();
    }

    /**
     * Not wrapped in the ReLoginHandler: the handler itself signs in through here.
     */
    public Observable<LoginResponse> signIn(SignInRequestModel model) {
        Params params = mMapper.map(model);
        return mErrorHandler.signIn(api().singIn(params.getSignature(), params.getParams()))
                .doOnNext(response -> {
                    mSessionProvider.putSession(response.getSessionId());
                    mReLoginProvider.putSignInRequestModel(model);
                });
    }

    /**
     * Social login by the social account id; not wrapped in the ReLoginHandler either.
     */
    public Observable<LoginResponse> login(SocialLoginRequestModel model) {
        Params params = mMapper.map(model);
        return mErrorHandler.login(api().login(params.getSignature(), params.getParams()))
                .doOnNext(response -> {
                    mSessionProvider.putSession(response.getSessionId());
                    mReLoginProvider.putSocialLoginRequestModel(model);
                });
    }

    /**
     * Logging out always succeeds here: when the server can't be reached the local session and
     * credentials are dropped all the same.
     */
    public Observable<Void> logout() {
        return api().logout()
                .onErrorReturn(throwable -> null)
                .doOnNext(ignored -> clearCredentials());
    }

    public Observable<Void> register(RegisterModel model) {
        Params params = mMapper.map(model);
        Observable<MessageResponse> call = TextUtils.isEmpty(model.getImagePath())
                ? api().newUser(params.getSignature(), params.getParams())
                : api().newUser(params.getSignature(), picture(new File(model.getImagePath())), params.getParams());
        return mErrorHandler.register(call).map(response -> null);
    }

    public Observable<Void> passwordReset(ResetPasswordRequestModel model) {
        Params params = mMapper.map(model);
        return mErrorHandler.passwordReset(api().passwordReset(params.getSignature(), params.getParams()))
                .map(response -> null);
    }

    public Observable<ProfileModel> getProfile() {
        return mErrorHandler.checkLogged(api().getProfile())
                .compose(mReLoginHandler.cast())
                .map(mMapper::map);
    }

    /**
     * Sent as multipart with the picture when the image is a local file (a file:// URI); a server
     * URL or an empty value sends the form alone. A NOT_OK answer tells why (1 passwords differ, 9
     * name or e-mail taken) as it does for registration; it does not mean the session is gone.
     */
    public Observable<Void> modifyProfile(ModifyProfileModel model) {
        Params params = mMapper.map(model);
        Uri image = TextUtils.isEmpty(model.getImageUri()) ? null : Uri.parse(model.getImageUri());
        Observable<MessageResponse> call = image != null && "file".equals(image.getScheme())
                ? api().modifyProfile(params.getSignature(), picture(new File(image.getPath())), params.getParams())
                : api().modifyProfile(params.getSignature(), params.getParams());
        return loggedVoid(call.flatMap(response -> Status.NOT_OK.equals(response.getStatus())
                ? mErrorHandler.register(Observable.just(response)) : Observable.just(response)));
    }

    public Observable<Void> deleteProfile() {
        return loggedVoid(api().deleteProfile()).doOnNext(ignored -> clearCredentials());
    }

    public Observable<List<BookmarkModel>> getUserBookmarkList() {
        return mErrorHandler.bookmarkList(api().userBookmarks())
                .compose(mReLoginHandler.cast())
                .map(mMapper::map);
    }

    /**
     * OK means bookmarked; NOT_OK with message 12 means not bookmarked.
     */
    public Observable<Boolean> checkBookmark(long teasableId) {
        Params params = mMapper.mapBookmarkBase(teasableId);
        return mErrorHandler.checkBookmark(api().checkBookmark(params.getSignature(), params.getParams()))
                .compose(mReLoginHandler.cast())
                .map(response -> Status.OK.equals(response.getStatus()));
    }

    public Observable<Void> newBookmark(long teasableId) {
        Params params = mMapper.mapBookmarkNew(teasableId);
        return loggedVoid(api().newBookmark(params.getSignature(), params.getParams()));
    }

    public Observable<Void> deleteBookmark(long teasableId) {
        Params params = mMapper.mapBookmarkBase(teasableId);
        return loggedVoid(api().deleteBookmark(params.getSignature(), params.getParams()));
    }

    public Observable<Integer> getCommentAmount(CommentDataParams commentDataParams) {
        Params params = mMapper.mapForAmount(commentDataParams);
        return api().commentAmount(params.getSignature(), params.getParams())
                .map(response -> response.getCommentAmount());
    }

    public Observable<List<CommentModel>> getCommentList(CommentDataParams commentDataParams) {
        Params params = mMapper.mapForList(commentDataParams);
        return api().commentList(params.getSignature(), params.getParams())
                .map(mMapper::map);
    }

    public Observable<List<CommentModel>> getUserCommentList() {
        return mErrorHandler.checkLogged(api().userCommentList())
                .compose(mReLoginHandler.cast())
                .map(mMapper::map);
    }

    public Observable<Void> newComment(NewCommentRequestModel model) {
        Params params = mMapper.map(model);
        return loggedVoid(api().newComment(params.getSignature(), params.getParams()));
    }

    public Observable<OverviewPageModel> getOverviewPage(String uriKey) {
        return api().getOverview(uriKey).map(mMapper::map);
    }

    public Observable<OverviewPageModel> getFeedPageWithUrl(String url) {
        return api().getFeedWithUrl(url).map(mMapper::map);
    }

    public Observable<ArticleDetailsModel> getArticleDetailsWithUrl(String url) {
        return api().getArticleDetails(url).map(mMapper::mapToArticleDetails);
    }

    public Observable<SearchResultsModel> getSearchResults(String uriKey, SearchParams searchParams) {
        return api().getSearchResults(uriKey, mMapper.map(searchParams).getParams())
                .map(mMapper::mapToSearchResults);
    }

    /**
     * A page without a dossier header is not a dossier: it fails with OPERATION_ERROR instead of
     * emitting null.
     */
    public Observable<DossierDetails> getDossierDetails(String url) {
        return api().getFeedWithUrl(url)
                .map(mMapper::mapToDossier)
                .flatMap(details -> details == null
                        ? Observable.<DossierDetails>error(new ApiException(ApiError.OPERATION_ERROR))
                        : Observable.just(details));
    }

    /**
     * Asks the server which article a web link shows. The link is sent percent-encoded (the API
     * declares the query value as already encoded). The answer is an object with the article's
     * "url" (relative to the host or absolute) and its "language" as an ISO 639-1 code.
     */
    public Observable<ArticleDeepModel> getDeepLinkUrl(String uriKey, String appLangCode, String deepLink) {
        return api().getDeeplink(uriKey, encode(deepLink))
                .map(json -> {
                    JsonObject answer = json.getAsJsonObject();
                    return new ArticleDeepModel(string(answer, "url"), string(answer, "language"), appLangCode);
                });
    }

    public Observable<String> getShortUrl(String longUrl) {
        return api().getShortUrl(SHORT_URL_ACCESS_TOKEN, longUrl)
                .map(response -> response.getData().getShortUrl());
    }

    /**
     * A call that needs a session and answers only with a status: re-login when it says "not
     * logged", and nothing to emit but completion.
     */
    private Observable<Void> loggedVoid(Observable<MessageResponse> call) {
        return mErrorHandler.checkLogged(call)
                .compose(mReLoginHandler.cast())
                .map(response -> null);
    }

    private void clearCredentials() {
        mSessionProvider.clear();
        mReLoginProvider.clear();
    }

    private static RequestBody picture(File file) {
        return RequestBody.create(MediaType.parse("image/jpeg"), file);
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
