// Stand-in for Twitter Kit's TwitterAuthClient. authorize starts the Twitter sign-in screen for a
// result from the activity, as the kit does; that screen is not part of the stand-in: whoever plays
// it (a test) answers RESULT_OK with the request intent itself as data. The request carries the
// account that the run setting names: the system property "social.account" (see
// com.facebook.login.LoginManager for its form; the id must be a number). With the property unset,
// or RESULT_CANCELED, the sign-in fails.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    /**
     * The kit's default authorization request code.
     */
    private static final int AUTH_REQUEST_CODE = 140;
    private static final String ACCOUNT_EXTRA = "account";

    private Callback<TwitterSession> mCallback;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        mCallback = callback;
        activity.startActivityForResult(new Intent("com.twitter.sdk.android.AUTHORIZE")
                .putExtra(ACCOUNT_EXTRA, System.getProperty("social.account")), AUTH_REQUEST_CODE);
    }

    public void cancelAuthorize() {
        mCallback = null;
    }

    /**
     * Only the result of this client's own pending authorization is taken.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != AUTH_REQUEST_CODE || mCallback == null) {
            return;
        }
        Callback<TwitterSession> callback = mCallback;
        mCallback = null;
        String account = data == null ? null : data.getStringExtra(ACCOUNT_EXTRA);
        if (resultCode != Activity.RESULT_OK || account == null) {
            callback.failure(new TwitterException("Authorization failed"));
        } else {
            callback.success(new Result<>(new TwitterSession(account)));
        }
    }
}
