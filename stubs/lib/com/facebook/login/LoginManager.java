// Stand-in for the Facebook SDK's LoginManager. Logging in starts the Facebook sign-in screen for
// a result, as the SDK does; that screen is not part of the stand-in: whoever plays it (a test)
// answers RESULT_OK with the request intent itself as data. The request carries the account that
// the run setting names: the system property "social.account", a query such as
// "id=42&first_name=Jane&last_name=Doe&email=jane@example.org&picture=http://localhost:8089/p.jpg".
// With the property unset the login fails; RESULT_CANCELED cancels it.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    /**
     * The SDK's login request code (0xface).
     */
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String ACCOUNT_EXTRA = "account";
    private static final String PERMISSIONS_EXTRA = "permissions";

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String account = data == null ? null : data.getStringExtra(ACCOUNT_EXTRA);
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (account == null) {
                callback.onError(new FacebookException("No Facebook account signed in"));
            } else {
                AccessToken.setCurrentAccessToken(new AccessToken(account, data.getStringArrayListExtra(PERMISSIONS_EXTRA)));
                callback.onSuccess(new LoginResult());
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent request = new Intent("com.facebook.LOGIN")
                .putExtra(ACCOUNT_EXTRA, System.getProperty("social.account"))
                .putStringArrayListExtra(PERMISSIONS_EXTRA, new ArrayList<>(permissions));
        fragment.startActivityForResult(request, LOGIN_REQUEST_CODE);
    }
}
