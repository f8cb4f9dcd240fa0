/*
 * Collects registration fields as strings (user name, password and its repeat, mail, given name,
 * surname and a social id), each under a fixed server key. Setters return this for chaining, and
 * the inherited build() signs the result.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class RegisterParamsBuilder extends ParamsBuilder {
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    /**
     * The repeated password uses the same "newPasswordRepeat" key as the profile edit builder.
     */
    private static final String PASSWORD_REPEAT = "newPasswordRepeat";
    private static final String MAIL = "emailAddress";
    private static final String NAME = "givenname";
    private static final String SURNAME = "surname";
    private static final String SOCIAL_ID = "socialId";

    public RegisterParamsBuilder addUserName(String userName) {
        addPostParam(USERNAME, userName);
        return this;
    }

    public RegisterParamsBuilder addPassword(String password) {
        addPostParam(PASSWORD, password);
        return this;
    }

    public RegisterParamsBuilder addPasswordRepeat(String passwordRepeat) {
        addPostParam(PASSWORD_REPEAT, passwordRepeat);
        return this;
    }

    public RegisterParamsBuilder addMail(String mail) {
        addPostParam(MAIL, mail);
        return this;
    }

    public RegisterParamsBuilder addName(String name) {
        addPostParam(NAME, name);
        return this;
    }

    public RegisterParamsBuilder addSurname(String surname) {
        addPostParam(SURNAME, surname);
        return this;
    }

    public RegisterParamsBuilder addSocialId(String socialId) {
        addPostParam(SOCIAL_ID, socialId);
        return this;
    }

}
