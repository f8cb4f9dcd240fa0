// Stand-in for Twitter Kit's TwitterSession: the session of the account the stand-in sign-in
// answered with (see identity/TwitterAuthClient).
package com.twitter.sdk.android.core;

import android.net.Uri;

public class TwitterSession {

    /**
     * The account query of the run setting, e.g. "id=42&first_name=Jane&last_name=Doe&email=jane@example.org".
     */
    private final Uri mAccount;

    public TwitterSession(String account) {
        mAccount = new Uri.Builder().encodedQuery(account).build();
    }

    /**
     * A field of the signed-in account (stand-in only: the real session holds just the tokens).
     */
    public String getAccountField(String name) {
        return mAccount.getQueryParameter(name);
    }
}
