/*
 * Declares the HTTP endpoints as Retrofit methods that return RxJava Observables. They fall into
 * two groups: article feeds and details under a language-specific path, and social features such
 * as login, comments, bookmarks and profile under a fixed path. Most social POSTs send form fields
 * together with an explicit Cookie header carrying the session. A few calls take no session
 * argument. Responses are decoded into typed response classes, except where a raw JsonElement is
 * returned.
 */
package ch.dorbero.mobilelite.data.api;

import ch.dorbero.mobilelite.data.api.response.ArticleDetailsResponse;
import ch.dorbero.mobilelite.data.api.response.ArticlesFeedResponse;
import ch.dorbero.mobilelite.data.api.response.CommentAmountResponse;
import ch.dorbero.mobilelite.data.api.response.CommentListResponse;
import ch.dorbero.mobilelite.data.api.response.LoginResponse;
import ch.dorbero.mobilelite.data.api.response.MessageResponse;
import ch.dorbero.mobilelite.data.api.response.ProfileResponse;
import ch.dorbero.mobilelite.data.api.response.ShortUrlResponse;

import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiInterface {

    //ARTICLES

    @GET("/webservice/swi-{language}-2.0/overview")
    Observable<ArticlesFeedResponse> getOverview(@Path("language") String language);

    /**
     * Each entry of params is appended as its own query parameter, on top of the {language} path
     * substitution.
     */
    @GET("/webservice/swi-{language}-2.0/search")
    Observable<ArticlesFeedResponse> getSearchResults(@Path("language") String language,
                                                      @QueryMap Map<String, String> params);

    /**
     * encoded = true stops Retrofit from escaping the url value, so callers must pass it already
     * URL-encoded.
     */
    @GET("/webservice/swi-{language}-2.0/deeplink")
    Observable<JsonElement> getDeeplink(@Path("language") String language,
                                        @Query(value = "url", encoded = true) String url);

    @GET
    Observable<ArticlesFeedResponse> getFeedWithUrl(@Url String url);

    /**
     * Returns the body as untyped JSON, so callers choose how to read it.
     */
    @GET
    Observable<JsonElement> loadGenericUrl(@Url String url);

    /**
     * Takes the full details URL from the caller, much like getFeedWithUrl.
     */
    @GET
    Observable<ArticleDetailsResponse> getArticleDetails(@Url String url);

    /**
     * An absolute URL in the annotation overrides the base URL for this call only.
     */
    @GET("https://api-ssl.bitly.com/v3/shorten")
    Observable<ShortUrlResponse> getShortUrl(@Query("access_token") String accessToken,
                                             @Query("longUrl") String originalUrl);


    //SOCIAL

    @FormUrlEncoded
    @POST("/webservice/social/1.0/json/signin")
    Observable<LoginResponse> singIn(@Header("Cookie") String session,
                                   @FieldMap Map<String,String> params);

    /**
     * Like singIn, sends the session cookie in a header and the credentials as form fields.
     */
    @FormUrlEncoded
    @POST("/webservice/social/1.0/json/login")
    Observable<LoginResponse> login(@Header("Cookie") String session,
                                  @FieldMap Map<String,String> params);

    @POST("/webservice/social/1.0/json/logout ")
    Observable<Void> logout();

    /**
     * Form-encoded overload for registering without a picture. The multipart overload below posts
     * to the same path.
     */
    @FormUrlEncoded
    @POST("/webservice/social/1.0/json/newuser")
    Observable<MessageResponse> newUser(@Header("Cookie") String session,
                                        @FieldMap Map<String,String> params);

    /**
     * The part name closes the name quote and appends a filename, so the avatar goes out as field
     * picture with file name preview.jpg. Each map entry becomes a separate part.
     */
    @Multipart
    @POST("/webservice/social/1.0/json/newuser")
    Observable<MessageResponse> newUser(@Header("Cookie") String session,
                                        @Part("picture\"; filename=\"preview.jpg\" ") RequestBody avatar,
                                        @PartMap Map<String,String> params);

    /**
     * Fetches the comment list with a form POST, so the selection criteria travel in the body and
     * not in the query string.
     */
    @FormUrlEncoded
    @POST("/webservice/social/1.0/json/comments")
    Observable<CommentListResponse> commentList(@Header("Cookie") String session,
                                               @FieldMap Map<String,String> params);

    /**
     * Takes no Cookie header argument, unlike the comment POSTs.
     */
    @GET("/webservice/social/1.0/json/usercomments")
    Observable<CommentListResponse> userCommentList();

    @FormUrlEncoded
    @POST("/webservice/social/1.0/json/newcomment")
    Observable<MessageResponse> newComment(@Header("Cookie") String session,
                                          @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("/webservice/social/1.0/json/newbookmark")
    Observable<MessageResponse> newBookmark(@Header("Cookie") String session,
                                          @FieldMap Map<String,String> params);

    /**
     * Returns untyped JSON, which the caller must interpret.
     */
    @GET("/webservice/social/1.0/json/userbookmarks")
    Observable<JsonElement> userBookmarks();

    @FormUrlEncoded
    @POST("/webservice/social/1.0/json/deletebookmark")
    Observable<MessageResponse> deleteBookmark(@Header("Cookie") String session,
                                              @FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("/webservice/social/1.0/json/bookmark")
    Observable<MessageResponse> checkBookmark(@Header("Cookie") String session,
                                             @FieldMap Map<String,String> params);


    /**
     * Returns only a comment count, using the same cookie-plus-form pattern.
     */
    @FormUrlEncoded
    @POST("/webservice/social/1.0/json/commentamount")
    Observable<CommentAmountResponse> commentAmount(@Header("Cookie") String session,
                                                   @FieldMap Map<String,String> params);

    /**
     * ProfileRepositoryImpl uses this for both its network fallback and reload.
     */
    @GET("/webservice/social/1.0/json/profile")
    Observable<ProfileResponse> getProfile();

    /**
     * Form overload for profile changes without a new picture.
     */
    @FormUrlEncoded
    @POST("/webservice/social/1.0/json/modifyuser")
    Observable<MessageResponse> modifyProfile(@Header("Cookie") String session,
                                           @FieldMap Map<String,String> params);

    /**
     * Multipart overload that also uploads a new picture, using the same part naming trick as
     * newUser.
     */
    @Multipart
    @POST("/webservice/social/1.0/json/modifyuser")
    Observable<MessageResponse> modifyProfile(@Header("Cookie") String session,
                                              @Part("picture\"; filename=\"preview.jpg\" ") RequestBody avatar,
                                              @PartMap Map<String,String> params);

    /**
     * Sends no body and no Cookie header argument.
     */
    @POST("/webservice/social/1.0/json/deleteuser")
    Observable<MessageResponse> deleteProfile();

    /**
     * Unlike the other session calls this is a GET, so params go into the query string.
     */
    @GET("/webservice/social/1.0/json/passwordreset")
    Observable<MessageResponse> passwordReset(@Header("Cookie") String session,
                                              @QueryMap Map<String,String> params);
}
