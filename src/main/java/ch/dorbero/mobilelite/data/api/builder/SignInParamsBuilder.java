/*
 * Stores a login name and password under "username" and "password", the same keys the registration
 * builder uses.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class SignInParamsBuilder extends ParamsBuilder {
    public static final String LOGIN = "username";
    public static final String PASSWORD = "password";

    public SignInParamsBuilder addLogin(String login) {
        addPostParam(LOGIN, login);
        return this;
    }

    public SignInParamsBuilder addPassword(String password) {
        addPostParam(PASSWORD, password);
        return this;
    }
}
