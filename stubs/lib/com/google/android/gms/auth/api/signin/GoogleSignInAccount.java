// Stand-in for Google Play services' GoogleSignInAccount: the account a sign-in answered with
// (id, first_name, last_name, email, picture of the run setting, see GoogleSignInApi).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final Uri mAccount;
    private final boolean mWithEmail;

    GoogleSignInAccount(String account, boolean withEmail) {
        mAccount = new Uri.Builder().encodedQuery(account).build();
        mWithEmail = withEmail;
    }

    public String getId() {
        return mAccount.getQueryParameter("id");
    }

    /**
     * Null unless the sign-in asked for the e-mail.
     */
    public String getEmail() {
        return mWithEmail ? mAccount.getQueryParameter("email") : null;
    }

    /**
     * Null when the account has no picture.
     */
    public Uri getPhotoUrl() {
        String picture = mAccount.getQueryParameter("picture");
        return picture == null ? null : Uri.parse(picture);
    }

    public String getGivenName() {
        return mAccount.getQueryParameter("first_name");
    }

    public String getFamilyName() {
        return mAccount.getQueryParameter("last_name");
    }
}
