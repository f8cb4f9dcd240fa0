package ch.dorbero.mobilelite.domain.account.model;

import java.io.Serializable;

/**
 * Username and password of a sign-in. ReLoginProvider and SessionProvider keep it in Paper to log
 * in again when the session has expired.
 */
public class SignInRequestModel implements Serializable {

    private String mUsername;
    private String mPassword;

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }
}
