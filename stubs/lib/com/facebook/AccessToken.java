// Stand-in for the Facebook SDK's AccessToken: the token of the account the stand-in login
// answered with (see login/LoginManager), with the permissions that login asked for.
package com.facebook;

import android.net.Uri;

import java.util.Collection;

public class AccessToken {

    private static AccessToken sCurrentAccessToken;

    /**
     * The account query of the run setting, e.g. "id=42&first_name=Jane&last_name=Doe&email=jane@example.org".
     */
    private final Uri mAccount;
    private final Collection<String> mPermissions;

    public AccessToken(String account, Collection<String> permissions) {
        mAccount = new Uri.Builder().encodedQuery(account).build();
        mPermissions = permissions;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        sCurrentAccessToken = accessToken;
    }

    public String getUserId() {
        return mAccount.getQueryParameter("id");
    }

    public Collection<String> getPermissions() {
        return mPermissions;
    }

    /**
     * A field of the signed-in account (stand-in only: the real token reaches the profile through
     * the Graph API).
     */
    public String getAccountField(String name) {
        return mAccount.getQueryParameter(name);
    }
}
