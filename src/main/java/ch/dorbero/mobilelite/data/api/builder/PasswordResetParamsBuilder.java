/*
 * Stores a mail address under "email", not the "emailAddress" key that the profile builders use.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class PasswordResetParamsBuilder extends ParamsBuilder {
    public static final String MAIL = "email";

    public PasswordResetParamsBuilder addMail(String mail) {
        addPostParam(MAIL, mail);
        return this;
    }
}
