/*
 * Gives account screens a shared way to sign in through Facebook, Twitter or Google and turn each
 * provider's profile into a SocialPerson. Subclasses start a flow with initFacebook, initTwitter
 * or initGoogle and get the outcome through onRegisterSuccess, onSocialError or onSocialCancel.
 * Facebook and Twitter report through callbacks built in onViewCreated, each followed by a second
 * profile request. Google reports through onActivityResult under RC_SIGN_IN. onCreate must run
 * before any flow, since it builds the callback manager, the Twitter client and the connected
 * Google client; initTwitter also needs the session callback from onViewCreated.
 */
package ch.dorbero.mobilelite.presentation.account.social;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import ch.dorbero.mobilelite.presentation.account.ManagePhotoFragment;
import ch.dorbero.mobilelite.presentation.account.model.SocialPerson;
import ch.dorbero.mobilelite.utils.SocialUtils;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.internal.ImageRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;

import org.json.JSONObject;

import retrofit2.Call;

public abstract class SocialFragment extends ManagePhotoFragment implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code for the Google sign-in activity; onActivityResult compares against it to pick
     * the Google branch.
     */
    private static final int RC_SIGN_IN = 12;
    private CallbackManager mFacebookCallbackManager;
    private TwitterAuthClient mTwitterAuthClient;
    private GoogleApiClient mGoogleApiClient;
    private Callback<TwitterSession> mTwitterSessionCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFacebookCallbackManager = CallbackManager.Factory.create();
        mTwitterAuthClient = new TwitterAuthClient();
        // Asks Google for the account id and email on top of the default sign-in data; getPerson
        // reads both from the resulting account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LoginManager loginManager = LoginManager.getInstance();
        // The callback is registered on the shared LoginManager against this fragment's callback
        // manager. A successful login yields only a token, so it goes on to a Graph request for
        // the profile fields.
        loginManager.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                requestFacebookProfileParams();
            }

            @Override
            public void onCancel() {
                onSocialCancel();
            }

            @Override
            public void onError(final FacebookException error) {
                Log.e("fbError", error + "");
                onSocialError();
            }
        });
        // Built here and passed to authorize in initTwitter. On success it starts a second call
        // that fetches the user's account data.
        mTwitterSessionCallback = new Callback<TwitterSession>() {
            @Override
            public void success(final Result<TwitterSession> result) {
                final TwitterSession session = result.data;
                requestTwitterProfileParams(session);
            }

            @Override
            public void failure(final TwitterException exception) {
                onSocialError();
            }
        };

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to both the Facebook callback manager and the Twitter auth
        // client, whatever its request code, so their login results reach the callbacks set up in
        // onViewCreated.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // Signs out of the Google client on every RC_SIGN_IN result, success or failure,
            // before the account is read from the intent.
            signOutGooglePlus();
            final GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // Signed in successfully
                final GoogleSignInAccount acct = result.getSignInAccount();
                onRegisterSuccess(getPerson(acct));
            } else {
                // Both a failed and a cancelled Google sign-in land here as onSocialError. Of the
                // three providers, only Facebook's cancel leads to onSocialCancel.
                onSocialError();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGoogleApiClient.disconnect();
    }

    protected void signOutGooglePlus() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
    }

    public void logoutTwitter() {
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }

    @Override
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
        onSocialError();
    }

    protected void initFacebook() {
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "SocialLoginPermissionFacebook");
        // Clears any current Facebook session before asking for the read permissions from
        // SocialUtils.getFbPermission, so onSuccess follows a fresh login.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, SocialUtils.getFbPermission());
    }

    protected void initTwitter() {
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "SocialLoginPermissionTwitter");
        // Cancels any Twitter authorization still in progress before starting a new one with the
        // callback built in onViewCreated.
        mTwitterAuthClient.cancelAuthorize();
        mTwitterAuthClient.authorize(getActivity(), mTwitterSessionCallback);
    }

    protected void initGoogle() {
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "SocialLoginPermissionGoogle");
        final Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    protected abstract void onSocialError();

    protected abstract void onSocialCancel();

    protected abstract void onRegisterSuccess(SocialPerson socialPerson);

    /**
     * Ids carry the provider name as a prefix: Google id 42 becomes "google:42", so it cannot
     * equal the "twitter:" or "facebook:" ids built below. The avatar stays unset when Google has
     * no photo URL.
     */
    private SocialPerson getPerson(final GoogleSignInAccount account) {
        final SocialPerson person = new SocialPerson();
        person.setId("google:" + account.getId());
        person.setEmail(account.getEmail());
        if (account.getPhotoUrl() != null) {
            person.setAvatarUrl(account.getPhotoUrl().toString());
        }
        person.setName(account.getGivenName());
        person.setSurname(account.getFamilyName());
        return person;
    }

    /**
     * The display name goes into name and no surname is set. The email comes from the User model,
     * which verifyCredentials was asked to include.
     */
    private SocialPerson getPerson(final User twitterUser, final String email) {
        final SocialPerson person = new SocialPerson();
        person.setId("twitter:" + twitterUser.getId());
        person.setName(twitterUser.name);
        person.setAvatarUrl(twitterUser.profileImageUrl);
        person.setEmail(twitterUser.email);
        return person;
    }

    /**
     * optString does not throw on missing keys, so absent fields give default values instead of
     * failing. The avatar is a 480 by 480 profile picture URI built from the id alone.
     */
    private SocialPerson getPerson(JSONObject jsonObject) {
        final SocialPerson person = new SocialPerson();
        final String id = jsonObject.optString("id");
        person.setId("facebook:" + id);
        person.setName(jsonObject.optString("first_name"));
        person.setSurname(jsonObject.optString("last_name"));
        person.setEmail(jsonObject.optString("email"));
        person.setAvatarUrl(ImageRequest.getProfilePictureUri(id, 480, 480).toString());
        return person;
    }

    private void requestFacebookProfileParams() {
        final Bundle params = new Bundle();
        // Requests exactly the fields that getPerson(JSONObject) reads.
        params.putString("fields", "id,first_name,last_name,email");
        final GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                (object, response) -> {
                    // Any Graph error is logged and reported as onSocialError; otherwise the
                    // returned JSON object is mapped to a SocialPerson.
                    if (response.getError() != null) {
                        Log.e("fbError", response.getError() + "");
                        onSocialError();
                    } else {
                        onRegisterSuccess(getPerson(object));
                    }
                });
        request.setParameters(params);
        request.executeAsync();
    }

    private void requestTwitterProfileParams(final TwitterSession session) {
        final TwitterApiClient apiClient = TwitterCore.getInstance().getApiClient(session);
        // The arguments ask for entities, keep the status and include the email, which getPerson
        // then copies into the SocialPerson.
        final Call<User> twitterPersonCall = apiClient.getAccountService().verifyCredentials(true, false, true);
        twitterPersonCall.enqueue(new Callback<User>() {
            @Override
            public void success(final Result<User> result) {
                final User twitterPerson = result.data;
                onRegisterSuccess(getPerson(twitterPerson, ""));
            }

            @Override
            public void failure(TwitterException e) {
                onSocialError();
            }
        });
    }

}
