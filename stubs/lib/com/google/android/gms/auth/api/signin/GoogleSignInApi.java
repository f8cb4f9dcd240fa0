// Stand-in for Google Play services' GoogleSignInApi. The sign-in intent is for the Google
// sign-in screen, which is not part of the stand-in: whoever plays it (a test) answers RESULT_OK
// with the request intent itself as data, or no data to cancel. The request carries the account
// that the run setting names: the system property "social.account" (see
// com.facebook.login.LoginManager for its form). With the property unset the sign-in fails.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    private static final String ACCOUNT_EXTRA = "account";
    private static final String EMAIL_EXTRA = "email_requested";

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getApiOptions(Auth.GOOGLE_SIGN_IN_API);
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra(ACCOUNT_EXTRA, System.getProperty("social.account"))
                .putExtra(EMAIL_EXTRA, options != null && options.isEmailRequested());
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String account = data == null ? null : data.getStringExtra(ACCOUNT_EXTRA);
        return new GoogleSignInResult(account == null ? null : new GoogleSignInAccount(account, data.getBooleanExtra(EMAIL_EXTRA, false)));
    }

    /**
     * The stand-in keeps no signed-in account between sign-ins, so there is nothing to drop.
     */
    public void signOut(GoogleApiClient client) {
    }
}
